/*
 * Tracks one handler's ad load request and posts it to the product's statistics endpoint.
 * onRequestStart gives the request an id and stamps its start, callers fill the StatBean fields,
 * and report sends those fields together with the elapsed time. onRequestStart must run before
 * report, or the duration is measured from zero and equals the whole device uptime.
 */
package unnamed;

import android.os.SystemClock;

import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.UUID;

/**
 * 一个处理器的请求统计：请求开始时得到请求 id，加载成功时上报到产品的统计服务
 */
public class AdStatistics {

    public static final String PATH = "ad/stat/load";

    public final StatBean statBean = new StatBean();
    public long requestStartTime;

    /** 一次请求开始 */
    public void onRequestStart() {
        // The id is made only on the first call, so later requests through the same object report
        // under that one id.
        if (statBean.requestId == null) {
            statBean.requestId = UUID.randomUUID().toString();
        }
        // uptimeMillis is monotonic, so a wall-clock change cannot make the reported duration
        // negative.
        requestStartTime = SystemClock.uptimeMillis();
    }

    public void report(XYAdHandler handler) {
        // The position id comes from the handler when one is given and is sent as null otherwise;
        // the other values are whatever statBean holds at this moment.
        AppHelper.newPostRequest(AppHelper.buildHostString(PATH))
                .addParam("requestId", statBean.requestId)
                .addParam("positionId", handler == null ? null : handler.getPositionId())
                .addParam("placementId", statBean.placementId)
                .addParam("sourceName", statBean.sourceName)
                .addParam("success", statBean.success)
                .addParam("errorCode", statBean.errorCode)
                .addParam("statusCode", statBean.statusCode)
                .addParam("message", statBean.message)
                .addParam("duration", SystemClock.uptimeMillis() - requestStartTime)
                .execute(null);
    }

    /**
     * Values for one report; callers set them before report reads them.
     */
    public static class StatBean {
        public String requestId;
        public String placementId;
        public String sourceName;
        public boolean success;
        public int errorCode;
        public int statusCode;
        public String message;

        public String getRequestId() {
            return requestId;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }
    }
}
