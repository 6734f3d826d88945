/*
 * Opens an interstitial ad screen. A boolean intent extra, defaulting to true, picks either a
 * video fragment (InterstitialFragment) or a picture fragment (InterstitialPicFragment). The
 * chosen fragment receives the intent extras as its arguments. The window is then stretched to
 * fill the screen in both directions.
 */
package com.cyridor.yun.meteor.page;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyridor.yun.major.adunit.meteorcore.R;

import unnamed.StringDecoder;

public class InterstitialActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the window background cleared, only the inflated layout draws the screen.
        getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.meteor_container);
        Fragment fragment;
        // A missing extra counts as true, so intents without it get the video fragment.
        boolean video = getIntent().getBooleanExtra(StringDecoder.decode(""), true);
        if (video) {
            fragment = new InterstitialFragment();
        } else {
            fragment = new InterstitialPicFragment();
        }
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        // The window attributes are read, set to MATCH_PARENT for height and width, and written
        // back; the change only takes effect through setAttributes.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * super is not called, so back does not dismiss the interstitial.
     */
    @Override
    public void onBackPressed() {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
