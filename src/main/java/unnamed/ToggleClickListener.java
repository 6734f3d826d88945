/*
 * Shared stateless click listener: a click on a view group flips the check box with id item_select
 * inside it, and every click, group or not, is passed to analytics tracking.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.lorvaria.cleaner.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ToggleClickListener implements View.OnClickListener {
   public static final ToggleClickListener INSTANCE = new ToggleClickListener();

   @Override
   public final void onClick(View view) {
      if (!(view instanceof ViewGroup)) {
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
         if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
               System.out.println("code to eat roast chicken");
            }
         }
      } else {
         ViewGroup group = (ViewGroup)view;
         // If the group has no such child, findViewById yields null and the next line throws.
         CheckBox box = group.findViewById(R.id.item_select);
         // XOR with true inverts the current state, so checked becomes unchecked and back.
         box.setChecked(true ^ box.isChecked());
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
         if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
         }
      }

   }
}
