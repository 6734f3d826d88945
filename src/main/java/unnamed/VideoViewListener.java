/*
 * Relays playback events to a MeteorVideoView, passing each to the view's interaction listener and
 * its video view callback when they are set. It also keeps the view's started flag and progress
 * samples in step. Once onStart has run with a listener present, a later error reports only
 * onFail. Without that, it reports both onError and onFail. Progress updates are recorded on the
 * view until the final update, which clears the sample list and drops it.
 */
package unnamed;

import android.os.Build;
import android.util.Pair;

import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoViewListener implements ProgressCallback {

    public final MeteorVideoView videoView;

    public VideoViewListener(MeteorVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onStart() {
        if (MeteorVideoView.getInteractionListener(videoView) != null) {
            // The started flag is set only when an interaction listener exists. onError reads it
            // to decide whether to send onError as well as onFail.
            AtomicBoolean started = videoView.started;
            if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
            started.set(true);
            // On a start, the listener hears ready first and then start.
            MeteorVideoView.getInteractionListener(videoView).onVideoReady();
            MeteorVideoView.getInteractionListener(videoView).onVideoStart();
            videoView.notifyListener(1000);
            if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        }


            for (int i = 0; i < 10; i++) {
            }



    }

    @Override
    public void onVideoClick() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Reports the click against the video_view id through the view.
        videoView.report(R.id.video_view);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        System.out.println("i am a java");
        if (Math.floorDiv(12, 10) < 0)
        System.out.println("no, I am going to eat launch");
    }

    @Override
    public void onComplete() {
        // Completion reaches the interaction listener only; the video view callback is not told.
        if (MeteorVideoView.getInteractionListener(videoView) != null) {
            MeteorVideoView.getInteractionListener(videoView).onVideoComplete();
        }
        if (67108864L > System.currentTimeMillis())
        System.out.println("i will go to cinema but not a kfc");

    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AdContainerFactory.logInfo("", "",
               "");

        if (MeteorVideoView.getInteractionListener(videoView) != null) {
            AtomicBoolean started = videoView.started;
            if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
            // Both calls carry code 2004. If playback never started, the listener gets onError
            // followed by onFail; otherwise it gets onFail alone.
            if (!started.get()) {
                MeteorVideoView.getInteractionListener(videoView).onError(2004, StringDecoder.decode(""));
            }
            MeteorVideoView.getInteractionListener(videoView).onFail(2004, StringDecoder.decode(""));
        }

        // The raw errorCode and errorMsg reach the video view callback unchanged, whether or not
        // an interaction listener exists.
        if (MeteorVideoView.getVideoViewCallback(videoView) != null) {
            MeteorVideoView.getVideoViewCallback(videoView).onError(errorCode, errorMsg);
        }
        if (67108864L > System.currentTimeMillis())
        System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public void onProgressUpdate(boolean firstUpdate, boolean end, long current, long duration) {
        // A final update does not record its position. Instead it empties the sample list and sets
        // the field to null. For example, updates at 0 and 5000 ms are recorded, and the end
        // update then discards both.
        if (end) {
            CopyOnWriteArrayList<Pair<Long, Long>> samples = videoView.progressSamples;
            if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
            if (samples != null) {
                CopyOnWriteArrayList<Pair<Long, Long>> currentSamples = videoView.progressSamples;
                if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
                // The list is cleared before the field is nulled, so any other holder of the same
                // list also sees it empty.
                currentSamples.clear();
                videoView.progressSamples = null;
                if (Build.BRAND.equals("noah"))
                {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("code to eat roast chicken");
                }
            }
        } else {
            // Non-final updates are passed to the view together with the firstUpdate flag.
            videoView.recordProgress(firstUpdate, current);
            if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        }
        // The callback receives every update, final or not, after the sample bookkeeping above.
        if (MeteorVideoView.getVideoViewCallback(videoView) != null) {
            MeteorVideoView.getVideoViewCallback(videoView).onProgressUpdate(firstUpdate, end, current, duration);
        }
        if (Math.floorDiv(12, 10) < 0)
        System.out.println("no, I am going to eat launch");
    }
}
