package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** Shared pieces of the meteor tests. */
final class MeteorTestSupport {

    /**
     * The meteor ad server's answer for a deeplink ad. Every hidden JSON key is "" (StringDecoder), so
     * one "" key carries the ad: an object there gives the extra info (type 1 = deeplink, link "1"),
     * the video info and the other parts; an array there gives the images.
     */
    static final String DEEPLINK_AD_ANSWER = "{\"\": {\"\": {\"\": 1}}}";

    private MeteorTestSupport() {
    }

    /** Runs the main looper until the condition holds (Volley answers on its own threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A concrete meteor controller for the tests: the real ones are the meteor loaders of the mediation. */
    static class TestController extends AdController<AdInteractionCallback, TestController>
            implements MeteorAd<AdInteractionCallback> {

        @Override
        public Class<?> getActivityClass() {
            return Activity.class;
        }

        @Override
        public JSONObject getExtraInfo() {
            return toJsonObject();
        }

        @Override
        public void setBidPrices(double ecpm, double floor) {
            setPrice(ecpm);
            setFloorPrice(floor);
        }
    }

    /** Records every callback it gets, in order. */
    static class Recorder implements AdRewardCallback, NativeAdInteractionListener, AdLoadListener<TestController> {
        final List<String> calls = new ArrayList<>();
        MeteorAd loaded;

        @Override public void onAdExposed(MeteorAd info) { calls.add("exposed"); }
        @Override public void onAdLoaded(MeteorAd info) { loaded = info; calls.add("loaded"); }
        @Override public void onFail(int code, String msg) { calls.add("fail " + code); }
        @Override public void onError(int code, String msg) { calls.add("error " + code); }
        @Override public void onAdLoaded() { calls.add("adLoaded"); }
        @Override public void onAdShown() { calls.add("shown"); }
        @Override public void onAdClicked() { calls.add("clicked"); }
        @Override public void onAdClosed() { calls.add("closed"); }
        @Override public void onVideoStart() { calls.add("videoStart"); }
        @Override public void onVideoComplete() { calls.add("videoComplete"); }
        @Override public void onSkip() { calls.add("skip"); }
        @Override public void onReward(boolean hasReward, Bundle extras) { calls.add("reward " + hasReward); }
    }
}
