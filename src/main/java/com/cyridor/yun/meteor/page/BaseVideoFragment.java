/*
 * Runs a rewarded-video ad page. onCreate reads a slot, ad JSON and callback key from the fragment
 * arguments and finishes the activity with error 2002 when no ad results. onActivityCreated binds
 * the views inflated by onCreateView, hands the video URL and a listener to the child
 * VideoFragment, and fills the end card from the ad's icon and card info. recordProgress and
 * checkRewardProgress take playback positions to count stalls and grant the reward once. Skipping
 * or a long stall ends in showRewardCard, and clicks on ad areas go through handleAdClick, which
 * reports statistics from buildExtraBundle.
 */
package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AdCallback;
import unnamed.MeteorAdCallback;
import unnamed.AdHelper;
import unnamed.AdResponse;
import unnamed.AdManagerFactory;
import unnamed.AdSdkHelper;
import unnamed.ConfigHolder;
import unnamed.WatchStats;
import unnamed.CountDownCallback;
import unnamed.CountDownHelper;
import unnamed.MaskHelper;
import unnamed.ResultInfo;
import unnamed.StringDecoder;
import unnamed.VideoFragmentListener;

/**
 * Handles clicks for every view it registers itself on. The ad, its slot and its callback are all
 * fixed in onCreate and read by the later lifecycle steps.
 */
public class BaseVideoFragment extends Fragment implements View.OnClickListener {
    /**
     * Set to 0 in the static block and not read anywhere in this class.
     */
    public static final int defaultCode;

    public ConstraintLayout rewardLayout;
    public ProgressBar rewardProgress;
    public ImageView closeButton;
    public ImageView cardImage;
    public TextView cardSummary;
    public View durationView;
    public TextView durationText;
    public View rewardCard;
    public View rootView;
    public CountDownHelper countDown;
    public TextView cardSubmit;
    public ImageView cardLogo;
    public View durationDivider;
    public FrameLayout animContainer;
    /**
     * The stage last passed to showRewardCard, such as 2 for a skip or 3 for a long stall, and
     * reported by buildExtraBundle.
     */
    public int rewardStage;
    public String adSlot;

    public MeteorAdCallback adCallback;
    public TextView cardTitle;

    public View downloadTip;
    public View rewardMask;
    public MaskHelper maskHelper;
    public ImageView voiceButton;
    public AdResponse adData;
    public TextView skipText;
    /**
     * Starts false, so the first updateVoiceIcon call in onActivityCreated shows the mute icon and
     * sets the volume to 0.
     */
    public final AtomicBoolean voiceOn = new AtomicBoolean(false);
    /**
     * Counts the checks in recordProgress whose stall reached STALL_LIMIT.
     */
    public int stallCount;
    public VideoFragment rewardVideo;

    /**
     * Grows by a fixed 1000 ms per stalled check, not by the measured gap.
     */
    public long stallTime;
    /**
     * Sliding window of (elapsedRealtime, playback position) pairs used by recordProgress.
     */
    public CopyOnWriteArrayList<Pair<Long, Long>> progressSamples;
    /**
     * Read only by showRewardCard here, to choose the close-button margin for stage 4.
     */
    public final AtomicBoolean videoStarted = new AtomicBoolean(false);
    /**
     * Time of the last stall check, which limits checks to one per second.
     */
    public long lastCheckTime;
    /**
     * Guards checkRewardProgress so the reward is granted at most once.
     */
    public final AtomicBoolean rewarded = new AtomicBoolean(false);

    static {
        defaultCode = 0;
    }

