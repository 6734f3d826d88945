/*
 * Holder for one native ad's title, description, icon and image URLs, button text and optional
 * media view.
 */
package unnamed;

import android.view.View;

/**
 * 一条已加载原生广告交给样式的素材
 */
public class NativeAdData {
    public String title;
    public String description;
    public String iconUrl;
    public String imageUrl;
    public String buttonText;
    /** 广告自带的素材视图（视频或图片），可为空 */
    public View mediaView;
}
