/*
 * A mutable record of one aggregated ad statistics event: which handler and request it belongs to,
 * its timing, its outcome and any error. Every field is public and each setter only assigns, so
 * callers may fill it directly or through the setters; nothing here checks or derives a value.
 */
package unnamed;

/**
 * 聚合的一条统计事件
 */
public class AdStatEvent {
    public int handlerHash;
    public String positionId;
    public String requestId;
    public String status;
    public int adType;
    /**
     * Only a pair of times is stored, with no duration, so whoever fills them must take both from
     * the same clock.
     */
    public long startTime;
    public long finishTime;
    public String action;
    public int errorCode;
    public String errorMessage;
    public int eventType;

    public void setHandlerHash(int handlerHash) {
        this.handlerHash = handlerHash;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