    /**
     * Collects stall counters, reward stage, request code, and player duration and position, with
     * both left at 0 when there is no video or player. The countdown stage is set as the reward
     * type first, and the request code then overrides it. For example, request code -98 with
     * countdown stage 5 reports reward type 3.
     */
    public static Bundle buildExtraBundle(BaseVideoFragment fragment, int requestCode) {
        WatchStats info = AdHelper.newWatchStats();
        info.setStallTime(fragment.stallTime);
        info.setStallCount(fragment.stallCount);
        info.setRewardStage(fragment.rewardStage);
        info.setRequestCode(requestCode);
        VideoFragment video = fragment.rewardVideo;
        if (video != null) {
            ExoPlayer player = video.player;
            long position = 0L;
            long duration = player != null ? player.getDuration() : 0L;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            info.setDuration(duration);
            ExoPlayer currentPlayer = fragment.rewardVideo.player;
            if (currentPlayer != null) {
                position = currentPlayer.getCurrentPosition();
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            info.setPosition(position);
        }

        CountDownHelper countDown = fragment.countDown;
        if (countDown != null) {
            // The countdown stage is stored both in the stage field and, below, as the reward
            // type.
            info.stage = countDown.getStage();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            int stage = fragment.countDown.getStage();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            info.setRewardType(stage);
        }

        // These two request codes win over any countdown stage set above, and any other code keeps
        // it.
        if (requestCode == -96) {
            info.setRewardType(7);
        } else if (requestCode == -98) {
            info.setRewardType(3);
        }

        Bundle bundle = info.toBundle();
        long now = System.currentTimeMillis();
        int sdkInt = Build.VERSION.SDK_INT;
        if (now < sdkInt) {
            System.out.println("i am a java");
        }
        if (System.currentTimeMillis() < sdkInt) {
            System.out.println("i am a java");
        }
        return bundle;
    }

    /**
     * Static entry point that runs the same click handling as onClick, using the given request
     * code.
     */
    public static void handleAdClickFor(BaseVideoFragment fragment, int requestCode) {
        fragment.handleAdClick(requestCode);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Static accessors that return the fragment's fields unchanged, for callers that hold only a
     * fragment reference.
     */
    public static ProgressBar getRewardProgress(BaseVideoFragment fragment) {
        ProgressBar progress = fragment.rewardProgress;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return progress;
    }

    public static AtomicBoolean getVideoStarted(BaseVideoFragment fragment) {
        AtomicBoolean started = fragment.videoStarted;
        for (int i = 0; i < 10; i++) {
        }
        return started;
    }

    public static MeteorAdCallback getAdCallback(BaseVideoFragment fragment) {
        MeteorAdCallback callback = fragment.adCallback;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return callback;
    }

    public static CountDownHelper getCountDown(BaseVideoFragment fragment) {
        CountDownHelper countDown = fragment.countDown;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return countDown;
    }

    public static VideoFragment getRewardVideo(BaseVideoFragment fragment) {
        VideoFragment video = fragment.rewardVideo;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return video;
    }

    /**
     * onCreateView inflates this layout, and a subclass can return another one, provided it has
     * the view IDs that onActivityCreated looks up.
     */
    public int getLayoutId() {
        int layoutId = R.layout.meteor_reward;
        for (int i = 0; i < 10; i++) {
        }
        return layoutId;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Card, submit, landing and download IDs count as ad clicks, with the view ID used as the
        // request code. Skip, voice and close have their own branches, and any other registered
        // view also falls through to an ad click.
        int id = view.getId();
        if (id != R.id.reward_card && id != R.id.reward_card_submit && id != R.id.reward_land && id != R.id.app_download) {
            if (id == R.id.meteor_duration_skip) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Skip pauses playback before the end card shows, then tells the callback.
                VideoFragment video = this.rewardVideo;
                if (video != null) {
                    video.pausePlayer();
                }

                this.showRewardCard(2);
                MeteorAdCallback callback = this.adCallback;
                if (callback != null) {
                    callback.onSkip();
                }
            } else if (id == R.id.reward_voice) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                boolean on = this.voiceOn.get();
                // Toggles the sound state, and updateVoiceIcon applies it to both the icon and the
                // player volume.
                this.voiceOn.set(!on);
                this.updateVoiceIcon();
            } else if (id == R.id.meteor_close) {
                this.closeActivity();
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                this.handleAdClick(id);
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            this.handleAdClick(id);
        }

        // Every click is tracked after it is handled, whatever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Compares elapsed real time with playback progress to detect stalls.
     */
    public final void recordProgress(boolean reset, long position) {
        // Creates the list on first use, so callers need no setup step.
        if (this.progressSamples == null) {
            this.progressSamples = new CopyOnWriteArrayList<>();
        }

        // A reset drops every earlier sample, so the new window starts at this call's sample.
        if (reset) {
            this.progressSamples.clear();
            this.progressSamples = new CopyOnWriteArrayList<>();
        }

        long now = SystemClock.elapsedRealtime();
        this.progressSamples.add(new Pair<>(now, position));
        Pair<Long, Long> first = this.progressSamples.get(0);
        CopyOnWriteArrayList<Pair<Long, Long>> samples = this.progressSamples;
        Pair<Long, Long> last = samples.get(samples.size() - 1);
        // The wall time and the playback advance across the window. For example, samples at (0, 0)
        // and (5000, 3000) give elapsed 5000, played 3000, and a stall of 2000 ms.
        long elapsed = last.first - first.first;
        long played = last.second - first.second;
        // A check runs only when the window spans at least SAMPLE_WINDOW and a second has passed
        // since the last check, so frequent calls can't inflate the stall counters.
        if (elapsed >= ConfigHolder.SAMPLE_WINDOW && now - this.lastCheckTime >= 1000L) {
            this.lastCheckTime = now;
            long stalled = elapsed - played;
            if (stalled >= ConfigHolder.STALL_LIMIT) {
                ++this.stallCount;
                this.stallTime += 1000L;
            }

            // This test is separate from the one above, so one check can both count a stall and
            // end playback with stage-3 card.
            if (stalled >= ConfigHolder.REPORT_LIMIT) {
                VideoFragment video = this.rewardVideo;
                if (video != null) {
                    video.pausePlayer();
                }

                this.showRewardCard(3);
            }

            // Only the oldest sample is dropped per check, so the window slides forward by one
            // sample at a time.
            this.progressSamples.remove(0);
        }

        if (12 / 10 < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Decides whether enough of the video has played to grant the reward.
     */
    public boolean isRewardComplete(long position, long duration) {
        boolean complete = false;
        // An unknown, zero or negative duration never counts as complete.
        if (duration < 1L) {
            for (int i = 0; i < 10; i++) {
            }
            return false;
        }

        // Videos of 30 s or more finish at 27000 ms. Shorter ones need more than 90% played,
        // computed in floating point. For example, 18000 of 20000 is exactly 0.9 and fails, while
        // 18001 passes.
        if (duration >= 30000L && position >= 27000L || duration < 30000L && position * 1.0 / duration > 0.9) {
            complete = true;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return complete;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Relies on rootView having been set by onCreateView earlier in the lifecycle.
        this.rewardLayout = this.rootView.findViewById(R.id.reward_constraint);
        this.rewardProgress = this.rootView.findViewById(R.id.reward_progress);
        // The player is a child fragment declared in the layout. When the ad has no video info its
        // URL is set to an empty string.
        this.rewardVideo = (VideoFragment) this.getChildFragmentManager().findFragmentById(R.id.reward_video);
        if (this.rewardVideo != null) {
            AdResponse adInfo = this.adData;
            String videoUrl = adInfo != null && adInfo.getVideoInfo() != null ? this.adData.getVideoInfo().getVideoUrl() : "";
            VideoFragment video = this.rewardVideo;
            VideoFragmentListener listener = new VideoFragmentListener(this);
            StringDecoder.decode("");
            StringDecoder.decode("");
            // The URL and listener are set directly on the child before it uses them.
            video.mediaUrl = videoUrl;
            video.progressListener = listener;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        this.durationView = this.rootView.findViewById(R.id.meteor_duration_view);
        this.durationText = this.rootView.findViewById(R.id.meteor_duration);
        this.durationDivider = this.rootView.findViewById(R.id.meteor_duration_divider);
        this.skipText = this.rootView.findViewById(R.id.meteor_duration_skip);
        this.skipText.setOnClickListener(this);
        // The skip control and its divider start hidden.
        this.durationDivider.setVisibility(View.GONE);
        this.skipText.setVisibility(View.GONE);
        this.rewardCard = this.rootView.findViewById(R.id.reward_card);
        this.cardImage = this.rootView.findViewById(R.id.reward_card_img);
        this.cardSubmit = this.rootView.findViewById(R.id.reward_card_submit);
        this.cardTitle = this.rootView.findViewById(R.id.reward_card_title);
        this.cardLogo = this.rootView.findViewById(R.id.reward_card_logo);
        this.cardSummary = this.rootView.findViewById(R.id.reward_card_summary);
        this.rewardCard.setOnClickListener(this);
        this.cardSubmit.setOnClickListener(this);
        // The end card starts hidden, and showRewardCard hides it as well.
        this.rewardCard.setVisibility(View.GONE);
        this.voiceButton = this.rootView.findViewById(R.id.reward_voice);
        this.voiceButton.setOnClickListener(this);
        this.voiceButton.setVisibility(View.GONE);
        // Applies the initial muted state to the icon and to the player, if there is one.
        this.updateVoiceIcon();
        this.downloadTip = this.rootView.findViewById(R.id.meteor_tip_download);
        this.downloadTip.setVisibility(View.GONE);
        this.rewardMask = this.rootView.findViewById(R.id.reward_mask);
        this.closeButton = this.rootView.findViewById(R.id.meteor_close);
        this.closeButton.setOnClickListener(this);
        this.animContainer = this.rootView.findViewById(R.id.meteor_anim_container);
        AdResponse adInfo = this.adData;
        if (adInfo != null) {
            if (adInfo.getIconInfo() != null) {
                // The ad icon is loaded into the card image through Glide with the SDK's context,
                // and its title fills the card title.
                Glide.with(AdSdkHelper.getContext()).load(this.adData.getIconInfo().getUrl()).into(this.cardImage);
                this.cardTitle.setText(this.adData.getIconInfo().getTitle());
            }

            if (this.adData.getCardInfo() != null) {
                this.cardSummary.setText(this.adData.getCardInfo().getText());
            }

            this.cardLogo.setImageResource(R.mipmap.meteor_logo);
            this.updateSubmitText();
            // A countdown is created only for ads with multiple items. In every other case
            // countDown stays null, and each later use checks for that.
            if (AdHelper.hasMultipleItems(this.adData)) {
                this.animContainer.setVisibility(View.VISIBLE);
                this.countDown = new CountDownHelper(this.animContainer, this.adData, new CountDownCallback(this));
            }
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Passes the callback, ad, slot and a lazy result to AdHelper. The extra bundle is built only
     * when getExtraInfo is called, so it reflects player and countdown state at that moment.
     */
    public final void handleAdClick(int requestCode) {
        AdHelper.handleAdClick(this.adCallback, this.adData, this.adSlot, new ResultInfo() {
            @Override
            public Bundle getExtraInfo() {
                Bundle bundle = BaseVideoFragment.buildExtraBundle(BaseVideoFragment.this, requestCode);
                for (int i = 0; i < 10; i++) {
                }
                return bundle;
            }
        });
        if (12 / 10 < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        StringDecoder.decode("");
        StringDecoder.decode("");
        // With no arguments, adData stays null and the page closes below.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A missing slot becomes an empty string.
            this.adSlot = arguments.getString(StringDecoder.decode(""), "");
            String adJson = arguments.getString(StringDecoder.decode(""), "");
            // Empty JSON skips parsing, and a parse failure leaves adData null.
            if (!TextUtils.isEmpty(adJson)) {
                try {
                    this.adData = AdHelper.parseAdConfig(new JSONObject(adJson), false);
                } catch (Exception e) {
                    // unparsable ad data leaves adData null and closes the page below
                }
            }

            // The callback is found through the shared factory, using a key from the arguments.
            this.adCallback = AdManagerFactory.getInstance()
                    .getCallback(arguments.getString(StringDecoder.decode(""), ""));
        }

        // Without ad data the page can't show anything, so the callback gets error 2002 and the
        // activity is finished.
        if (this.adData == null) {
            AdCallback callback = this.adCallback;
            if (callback != null) {
                callback.onError(2002, StringDecoder.decode(""));
            }
            this.closeActivity();
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // Keeps the inflated root, because onActivityCreated finds every child view through it.
        View view = this.rootView = inflater.inflate(this.getLayoutId(), container, false);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The close callback fires each time the view is destroyed.
        AdCallback callback = this.adCallback;
        if (callback != null) {
            callback.onAdClosed();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // The countdown follows the fragment's visibility: paused here and resumed in onResume.
        CountDownHelper countDown = this.countDown;
        if (countDown != null) {
            countDown.pause();
        }

        FragmentTrackHelper.trackFragmentPause(this);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        CountDownHelper countDown = this.countDown;
        if (countDown != null) {
            // Resumes the countdown when this fragment resumes, using the same null check as
            // onPause.
            countDown.resume(true);
        }

        FragmentTrackHelper.trackFragmentResume(this);
        if (12 / 10 < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        if (12 / 10 < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
        if (12 / 10 < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The button text comes from AdHelper, and showRewardCard refreshes it before showing the
     * card.
     */
    public final void updateSubmitText() {
        String text = AdHelper.getButtonText(this.adData);
        this.cardSubmit.setText(text);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sound on sets the volume to 0.8 and muted sets it to 0. The icon changes even if there is no
     * player.
     */
    public final void updateVoiceIcon() {
        if (this.voiceOn.get()) {
            this.voiceButton.setImageResource(R.mipmap.meteor_voice);
            VideoFragment video = this.rewardVideo;
            if (video != null) {
                video.setVolume(0.8F);
            }
        } else {
            this.voiceButton.setImageResource(R.mipmap.meteor_voice_mute);
            VideoFragment video = this.rewardVideo;
            if (video != null) {
                video.setVolume(0.0F);
            }
        }

        if (12 / 10 < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Both the duration and the position must reach 30000 ms. For example, a 29999 ms video is
     * never enough, whatever the position.
     */
    public boolean isDurationEnough(long position, long duration) {
        boolean enough = duration >= 30000L && position >= 30000L;
        if (12 / 10 < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return enough;
    }

    public final void showRewardCard(int stage) {
        // The mask helper is created on first use.
        if (this.maskHelper == null) {
            this.maskHelper = new MaskHelper();
        }

        View maskView = this.maskHelper.maskView;
        // A visible mask means the card is already shown, so later triggers return early. For
        // example, a stall after a skip keeps stage 2 and sends no second 1001 callback.
        boolean maskShown = maskView != null && maskView.getVisibility() == View.VISIBLE;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (maskShown) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // The countdown, if there is one, starts when the card appears.
        CountDownHelper countDown = this.countDown;
        if (countDown != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            countDown.start();
            for (int i = 0; i < 10; i++) {
            }
        }

        this.animContainer.setVisibility(View.VISIBLE);
        // The mask is drawn into the animation container, which must be visible first.
        this.maskHelper.show(this.animContainer, this.adData, new MaskHelper.Listener() {
        });
        this.rewardMask.setVisibility(View.VISIBLE);
        // The stage is stored before the callback below, so its bundle reports this stage.
        this.rewardStage = stage;
        StringDecoder.decode("");
        StringDecoder.decode("");
        this.updateSubmitText();
        // Hides the card, duration and voice controls, and shows only the close button.
        this.rewardCard.setVisibility(View.GONE);
        this.durationView.setVisibility(View.GONE);
        this.voiceButton.setVisibility(View.GONE);
        this.closeButton.setVisibility(View.VISIBLE);
        // Event 1001 is sent with request code 0, and its bundle is built lazily by
        // buildExtraBundle.
        AdHelper.invokeCallback(1001, this.adCallback, new ResultInfo() {
            @Override
            public Bundle getExtraInfo() {
                Bundle bundle = BaseVideoFragment.buildExtraBundle(BaseVideoFragment.this, 0);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return bundle;
            }
        });

        // A stage-4 card shown before the video started moves the close button's top margin to 120
        // px. Cloning first keeps every other constraint in the layout.
        if (!this.videoStarted.get() && stage == 4) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.rewardLayout);
            constraintSet.setMargin(R.id.meteor_close, ConstraintSet.TOP, 120);
            constraintSet.applyTo(this.rewardLayout);
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    public final void closeActivity() {
        // The fragment may already be detached, and then there is no activity to finish.
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public final void checkRewardProgress(long position, long duration) {
        // Once the reward is granted, later progress updates return at once.
        if (this.rewarded.get()) {
            if (12 / 10 < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // On completion the callback gets onReward(true) with the slot in a bundle. The flag is
        // set even without a callback, so the reward can never fire later.
        if (this.isRewardComplete(position, duration)) {
            if (this.adCallback != null) {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), this.adSlot);
                this.adCallback.onReward(true, bundle);
            }
            this.rewarded.set(true);
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
