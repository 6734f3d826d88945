/*
 * An immutable carrier of bid-notification values; its fields are filled through the Builder and
 * copied one by one at construction.
 */
package unnamed;

/**
 * 竞价结果通知的参数：本加载器的唯一 id、广告位、广告源、名次与价格（分）
 */
public class AdShowParams {
    public final String sourceName;
    public final String uniqueId;
    public final String positionId;
    public final String sourceType;
    public final int orderNum;
    public final int priceCents;

    public AdShowParams(Builder builder) {
        this.sourceName = builder.sourceName;
        this.uniqueId = builder.uniqueId;
        this.positionId = builder.positionId;
        this.sourceType = builder.sourceType;
        this.orderNum = builder.orderNum;
        this.priceCents = builder.priceCents;
    }

    /**
     * Only positionId and sourceType have setters; the other fields are assigned directly. Unset
     * ints stay 0 and unset strings stay null.
     */
    public static class Builder {
        public String sourceName;
        public String uniqueId;
        public String positionId;
        public String sourceType;
        public int orderNum;
        public int priceCents;

        public Builder setPositionId(String positionId) {
            this.positionId = positionId;
            return this;
        }

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public AdShowParams build() {
            // Each build takes a snapshot, so changing the builder afterwards does not affect
            // params that were already built.
            return new AdShowParams(this);
        }
    }
}
