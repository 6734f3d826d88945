/*
 * Plain data object for one ad position's settings: the position id, its type and a list of
 * per-source config items, each with getters and setters. Only getSourceType changes what is
 * stored: it returns "" for null, so callers can compare it without a null check.
 */
package com.cyridor.yun.major.adcore.ad.data;

import java.util.List;

/**
 * 服务端下发的广告位配置：广告位类型与各广告源的配置项
 */
public class PositionConfigBean {

    private String positionId;
    private int adPositionType;
    /**
     * Null when no item list was set.
     */
    private List<PositionConfigItem> adConfig;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * 一个广告源的配置：源类型、广告形式、该源的广告位代码、底价、是否竞价、顺序
     */
    public static class PositionConfigItem {
        private String positionId;
        private String sourceType;
        /**
         * XYAdHandler.getAdType reports this value for the winning loader, and 0 when there is no
         * winner or no item.
         */
        private int adType;
        private String codeId;
        private String appId;
        /**
         * AdLoader copies this to its floor and treats a value above 0 as a known price.
         */
        private double ecpm;
        /**
         * When true, AdLoader.getEcpm prefers a bidding price above 0 over the floor.
         */
        private boolean bidding;
        private int priority;

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getSourceType() {
            // A null and an explicitly set empty string read the same.
            return sourceType == null ? "" : sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getCodeId() {
            return codeId;
        }

        public void setCodeId(String codeId) {
            this.codeId = codeId;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isBidding() {
            return bidding;
        }

        public void setBidding(boolean bidding) {
            this.bidding = bidding;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }
    }
}
