/*
 * Keeps one shared instance whose synchronized map ties an ad key to its MeteorAdCallback.
 * getCallback returns null for a key that was never stored or was already removed. The two public
 * AtomicBoolean flags start false, and nothing here changes them.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 控制器与其展示页之间的登记处：show() 按广告 key 放入回调，页面按 key 取回
 */
public class AdManagerFactory {

    private static final AdManagerFactory INSTANCE = new AdManagerFactory();

    /**
     * Single get and remove calls are synchronized by the wrapper; iterating over the map still
     * needs a lock held on the map itself.
     */
    public final Map<String, MeteorAdCallback> callbackMap = Collections.synchronizedMap(new HashMap<>());
    public final AtomicBoolean initDone = new AtomicBoolean(false);
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    public static AdManagerFactory getInstance() {
        return INSTANCE;
    }

    public void removeCallback(String key) {
        callbackMap.remove(key);
    }

    public MeteorAdCallback getCallback(String key) {
        return callbackMap.get(key);
    }
}
