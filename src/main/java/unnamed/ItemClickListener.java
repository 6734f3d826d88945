/*
 * Click handler for a splash ad view that reports the click through the ad helper with the
 * splash's callback, ad info, unit id and a click record holding the splash and the clicked view's
 * id, then passes the click to analytics tracking.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
   public final MeteorSplashAd splash;

   public ItemClickListener(MeteorSplashAd splash) {
      this.splash = splash;
   }

   @Override
   public final void onClick(View view) {
      MeteorSplashAd splashAd = this.splash;
      // A null splash throws here, before any reporting or tracking happens.
      Objects.requireNonNull(splashAd);
      int id = view.getId();
      AdHelper.handleAdClick(splashAd.getAdCallback(), splashAd.getAdInfo(), splashAd.getAdUnitId(), new SplashClickInfo(splashAd, id));
      if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }

      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }

   }
}
