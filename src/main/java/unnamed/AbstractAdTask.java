/*
 * An ad provider that requests ads by POSTing app and device fields as JSON to a configured URL
 * through Volley, and later reports bidding wins and losses. The constructor gives each task a
 * generated id and stamps it into the statistics bean. The requesting flag ties the steps
 * together: buildRequest sets it, a failed load clears it, and notifyWinPrice and notifyLoss do
 * nothing unless it is set. Subclasses supply buildRequestBody, from which applyExtraInfo copies
 * selected fields into the statistics.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.Objects;

import org.json.JSONObject;

public abstract class AbstractAdTask extends BaseAdProvider {

    /**
     * Generated once per task; it serves as the request id in loadAd and as the id in win and loss
     * reports.
     */
    public final String uniqueId;
    /**
     * Set only in notifyWinPrice, from the winning loader's bidding price.
     */
    public double bidPrice;
    /**
     * True once buildRequest has run and false again after a failure callback; both report methods
     * return early while it is false.
     */
    public boolean requesting = false;

    public AbstractAdTask(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem item, AdListener adListener, AdContainer adContainer, String requestId) {
        super(context, adSlot, item, adListener, adContainer, requestId);
        uniqueId = IdGenerator.generateId();
        getStatisticsAdBean().setUniqueId(uniqueId);
    }

    @Override
    public void applyExtraInfo() {
        JSONObject requestBody = buildRequestBody();
        // A null body leaves the statistics unchanged; keys absent from a non-null body become
        // empty strings through optString.
        if (requestBody != null) {
            statisticsBean.setAdId(requestBody.optString(StringDecoder.decode("")));
            statisticsBean.setPosId(requestBody.optString(StringDecoder.decode("")));
            statisticsBean.setPrice(requestBody.optString(StringDecoder.decode("")));
            statisticsBean.setCurrency(requestBody.optString(StringDecoder.decode("")));
            statisticsBean.setExtra(requestBody.optString(StringDecoder.decode("")));
        }
    }

    public AdRequestParams buildRequest() {
        String adCode = this.getStatisticsAdBean().adCode;
        String adPath = this.getAdPath();
        String policyText = this.getPolicyText();
        // This is set before the params are returned, so a later win or loss report is allowed
        // even if the request is never sent.
        requesting = true;
        return new AdRequestParams(
                uniqueId,
                positionId,
                slotType,
                adCode,
                null,
                sourceKey,
                appKey,
                policyText,
                adPath);
    }

    @Override
    public void loadAd() {

        // An unavailable provider goes to fallbackLoad and sends no network request.
        if (!isAvailable()) {
            fallbackLoad();
            return;
        }
        AdProvider requestDispatcher = AdHelper.getAdProvider();
        Context context = this.context;
        String requestId = uniqueId;
        String positionId = this.positionId;
        String appId = this.appKey;
        String sdk = this.sourceKey;
        int slotType = this.slotType;
        RequestInfo requestInfo = new RequestInfo(requestId, positionId, appId, sdk, slotType);
        MeteorResponseListener responseListener = new MeteorResponseListener() {
            @Override
            public void onFailure(int code, String msg) {
                requesting = false;
                // The error is handed to the main thread's handler, with the numeric code turned
                // into a string.
                ThreadUtils.getMainHandler().post(new ErrorDispatchTask(AbstractAdTask.this, "" + code, msg));
            }
        };
        // This throws if no provider is registered, and the cast below throws if the provider is
        // not an AdDispatcher.
        Objects.requireNonNull((AdDispatcher) requestDispatcher);
        MeteorSuccessListener successListener = new MeteorSuccessListener(responseListener);
        MeteorErrorListener errorListener = new MeteorErrorListener(responseListener);

        Context wrappedContext = AdSdkHelper.wrapContext(context);
        // With no network the error listener is called at once with code 2000, and nothing is
        // enqueued.
        if (!AdSdkHelper.isNetworkAvailable(AdSdkHelper.getNetworkState())) {
            errorListener.onErrorResponse(AdHelper.createServerError(2000, StringDecoder.decode("")));
            return;
        }
        String requestUrl = ConfigHolder.getRequestUrl();
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put(StringDecoder.decode(""), requestInfo.getAppId());
            requestBody.put(StringDecoder.decode(""), requestInfo.getSdkVersion());
            requestBody.put(StringDecoder.decode(""), 30103);
            requestBody.put(StringDecoder.decode(""), requestInfo.appVersion);
            requestBody.put(StringDecoder.decode(""), requestInfo.deviceModel);
            requestBody.put(StringDecoder.decode(""), AppHelper.getNetworkTypeName());
            requestBody.put(StringDecoder.decode(""), requestInfo.osType);
            requestBody.put(StringDecoder.decode(""), AdSdkHelper.getDeviceId());
        } catch (Exception e) {
            // a value that cannot be put leaves the rest out; the request is still sent
        }

        RequestBuilders.RequestBuilder builder = VolleyRequest.newBuilder(wrappedContext);
        builder.url = requestUrl;
        builder.body = requestBody;
        builder.method = Request.Method.POST;
        // The success wrapper also gets the error listener, so it can route a response to the
        // error path.
        builder.listener = new CallbackWrapper(successListener, errorListener);
        builder.errorListener = new ErrorCallbackWrapper(errorListener);
        // Volley adds timeout times the multiplier after each retry, so the four attempts time out
        // after 30, 60, 120 and 240 seconds.
        builder.retryPolicy = new DefaultRetryPolicy(30000, 3, 1.0f);
        builder.build().enqueue();

    }

    /**
     * The returned object may be null; applyExtraInfo then skips the copy.
     */
    public abstract JSONObject buildRequestBody();

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public void notifyWinPrice() {
        if (!isAvailable() || !requesting)
            return;

        StringDecoder.decode("");
        double price = this.getPrice();
        String currentNw = adItem.getSourceType();

        // With no winner, the task's own source type and price are reported. Example of the cap
        // with a winner: winner ecpm 5.0 and own price 8.0 give min(6.0, 8.0) = 6.0.
        if (winLoader != null) {

            currentNw = winLoader.getConfigItem().getSourceType();
            bidPrice = winLoader.getBiddingPrice();

            AdContainerFactory.log("", "", "");

            String winSourceKey = winLoader.sourceKey;
            StringDecoder.decode("");

            String positionId = winLoader.positionId;
            StringDecoder.decode("");

            AdLoader priceLoader = winLoader;
            String adCode = priceLoader.adCode;
            // the winning price is capped at the loader's price plus one
            price = Math.min(BigDecimal.valueOf(priceLoader.getEcpm()).add(BigDecimal.valueOf(1.0)).doubleValue(),
                    price);
            StringDecoder.decode("");
        }

        // The statistics bean gets the capped price before it is reported.
        statisticsBean.price = price;
        StringDecoder.decode("");
        getPrice();
        StringDecoder.decode("");
        this.reportPrice(price);
        int orderNum = this.orderNum;
        // The cents value comes from getPrice(), not from the local price, and intValue truncates.
        // For example, 6.789 becomes 678.9, which becomes 678.
        int priceCents = BigDecimal.valueOf(this.getPrice()).multiply(BigDecimal.valueOf(100.0)).intValue();
        AdProvider requestDispatcher = AdHelper.getAdProvider();
        Context context = this.context;

        AdShowParams.Builder builder = AdHelper.createReportParams();
        builder.sourceName = StringDecoder.decode("");
        builder.uniqueId = uniqueId;
        builder.setPositionId(positionId);
        builder.setSourceType(currentNw);
        builder.orderNum = orderNum;
        builder.priceCents = priceCents;
        AdShowParams params = builder.build();
        ((AdDispatcher) requestDispatcher).dispatchWin(context, params);
    }

    /**
     * Without a losing loader the reported price is 0 cents. With one whose ecpm is 2.5, it is
     * 250. The order number comes from position here, not from orderNum.
     */
    @Override
    public void notifyLoss() {
        if (!isAvailable() || !requesting)
            return;
        int position = this.position;

        String currentNw = adItem.getSourceType();
        int priceCents = 0;
        if (lossLoader != null) {
            currentNw = lossLoader.getConfigItem().getSourceType();
            priceCents = BigDecimal.valueOf(lossLoader.getEcpm()).multiply(BigDecimal.valueOf(100.0)).intValue();
        }

        AdProvider requestDispatcher = AdHelper.getAdProvider();
        Context context = this.context;

        AdShowParams.Builder builder = AdHelper.createReportParams();
        builder.sourceName = StringDecoder.decode("");
        builder.uniqueId = uniqueId;
        builder.setPositionId(positionId);
        builder.setSourceType(currentNw);
        builder.orderNum = position;
        builder.priceCents = priceCents;
        AdShowParams params = builder.build();
        ((AdDispatcher) requestDispatcher).dispatchLoss(context, params);
    }
}
