/*
 * Builds a bare FrameLayout page whose ad-tip label is attached by an AdTipAttacher posted to the
 * root. On request, it loads the page's ad through an XYAdHandler whose DigDeeperAdListener
 * carries the caller's callback and this activity.
 */
package com.defianttech.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.lorvaria.base.view.NewAdTipView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.AdContainer;
import unnamed.AdTipAttacher;
import unnamed.DigDeeperAdListener;
import unnamed.StringDecoder;

/**
 * 深度扫描页：它的广告由 loadAd 加载（DigDeeperAdListener 展示后再接后续广告）
 */
public class DigDeeperActivity extends AppCompatActivity {

    public XYAdHandler adHandler;
    public XYAdHandler followUpAdHandler;
    public NewAdTipView adTipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        adTipView = new NewAdTipView(this);
        setContentView(root);
        // Posting queues the attach until after setContentView has run and the root is in the
        // window, instead of doing it inside onCreate.
        root.post(new AdTipAttacher(adTipView, root, NewAdTipView.class.getName(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)));
    }

    /** 加载本页广告；广告结束（加载失败、展示失败或关闭）时回调 callback */
    public void loadAd(Function0<Unit> callback) {
        // Each call builds a new handler and replaces the one in adHandler; followUpAdHandler is
        // not touched here.
        adHandler = new XYAdHandler(this, new XYAdRequest(StringDecoder.decode("")), new AdContainer(),
                new DigDeeperAdListener(callback, this));
        adHandler.load();
    }
}
