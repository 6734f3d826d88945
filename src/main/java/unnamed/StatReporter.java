/*
 * Posts one aggregated stat event to the stat path, sending its fields as parameters plus a
 * duration worked out from its times.
 */
package unnamed;

/**
 * 把聚合的统计事件发到产品的统计服务
 */
public class StatReporter {

    public static final String PATH = "ad/stat/event";

    public static void report(AdStatEvent event) {
        // A null event is dropped, and no request is made.
        if (event == null) {
            return;
        }
        // Duration is finishTime minus startTime, so 1000 and 1250 give 250. The request runs with
        // no callback, so its result is never seen.
        AppHelper.newPostRequest(AppHelper.buildHostString(PATH))
                .addParam("eventType", event.eventType)
                .addParam("action", event.action)
                .addParam("positionId", event.positionId)
                .addParam("requestId", event.requestId)
                .addParam("status", event.status)
                .addParam("adType", event.adType)
                .addParam("errorCode", event.errorCode)
                .addParam("errorMessage", event.errorMessage)
                .addParam("duration", event.finishTime - event.startTime)
                .addParam("handler", event.handlerHash)
                .execute(null);
    }
}
