/*
 * A shared runnable that asks the Sensors Data SDK to send its queued events right away whenever
 * it runs.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class SensorsFlushTask implements Runnable {
   public static final SensorsFlushTask INSTANCE = new SensorsFlushTask();

   @Override
   public final void run() {
      SensorsDataAPI.sharedInstance().flush();
   }
}
