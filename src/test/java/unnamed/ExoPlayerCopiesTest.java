/*
 * Exercises small classes built on the ExoPlayer 2 library, each test feeding hand-made input and
 * checking exact outputs. The classes are an ICY stream reader that separates audio from metadata
 * blocks, an EBML varint reader, and runnables that hide controls or stop time-bar scrubbing. Also
 * covered are event dispatchers, loading and track-selection values, a SubRip decoder and a
 * subtitle holding one fixed cue list. The helpers open byte arrays as data sources, read an ICY
 * source 3 bytes at a time until end of input, and record what a track output receives.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.android.exoplayer2.*;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.*;
import com.google.android.exoplayer2.trackselection.*;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.*;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ExoPlayer copies. */
@RunWith(RobolectricTestRunner.class)
public class ExoPlayerCopiesTest {

    @Test
    public void icyStreamGivesAudioAndSendsEachMetadataBlock() throws IOException {
        String text = "StreamTitle='a';";
        // 4 audio bytes, a 16-byte block, 4 audio bytes, a 32-byte block (zero padded), 2 audio bytes
        byte[] stream = ("\1\2\3\4\1" + text + "\5\6\7\10\2" + text + new String(new char[16]) + "\11\12").getBytes(StandardCharsets.ISO_8859_1);
        StreamingPeriod period = new StreamingPeriod();
        // The audio queue holds one 1-byte key-frame sample at 3_000_000 µs. The first metadata
        // block is stamped with the 1_000_000 µs handed to the task and the second with that
        // queued sample's time, as the times assertion expects.
        SampleQueue audio = SampleQueue.createWithoutDrm(new DefaultAllocator(true, 1024));
        audio.format(new Format.Builder().setSampleMimeType("audio/mpeg").build());
        audio.sampleData(new ParsableByteArray(new byte[1]), 1);
        audio.sampleMetadata(3_000_000, C.BUFFER_FLAG_KEY_FRAME, 1, 0, null);
        period.sampleQueues.add(audio);
        RecordingOutput metadata = new RecordingOutput();
        StreamingPeriod.ExtractTask task = new StreamingPeriod.ExtractTask(period, metadata, 1_000_000);
        // 4 is the metadata interval: every 4 audio bytes are followed by a length byte whose
        // value times 16 is the block size, so 1 gives 16 bytes and 2 gives 32.
        IcyDataSource input = new IcyDataSource(open(stream), 4, task);

        // Only the 10 audio bytes come out, even though readAll asks for 3 at a time and so
        // crosses each interval boundary in the middle of a read.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, readAll(input));
        assertEquals(Arrays.asList(1_000_000L, 3_000_000L), metadata.times);
        // The 16 zero bytes padding the second block are not passed to the metadata output.
        assertEquals(text + text, metadata.data.toString("US-ASCII"));
        assertTrue(task.metadataSeen);
        // The wrapper reads an upstream that is already open, so opening or closing it through the
        // wrapper is refused.
        assertThrows(UnsupportedOperationException.class, () -> input.open(new DataSpec(Uri.EMPTY)));
        assertThrows(UnsupportedOperationException.class, input::close);
    }

    @Test
    public void icyStreamEndsWhenAMetadataBlockIsCutShort() throws IOException {
        // Interval 2 with a length byte of 1 promises a 16-byte block, but only one byte follows,
        // so reading ends after the two audio bytes.
        IcyDataSource input = new IcyDataSource(open(new byte[] {1, 2, 1, 'S'}), 2,
                new StreamingPeriod.ExtractTask(new StreamingPeriod(), new RecordingOutput(), 0));
        assertArrayEquals(new byte[] {1, 2}, readAll(input));
        // An interval of 0 is rejected by the constructor.
        assertThrows(IllegalArgumentException.class, () -> new IcyDataSource(open(new byte[1]), 0, null));
    }

    @Test
    public void varintReaderReadsEbmlVarints() throws IOException {
        VarintReader reader = new VarintReader();
        // 0x81 is a 1-byte varint, 0x40 0x02 a 2-byte one, then 0x81 again, and 0x20 starts a
        // 3-byte varint.
        DefaultExtractorInput input = input(0x81, 0x40, 0x02, 0x81, 0x20, 0x00, 0x01);
        // With the length bits removed, 0x81 gives 1 and 0x4002 gives 2.
        assertEquals(1, reader.read(input, false, true, 8));
        assertEquals(2, reader.read(input, false, true, 8));
        // Keeping the length bits returns the raw byte 0x81.
        assertEquals(0x81, reader.read(input, false, false, 8));
        assertEquals(-2, reader.read(input, false, true, 2));   // a 3-byte varint with at most 2 allowed
        // The rejected read consumed only the 0x20 length byte, so the two bytes after it are
        // skipped to reach the end.
        input.skipFully(2);
        // At end of input, with end allowed, the reader answers -1 instead of throwing.
        assertEquals(-1, reader.read(input, true, true, 8));
        // A first byte of 0x00 has no length bit set within the 8 allowed bytes.
        assertThrows(IllegalStateException.class, () -> reader.read(input(0x00), false, true, 8));
    }

