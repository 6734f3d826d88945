/*
 * Starts the launch page that LaunchRoutes resolves for this context, then finishes, so Back does
 * not return here.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 启动页（桌面入口）：打开用户分组对应开屏广告位的启动广告页，然后关闭
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(LaunchRoutes.resolve(this));
        finish();
    }
}
