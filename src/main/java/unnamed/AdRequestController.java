/*
 * Runs one ad slot's request for its position config. canRequest decides whether to go ahead, and
 * begin starts the load once per slot. startLoad takes the best known price per source from the
 * slot's loader chain, posts a timeout task, and sends a config request with this object as the
 * callback. onSuccess stores the config on the slot's ConfigAdWorker and onError reports a failure
 * event; both remove the timeout and then call onReadyToShow, which either starts the worker or
 * marks the slot done and lets it proceed or finish. State is shared with the slot through its
 * public flags.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController implements AdLoadStage, AdLoadCallback {
    public final String slotId;
    public final AdSlotController slot;
    public final XYAdHandler adHandler;
    /**
     * Makes startLoad send at most one config request per controller; nothing here sets it back to
     * false.
     */
    public final AtomicBoolean requestInFlight;
    public final Runnable timeoutTask;
    public long requestStartTime;
    /**
     * Set only by onSuccess, once a non-empty config has been handed to a ConfigAdWorker;
     * onReadyToShow starts the worker only while this is true.
     */
    public volatile boolean configLoaded;
    /**
     * When true, onSuccess and onError remove the timeout and return without reporting or
     * advancing the slot.
     */
    public volatile boolean isCancelled;
    public String placementId;

    public AdRequestController(final AdSlotController slot) {
        this.slot = slot;
        this.slotId = slot.slotId;
        this.adHandler = slot.adHandler;
        this.requestInFlight = new AtomicBoolean(false);
        this.isCancelled = false;
        // Posted in startLoad and removed in both onSuccess and onError, so a late timeout cannot
        // act after a result.
        this.timeoutTask = new RequestTimeoutTask(this);
    }

    @Override
    public boolean canRequest() {
        placementId = slot.placementId;
        // A missing worker marks the slot finished, but the method still goes on to the skip check
        // and may return true.
        if (slot.adWorker == null) {
            markFinished();
        }

        StringDecoder.decode("");
        // On skip, configLoaded is still false, so onReadyToShow takes its branch that proceeds or
        // finishes the slot.
        if (slot.shouldSkipRequest()) {
            StringDecoder.decode("");
            markFinished();
            onReadyToShow();
            return false;
        }
        return true;
    }

    @Override
    public void begin() {
        // The flag lives on the slot, so a second begin for the same slot does nothing.
        if (slot.requestStarted) {
            return;
        }
        slot.requestStarted = true;
        StringDecoder.decode("");
        startLoad();
    }

    public final boolean isConfigLoaded() {
        return configLoaded;
    }

    @Override
    public Runnable createFallbackTask() {
        return new FallbackTask(this);
    }

    /**
     * Returns a new map with every entry except the one whose key equals the StringDecoder.decode
     * result; src is not changed, and a null key throws NullPointerException.
     */
    public final Map<String, Double> filterSources(Map<String, Double> src) {
        Map<String, Double> rt = new HashMap<>();
        for (Map.Entry<String, Double> k : src.entrySet()) {
            if (!k.getKey().equals(StringDecoder.decode(""))) {
                rt.put(k.getKey(), k.getValue());
            }
        }
        return rt;
    }


    @Override
    public void onError(int code, String message) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        slot.handler.removeCallbacks(timeoutTask);
        // On this early return no stat is sent and onReadyToShow is not called, so the slot is not
        // moved on by this path.
        if (isCancelled || adHandler == null || adHandler.isDestroyed()) {
            return;
        }
        // Same clock as requestStartTime, so finish minus start is the elapsed request time in
        // milliseconds.
        long finishMs = SystemClock.uptimeMillis();
        AdStatEvent event = new AdStatEvent();
        event.setHandlerHash(adHandler.hashCode());
        event.positionId = slot.positionId;
        event.requestId = adHandler.getRequestId();
        event.setStartTime(requestStartTime);
        event.setFinishTime(finishMs);
        event.setAction(StringDecoder.decode(""));
        event.setErrorCode(code);
        event.setErrorMessage(message);
        event.status = StringDecoder.decode("");
        event.adType = adHandler.getAdType();
        event.setEventType(4);
        StatReporter.report(event);

        // configLoaded is false on every error path shown, so this marks the slot finished rather
        // than starting the worker.
        onReadyToShow();
    }

    public final void markFinished() {
        slot.loadFinished = true;
        slot.configFinished = true;
    }

    @Override
    public void onLoaderReady() {
        // Recomputed from the slot on each call, and the missing flag is set before proceed runs.
        slot.hasReadyLoader = slot.getReadyLoader() != null;
        if (!slot.hasReadyLoader) {
            slot.setLoaderMissing(true);
        }
        slot.proceed();
    }

    public void startLoad() {
        if (!requestInFlight.compareAndSet(false, true)) {
            return;

        }
        // collectPrices also reports the overall top price as a side effect, before any sources
        // are filtered out.
        Map<String, Double> scores = collectPrices();
        scores = filterSources(scores);

        XYAdHandler.from(slot.adHandler).onRequestStart();
        // fail the request if no config arrives within five seconds
        slot.handler.postDelayed(timeoutTask, 5000L);

        if (FeatureSwitch.isEnabled()) {
            StringDecoder.decode("");
            if (ThirdPartyInit.isInitialized()) {
                JSON.toJSONString(scores);
            }
        }

        PositionConfigRequest.Builder builder = PositionConfigRequest.newBuilder();
        builder.setPackageName(slot.packageName);
        builder.setVersionName(slot.versionName);
        builder.setPositionId(slot.positionId);
        builder.setVersionCode(slot.versionCode);
        builder.setAmount(slot.adHandler.getAmount());
        builder.setSize(slot.adHandler.getSize());
        builder.setCount(1);
        builder.scores = scores;
        builder.callback = this;
        PositionConfigRequest item = builder.build();
        // Taken just before the load call, so request building is not counted in the measured
        // time.
        requestStartTime = SystemClock.uptimeMillis();
        // The result comes back through onSuccess or onError, because the builder's callback is
        // this controller.
        AdConfigLoader.getInstance(slot.context).load(item);
    }

    @Override
    public void onReadyToShow() {
        // Both a worker and a loaded config are needed to start; otherwise proceedAfterConfig
        // chooses between proceed and finish.
        if (slot.adWorker != null && isConfigLoaded()) {
            StringDecoder.decode("");
            slot.adWorker.start();
        } else {
            if (!isConfigLoaded()) {
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
            }
            slot.hasReadyLoader = false;
            markFinished();
            if (slot.proceedAfterConfig) {
                slot.proceed();
            } else {
                slot.finish();
            }
        }
    }

    @Override
    public void onSuccess(PositionConfigBean config) {
        StringDecoder.decode("");
        slot.handler.removeCallbacks(timeoutTask);
        if (isCancelled) {
            StringDecoder.decode("");
            return;
        }
        // A null or empty config is treated as error -500 through onError, which still reports and
        // advances the slot.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            StringDecoder.decode("");
            onError(-500, StringDecoder.decode(""));
            return;
        }
        // A null worker also fails this instanceof check and ends in the same -500 error.
        if (!(slot.adWorker instanceof ConfigAdWorker)) {
            StringDecoder.decode("");
            onError(-500, StringDecoder.decode(""));
            return;
        }
        StringDecoder.decode("");
        configLoaded = true;
        // For example, a start of 1000 and a current time of 1350 record 350 ms.
        long reqTime = SystemClock.uptimeMillis() - requestStartTime;
        ConfigAdWorker worker = (ConfigAdWorker) slot.adWorker;
        worker.statRecord.configRequestTime = reqTime;
        worker.positionConfig = config;
        ((PositionConfigHolder) worker.configTarget).config = config;
        this.onReadyToShow();
    }

    // Highest price per source type among loaded ads; also reports the overall best.
    public final Map<String, Double> collectPrices() {
        Map<String, Double> prices = new HashMap<>();

        AdLoader loader = slot.firstLoader;
        String topSrc = StringDecoder.decode("");
        double topPrice = 0.0d;

        while (null != loader) {
            // Only loaders that loaded or are ready count; any other loader is skipped.
            if (loader.isLoadSucceeded() || loader.isReady()) {
                String src = loader.getSource().getSourceType();
                // A loader that is neither bidding nor has a known price counts as -1.
                double price = (loader.isBidding() || loader.priceKnown)
                        ? loader.getEcpm() : -1.0d;

                // Keeps the highest price per source, so entries of 2.5 then 3.0 for one source
                // leave 3.0.
                if (!prices.containsKey(src)) {
                    prices.put(src, price);
                } else {
                    Double a = prices.get(src);
                    a = null != a ? a : -1.0d;
                    if (price > a) {
                        prices.put(src, price);
                    }
                }

                // topPrice starts at 0, so only a positive price becomes the top; if none is
                // positive, 0 is reported with the initial source value.
                if (price > topPrice) {
                    topSrc = src;
                    topPrice = price;
                }
            }
            loader = loader.nextLoader;
        }
        new XYAdHandler.PriceReporter(adHandler).report(topPrice, topSrc, slot.positionId);
        return prices;
    }
}
