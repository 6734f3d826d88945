/*
 * Activity that hosts the reward video. It registers itself with AdSdkHelper, shows the
 * meteor_container layout and puts a RewardFragment into its container, passing the launching
 * intent's extras as the fragment's arguments.
 */
package com.cyridor.yun.meteor.page;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyridor.yun.major.adunit.meteorcore.R;

import unnamed.AdSdkHelper;

public class RewardVideoActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdSdkHelper.setActivity(this);
        setContentView(R.layout.meteor_container);
        Fragment fragment = new RewardFragment();
        fragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss avoids an exception if the state was already saved; the
        // transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Does not call super, so the back key neither finishes the activity nor pops fragments.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
