package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.core.NativeAdImpl;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import unnamed.MeteorTestSupport.Recorder;

/** The native meteor ad; its creative view built on load (image and video branches). */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    /**
     * A fresh folder per test, so the answer file that the video test rewrites is gone before the
     * next test's setUp writes the image answer.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AdHelper.init(app);
        File responses = folder.newFolder("responses");
        File answer = new File(responses, ConfigHolder.REQUEST_PATH);
        // The request path can have parent folders under responses; creating them first keeps
        // Files.write from failing on a missing directory.
        answer.getParentFile().mkdirs();
        // an image ad: every hidden key is "", an array there holds the images
        Files.write(answer.toPath(), "{\"\": {\"\": [\"http://localhost/big.png\"]}}".getBytes(StandardCharsets.UTF_8));
        server = new StandInServer(responses);
        server.start();
        // The property is set only after start, from the started server; tearDown removes it so
        // later tests don't read a stopped server's address.
        System.setProperty("cleaner.server.url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared as well as stopped, since system properties outlive the test instance in the
        // same JVM.
        System.clearProperty("cleaner.server.url");
    }

    @Test
    public void loadedImageAdBuildsItsViewAndReportsClicks() throws Exception {
        NativeAdImpl nativeAd = new NativeAdImpl();
        List<String> delegate = new ArrayList<>();
        nativeAd.load(app, new AdRequestParams("x1", "p1", 3, "u1", null, "src", "app", "", "feed"),
                new NativeAdListenerWrapper(nativeAd, new AdCallbackListener() {
                    @Override public void onAdExposed(MeteorAd info) { delegate.add("exposed"); }
                    // Anything but this very ad arriving as the loaded info records "other", so
                    // the singleton check below also proves the identity of the loaded ad.
                    @Override public void onAdLoaded(MeteorAd info) { delegate.add(info == nativeAd ? "loaded" : "other"); }
                    @Override public void onFail(int code, String msg) { delegate.add("fail " + code); }
                }, app));
        // The answer comes back on Volley's threads; waitFor idles the main looper for up to ten
        // seconds, and on a timeout the list stays empty so the next assertion fails instead of
        // hanging.
        MeteorTestSupport.waitFor(() -> !delegate.isEmpty());

        assertEquals(Collections.singletonList("loaded"), delegate);
        assertTrue(nativeAd.getAdView() instanceof ImageView);
        // The static accessor and getAdView must hand back the same ImageView, built during load
        // from the single image url in the answer.
        assertSame(nativeAd.getAdView(), NativeAdImpl.getImageView(nativeAd));
        assertEquals(Collections.singletonList("http://localhost/big.png"), nativeAd.getImageUrls());
        assertEquals(R.mipmap.meteor_logo, nativeAd.getLogoResId());

        Recorder recorder = new Recorder();
        Button button = new Button(app);
        // The button is the only clickable view registered, so one performClick must give exactly
        // one "clicked" on the recorder.
        nativeAd.registerViews(new FrameLayout(app), Arrays.<View>asList(button), null, null, recorder);
        button.performClick();
        assertEquals(Collections.singletonList("clicked"), recorder.calls);

        // setBidPrices stores both values on adState; 2.5 and 1.5 are exact in binary, so a zero
        // delta works.
        nativeAd.setBidPrices(2.5, 1.5);
        assertEquals(2.5, nativeAd.adState.ecpm, 0);
        assertEquals(1.5, nativeAd.adState.floorPrice, 0);
        // pause, resume and destroy run only after the assertions, so they must finish without
        // throwing on a loaded image ad.
        nativeAd.pause();
        nativeAd.resume();
        nativeAd.destroy();
    }

    @Test
    public void loadedVideoAdBuildsAMutedVideoViewThatReportsClicks() throws Exception {
        // a video ad: the part under the hidden key "" holds the video url
        File answer = new File(folder.getRoot(), "responses" + ConfigHolder.REQUEST_PATH);
        // Overwrites the image answer written in setUp before load, so this test's request returns
        // a video ad pointing at the test's mp4 resource.
        Files.write(answer.toPath(), ("{\"\": {\"\": {\"\": \"" + PagesTestSupport.VIDEO + "\"}}}")
                .getBytes(StandardCharsets.UTF_8));
        NativeAdImpl nativeAd = new NativeAdImpl();
        List<String> delegate = new ArrayList<>();
        nativeAd.load(app, new AdRequestParams("x1", "p1", 3, "u1", null, "src", "app", "", "feed"),
                new NativeAdListenerWrapper(nativeAd, new AdCallbackListener() {
                    @Override public void onAdExposed(MeteorAd info) { }
                    @Override public void onAdLoaded(MeteorAd info) { delegate.add("loaded"); }
                    @Override public void onFail(int code, String msg) { delegate.add("fail " + code); }
                }, app));
        MeteorTestSupport.waitFor(() -> !delegate.isEmpty());

        assertEquals(Collections.singletonList("loaded"), delegate);
        MeteorVideoView video = NativeAdImpl.getVideoView(nativeAd);
        assertSame(video, nativeAd.getAdView());
        // The video view is given the same parsed response object as the ad, and the second
        // request argument "p1" as its ad id.
        assertSame(nativeAd.adResponse, video.adData);
        assertEquals("p1", video.adId);
        // A volume of 0 is how the native video is muted.
        assertEquals(0f, video.playerView.player.getVolume(), 0);

        Recorder recorder = new Recorder();
        Button button = new Button(app);
        nativeAd.registerViews(new FrameLayout(app), Arrays.<View>asList(button), null, null, recorder);
        button.performClick();
        // destroy comes after the click, and the recorder gets "closed" after "clicked", so
        // destroying a video ad reports a close to the registered listener.
        nativeAd.destroy();
        assertEquals(Arrays.asList("clicked", "closed"), recorder.calls);
    }

    @Test
    public void failedLoadReachesTheDelegate() throws Exception {
        NativeAdImpl nativeAd = new NativeAdImpl();
        List<String> delegate = new ArrayList<>();
        // The only change from the other tests is the empty second argument; there is no waitFor,
        // so the failure must arrive synchronously during load.
        nativeAd.load(app, new AdRequestParams("x1", "", 3, "u1", null, "src", "app", "", "feed"),
                new NativeAdListenerWrapper(nativeAd, new AdCallbackListener() {
                    @Override public void onAdExposed(MeteorAd info) { }
                    @Override public void onAdLoaded(MeteorAd info) { }
                    @Override public void onFail(int code, String msg) { delegate.add("fail " + code); }
                }, app));

        assertEquals(Collections.singletonList("fail 2101"), delegate);
        // After the failure no creative view was built, so getAdView stays null.
        assertEquals(null, nativeAd.getAdView());
    }
}
