/*
 * A StyledPlayerView that owns its own ExoPlayer, hides the controller and plays a media source
 * built from sourceUrl when play() is called with shouldPlay set. While playing, a Timer polls the
 * player every 100 ms. Each read is posted to the main handler; it marks completion once the
 * position reaches the duration and reports to the ProgressCallback. A connectivity callback
 * registered in the constructor holds the view only weakly. release(), run on detach, unregisters
 * that callback, releases the player and stops the timer, and static accessors let other classes
 * read and write the state flags.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdContainerFactory;
import unnamed.AdSdkHelper;
import unnamed.MediaSourceManager;
import unnamed.NetworkAvailableRunnable;
import unnamed.PlayerEventListener;
import unnamed.ProgressCallback;
import unnamed.Releasable;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;
import unnamed.TouchClickListener;

public class VideoPlayerView extends StyledPlayerView implements Releasable {
    public ExoPlayer player;
    public String sourceUrl;
    /**
     * Gates play(); while false, play() does nothing at all.
     */
    public boolean shouldPlay = false;
    /**
     * Set by the progress tick when position reaches duration; once true, play() seeks to
     * endPosition instead of starting playback again.
     */
    public boolean completed = false;
    /**
     * When true, play() resumes the current source; when false, it rebuilds the source from
     * sourceUrl before playing.
     */
    public boolean keepPlaying = false;
    
    // 记录视频播放结束位置
    public long endPosition = 0;

    /**
     * True for the first progress callback after each timer start, then cleared after every tick,
     * so the callback sees true once per start unless another class sets it again.
     */
    public boolean needsUpdate = true;
    public boolean stateFlag = false;
    public Timer progressTimer;
    public TimerTask progressTask;
    public ProgressCallback callback;
    
    // 网络回调（持有 View 的弱引用）
    public ConnectivityManager.NetworkCallback networkCallback;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each view builds and owns one player, which release() frees.
        player = new ExoPlayer.Builder(getContext()).build();
        setPlayer(player);
        setUseController(false);
        setClickable(true);

        // 注册Click监听
        setOnTouchListener(new TouchClickListener(this));

        StringDecoder.decode("");
        StringDecoder.decode("");

        player.addListener(new PlayerEventListener(this));

        // 不重复播放
        player.setRepeatMode(Player.REPEAT_MODE_OFF);

        // 添加网络变化的监听
        try {
            // On API 24 and above the default-network callback is used; older versions register
            // with a request from a default NetworkRequest.Builder. Any exception here is
            // swallowed, so construction never fails on registration.
            networkCallback = new WeakNetworkCallback(this);
            ConnectivityManager connectivityManager = 
                    (ConnectivityManager) AdSdkHelper.getContext().getSystemService(StringDecoder.decode(""));
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            } else {
                NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder();
                NetworkRequest request = requestBuilder.build();
                connectivityManager.registerNetworkCallback(request, networkCallback);
            }
        } catch (Throwable t) {
            // ignore
        }
    }

    // 供其他类访问字段的静态方法
    public static boolean isCompleted(VideoPlayerView view) {
        return view.completed;
    }

    /**
     * Setters return the value they wrote so callers can use them inside expressions.
     */
    public static boolean setShouldPlay(VideoPlayerView view, boolean shouldPlay) {
        view.shouldPlay = shouldPlay;
        return shouldPlay;
    }

    public static boolean setCompleted(VideoPlayerView view, boolean completed) {
        view.completed = completed;
        return completed;
    }

    public static TimerTask getProgressTask(VideoPlayerView view) {
        return view.progressTask;
    }

    public static ExoPlayer getPlayerOf(VideoPlayerView view) {
        return view.player;
    }

    public static boolean isShouldPlay(VideoPlayerView view) {
        return view.shouldPlay;
    }

    public static boolean setNeedsUpdate(VideoPlayerView view, boolean needsUpdate) {
        view.needsUpdate = needsUpdate;
        return needsUpdate;
    }

    public static ProgressCallback getCallback(VideoPlayerView view) {
        return view.callback;
    }

    private void setCallback(ProgressCallback callback) {
        this.callback = callback;
    }


    public long getVideoDuration() {
        // Returns 0 without a player; ExoPlayer reports a negative duration while it is still
        // unknown, which the progress tick skips.
        return player != null ? player.getDuration() : 0;
    }

    public long getVideoPlayedDuration() {
        return player != null ? player.getCurrentPosition() : 0;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detach is the teardown point for the network callback, player and timer.
        release();
    }

    public final void startProgressTimer() {
        // The null check on progressTimer keeps a second timer from starting while one is running.
        if (player != null && progressTimer == null) {
            needsUpdate = true;

            progressTimer = new Timer();
            progressTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's background thread, so the player is read on
                    // the main thread through the posted runnable.
                    ThreadUtils.getMainHandler().post(() -> {
                        if (player == null) return;
                        long totalDuration = player.getDuration();
                        if (totalDuration < 0) return;
                        long currentPosition = player.getCurrentPosition();
                        // 判断视频是否播放结束
                        if (currentPosition >= totalDuration) {
                            endPosition = totalDuration;
                            completed = true;
                        }
                        if (callback != null) {
                            callback.onProgressUpdate(needsUpdate, completed, currentPosition, totalDuration);
                        }
                        needsUpdate = false;
                        if (completed) {
                            // 播放结束，停止Timer
                            stopProgressTimer();
                        }
                    });
                }
            };
            // First tick after 100 ms, then every 100 ms, about ten callbacks per second.
            progressTimer.schedule(progressTask, 100, 100);
        }
    }

    /**
     * A cancelled Timer cannot be rescheduled, so both fields are nulled and startProgressTimer
     * builds fresh ones next time.
     */
    public final void stopProgressTimer() {
        try {
            if (progressTask != null) {
                progressTask.cancel();
            }
            if (progressTimer != null) {
                progressTimer.cancel();
            }
        } catch (Throwable ignored) {
        }
        progressTask = null;
        progressTimer = null;
    }

    public void play() {
        AdContainerFactory.log("",
                "",
                "");
        if (shouldPlay) {
            if (!completed) {
                if (player != null) {
                    if (keepPlaying) {
                        player.setPlayWhenReady(true);
                    } else {
                        // Rebuild path: remember the current position, set a new source from the
                        // manager, prepare, then seek back so playback resumes where it was.
                        long cur = player.getCurrentPosition();
                        MediaSourceManager.getInstance();
                        MediaSource mediaSource = MediaSourceManager.Holder.INSTANCE.createMediaSource(sourceUrl);
                        player.setMediaSource(mediaSource);
                        player.prepare();
                        player.seekTo(cur);
                        player.setPlayWhenReady(true);
                    }
                    // 开始进度监听
                    startProgressTimer();
                }
            } else {
                // Keeps a finished video parked at its end instead of replaying it.
                player.seekTo(endPosition);
            }
        }

    }

    public void release() {
        if (this.networkCallback != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) AdSdkHelper.getContext()
                        .getSystemService(StringDecoder.decode(""));
                // The field is cleared only after a successful unregister, so a failed attempt
                // leaves it set for a later call.
                connectivityManager.unregisterNetworkCallback(this.networkCallback);
                this.networkCallback = null;
            } catch (Throwable ignored) {
            }
        }
        if (player != null) {
            player.release();
        }
        // Stopping the timer here ends further progress ticks after the player is released.
        stopProgressTimer();
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * 持有 View 弱引用的网络回调
     */
    public static class WeakNetworkCallback extends ConnectivityManager.NetworkCallback {
        /**
         * Weak reference so the callback, held by the system until unregistered, does not keep the
         * view alive.
         */
        public final WeakReference<VideoPlayerView> viewRef;

        public WeakNetworkCallback(VideoPlayerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onAvailable(Network network) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Network callbacks arrive on a ConnectivityManager thread, so the work is handed to
            // the main thread through a runnable built with this callback.
            ThreadUtils.getMainHandler().post(new NetworkAvailableRunnable(this));
        }

        @Override
        public void onLost(final Network network) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }
}
