/*
 * Plays the video of a bound ad inside an inflated VideoPlayerView and reports playback lifecycle
 * and stall statistics to an ad callback. bind must run before the view is attached, because
 * onAttachedToWindow reads adData to choose the URL, prepares the ExoPlayer through
 * MediaSourceManager and starts the progress timer. Start, pause, volume, state and close requests
 * post their work to the main handler, so they can be called from any thread. recordProgress keeps
 * a sliding window of time and position samples to count stalls. notifyListener and reportEvent
 * pack duration, played position, stall time, stall count and state for the callback, and
 * detaching calls close.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.core.view.FeedVideoAd;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ThreadUtils;
import unnamed.AdCallback;
import unnamed.ConfigHolder;
import unnamed.AdResponse;
import unnamed.AdManagerFactory;
import unnamed.AdHelper;
import unnamed.ReleaseTask;
import unnamed.PausePlaybackTask;
import unnamed.MediaSourceManager;
import unnamed.StartPlaybackTask;
import unnamed.StringDecoder;
import unnamed.VideoViewCallback;
import unnamed.ResultInfo;
import unnamed.MeteorAdCallback;
import unnamed.WatchStats;
import unnamed.VideoViewListener;
import unnamed.FeedVideoCallback;

public class MeteorVideoView extends FrameLayout {

    public static final int INITIAL_VALUE = 0;

    public VideoPlayerView playerView;
    /**
     * Receives the onEvent bundles and the single onAdClosed call. It is set directly or looked up
     * by key, and while it is null, notifyListener sends nothing.
     */
    public MeteorAdCallback interactionListener;

    /**
     * Passed together with adData to AdHelper.handleAdClick in reportEvent.
     */
    public String adId;
    // 视频广告相关信息
    public AdResponse adData;

    /**
     * Pairs of (elapsedRealtime ms, media position ms) that form the window recordProgress
     * measures stalls over. The list is created lazily on the first sample.
     */
    public CopyOnWriteArrayList<Pair<Long, Long>> progressSamples;
    /**
     * accumulatedTime grows by a fixed 1000 ms per detected stall, not by the measured stall.
     * lastReportTime is the elapsedRealtime of the last window evaluation and keeps evaluations at
     * least 1000 ms apart.
     */
    public long accumulatedTime, lastReportTime;
    /**
     * Number of evaluated windows whose stall reached ConfigHolder.STALL_LIMIT.
     */
    public int stallCount;
    public VideoViewCallback videoViewCallback;
    /**
     * Last value given to setState. It is sent in every notifyListener bundle and as the reward
     * stage in reportEvent.
     */
    public int stateCode;



    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Lets close fire onAdClosed only on its first call, even when close runs from both detach and
     * an explicit call.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public MeteorVideoView(@NonNull Context context) {
        this(context, null);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // findViewById can reach video_view.
        LayoutInflater.from(getContext()).inflate(R.layout.meteor_video_view, this, true);
        playerView = findViewById(R.id.video_view);
    }

    /**
     * Static accessor that the anonymous ResultInfo in reportEvent uses to read the enclosing
     * instance's player view.
     */
    public static VideoPlayerView getPlayerView(MeteorVideoView view) {
        VideoPlayerView playerView = view.playerView;
        for (int i = 0; i < 10; i++) {}
        return playerView;
    }

    public static MeteorAdCallback getInteractionListener(MeteorVideoView view) {
        MeteorAdCallback interactionListener = view.interactionListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return interactionListener;
    }

    public static VideoViewCallback getVideoViewCallback(MeteorVideoView view) {
        VideoViewCallback videoViewCallback = view.videoViewCallback;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return videoViewCallback;
    }

    /**
     * Playback is set up on attach rather than in the constructor, so data passed to bind after
     * attaching does not change the source.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StringDecoder.decode("");
        StringDecoder.decode("");
        String sourceUrl;
        // Without ad data or video info the URL stays empty, so the player is never prepared, but
        // the source and listener are still assigned to the view.
        if (adData != null && adData.getVideoInfo() != null) {
            sourceUrl = adData.getVideoInfo().getVideoUrl();
        } else {
            sourceUrl = "";
        }
        VideoPlayerView view = this.playerView;
        VideoViewListener listener = new VideoViewListener(this);
        StringDecoder.decode("");
        StringDecoder.decode("");
        view.sourceUrl = sourceUrl;
        view.callback = listener;
        if (!TextUtils.isEmpty(sourceUrl) && view.getContext() != null) {
            MediaSourceManager.getInstance();
            // MediaSourceManager is a singleton held in Holder.INSTANCE. It receives the player's
            // context before it builds the media source for the URL.
            MediaSourceManager factory = MediaSourceManager.Holder.INSTANCE;
            factory.attach(view.getContext());
            MediaSourceManager.getInstance();
            MediaSource source = factory.createMediaSource(view.sourceUrl);
            view.player.setMediaSource(source);
            view.player.prepare();
            // With playWhenReady set to true, playback begins as soon as preparation allows, with
            // no separate start call, and the progress timer starts at the same time.
            view.player.setPlayWhenReady(true);
            view.startProgressTimer();
            for (int i = 0; i < 10; i++) {}
        } else if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Detaching always goes through close, so removing the view posts the release and reports
        // the close once.
        close();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Only stores the values; they take effect at the next onAttachedToWindow.
     */
    public void bind(AdResponse adData, String adId) {
        this.adId = adId;
        this.adData = adData;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setInteractionListener(MeteorAdCallback interactionListener) {
        this.interactionListener = interactionListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setInteractionListenerKey(String key) {
        // Replaces any listener given to setInteractionListener with the one AdManagerFactory
        // holds for key.
        this.interactionListener = AdManagerFactory.getInstance().getCallback(key);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.videoViewCallback = callback;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void startPlayback() {
        // The task is posted to the main handler, so this returns before playback changes. Nothing
        // is posted when playerView is null.
        if (playerView != null) {
            ThreadUtils.getMainHandler().post(new StartPlaybackTask(this));
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void pausePlayback() {
        // Same pattern as startPlayback, using PausePlaybackTask.
        if (playerView != null) {
            ThreadUtils.getMainHandler().post(new PausePlaybackTask(this));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void close() {
        if (playerView != null) {
            // A ReleaseTask is posted on every call, not only the first; only the callback below
            // is guarded.
            ThreadUtils.getMainHandler().post(new ReleaseTask(playerView));
        }
        // compareAndSet makes the close callback fire once, even if close is called from several
        // threads at the same time.
        if (closed.compareAndSet(false, true)) {
            AdCallback listener = this.interactionListener;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setState(int state) {
        this.stateCode = state;
        // togglePause is posted while notifyListener below runs at once. When setState is called
        // on the main thread, event 1001 is therefore sent before the toggle happens.
        if (playerView != null) {
            ThreadUtils.getMainHandler().post(() -> togglePause());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        notifyListener(1001);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    // 已准备好时在暂停与继续之间切换
    private void togglePause() {
        // completed serves as the paused flag, and nothing happens unless shouldPlay is set.
        // Pausing saves the position in endPosition and stops playWhenReady and the timer;
        // resuming seeks back to endPosition and restarts both. Example: pausing at 12,000 ms
        // stores 12000, and the next toggle seeks to 12000 and plays. If player is null while
        // playing, only the timer stops and completed stays false.
        VideoPlayerView view = this.playerView;
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        boolean paused = view.completed;
        boolean shouldPlay = view.shouldPlay;
        if (shouldPlay) {
            if (!paused) {
                ExoPlayer player = view.player;
                if (player != null) {
                    view.endPosition = player.getCurrentPosition();
                    view.player.setPlayWhenReady(false);
                    view.completed = true;
                }
                view.stopProgressTimer();
            } else {
                view.player.seekTo(view.endPosition);
                view.player.setPlayWhenReady(true);
                view.completed = false;
                view.startProgressTimer();
            }
        }
        for (int i = 0; i < 10; i++) {}
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setVolume(float volume) {
        if (playerView != null) {
            // The volume is applied on the main thread. applyVolume uses playerView without its
            // own null check and relies on the check here.
            ThreadUtils.getMainHandler().post(() -> applyVolume(volume));
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void applyVolume(float volume) {
        playerView.setVolume(volume);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public final void notifyListener(int event) {
        // Runs on the caller's thread. Total and played duration are added only when the player
        // view exists; stall time, stall count and state code are always added. The bundle keys
        // come from StringDecoder.
        if (interactionListener != null) {
            Bundle extra = new Bundle();
            if (playerView != null) {
                extra.putLong(StringDecoder.decode(""), playerView.getVideoDuration());
                extra.putLong(StringDecoder.decode(""), playerView.getVideoPlayedDuration());
            }
            extra.putLong(StringDecoder.decode(""), accumulatedTime);
            extra.putInt(StringDecoder.decode(""), stallCount);
            extra.putInt(StringDecoder.decode(""), stateCode);
            interactionListener.onEvent(event, extra);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void report(int eventCode) {
        reportEvent(eventCode);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public final void reportEvent(int eventCode) {
        // getExtraInfo builds WatchStats from the current fields each time it is called, so the
        // values reflect that moment, not the moment reportEvent ran. Duration and position fall
        // back to 0 without a player view. eventCode becomes the request code and stateCode the
        // reward stage.
        AdHelper.handleAdClick(interactionListener, adData, adId, new ResultInfo() {
            @Override
            public Bundle getExtraInfo() {
                WatchStats info = AdHelper.newWatchStats();
                info.setDuration(MeteorVideoView.getPlayerView(MeteorVideoView.this) != null
                        ? MeteorVideoView.getPlayerView(MeteorVideoView.this).getVideoDuration() : 0L);
                info.setPosition(MeteorVideoView.getPlayerView(MeteorVideoView.this) != null
                        ? MeteorVideoView.getPlayerView(MeteorVideoView.this).getVideoPlayedDuration() : 0L);
                long accumulated = MeteorVideoView.this.accumulatedTime;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                info.setStallTime(accumulated);
                int stalls = MeteorVideoView.this.stallCount;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                info.setStallCount(stalls);
                int state = MeteorVideoView.this.stateCode;
                for (int i = 0; i < 10; i++) {}
                info.setRewardStage(state);
                info.setRequestCode(eventCode);
                Bundle bundle = info.toBundle();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return bundle;
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    // 按播放进度采样，统计卡顿次数与卡顿时长
    public final void recordProgress(boolean reset, long positionMs) {
        // Each call appends (now, positionMs) and compares the oldest and newest samples of the
        // window.
        if (progressSamples == null) {
            progressSamples = new CopyOnWriteArrayList<>();
        }
        // Reset replaces the list, so the new sample is alone. timeDiff is then 0, and nothing is
        // evaluated on that call.
        if (reset) {
            progressSamples.clear();
            progressSamples = new CopyOnWriteArrayList<>();
        }
        long now = SystemClock.elapsedRealtime();
        progressSamples.add(new Pair<>(now, positionMs));
        Pair<Long, Long> first = progressSamples.get(0);
        Pair<Long, Long> last = progressSamples.get(progressSamples.size() - 1);
        // timeDiff is the real time across the window and mediaDiff is how far the media advanced
        // over it. Example: samples 3000 ms apart while the position moved 1000 ms give a stall of
        // 2000 ms, and smooth playback gives about 0. A backward seek makes mediaDiff negative and
        // raises the stall.
        long timeDiff = last.first - first.first;
        long mediaDiff = last.second - first.second;

        // Evaluates only once the window spans ConfigHolder.SAMPLE_WINDOW and at least 1000 ms
        // have passed since the last evaluation.
        if (timeDiff >= ConfigHolder.SAMPLE_WINDOW && (now - lastReportTime) >= 1000) {
            lastReportTime = now;
            long stall = timeDiff - mediaDiff;
            if (stall >= ConfigHolder.STALL_LIMIT) {
                stallCount++;
                accumulatedTime += 1000;
            }
            if (stall >= ConfigHolder.REPORT_LIMIT) {
                VideoViewCallback callback = this.videoViewCallback;
                if (callback != null) {
                    // The cast requires the callback from setVideoViewCallback to be a
                    // FeedVideoCallback. Any other type throws ClassCastException here, but only
                    // once a stall reaches ConfigHolder.REPORT_LIMIT.
                    FeedVideoCallback feedCallback = (FeedVideoCallback) callback;
                    FeedVideoAd.notifyStall(feedCallback.videoAd, feedCallback.adData, 3);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            }
            // Removing only the oldest sample slides the window by one. Between evaluations,
            // samples keep accumulating.
            progressSamples.remove(0);
        }
        for (int i = 0; i < 10; i++) {}
    }
}
