/*
 * Handles the delete button in PhotoActivity by showing a confirmation dialog, then reporting the
 * click to the Sensors analytics auto-track helper. The dialog is built once and cached on the
 * activity. Its confirm result goes to activity.onDeleteConfirmed and its cancel goes to a
 * DeleteCancelListener bound to the same activity.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PhotoDeleteClickListener implements View.OnClickListener {

   public final PhotoActivity activity;

   @Override
   public final void onClick(View view) {
      PhotoActivity activity = this.activity;
      // Builds the dialog lazily, on the first click only. Later clicks reuse the same instance
      // and its four strings.
      if (activity.deleteDialog == null) {
         activity.deleteDialog = new ConfirmDialog(activity, activity.getString(R.string.duplicate_confirm_warning), activity.getString(R.string.duplicate_confirm_warning3), activity.getString(R.string.app_manage_cancel), activity.getString(R.string.app_manage_delete));
      }

      // Listeners are set again on every click. They only capture the activity, so each click
      // replaces them with equivalent ones before show().
      activity.deleteDialog.setConfirmListener(result -> activity.onDeleteConfirmed(result));
      activity.deleteDialog.setCancelListener(new DeleteCancelListener(activity));
      activity.deleteDialog.show();
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
         System.out.println("i am a java");
      // Records the click with the analytics helper after the dialog has been shown.
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   public PhotoDeleteClickListener(PhotoActivity activity) {
      this.activity = activity;
   }

}
