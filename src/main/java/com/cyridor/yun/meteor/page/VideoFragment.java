/*
 * Hosts a full-size ExoPlayer view that plays one media URL from the fragment arguments at a given
 * volume, polling progress every 100 ms and reporting it to a listener. onActivityCreated builds
 * the player, gets a media item from the shared MediaSourceManager, starts playback, registers a
 * network callback and starts polling. Lifecycle pause and resume route into pausePlayback and
 * resumePlayer, whose behaviour depends on the public playing, ended, keepPlaying and
 * savedPosition fields. progressTimer and progressTask hold the polling job; startProgressTimer
 * creates them and stopProgressTimer clears them. onDestroyView and onDestroy both unregister the
 * callback, release the player and stop polling.
 */
package com.cyridor.yun.meteor.page;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdSdkHelper;
import unnamed.MediaSourceManager;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;
import unnamed.VideoFragmentListener;
import unnamed.VideoPlayerListener;
import unnamed.VideoTouchListener;

public class VideoFragment extends Fragment {
	
	/**
	 * Serves as both the initial delay and the period of the polling task, so updates arrive about
	 * ten times per second.
	 */
	private static final long PROGRESS_UPDATE_INTERVAL_MS = 100L;
	
	/**
	 * Built only when mediaUrl is non-empty and a context exists, so it can stay null; most
	 * methods check for that.
	 */
	public ExoPlayer player;
	public StyledPlayerView playerView;
	public String mediaUrl;
	public boolean playing = false;
	/**
	 * Becomes true through pausePlayer or when a poll sees position reach duration; from then on,
	 * pause and resume only seek to savedPosition.
	 */
	public boolean ended = false;
	/**
	 * Recorded by pausePlayback from whether the app is in the foreground; resumePlayer uses it to
	 * choose between simply unpausing and rebuilding the media item.
	 */
	public boolean keepPlaying = false;
	public long savedPosition = 0;
	public Timer progressTimer;
	public TimerTask progressTask;
	public ProgressListener progressListener;
	public float volume;
	/**
	 * Marks the next progress callback as the first one; it is set on each new timer and on
	 * network return, and cleared after every poll.
	 */
	public boolean needsInit = true;
	public ConnectivityManager.NetworkCallback networkCallback;
	/**
	 * When true, resumePlayer returns at once.
	 */
	public boolean released = false;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StringDecoder.decode("");
		StringDecoder.decode("");
		// Without arguments, mediaUrl stays null and volume stays 0, so onActivityCreated builds
		// no player; missing keys give an empty URL and 0f.
		Bundle args = getArguments();
		if (args != null) {
			mediaUrl = args.getString(StringDecoder.decode(""), "");
			volume = args.getFloat(StringDecoder.decode(""), 0f);
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		StringDecoder.decode("");
		StringDecoder.decode("");
		// Created in code rather than inflated, filling whatever container the fragment is placed
		// in.
		playerView = new StyledPlayerView(getContext());
		playerView.setLayoutParams(new android.view.ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return playerView;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		StringDecoder.decode("");
		StringDecoder.decode("");
		// With an empty URL or no context, no player or network callback is set up, and the
		// startProgressTimer call below does nothing because player is null.
		if (!TextUtils.isEmpty(mediaUrl) && getContext() != null) {
			player = new ExoPlayer.Builder(getContext()).build();
			playerView.setPlayer(player);
			// Hides the built-in controls; touches go to VideoTouchListener instead.
			playerView.setUseController(false);
			playerView.setClickable(true);
			playerView.setOnTouchListener(new VideoTouchListener(this));
			
			StringDecoder.decode("");
			StringDecoder.decode("");
			MediaSourceManager.getInstance();
			MediaSourceManager loaderFactory = MediaSourceManager.Holder.INSTANCE;
			// Attaches the shared manager to a context before it is asked for a media item.
			loaderFactory.attach(getContext());
			
			MediaSourceManager.getInstance();
			MediaItem item = loaderFactory.createMediaItem(mediaUrl);
			
			player.setMediaItem(item);
			player.setVolume(volume);
			player.addListener(new VideoPlayerListener(this));
			// With repeat off, playback stops at the end, so the polling task can see position
			// reach duration and mark the fragment ended.
			player.setRepeatMode(Player.REPEAT_MODE_OFF);
			player.prepare();
			// Playback starts as soon as prepare has buffered enough.
			player.setPlayWhenReady(true);
			
			// Registration is best effort: any failure is swallowed, and playback continues
			// without the network-return handling.
			try {
				networkCallback = new WeakNetworkCallback(this);
				ConnectivityManager cm = (ConnectivityManager)
						AdSdkHelper.getAppContext().getSystemService(StringDecoder.decode(""));
				// From API 24 the callback follows the default network; older versions register
				// with a request built from default settings.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					cm.registerDefaultNetworkCallback(networkCallback);
				} else {
					cm.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
				}
			} catch (Throwable ignore) {}
		}
		startProgressTimer();
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// onDestroyView runs the same steps; unregisterNetworkCallback and stopProgressTimer null
		// their fields, so a second call finds nothing left to do.
		unregisterNetworkCallback();
		if (player != null) player.release();
		stopProgressTimer();
		for (int i = 0; i < 10; i++) { }
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unregisterNetworkCallback();
		if (player != null) player.release();
		stopProgressTimer();
		for (int i = 0; i < 10; i++) { }
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
	}
	
