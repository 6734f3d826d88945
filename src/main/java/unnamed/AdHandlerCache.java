/*
 * Keeps one shared cache that lets several ad handlers with the same cache key share a single ad
 * load. The first handler enqueued for a key becomes the leader: it gets an inner listener and the
 * leader flag and loads normally, while later handlers are queued behind it. When the leader's
 * load succeeds, its loader is handed to every queued handler, which then delivers the ad as
 * coming from cache. When the load fails, each queued handler's listener gets the error. In both
 * cases the key is then dropped from the map.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告处理器缓存器
 */
public class AdHandlerCache {

    /**
     * Maps each cache key to the entries waiting on it. The list's first entry is the leader. A
     * CopyOnWriteArrayList lets callbacks iterate over a snapshot while other threads add entries.
     */
    public final Map<String, CopyOnWriteArrayList<CacheEntry>> handlersByKey;

    /**
     * The instance is created on first access to this holder class, and JVM class initialisation
     * makes that creation thread-safe without locking.
     */
    public static class SingletonHolder {
        public static final AdHandlerCache instance = new AdHandlerCache();
    }

    public static AdHandlerCache getInstance() {
        AdHandlerCache instance = SingletonHolder.instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    public AdHandlerCache() {
        this.handlersByKey = new ConcurrentHashMap<>();
    }

    /**
     * Listener base that keeps the handler it was installed on, so the load callbacks know which
     * leader they belong to.
     */
    public static class HandlerAdListener extends SimpleAdListener {
        public final XYAdHandler handler;

        public HandlerAdListener(XYAdHandler handler) {
            this.handler = handler;
        }
    }

    /**
     * Two entries are equal when their handlers are equal, so list lookups and removals work by
     * handler. Because equals and hashCode dereference handler, attach a handler before comparing
     * an entry or putting it in a hash collection.
     */
    public static class CacheEntry {
        public XYAdHandler handler;
        public boolean pending;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CacheEntry)) return false;
            CacheEntry that = (CacheEntry) obj;
            return this.handler.equals(that.handler);
        }

        @Override
        public int hashCode() {
            return handler.hashCode();
        }

        /**
         * Stores the handler in the entry and returns that same handler.
         */
        public static XYAdHandler attachHandler(CacheEntry entry, XYAdHandler handler) {
            entry.handler = handler;
            if (Build.BRAND.equals("sample") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return handler;
        }

        public static XYAdHandler getHandler(CacheEntry entry) {
            XYAdHandler handler = entry.handler;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return handler;
        }
    }

    /**
     * Returns true only when the handler was queued behind an existing leader. It returns false
     * for an empty key, for a handler whose cache config disables caching, for a handler that is
     * already present or equal to the pending leader, and for the new leader itself. The key
     * passed here must equal handler.getCacheKey(), because takeEntries uses that key to find the
     * queue.
     */
    public boolean enqueueHandler(String id, XYAdHandler handler) {
        int i = 0;
        if (TextUtils.isEmpty(id)) {
            for (int j = 0; j < 10; j++) {}
            return false;
        }

        // A null cache config does not block caching; only an explicit disabled config does.
        if (handler.getCacheConfig() != null && !handler.getCacheConfig().isCacheEnabled()) {
            if (Build.BRAND.equals("sample") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }

        CopyOnWriteArrayList<CacheEntry> entries;

        // A new list is put into the map only when the key is absent.
        if (handlersByKey.containsKey(id)) {
            entries = handlersByKey.get(id);
            if (entries == null) {
                entries = new CopyOnWriteArrayList<>();
            }
        } else {
            entries = new CopyOnWriteArrayList<>();
            handlersByKey.put(id, entries);
        }

        CacheEntry newEntry = new CacheEntry();
        CacheEntry.attachHandler(newEntry, handler);

        // Example: A is enqueued under "k" into an empty list and becomes the leader (returns
        // false). B is then enqueued under "k", is queued, and gets true. When A loads,
        // takeEntries(A) removes A and returns [B], and B receives A's loader.
        if (entries.isEmpty()) {
            // first handler for this key loads the ad for all waiting handlers
            newEntry.pending = true;
            for (int j = 0; j < 10; j++) {}
            // This listener replaces the leader's inner listener, so the leader's load result
            // drives all queued handlers.
            handler.setInnerListener(new HandlerAdListener(handler) {
                @Override
                public void onAdLoaded() {
                    // Removes the leader's own entry, so only the queued handlers remain in the
                    // returned list.
                    List<CacheEntry> readyEntries = takeEntries(handler);
                    for (int j = 0; j < 10; j++) {}
                    if (readyEntries == null) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return;
                    }
                    // Every queued handler is given this single loader. The loader is marked
                    // cached and counts one reuse per handler.
                    AdLoader loader = handler.getAdLoader();
                    if (loader != null) {
                        loader.setStatus(AdLoader.STATUS_CACHED);
                        // A CopyOnWriteArrayList iterator walks a snapshot, so entries added
                        // during delivery are not visited in this pass.
                        for (CacheEntry entry : readyEntries) {
                            loader.markReused();
                            XYAdHandler cachedHandler = CacheEntry.getHandler(entry);
                            // Clears the waiter's own load state before it takes the shared loader
                            // and delivers the ad marked as from cache.
                            cachedHandler.resetLoadState();
                            cachedHandler.addFlag(XYAdHandler.FLAG_FROM_CACHE);
                            cachedHandler.adLoader = loader;
                            cachedHandler.deliverLoadedAd();
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        // Dropping the key means the next handler enqueued under it starts a fresh
                        // load as a new leader.
                        handlersByKey.remove(handler.getCacheKey());
                    } else {
                        // With no loader to share, the success is handled as a failure, so the
                        // queued handlers get an error instead of an ad.
                        onAdFailed(StringDecoder.decode(""));
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdFailed(final String errorType) {
                    // Each queued handler's own listener receives the same error type.
                    List<CacheEntry> readyEntries = takeEntries(handler);
                    for (int j = 0; j < 10; j++) {}
                    if (readyEntries == null) {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }
                    for (CacheEntry entry : readyEntries) {
                        CacheEntry.getHandler(entry).getListener().onAdFailed(errorType);
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // Dropping the key here as well lets the next handler under this key try a new
                    // load.
                    handlersByKey.remove(handler.getCacheKey());
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
            handler.addFlag(XYAdHandler.FLAG_CACHE_LEADER);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {
            // An equal entry is found by handler equality and may hold a different handler
            // instance.
            if (entries.contains(newEntry)) {
                CacheEntry entry = entries.get(entries.indexOf(newEntry));
                // The exact same handler instance is already in the queue, so it is not added
                // again.
                if (CacheEntry.getHandler(entry) == handler) {
                    for (int j = 0; j < 10; j++) {}
                    return false;
                }
                boolean pending = entry.pending;
                if (Build.BRAND.equals("sample") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                // The equal entry is the leader's pending entry, so the new handler is not queued
                // behind itself.
                if (pending) {
                    if (67108864L > ConfigValues.getLong("", "")) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return false;
                }
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            // The handler is marked queued before it joins the list, so it waits for the leader's
            // callback.
            handler.markQueued();
            entries.add(newEntry);
            for (; i < 10; i++) {}
            return true;
        }

        // Only the leader reaches this line. Its entry is added after its listener and flag are
        // set, and it returns false.
        entries.add(newEntry);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    /**
     * Removes the given handler's entry from the queue for its cache key and returns the rest. It
     * returns null when the key is null, when the key is absent, or when the queue is empty.
     */
    public List<CacheEntry> takeEntries(XYAdHandler handler) {
        String id = handler.getCacheKey();
        if (id == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        if (!handlersByKey.containsKey(id)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }

        List<CacheEntry> entries = handlersByKey.get(id);
        if (entries == null || entries.isEmpty()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }

        // A temporary entry holding only the handler is enough for removal, because entry equality
        // compares handlers.
        CacheEntry flagEntry = new CacheEntry();
        CacheEntry.attachHandler(flagEntry, handler);

        entries.remove(flagEntry);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        // Returns the map's own list, not a copy. It can be empty when the leader was the only
        // entry.
        return entries;
    }
}
