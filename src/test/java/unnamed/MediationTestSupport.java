package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Shared pieces of the mediation tests: the stand-in server's answers and a listener that records events.
 * A position's config is the file ad/position/config/&lt;position id&gt; of the responses folder; each item
 * names its source by type (the meteor source's type is "", its hidden name) and its ad type
 * (1 feed, 3 interstitial, 4 / 6 full-screen video, 5 reward video, 7 splash, 8 native).
 */
final class MediationTestSupport {

    /** the meteor server's answer: an image ad (every hidden key is "", an array there holds the images) */
    static final String METEOR_IMAGE_AD = "{\"\": {\"\": [\"http://localhost:1/ad.png\"]}}";

    private MediationTestSupport() {
    }

    /** one config item: source type, ad type, the source's code, floor price */
    static String item(String source, int adType, String code, double ecpm) {
        return "{\"sourceType\":\"" + source + "\",\"adType\":" + adType + ",\"codeId\":\"" + code
                + "\",\"ecpm\":" + ecpm + "}";
    }

    static void positionConfig(File responses, String positionId, String... items) throws Exception {
        write(responses, AdConfigLoader.PATH + positionId, "{\"adConfig\":[" + String.join(",", items) + "]}");
    }

    static void meteorAnswer(File responses, String json) throws Exception {
        write(responses, ConfigHolder.REQUEST_PATH, json);
    }

    static void write(File responses, String path, String json) throws Exception {
        File file = new File(responses, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    static StandInServer startServer(File responses) throws Exception {
        StandInServer server = new StandInServer(responses);
        server.start();
        System.setProperty("cleaner.server.url", server.url());
        return server;
    }

    /** the requests the server got for a path */
    static List<String> requests(StandInServer server, String path) {
        List<String> found = new ArrayList<>();
        for (String request : server.posted()) {
            if (request.split(" ")[1].equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    /** runs the main looper until the condition holds (requests answer on other threads) */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** records the app listener's events in order */
    static class Events extends SimpleAdListener {
        final List<String> calls = new ArrayList<>();

        @Override public void onAdLoaded() { calls.add("loaded"); }
        @Override public void onAdFailed(String msg) { calls.add("failed"); }
        @Override public void onAdShowed() { calls.add("showed"); }
        @Override public void onAdShowFailed() { calls.add("showFailed"); }
        @Override public void onAdShowFailed(AdError error) { calls.add("showFailed " + error.code); }
        @Override public void onAdClicked() { calls.add("clicked"); }
        @Override public void onAdDismissed() { calls.add("dismissed"); }
        @Override public void onAdClosed() { calls.add("closed"); }
        @Override public void onSkippedVideo() { calls.add("skipped"); }
        @Override public void onVideoFinish() { calls.add("videoFinish"); }
        @Override public void onAdExposure() { calls.add("exposure"); }
    }
}
