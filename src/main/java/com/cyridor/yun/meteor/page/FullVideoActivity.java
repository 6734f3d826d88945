/*
 * Hosts a full-screen video ad. On creation it registers itself with AdSdkHelper and inflates a
 * container layout. It then places a FullVideoFragment in that container and hands the launching
 * intent's extras to the fragment as its arguments.
 */
package com.cyridor.yun.meteor.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyridor.yun.major.adunit.meteorcore.R;

import unnamed.AdSdkHelper;

public class FullVideoActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdSdkHelper.setActivity(this);
        setContentView(R.layout.meteor_container);
        Fragment fragment = new FullVideoFragment();
        fragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss lets the transaction run even after the activity's state has
        // been saved, though the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * super is not called, so pressing back does not close this screen.
     */
    @Override
    public void onBackPressed() {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
