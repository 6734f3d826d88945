/*
 * Click listener that closes the given splash ad each time the view it is set on is clicked.
 */
package unnamed;

import android.view.View;

/**
 * 开屏落地卡片的关闭按钮
 */
public final class LandCloseClickListener implements View.OnClickListener {

    public final MeteorSplashAd splash;

    public LandCloseClickListener(MeteorSplashAd splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        splash.close();
    }
}
