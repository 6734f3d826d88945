/*
 * The contract for a native ad. The host reads its assets (title, description, icon, images,
 * button text and logo resource), registers its container and its click and creative views with a
 * listener, passes on pause and resume, and calls destroy when done.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 原生流星广告：宿主取素材、注册视图
 */
public interface AdSourceItem extends MeteorAd<NativeAdInteractionListener> {

    int getLogoResId();

    View getAdView();

    List<String> getImageUrls();

    void destroy();

    String getButtonText();

    String getDescription();

    @Override
    JSONObject getExtraInfo();

    String getIconUrl();

    Map<String, Object> getMediaExtraInfo();

    String getSource();

    String getTitle();

    void registerViews(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> images,
                       NativeAdInteractionListener listener);

    void pause();

    void resume();

    int getInteractionType();
}
