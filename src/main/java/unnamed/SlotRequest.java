/*
 * Keeps the params for one slot request and, on requestAd, copies their ad type onto the slot and
 * starts its load stage.
 */
package unnamed;

/**
 * 广告位的一次请求：参数备好后开始请求广告位配置
 */
public class SlotRequest {

    public final AdSlotController slot;
    public AdParamsBuilder.Params params;

    public SlotRequest(AdSlotController slot) {
        this.slot = slot;
    }

    public void setParams(AdParamsBuilder.Params params) {
        this.params = params;
    }

    public void requestAd() {
        // Without params the slot keeps its current ad type, but the stage may still begin.
        if (params != null) {
            slot.adType = params.adType;
        }
        AdLoadStage stage = slot.stage;
        if (stage != null && stage.canRequest()) {
            stage.begin();
        }
    }
}
