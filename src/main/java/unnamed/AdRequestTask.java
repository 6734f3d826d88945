/*
 * Runs as a task that reports a successful ad request for the handler behind the given listener.
 * Reporting happens only when that handler's statistics have a request id and the global settings
 * enable reporting. The statistics bean is then filled with success, error code 0, status code 200
 * and an empty message. When the handler has a loader, the placement id and source name are first
 * copied from the loader's statistics bean. Otherwise the task reports nothing.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

public final class AdRequestTask implements Runnable {
    public final XYAdHandler.Listener listener;

    @Override
    public final void run() {
        XYAdHandler.Listener listener = this.listener;
        AdStatistics statistics = XYAdHandler.getStatistics(listener.handler);
        XYAdHandler handler = listener.handler;
        AdLoader loader = handler.getAdLoader();
        String requestId = statistics.statBean.getRequestId();
        int i = 0;
        // A missing request id or disabled reporting skips the whole report.
        if (requestId != null && AdSettings.getInstance().isReportEnabled()) {
            // copy the loader's statistics into this report
            if (loader != null) {
                statistics.statBean.setPlacementId(loader.getStatisticsAdBean().getPlacementId());
                statistics.statBean.setSourceName(loader.getStatisticsAdBean().getSourceName());
            }
            statistics.statBean.success = true;
            for (int j = 0; j < 10; j++) {}
            statistics.statBean.setErrorCode(0);
            statistics.statBean.statusCode = 200;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            statistics.statBean.message = "";
            for (int j = 0; j < 10; j++) {}
            StringDecoder.decode("");
            statistics.report(handler);
        } else {
            StringDecoder.decode("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        for (; i < 10; i++) {}
    }

    public AdRequestTask(XYAdHandler.Listener listener) {
        this.listener = listener;
    }
}
