package com.cyridor.yun.component.views.style;

import android.view.View;

import java.util.List;

import unnamed.NativeAdData;

/**
 * 把一条原生广告的素材画成某种样式的视图
 */
public interface INativeAdRender {

    /** 样式的根视图 */
    View getView();

    /** 把素材填进视图 */
    void render(NativeAdData data);

    /** 点击即点广告的视图 */
    List<View> getClickViews();
}
