/*
 * Prepares a slot request on the calling thread and hands the ad request itself to the main
 * thread. Parameters are built from the controller's slot, type and source, and the request info
 * is stored with the controller's listener. The handler is then told the request started, and only
 * after that is requestAd() posted.
 */
package unnamed;

import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.Map;

public final class AdRequestRunnable implements Runnable {
    public final SlotRequest requestTask;
    public final Map params;

    @Override
    public final void run() {
        SlotRequest task = requestTask;
        Map requestInfo = params;
        AdSlotController controller = task.slot;
        task.setParams(AdParamsBuilder.build(controller.adSlot, controller.adType, controller.adSource));
        AdSlotController slotController = task.slot;
        slotController.setRequestInfo(requestInfo, slotController.eventListener);
        XYAdHandler.from(task.slot.adHandler).onRequestStart();

        for (int i = 0; i < 10; i++) {
        }
        SlotRequest finalTask = task;
        ThreadUtils.getMainHandler().post(() -> {
            // Runs on the main looper after all the setup above has completed.
            finalTask.requestAd();
        });
        for (int j = 0; j < 10; j++) {
        }
    }

    public AdRequestRunnable(SlotRequest task, Map params) {
        this.requestTask = task;
        this.params = params;
    }
}