    @Test
    public void hideTasksHideTheControlsAndEndScrubbing() {
        PlayerControlView controls = new PlayerControlView(RuntimeEnvironment.getApplication());
        controls.show();
        new PlayerHideRunnable(controls).run();
        assertFalse(controls.isVisible());

        DefaultTimeBar timeBar = new DefaultTimeBar(RuntimeEnvironment.getApplication());
        // The bar is put into a set-up activity's window before keys are sent to it.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(timeBar);
        List<String> stops = new ArrayList<>();
        timeBar.addListener(new TimeBar.OnScrubListener() {
            public void onScrubStart(TimeBar bar, long position) { stops.add("start " + position); }
            public void onScrubMove(TimeBar bar, long position) { }
            public void onScrubStop(TimeBar bar, long position, boolean canceled) { stops.add(position + " " + canceled); }
        });
        timeBar.setDuration(100000);
        timeBar.setPosition(10000);
        // A DPAD_RIGHT press starts a scrub 5000 ms past the position, so 15000 from 10000.
        timeBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // While the bar is scrubbing, a new position does not replace the scrub position, so the
        // stop still reports 15000, not cancelled.
        timeBar.setPosition(10000);
        new StopScrubbingRunnable(timeBar).run();
        timeBar.setPosition(30000);   // the next key scrub starts from the bar's position
        // From 30000 the next press starts at 35000.
        timeBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        new StopScrubbingRunnable(timeBar).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the library posts no second stop
        assertEquals(Arrays.asList("start 15000", "15000 false", "start 35000", "35000 false"), stops);
    }

    @Test
    public void playerEventsReachTheirListeners() {
        // An event time of realtime 1 over empty timelines, which the dispatcher hands on to the
        // listener.
        AnalyticsListener.EventTime eventTime = new AnalyticsListener.EventTime(1, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0);
        PlaybackParameters parameters = new PlaybackParameters(2f);
        List<Object> calls = new ArrayList<>();
        // The iteration-finished callback does nothing; sendEvent queues and flushes the event, so
        // calls is filled before the assertion.
        ListenerSet<AnalyticsListener> listeners = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, (l, flags) -> { });
        listeners.add(new AnalyticsListener() {
            public void onPlaybackParametersChanged(EventTime time, PlaybackParameters p) { Collections.addAll(calls, time, p); }
            public void onBandwidthEstimate(EventTime time, int ms, long bytes, long bitrate) { calls.add(ms + " " + bytes + " " + bitrate); }
        });
        listeners.sendEvent(-1, new PlaybackParametersDispatcher(eventTime, parameters));
        listeners.sendEvent(-1, new BandwidthEstimateDispatcher(eventTime, 5, 6, 7));
        assertEquals(Arrays.asList(eventTime, parameters, "5 6 7"), calls);

