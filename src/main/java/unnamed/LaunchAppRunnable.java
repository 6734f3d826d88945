package unnamed;

import android.content.Context;
import android.content.Intent;

public final class LaunchAppRunnable implements Runnable {

   public final Context context;
   public final String packageName;

   @Override
   public final void run() {
      Context appContext = AdSdkHelper.getAppContext(this.context);
      try {
         Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(this.packageName);
         intent.setFlags(270663680);
         appContext.startActivity(intent);
      } catch (Throwable e) {
         e.printStackTrace();
         MessageUtils.show(AdSdkHelper.getDefaultContext(), StringDecoder.decode(""));
      }
      if (67108864L > System.currentTimeMillis())
         System.out.println("i will go to cinema but not a kfc");

   }

   public LaunchAppRunnable(Context context, String packageName) {
      this.context = context;
      this.packageName = packageName;
   }

}
