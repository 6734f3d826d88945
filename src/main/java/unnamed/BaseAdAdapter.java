/*
 * Base for this ad source's loaders. On top of BaseAdProvider it turns the SDK's ECPM text into a
 * price and makes request-parameter builders.
 */
package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * 百度广告源加载器的基类：SDK 的 ECPM 等级换成价格，以及请求参数
 */
public abstract class BaseAdAdapter extends BaseAdProvider {

    public BaseAdAdapter(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem item,
                         AdListener adListener, AdContainer adContainer, String requestId) {
        super(context, adSlot, item, adListener, adContainer, requestId);
    }

    /** SDK 给的 ECPM 等级文本换成价格；不是数字时为 0 */
    public double parseEcpm(String ecpmLevel) {
        try {
            // Spaces around the text are trimmed first, e.g. " 12.5 " gives 12.5, while null or
            // "abc" gives 0.
            return ecpmLevel == null ? 0 : Double.parseDouble(ecpmLevel.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public RequestParameters.Builder createRequestParametersBuilder() {
        // Each call returns a new builder, so parameters set for one request do not carry over to
        // the next.
        return new RequestParameters.Builder();
    }
}
