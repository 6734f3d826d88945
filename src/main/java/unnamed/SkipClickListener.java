/*
 * On skip, stops the splash countdown before showing its landing card in the root view, passing 2
 * (an image failure passes 4).
 */
package unnamed;

import android.view.View;

/**
 * 开屏“跳过”：停止倒计时，展示落地卡片
 */
public final class SkipClickListener implements View.OnClickListener {

    public final MeteorSplashAd splash;

    public SkipClickListener(MeteorSplashAd splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        splash.stopCountdown();
        splash.showLand(splash.rootView, 2);
    }
}
