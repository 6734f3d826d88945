/*
 * When run, opens another installed app by its package name through the application context. If
 * the launch fails, it shows a message instead of crashing.
 */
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
         // getLaunchIntentForPackage returns null when the package is absent or has no launcher
         // activity. The null then throws on setFlags, and the catch below handles it.
         Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(this.packageName);
         // NEW_TASK is required because an application context is not an Activity.
         // RESET_TASK_IF_NEEDED and REORDER_TO_FRONT bring an already running task of that app
         // forward instead of stacking a fresh one.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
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
