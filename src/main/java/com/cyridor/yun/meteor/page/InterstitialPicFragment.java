/*
 * Shows a picture interstitial ad with a countdown that leads to an app download panel. onCreate
 * parses the ad JSON and looks up a MeteorAdCallback from the arguments, finishing the host
 * activity if no ad results. onActivityCreated binds views, click handlers and Glide loads.
 * onResume starts countdownTask on the main thread; each tick lowers remainingMillis by 1000, and
 * once it goes below zero the task shows the panel and reports video completion. onPause and
 * onDestroyView stop the task. Ad-area clicks go to AdHelper.handleAdClick, skip opens the panel
 * at once, and close finishes the activity.
 */
package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.InterstitialClickInfo;
import unnamed.MeteorAdCallback;
import unnamed.AdHelper;
import unnamed.AdResponse;
import unnamed.AdManagerFactory;
import unnamed.AdSdkHelper;
import unnamed.InterstitialImageListener;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;

public class InterstitialPicFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and searched by onActivityCreated, so it must exist before that callback
     * runs.
     */
    public View rootView;
    /**
     * Stage given to the showRewardLayout call that opened the panel: 2 after skip, 1 after the
     * countdown ends. It is sent with every reported event.
     */
    public int rewardStage;
    public ImageView bigImage, closeButton, cardImage, cardLogo, appIcon;
    public TextView appScore, appSummary, scoreCount, appName, durationText, skipButton, downloadButton, cardSummary, cardTitle, cardSubmit;
    public View rewardCard, rewardLand, durationView, rewardMask;
    public ConstraintLayout rewardConstraint;
    public String posId;
    public MeteorAdCallback adController;
    public AdResponse adData;
    /**
     * Guards the close-button margin change in showRewardLayout; while it is false, a stage of 4
     * moves the button down.
     */
    public final AtomicBoolean marginApplied = new AtomicBoolean(false);
    public RatingBar appStar;
    /**
     * Countdown budget in milliseconds. Each tick shows remainingMillis/1000 and then subtracts
     * 1000. Starting from 5000, the ticks show 5, 4, 3, 2, 1 and 0; the sixth tick takes the value
     * to -1000 and opens the panel, about five seconds after the first tick.
     */
    public int remainingMillis = 5000;
    /**
     * True while a tick is queued. startCountdown refuses to queue a second one, and both
     * stopCountdown and the tick itself clear the flag.
     */
    public final AtomicBoolean timerRunning = new AtomicBoolean(false);

    /**
     * The same text from AdHelper goes on the card's submit button and the panel's download
     * button, so the two always match.
     */
    public final void setDownloadText() {
        String text = AdHelper.getButtonText(adData);
        cardSubmit.setText(text);
        downloadButton.setText(text);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns early when the panel is already visible. A skip followed by a late countdown end
     * therefore cannot open the panel twice or report event 1001 twice.
     */
    public final void showRewardLayout(final int stage) {
        if (rewardLand.getVisibility() == View.VISIBLE) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        rewardMask.setVisibility(View.VISIBLE);
        rewardStage = stage;
        StringDecoder.decode("");
        StringDecoder.decode("");
        setDownloadText();
        rewardCard.setVisibility(View.GONE);
        durationView.setVisibility(View.GONE);
        rewardLand.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        // Reported after rewardStage is assigned, so the event bundle carries the new stage.
        reportEvent(1001);
        // With stage 4 and no margin applied yet, the current constraints are cloned, the close
        // button's top margin is set to 120 px, and the result is applied back. Other stages leave
        // the layout unchanged.
        if (!marginApplied.get()) {
            if (stage == 4) {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(rewardConstraint);
                constraintSet.setMargin(R.id.meteor_close, ConstraintSet.TOP, 120);
                constraintSet.applyTo(rewardConstraint);
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * getActivity returns null once the fragment is detached, so the check lets this run from
     * onCreate or a click without a null dereference.
     */
    public final void finishActivity() {
        Activity hostActivity = getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Does nothing when no callback was found. Otherwise the bundle carries five values: two
     * zeros, the current rewardStage, the fixed 5000 ms total, and the current remainingMillis.
     */
    public final void reportEvent(int eventType) {
        if (adController != null) {
            Bundle bundle = new Bundle();
            bundle.putLong(StringDecoder.decode(""), 0);
            bundle.putInt(StringDecoder.decode(""), 0);
            bundle.putInt(StringDecoder.decode(""), rewardStage);
            bundle.putLong(StringDecoder.decode(""), 5000);
            bundle.putLong(StringDecoder.decode(""), remainingMillis);
            adController.onEvent(eventType, bundle);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Binds every view from rootView and makes this fragment the click listener for the big image,
     * skip, card, card submit, panel, download and close. Ad content is filled only when adData
     * was parsed.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rewardConstraint = rootView.findViewById(R.id.reward_constraint);
        bigImage = rootView.findViewById(R.id.meteor_big_img);
        bigImage.setOnClickListener(this);
        durationView = rootView.findViewById(R.id.meteor_duration_view);
        durationText = rootView.findViewById(R.id.meteor_duration);
        rootView.findViewById(R.id.meteor_duration_divider);
        skipButton = rootView.findViewById(R.id.meteor_duration_skip);
        skipButton.setOnClickListener(this);
        rewardCard = rootView.findViewById(R.id.reward_card);
        cardImage = rootView.findViewById(R.id.reward_card_img);
        cardSubmit = rootView.findViewById(R.id.reward_card_submit);
        cardTitle = rootView.findViewById(R.id.reward_card_title);
        cardLogo = rootView.findViewById(R.id.reward_card_logo);
        cardSummary = rootView.findViewById(R.id.reward_card_summary);
        rewardCard.setOnClickListener(this);
        cardSubmit.setOnClickListener(this);
        rewardMask = rootView.findViewById(R.id.reward_mask);
        rewardLand = rootView.findViewById(R.id.reward_land);

        appIcon = rootView.findViewById(R.id.app_img);
        appName = rootView.findViewById(R.id.app_name);
        appSummary = rootView.findViewById(R.id.app_summary);
        appScore = rootView.findViewById(R.id.app_score);
        appStar = rootView.findViewById(R.id.app_star);
        scoreCount = rootView.findViewById(R.id.app_score_count);
        downloadButton = rootView.findViewById(R.id.app_download);
        rewardLand.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        // The panel starts hidden, so onResume starts the countdown. From then on, the panel's
        // visibility is what marks the countdown as over.
        rewardLand.setVisibility(View.GONE);
        closeButton = rootView.findViewById(R.id.meteor_close);
        closeButton.setOnClickListener(this);

        if (adData != null) {

            Glide.with(AdSdkHelper.getContext()).load(AdHelper.getImageUrl(adData)).listener(new InterstitialImageListener(this)).into(bigImage);

            if (adData.getAppInfo() != null) {
                Glide.with(AdSdkHelper.getContext()).load(adData.getAppInfo().getImageUrl()).into(cardImage);
                cardTitle.setText(adData.getAppInfo().getName());
            }
            if (adData.getCardInfo() != null) {
                cardSummary.setText(adData.getCardInfo().getText());
            }
            cardLogo.setImageResource(R.mipmap.meteor_logo);

            // App info feeds both the card and the panel, so the same icon URL is loaded twice,
            // once for each view.
            if (adData.getAppInfo() != null) {
                Glide.with(AdSdkHelper.getContext()).load(adData.getAppInfo().getImageUrl()).into(appIcon);
                appName.setText(adData.getAppInfo().getName());
                appScore.setText(adData.getAppInfo().getScore());
                int count = AdHelper.getScoreCount(adData);
                scoreCount.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), count));
                // The score text is also parsed as the star rating. A non-numeric score such as
                // "N/A" throws NumberFormatException, which is ignored, and the stars keep their
                // default.
                try {
                    appStar.setRating(Float.parseFloat(adData.getAppInfo().getScore()));
                } catch (NumberFormatException ignored) {
                }
            }
            if (adData.getCardInfo() != null) {
                appSummary.setText(adData.getCardInfo().getText());
            }
            setDownloadText();
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Five ad-area ids count as an ad click and go to AdHelper.handleAdClick with an
     * InterstitialClickInfo carrying the clicked id. Every click, matched or not, is then passed
     * to SensorsDataAutoTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.reward_card || vid == R.id.reward_card_submit
                || vid == R.id.reward_land || vid == R.id.app_download || vid == R.id.meteor_big_img) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            AdHelper.handleAdClick(adController, adData, posId, new InterstitialClickInfo(InterstitialPicFragment.this, vid));
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else if (vid == R.id.meteor_duration_skip) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Stopping first keeps a queued tick from lowering remainingMillis or calling
            // onVideoComplete after the user has skipped.
            stopCountdown();
            if (adController != null) {
                adController.onSkip();
            }
            // Stage 2 marks a skip, as opposed to stage 1 when the countdown runs out.
            showRewardLayout(2);
        } else if (vid == R.id.meteor_close) {
            finishActivity();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Three strings are read from the arguments, each defaulting to an empty string. Any
        // exception while parsing the JSON is swallowed and leaves adData null.
        Bundle argument = getArguments();
        if (argument != null) {
            posId = argument.getString(StringDecoder.decode(""), "");
            String jsonString = argument.getString(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    adData = AdHelper.parseAdConfig(jsonObject, false);
                } catch (Exception ignored) {
                }
            }
            // The callback is looked up by key in the factory's shared instance and may be null;
            // every use in this class checks for that.
            adController = AdManagerFactory.getInstance().getCallback(argument.getString(StringDecoder.decode(""), ""));
        }


        // Without ad data, the callback receives error 2002 and the host activity is asked to
        // finish. The lifecycle callbacks still run meanwhile, and onActivityCreated skips filling
        // content because adData is null.
        if (adData == null) {
            if (adController != null) {
                adController.onError(2002, StringDecoder.decode(""));
            }
            finishActivity();
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = R.layout.meteor_interstitial_pic;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            //code to eat roast chicken
            System.out.println("code to eat roast chicken");
        }
        // Inflated without attaching to the container; the fragment manager adds the returned view
        // itself.
        rootView = inflater.inflate(layoutId, container, false);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return rootView;
    }

    /**
     * Tells the callback the ad is closed, then stops the countdown so that no queued tick touches
     * views after they are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adController != null) {
            adController.onAdClosed();
        }
        for (int i = 0; i < 10; i++) {
        }

        stopCountdown();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Restarts only while the panel is hidden, so once the countdown has ended or been
        // skipped, resuming does not start it again. With false, the first tick runs without delay
        // and continues from the saved remainingMillis.
        if (rewardLand.getVisibility() != View.VISIBLE) {
            startCountdown(false);
        }
        FragmentTrackHelper.trackFragmentResume(this);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Stopping here freezes remainingMillis while the screen is not in front; onResume picks
        // up from the same value.
        stopCountdown();
        FragmentTrackHelper.trackFragmentPause(this);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            //code to eat roast chicken
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This override and the two below forward lifecycle and visibility changes to
        // FragmentTrackHelper for analytics tracking.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final void stopCountdown() {
        timerRunning.set(false);
        // Clearing the flag and removing any queued countdownTask together ensure that no further
        // tick runs until startCountdown is called again.
        ThreadUtils.removeFromMainThread(countdownTask);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * true waits 1000 ms, the normal spacing between ticks; false posts the tick with no delay,
     * which is how onResume starts it.
     */
    public final void startCountdown(boolean delay) {
        if (timerRunning.get()) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                //code to eat roast chicken
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        timerRunning.set(true);
        long delayMillis = delay ? 1000 : 0;
        ThreadUtils.postToMainDelayed(countdownTask, delayMillis);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            int i = 0;
            int remainingTime = getRemainingMillis(InterstitialPicFragment.this);
            // A negative value means the countdown has already finished, so a stray tick returns
            // without updating anything.
            if (remainingTime < 0) {
                while (i < 10) {
                    i++;
                }

                return;
            }
            for (int j = 0; j < 10; j++) {
            }
            durationText.setText(
                    String.format(
                            Locale.getDefault(),
                            StringDecoder.decode(""),
                            getRemainingMillis(InterstitialPicFragment.this) / 1000
                    )
            );
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // The flag is cleared before the next step so that startCountdown(true) below can
            // queue the next tick; otherwise its guard would reject it.
            timerRunning.set(false);
            InterstitialPicFragment.this.remainingMillis = getRemainingMillis(InterstitialPicFragment.this) - 1000;

            while (i < 10) {
                i++;
            }

            // Once below zero, the panel opens with stage 1 and the callback gets onVideoComplete.
            // No further tick is queued, so the countdown ends here.
            if (getRemainingMillis(InterstitialPicFragment.this) < 0) {
                setRewardState(InterstitialPicFragment.this, 1);
                if (getAdController(InterstitialPicFragment.this) != null) {
                    getAdController(InterstitialPicFragment.this).onVideoComplete();
                }
            } else {
                startCountdown(true);
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    };

    /**
     * Static access used by countdownTask; it simply opens the panel with the given stage.
     */
    public static void setRewardState(InterstitialPicFragment interstitialFragment, int rewardState) {
        interstitialFragment.showRewardLayout(rewardState);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static MeteorAdCallback getAdController(InterstitialPicFragment interstitialFragment) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return interstitialFragment.adController;
    }

    /**
     * Returns the live field value; countdownTask reads it again after each change instead of
     * caching it.
     */
    public static int getRemainingMillis(InterstitialPicFragment interstitialFragment) {
        int remainingMillis = interstitialFragment.remainingMillis;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return remainingMillis;
    }

}
