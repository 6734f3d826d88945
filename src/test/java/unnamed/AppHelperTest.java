/*
 * Checks the AppHelper utility functions under Robolectric, one area per test. The areas are
 * starting screens and apps, window and view state, Glide image loading, and text, number, date
 * and file helpers. The rest are the paid flag, Rx thread hops, metric reporting, click-id
 * storage, APK signing block parsing, and bundled parsers plus a compressor. Most checks call a
 * helper and assert on the Android state it leaves behind, such as the next started intent, a view
 * tag or the thread a block ran on.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.image.api.ImageTransformation;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.Request;
import com.bytedance.ads.convert.IClickIdReceiver.ClickIdFrom;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The utilcode helpers read the application from Utils, so it is set before each test.
        Utils.init(app);
    }

    @Test
    public void screensAndApps() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The intent targets the web screen class, with the URL as its data and the title and
        // full-screen flag as extras; Robolectric records the intent instead of starting the
        // screen.
        AppHelper.openWebPage(activity, "https://example.com/page", true, true, "Title", false);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.cyridor.yun.major.adcore.web.XYWebActivity", page.getComponent().getClassName());
        assertEquals("https://example.com/page", page.getDataString());
        assertEquals("Title", page.getStringExtra("title"));
        assertTrue(page.getBooleanExtra("isFullScreen", false));

        // The app's own package counts as installed. An unknown package does not, and launching it
        // returns false rather than throwing.
        assertTrue(AppHelper.isPackageInstalled(app, app.getPackageName()));
        assertFalse(AppHelper.isPackageInstalled(app, "no.such.app"));
        assertFalse(AppHelper.launchApp(app, "no.such.app"));
        // An intent for a known activity is started and reported as true.
        assertTrue(AppHelper.startActivitySafely(activity, new Intent(activity, AppCompatActivity.class)));
    }

    @Test
    public void deviceAndWindow() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        // Opaque green; afterwards the window must hold exactly this value.
        AppHelper.setStatusBarColor(activity, 0xff00ff00);
        assertEquals(0xff00ff00, activity.getWindow().getStatusBarColor());
        View view = new View(activity);
        // hideView uses GONE, not INVISIBLE.
        AppHelper.hideView(view);
        assertEquals(View.GONE, view.getVisibility());
        AppHelper.showView(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertFalse(AppHelper.isActivityDestroyed(activity));
        // Destroying through the controller runs the real lifecycle, so the destroyed check can
        // see it.
        controller.destroy();
        assertTrue(AppHelper.isActivityDestroyed(activity));
    }

    @Test
    public void imagesAreHandedToGlide() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageView gif = new ImageView(activity);
        // The URL never has to load: the check is that Glide put a Request under its target tag,
        // meaning a load was started for this view.
        AppHelper.loadImageUrl(activity, gif, "http://localhost:1/anim.gif");
        assertTrue(gif.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request);
        ImageView file = new ImageView(activity);
        // A file source, with the float argument, goes through the same Glide route and also ends
        // with a Request on the view's tag.
        AppHelper.loadFileImage(activity, 8f, folder.newFile("a.png"), file);
        assertTrue(file.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request);
        ImageView built = new ImageView(activity);
        // The builder lambda sets the source and adds a rounded-corners transformation to the
        // lazily created list before the request is built.
        AppHelper.loadImage(built, builder -> {
            builder.source = "http://localhost:1/a.png";
            builder.transformations.getValue().add(new ImageTransformation(new RoundedCorners(4)));
            return Unit.INSTANCE;
        });
        assertTrue(built.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request);
    }

    @Test
    public void textNumbersDatesFiles() throws Exception {
        // The well-known MD5 of abc, in lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AppHelper.md5("abc"));
        assertEquals(12, AppHelper.parseIntOrZero("12"));
        // A non-number gives 0 rather than an exception.
        assertEquals(0, AppHelper.parseIntOrZero("x"));
        // The 9 in pay 9 now sits at index 4, so the colour span covers [4, 5).
        SpannableStringBuilder text = AppHelper.applyTextColor(AppHelper.toSpannable("pay 9 now"), "9", "#ff0000");
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(4, text.getSpanStart(span));
        assertEquals(5, text.getSpanEnd(span));
        // Noon of a fixed day in the default time zone: an hour later is still the same day, while
        // a full day later is not.
        long noon = new java.util.GregorianCalendar(2024, 0, 2, 12, 0).getTimeInMillis();
        assertTrue(AppHelper.isSameDay(noon, noon + 3600_000L));
        assertFalse(AppHelper.isSameDay(noon, noon + 24 * 3600_000L));
        File root = folder.newFolder("scan");
        new File(root, "sub").mkdir();
        new File(root, "a.APK").createNewFile();
        new File(root, "sub/b.apk").createNewFile();
        new File(root, "c.txt").createNewFile();
        // a.APK and sub/b.apk match and c.txt does not. The suffix test ignores case and the scan
        // descends into subfolders, giving 2 files.
        assertEquals(2, AppHelper.listFilesWithSuffix(root, ".apk").size());
    }

    @Test
    public void vipFlagIsUnpaidUntilSet() {
        // The paid flag starts out false.
        assertFalse(AppHelper.isVip());
        AppHelper.setVipStatus(true);
        assertTrue(AppHelper.isVip());
        // Reset so the flag does not carry into later tests in this process.
        AppHelper.setVipStatus(false);
    }

    @Test
    public void signedTokenIsRefused() {
        // A new component holding the application context, which fetchSignedToken reads; the token
        // still comes back null.
        AppComponents.Instance.component = new AppComponents.Instance();
        AppComponents.Instance.component.context = app;
        assertNull(AppHelper.fetchSignedToken("server-token"));
    }

    @Test
    public void rxBlocksRunOnIoAndMain() throws Exception {
        AtomicReference<Thread> io = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The block runs on a background thread, and the latch waits up to 5 seconds for it.
        AppHelper.runOnIo(() -> {
            io.set(Thread.currentThread());
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Compared with the main looper's thread to show the block ran elsewhere.
        assertFalse(io.get() == Looper.getMainLooper().getThread());

        List<Thread> main = new ArrayList<>();
        // The block is queued on the main looper, and idling the looper runs it before the check.
        AppHelper.runOnMain(() -> {
            main.add(Thread.currentThread());
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper().getThread()), main);
    }

    @Test
    public void metricsReachTheSinkByName() {
        List<MetricItem> sent = new ArrayList<>();
        // Only the api_usage name produces a metric; the other name sends nothing.
        AppHelper.reportMetric(sent::add, "api_usage", "getDid", 0L);
        AppHelper.reportMetric(sent::add, "other", "x", 0L);
        Throwable sdkError = new Throwable();
        // A stack whose top frame lies in the SDK's engine class marks the crash as the SDK's own,
        // so it is reported as an exception metric.
        sdkError.setStackTrace(new StackTraceElement[]{new StackTraceElement("com.bytedance.applog.Engine", "run", "Engine.java", 1)});
        AppHelper.reportCrash(sent::add, sdkError);
        // A Throwable with the test's own stack has no such frame, so nothing is sent.
        AppHelper.reportCrash(sent::add, new Throwable());
        // Two of the four calls reach the sink, in call order.
        assertEquals(2, sent.size());
        assertTrue(sent.get(0) instanceof ApiUsageMetric);
        assertTrue(sent.get(1) instanceof ExceptionMetric);
    }

    @Test
    public void clickIdKeepsTheHigherPrioritySource() {
        Context ctx = app;
        AppHelper.saveClickIdByPriority(ctx, new ClickIdInfo("ref", null, "ch", ClickIdFrom.INSTALL_REFERRER));
        // Clipboard ranks below install referrer, so ref stays.
        AppHelper.saveClickIdByPriority(ctx, new ClickIdInfo("clip", null, "ch", ClickIdFrom.CLIPBOARD));
        assertEquals("ref", AppHelper.readConvertClickId(ctx).clickId);
        // Deep link ranks above install referrer, so it replaces the stored info with its own
        // click id and source.
        AppHelper.saveClickIdByPriority(ctx, new ClickIdInfo("link", "n", "ch2", ClickIdFrom.DEEP_LINK));
        ClickIdInfo info = AppHelper.readConvertClickId(ctx);
        assertEquals("link", info.clickId);
        assertSame(ClickIdFrom.DEEP_LINK, info.source);
        AppHelper.saveClickIdByPriority(ctx, new ClickIdInfo("unknown", null, "ch3", null)); // no source: no priority
        assertEquals("link", AppHelper.readConvertClickId(ctx).clickId);
    }

    @Test
    public void apkSigningBlockIsFoundAndSplit() throws Exception {
        // 47 bytes of signing block followed by a 22-byte end record whose central directory
        // offset is 47.
        ByteBuffer apk = ByteBuffer.allocate(47 + 22).order(ByteOrder.LITTLE_ENDIAN);
        // Block layout: the 8-byte size 39 (the whole block minus this field), then one pair of
        // length 7 holding the 4-byte id and the 3 bytes abc.
        apk.putLong(39).putLong(4 + 3).putInt(0x7109871a).put("abc".getBytes(StandardCharsets.US_ASCII));
        // Then the closing size 39 again and the 16-byte magic: 8 + 8 + 4 + 3 + 8 + 16 = 47 bytes.
        apk.putLong(39).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // End record: magic, four zero shorts, a zero central directory size, the central
        // directory offset 47 and an empty comment.
        apk.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(47).putShort((short) 0);
        File file = folder.newFile("app.apk");
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            raf.write(apk.array());
            Pair<ByteBuffer, Long> block = AppHelper.findApkSigningBlock(channel);
            // The block starts at 47 - (39 + 8) = 0.
            assertEquals(0L, (long) block.getSecond());
            // Pairs are keyed by id, and the value buffer holds exactly the 3 bytes after the id.
            Map<Integer, ByteBuffer> pairs = AppHelper.parseSigningBlockPairs(block.getFirst());
            ByteBuffer value = pairs.get(0x7109871a);
            byte[] bytes = new byte[value.remaining()];
            value.get(bytes);
            assertArrayEquals("abc".getBytes(StandardCharsets.US_ASCII), bytes);
        }
    }

    @Test
    public void bundledParsersAndCompressor() throws Exception {
        // An 8-byte PNG signature padded with zeros to 40 bytes, enough for the header parser to
        // read.
        byte[] png = new byte[40];
        System.arraycopy(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, png, 0, 8);
        // The array pool supplies the parser's scratch buffers.
        assertEquals(ImageHeaderParser.ImageType.PNG, AppHelper.getStreamImageType(
                List.of(new DefaultImageHeaderParser()), new ByteArrayInputStream(png), new LruArrayPool()));

        // Two keyframes at frames 0 and 10, with start values 1 and 3.
        JsonReader reader = JsonReader.of(new Buffer().writeUtf8("[{\"t\":0,\"s\":[1]},{\"t\":10,\"s\":[3]}]"));
        List<KeyframeItem<Float>> frames = AppHelper.parseFloatList(reader, null).keyframes;
        assertEquals(2, frames.size());
        // The first keyframe ends where the next begins: end value 3 at frame 10.
        assertEquals(1f, frames.get(0).startValue, 0f);
        assertEquals(3f, frames.get(0).endValue, 0f);
        assertEquals(10f, frames.get(0).endFrame, 0f);

        // A three-letter pattern repeated many times, which compresses well.
        byte[] input = "abcabcabcabcabcabcabcabcabcabcabcabcabcabcabcabcabcabc".repeat(20).getBytes(StandardCharsets.US_ASCII);
        // The output starts with a header: a flag byte with its low bit set, then two 4-byte
        // little-endian lengths, first the packed total and then the original size.
        byte[] packed = AppHelper.compressData(input, 1);
        assertEquals(1, packed[0] & 1);
        assertEquals(packed.length, AppHelper.readLittleEndian(packed, 1, 4));
        assertEquals(input.length, AppHelper.readLittleEndian(packed, 5, 4));
        // The repetition packs to under a quarter of the input size.
        assertTrue(packed.length < input.length / 4);
    }
}