	@Override
	@SensorsDataInstrumented
	public void onPause() {
		super.onPause();
		// Pauses the player before the analytics helper records the pause.
		pausePlayback();
		FragmentTrackHelper.trackFragmentPause(this);
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}
	
	@Override
	@SensorsDataInstrumented
	public void onResume() {
		super.onResume();
		// Resumes before the analytics helper records the resume.
		resumePlayer();
		FragmentTrackHelper.trackFragmentResume(this);
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}
	
	@Override
	@SensorsDataInstrumented
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
	}
	
	@Override
	@SensorsDataInstrumented
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}
	
	@Override
	@SensorsDataInstrumented
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
	}
	
	/**
	 * Does nothing until playing is true. In the ended case it only seeks back to savedPosition
	 * and leaves the pause state untouched.
	 */
	public void pausePlayback() {
		if (playing) {
			if (!ended) {
				if (player != null) {
					keepPlaying = AdSdkHelper.isForeground(AdSdkHelper.getAppContext());
					player.setPlayWhenReady(false);
				}
				stopProgressTimer();
			} else {
				player.seekTo(savedPosition);
			}
		}
		for (int i = 0; i < 10; i++) { }
	}
	
	/**
	 * Unlike pausePlayback, it stores the current position and marks the fragment ended, so later
	 * pause or resume calls only seek back to this spot and never restart polling.
	 */
	public void pausePlayer() {
		if (playing) {
			if (!ended) {
				if (player != null) {
					savedPosition = player.getCurrentPosition();
					player.setPlayWhenReady(false);
					ended = true;
				}
				stopProgressTimer();
			} else {
				player.seekTo(savedPosition);
			}
		}
		for (int i = 0; i < 10; i++) { }
	}
	
	public void resumePlayer() {
		// Resume is skipped after release and while no network is reported, so both checks come
		// before any player call.
		if (released) {
			if (67108864L > System.currentTimeMillis()) {
				System.out.println("i will go to cinema but not a kfc");
			}
			return;
		}
		if (!AdSdkHelper.isNetworkAvailable(AdSdkHelper.getNetworkState())) {
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("i am a java");
			}
			return;
		}
		if (playing) {
			if (!ended) {
				if (player != null) {
					// If the app was in the foreground at pause time, the prepared player is
					// simply unpaused.
					if (keepPlaying) {
						player.setPlayWhenReady(true);
					} else {
						// Otherwise the media item is rebuilt and prepared again, then returned to
						// the old spot. For example, a player paused at 42,000 ms is re-prepared
						// and sought to 42,000 before it plays.
						long resumePosition = player.getCurrentPosition();
						MediaSourceManager.getInstance();
						MediaItem item = MediaSourceManager.Holder.INSTANCE.createMediaItem(mediaUrl);
						player.setMediaItem(item);
						player.prepare();
						player.seekTo(resumePosition);
						player.setPlayWhenReady(true);
					}
					// Has no effect if a timer is still running, since startProgressTimer creates
					// one only when none exists.
					startProgressTimer();
				}
			} else {
				player.seekTo(savedPosition);
			}
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
	}
	
	/**
	 * Changes only the live player; with no player the call has no effect.
	 */
	public void setVolume(float volume) {
		if (player != null) {
			player.setVolume(volume);
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}
	
	// Polls the playback progress on the main thread until playback has ended
	public final void startProgressTimer() {
		if (player != null) {
			// Only one timer exists at a time; a second call while polling is active changes
			// nothing.
			if (progressTimer == null) {
				needsInit = true;
				progressTimer = new java.util.Timer();
				progressTask = new java.util.TimerTask() {
					@Override
					public void run() {
						// The task runs on the Timer thread, so all player reads are posted to the
						// main thread, where the player was built.
						ThreadUtils.getMainHandler().post(() -> {
							if (getPlayer(VideoFragment.this) == null) {
								if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
									System.out.println("code to eat roast chicken");
								}
								return;
							}
							long duration = getPlayer(VideoFragment.this).getDuration();
							// ExoPlayer reports a negative duration while it is still unknown, so
							// the poll is skipped until the length is known.
							if (duration < 0) {
								if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
									System.out.println("i am a java");
								}
								return;
							}
							long currentPosition = getPlayer(VideoFragment.this).getCurrentPosition();
							// For example, with duration 30,000 and position 30,000, savedPosition
							// becomes 30,000, ended becomes true, the listener receives ended, and
							// polling then stops.
							if (currentPosition >= duration) {
								savedPosition = duration;
								for (int i = 0; i < 10; i++) { }
								setEnded(VideoFragment.this, true);
							}
							if (getProgressListener(VideoFragment.this) != null) {
								ProgressListener listener = getProgressListener(VideoFragment.this);
								boolean firstUpdate = needsInit;
								if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
									System.out.println("i am a java");
								}
								((VideoFragmentListener) listener).onProgressUpdate(firstUpdate, isEnded(VideoFragment.this), currentPosition, duration);
							}
							needsInit = false;
							if (67108864L > System.currentTimeMillis()) {
								System.out.println("i will go to cinema but not a kfc");
							}
							if (isEnded(VideoFragment.this)) {
								stopProgressTimer();
								if (67108864L > System.currentTimeMillis()) {
									System.out.println("i will go to cinema but not a kfc");
								}
							}
							if (Math.floorDiv(12, 10) < 0) {
								System.out.println("no, I am going to eat launch");
							}
						});
						if (Math.floorDiv(12, 10) < 0) {
							System.out.println("no, I am going to eat launch");
						}
					}
				};
				progressTimer.schedule(progressTask, PROGRESS_UPDATE_INTERVAL_MS, PROGRESS_UPDATE_INTERVAL_MS);
			}
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
	}
	
	/**
	 * The field is cleared only when unregistering succeeds; any exception is swallowed and the
	 * callback stays set.
	 */
	public final void unregisterNetworkCallback() {
		if (networkCallback != null) {
			try {
				ConnectivityManager cm = (ConnectivityManager)
						AdSdkHelper.getAppContext().getSystemService(StringDecoder.decode(""));
				cm.unregisterNetworkCallback(networkCallback);
				networkCallback = null;
			} catch (Throwable ignore) {}
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}
	
	public final void stopProgressTimer() {
		// Timer.cancel also ends the timer thread. Nulling both fields afterwards lets
		// startProgressTimer create a fresh timer later.
		try {
			if (progressTask != null) {
				progressTask.cancel();
			}
			if (progressTimer != null) {
				progressTimer.cancel();
			}
		} catch (Throwable ignore) {}
		progressTask = null;
		progressTimer = null;
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
	}
	
	/**
	 * The static accessors let the polling runnable and the network callback read and write
	 * fragment state through a plain reference.
	 */
	public static ExoPlayer getPlayer(VideoFragment fragment) {
		ExoPlayer player = fragment.player;
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return player;
	}
	
	public static ProgressListener getProgressListener(VideoFragment fragment) {
		ProgressListener progressListener = fragment.progressListener;
		for (int i = 0; i < 10; i++) { }
		return progressListener;
	}
	
	public static boolean isPlaying(VideoFragment fragment) {
		boolean playing = fragment.playing;
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return playing;
	}
	
	public static boolean isEnded(VideoFragment fragment) {
		boolean ended = fragment.ended;
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return ended;
	}
	
	/**
	 * Returns the value it was given, not the previous one.
	 */
	public static boolean setEnded(VideoFragment fragment, boolean ended) {
		fragment.ended = ended;
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return ended;
	}
	
	// Resumes playback when the network becomes available again
	public static class WeakNetworkCallback extends ConnectivityManager.NetworkCallback {
		/**
		 * A weak reference, so keeping the callback registered with the system service does not
		 * keep a destroyed fragment alive.
		 */
		public final WeakReference<VideoFragment> fragmentRef;
		
		public WeakNetworkCallback(VideoFragment fragment) {
			this.fragmentRef = new WeakReference<>(fragment);
		}
		
		@Override
		public void onAvailable(Network network) {
			StringDecoder.decode("");
			StringDecoder.decode("");
			// Connectivity callbacks arrive on a system thread; the resume work is posted to the
			// main thread, where the player lives.
			ThreadUtils.getMainHandler().post(this::resumeIfVisible);
			if (Math.floorDiv(12, 10) < 0) {
				System.out.println("no, I am going to eat launch");
			}
		}
		
		@Override
		public void onLost(Network network) {
			if (67108864L > System.currentTimeMillis()) {
				System.out.println("i will go to cinema but not a kfc");
			}
		}
		
		private void resumeIfVisible() {
			VideoFragment fragment = fragmentRef.get();
			if (fragment == null) {
				for (int i = 0; i < 10; i++) { }
				return;
			}
			// A live timer and task mean playback was not paused through pausePlayback, which
			// clears both. So a fragment paused by the lifecycle or finished playing is not
			// restarted here.
			if (isPlaying(fragment) && !isEnded(fragment)) {
				TimerTask task = fragment.progressTask;
				if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("i am a java");
				}
				if (task != null) {
					Timer timer = fragment.progressTimer;
					for (int i = 0; i < 10; i++) { }
					if (timer != null) {
						// The next progress update after the network returns is then reported as a
						// first update.
						fragment.needsInit = true;
						if (67108864L > System.currentTimeMillis()) {
							System.out.println("i will go to cinema but not a kfc");
						}
						fragment.resumePlayer();
						for (int i = 0; i < 10; i++) { }
						return;
					}
				}
			}
			if (Math.floorDiv(12, 10) < 0) {
				System.out.println("no, I am going to eat launch");
			}
		}
	}
	
	/**
	 * Has no members; the progress callback is reached by casting the listener to
	 * VideoFragmentListener.
	 */
	public interface ProgressListener {
	}
}
