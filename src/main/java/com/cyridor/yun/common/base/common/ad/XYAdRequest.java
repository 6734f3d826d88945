/*
 * Holds the position id of one ad request, fixed at construction. XYAdHandler reads a null id as
 * "".
 */
package com.cyridor.yun.common.base.common.ad;

/**
 * 一次广告请求：广告位 id（可为空）
 */
public class XYAdRequest {

    public final String positionId;

    public XYAdRequest(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }
}
