/*
 * Fetches one ad position's config from the product server. load() builds a GET to
 * ad/position/config/ plus the position id, carrying the request's package, version and counts. It
 * runs the request and relays success or failure to the request's AdLoadCallback. One shared
 * instance is created on the first getInstance.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * 向产品服务端请求一个广告位的配置（GET ad/position/config/&lt;广告位 id&gt;），应答交给 PositionConfigRequest 的回调
 */
public class AdConfigLoader {

    public static final String PATH = "ad/position/config/";

    private static AdConfigLoader instance;

    public final Context context;

    public AdConfigLoader(Context context) {
        this.context = context;
    }

    public static synchronized AdConfigLoader getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context is used: later callers get the same instance whatever
            // they pass, and a null context leaves context null.
            instance = new AdConfigLoader(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public void load(PositionConfigRequest item) {
        final AdLoadCallback callback = item.getCallback();
        // A null id requests the bare path ending in a slash.
        String positionId = item.positionId == null ? "" : item.positionId;
        EventRequest request = AppHelper.newGetRequest(AppHelper.buildHostString(PATH + positionId))
                .addParam("package", item.getPackageName())
                .addParam("version", item.getVersionName())
                .addParam("versionCode", item.getVersionCode())
                .addParam("count", item.count)
                .addParam("size", item.size);
        // amount is sent only when set, and scores only when non-empty, as a JSON string.
        if (item.amount != null) {
            request.addParam("amount", item.amount);
        }
        if (item.getScores() != null && !item.getScores().isEmpty()) {
            request.addParam("scores", JSON.toJSONString(item.getScores()));
        }
        request.execute(new IResponse<PositionConfigBean>() {
            @Override
            public void onSuccess(PositionConfigBean data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (callback != null) {
                    // Failure codes arrive as strings; parseCode maps "500" to 500 and null or
                    // non-numeric text to -1.
                    callback.onError(parseCode(code), msg);
                }
            }
        });
    }

    static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
