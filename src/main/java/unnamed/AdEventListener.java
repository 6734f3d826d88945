/*
 * Three methods an ad slot implements about its loaders: one query and two notifications.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 广告位对其加载器的监听：加载结束、找到要交付的加载器，以及可参与比价的缓存加载器
 */
public interface AdEventListener {

    void onLoaderFound(String slotId, AdLoader loader);

    CachedLoaders getCachedLoaders();

    void onLoadFinished(AdLoader loader, boolean success);
}
