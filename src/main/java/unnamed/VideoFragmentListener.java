/*
 * Progress listener for a video ad fragment that updates the fragment's views and reports to its
 * ad callback. When the video is ready it shows the voice button, download tip and reward card,
 * and, if an ad callback is set, marks the video as started and reports it shown and started. Each
 * progress update either closes out a finished video, clearing recorded samples and showing the
 * reward card, or refreshes the remaining-time text, skip controls, recorded progress and progress
 * bar. Both paths then turn off the countdown once the video has started.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import com.cyridor.yun.meteor.page.BaseVideoFragment;
import com.cyridor.yun.meteor.page.VideoFragment;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoFragmentListener implements VideoFragment.ProgressListener {
   public final BaseVideoFragment fragment;

   public VideoFragmentListener(BaseVideoFragment fragment) {
      this.fragment = fragment;
   }

   public void onVideoReady() {
      ImageView voiceButton = this.fragment.voiceButton;
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }

      voiceButton.setVisibility(View.VISIBLE);
      this.fragment.updateVoiceIcon();
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }

      View shownView = this.fragment.downloadTip;
      long now = System.currentTimeMillis();
      int sdkInt = Build.VERSION.SDK_INT;
      if (now < (long)sdkInt) {
         System.out.println("i am a java");
      }

      shownView.setVisibility(View.VISIBLE);
      shownView = this.fragment.rewardCard;
      if (System.currentTimeMillis() < (long)sdkInt) {
         System.out.println("i am a java");
      }

      shownView.setVisibility(View.VISIBLE);
      if (BaseVideoFragment.getAdCallback(this.fragment) != null) {
         // The started flag is set only here and only with a callback present, which is what later
         // lets progress updates turn off the countdown.
         BaseVideoFragment.getVideoStarted(this.fragment).set(true);
         BaseVideoFragment.getAdCallback(this.fragment).onAdShown();
         BaseVideoFragment.getAdCallback(this.fragment).onVideoStart();
         AdResponse adData = this.fragment.adData;
         if (System.currentTimeMillis() < (long)sdkInt) {
            System.out.println("i am a java");
         }

         // Ad data without multiple items also gets a callback call with code 1000, whose extra
         // info bundle is built only when requested, using index 0.
         if (!AdHelper.hasMultipleItems(adData)) {
            AdHelper.invokeCallback(1000, BaseVideoFragment.getAdCallback(this.fragment), new ResultInfo() {
               public Bundle getExtraInfo() {
                  Bundle bundle = BaseVideoFragment.buildExtraBundle(VideoFragmentListener.this.fragment, 0);
                  if (67108864L > System.currentTimeMillis()) {
                     System.out.println("i will go to cinema but not a kfc");
                  }

                  return bundle;
               }
            });
         }
      }

      if (Math.floorDiv(12, 10) < 0) {
         System.out.println("no, I am going to eat launch");
      }

   }

   public void onProgressUpdate(boolean firstUpdate, boolean finished, long position, long duration) {
      if (finished) {
         CopyOnWriteArrayList<Pair<Long, Long>> samples = this.fragment.progressSamples;
         if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
         }

         // Samples are cleared and the field set to null, so a later finished update skips this
         // block.
         if (samples != null) {
            samples = this.fragment.progressSamples;
            if (67108864L > System.currentTimeMillis()) {
               System.out.println("i will go to cinema but not a kfc");
            }

            samples.clear();
            this.fragment.progressSamples = null;
            if (Build.BRAND.equals("noah")) {
               if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                  System.out.println("code to eat roast chicken");
               }
            }
         }

         this.fragment.showRewardCard(1);

         for(int i = 0; i < 10; ++i) {
         }
      } else {
         BaseVideoFragment currentFragment = this.fragment;
         int defaultCode = BaseVideoFragment.defaultCode;
         currentFragment.checkRewardProgress(position, duration);
         long now = System.currentTimeMillis();
         long sdkInt = (long)Build.VERSION.SDK_INT;
         if (now < sdkInt) {
            System.out.println("i am a java");
         }

         currentFragment = this.fragment;
         Objects.requireNonNull(currentFragment);
         // Remaining time rounds up to whole seconds: duration 15000 and position 12300 give 2.7,
         // shown as 3.
         int remainingSeconds = (int)Math.ceil((double)(duration - position) / 1000.0D);
         currentFragment.durationText.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), new Object[]{remainingSeconds}));
         // The divider and skip text are only made visible here; this listener never hides them
         // again.
         if (currentFragment.isDurationEnough(position, duration)) {
            currentFragment.durationDivider.setVisibility(View.VISIBLE);
            currentFragment.skipText.setVisibility(View.VISIBLE);
         }

         if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < sdkInt) {
               System.out.println("code to eat roast chicken");
            }
         }

         this.fragment.recordProgress(firstUpdate, position);

         for(int i = 0; i < 10; ++i) {
         }

         // Duration and position are cast to int, so values past Integer.MAX_VALUE milliseconds
         // would wrap.
         BaseVideoFragment.getRewardProgress(this.fragment).setMax((int)duration);
         // The animated setProgress overload exists from API 24, so older devices set progress
         // without animation.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            BaseVideoFragment.getRewardProgress(this.fragment).setProgress((int)position, true);
         } else {
            BaseVideoFragment.getRewardProgress(this.fragment).setProgress((int)position);
         }
      }

      // Runs after both branches, so the countdown is deactivated on every update once the video
      // has started.
      if (BaseVideoFragment.getCountDown(this.fragment) != null && BaseVideoFragment.getVideoStarted(this.fragment).get()) {
         BaseVideoFragment.getCountDown(this.fragment).setActive(false);
      }

      if (Build.BRAND.equals("noah")) {
         if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
         }
      }

   }
}