        TrackGroupArray groups = new TrackGroupArray(new TrackGroup(new Format.Builder().build()));
        TrackSelectionArray selections = new TrackSelectionArray();
        List<Object> changes = new ArrayList<>();
        // The dispatcher takes the track groups from the snapshot and passes them, with the
        // selections, to the listener.
        new TracksChangedDispatcher(new PlaybackSnapshot(groups), selections)
                .invoke((TracksChangedListener) (g, s) -> Collections.addAll(changes, g, s));
        assertEquals(Arrays.asList(groups, selections), changes);
    }

    @Test
    public void loadingPoliciesAndTrackSelectionValues() {
        RetryPolicy policy = new RetryPolicy();
        // Progressive live loads get at least 6 retries, other media 3.
        assertEquals(6, policy.getMinimumLoadableRetryCount(C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE));
        assertEquals(3, policy.getMinimumLoadableRetryCount(C.DATA_TYPE_MEDIA));

        Extractor[] extractors = new Extractor[0];
        // The factory returns the supplier's own array rather than a copy.
        assertSame(extractors, ExtractorFactory.createExtractors(() -> extractors, Uri.EMPTY, Collections.emptyMap()));

        TrackGroup group = new TrackGroup(new Format.Builder().build(), new Format.Builder().build());
        TrackSelection first = new FixedTrackSelection(group, 0);
        // Renderer 0 has a configuration and a selection; renderer 1 has neither.
        TrackSelectorResult result = new TrackSelectorResult(new RendererConfiguration[] {RendererConfiguration.DEFAULT, null},
                new TrackSelection[] {first, null}, null);
        // Index 0 differs only in holding a separate but equal configuration object; index 1 has a
        // selection where the first result has null.
        TrackSelectorResult same = new TrackSelectorResult(new RendererConfiguration[] {new RendererConfiguration(false), null},
                new TrackSelection[] {first, new FixedTrackSelection(group, 1)}, null);
        assertTrue(result.isRendererEnabled(0));
        assertFalse(result.isRendererEnabled(1));
        // An equal configuration and the same selection make index 0 equivalent; null against a
        // selection breaks index 1, and a null result is not equivalent.
        assertTrue(result.isEquivalent(same, 0));
        assertFalse(result.isEquivalent(same, 1));
        assertFalse(result.isEquivalent(null, 0));
    }

    @Test
    public void subripDecoderGivesCuesAndTheirTimes() {
        String srt = "1\n00:00:01,000 --> 00:00:02,500\nHello\n<b>world</b>\n\n"
                + "x\n\n"                                             // not an index: skipped
                + "2\n00:00:03,000 -->\nno end time\n\n"              // no end time: skipped
                + "3\r\n01:00:04,000 --> 01:00:05,000\r\n{\\an8}Top\r\n";
        byte[] bytes = srt.getBytes(StandardCharsets.UTF_8);
        // Two cues survive decoding: the unnumbered block and the one with no end time are
        // dropped, and the CRLF cue parses like the LF ones.
        SubripCueList subtitle = (SubripCueList) new SubripDecoder().decode(bytes, bytes.length, false);

        // Each cue adds its start and end in microseconds; 01:00:04,000 is 3604 s, so
        // 3_604_000_000.
        assertArrayEquals(new long[] {1_000_000, 2_500_000, 3_604_000_000L, 3_605_000_000L}, subtitle.cueTimesUs);
        Cue hello = subtitle.getCues(2_000_000).get(0);
        // The bold tags are stripped and the two text lines are joined with a newline.
        assertEquals("Hello\nworld", hello.text.toString());
        // Without an alignment tag the line anchor stays unset at Integer.MIN_VALUE.
        assertEquals(Integer.MIN_VALUE, hello.lineAnchor);
        // 3 s falls between the first cue's end and the second cue's start.
        assertTrue(subtitle.getCues(3_000_000).isEmpty());
        Cue top = subtitle.getCues(3_604_500_000L).get(0);
        assertEquals("Top", top.text.toString());
        assertEquals(0.08f, top.line, 0);
        assertEquals(0, top.lineAnchor);
        assertEquals(0.5f, top.position, 0);
        assertEquals(1, top.positionAnchor);
        // The first event time after 2_500_000 is at index 2, the second cue's start.
        assertEquals(2, subtitle.getNextEventTimeIndex(2_500_000));
    }

    @Test
    public void singleCueSubtitleShowsItsCuesFromTimeZero() {
        List<com.google.android.exoplayer2.text.Cue> cues = Collections.singletonList(
                new com.google.android.exoplayer2.text.Cue.Builder().setText("a").build());
        // A single event at time 0 carries the whole list.
        CueSubtitleProvider subtitle = new CueSubtitleProvider(cues);
        assertSame(cues, subtitle.getCues(0));
        // Before 0 nothing shows; from -1 the next event is index 0, and no event follows 0, so -1
        // comes back.
        assertTrue(subtitle.getCues(-1).isEmpty());
        assertEquals(0, subtitle.getNextEventTimeIndex(-1));
        assertEquals(-1, subtitle.getNextEventTimeIndex(0));
        // Only event index 0 exists.
        assertThrows(IllegalArgumentException.class, () -> subtitle.getEventTime(1));
    }

    /**
     * Opens the array from its start, so it can be handed to readers that expect an already open
     * source.
     */
    private static ByteArrayDataSource open(byte[] data) throws IOException {
        ByteArrayDataSource source = new ByteArrayDataSource(data);
        source.open(new DataSpec(Uri.EMPTY));
        return source;
    }

    /**
     * Narrows each int to a byte so values above 0x7F can be written plainly; the input starts at
     * position 0 and knows its full length.
     */
    private static DefaultExtractorInput input(int... values) throws IOException {
        byte[] data = new byte[values.length];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) values[i];
        }
        return new DefaultExtractorInput(open(data), 0, data.length);
    }

    private static byte[] readAll(IcyDataSource input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The 3-byte buffer is smaller than the 4-byte interval, so reads straddle audio and
        // metadata.
        byte[] buffer = new byte[3];
        int read;
        while ((read = input.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /** Keeps the samples written to it and their times. */
    private static final class RecordingOutput implements TrackOutput {
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final List<Long> times = new ArrayList<>();
        public void format(Format format) { }
        /**
         * Only the ParsableByteArray overload is meant to receive metadata; this one throws, so
         * any use of it fails the test.
         */
        public int sampleData(DataReader input, int length, boolean allowEnd, int part) { throw new UnsupportedOperationException(); }
        /**
         * Copies length bytes from the array's current position without moving that position.
         */
        public void sampleData(ParsableByteArray bytes, int length, int part) { data.write(bytes.getData(), bytes.getPosition(), length); }
        /**
         * Only the time of each sample is kept.
         */
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) { times.add(timeUs); }
    }
}
