/*
 * Uses the shared ad-fetching logic but shows its ad in the full-screen video activity.
 */
package unnamed;

import com.cyridor.yun.meteor.page.FullVideoActivity;

/**
 * 全屏视频流星广告的控制器：与插屏的一样，只是在全屏视频页里展示
 */
public class FullVideoAdLoader extends AdFetcher {

    @Override
    public Class<?> getActivityClass() {
        return FullVideoActivity.class;
    }
}
