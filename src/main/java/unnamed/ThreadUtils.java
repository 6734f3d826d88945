/*
 * Static helpers for running work on the main thread, on one background HandlerThread, or on a
 * shared thread pool. Each is created on first use and kept for the life of the process. The two
 * handlers are built inside class-locked getters, and the pool is built by double-checked locking
 * on a volatile field.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    public static Handler mainHandler;
    public static volatile ThreadPoolExecutor threadPool;
    public static Handler backgroundHandler;
    public static HandlerThread backgroundThread;

    public static void runOnMainThread(Runnable r) {
        // Comparing loopers identifies the main thread. There, r runs synchronously before this
        // method returns; on any other thread it is queued and runs later.
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        if (isMainThread) {
            r.run();
        } else {
            getMainHandler().post(r);
        }
    }

    /**
     * Synchronized so that two first callers cannot start two HandlerThreads. The thread is never
     * quit, so it lives as long as the process.
     */
    public static synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            backgroundThread = new HandlerThread(StringDecoder.decode(""));
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        return backgroundHandler;
    }

    public static void postToBackgroundDelayed(Runnable r, long delay) {
        // The delay is in milliseconds, measured by the handler from the time of posting.
        getBackgroundHandler().postDelayed(r, delay);
    }

    public static void postToMainDelayed(Runnable r, long delay) {
        if (r == null) return;
        getMainHandler().postDelayed(r, delay);
    }

    public static synchronized Handler getMainHandler() {
        // The main looper exists before any app code runs, so this handler can be built from any
        // thread.
        if (mainHandler == null) {
            Handler h = new Handler(Looper.getMainLooper());
            mainHandler = h;
        }
        return mainHandler;
    }

    public static void removeFromMainThread(Runnable r) {
        if (r == null) return;
        getMainHandler().removeCallbacks(r);
    }

    public static void executeOnThreadPool(Runnable r) {
        // The volatile field lets other threads see the fully built executor without taking the
        // lock on every call. The second check stops two racing callers from both building one.
        if (threadPool == null) {
            synchronized (ThreadUtils.class) {
                if (threadPool == null) {
                    // With an unbounded LinkedBlockingQueue, the pool never grows past its 5 core
                    // threads. A sixth concurrent task waits in the queue, and the 30-second idle
                    // timeout only applies to threads above the core count.
                    threadPool = new ThreadPoolExecutor(
                            5, 128, 30, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory());
                }
            }
        }
        threadPool.execute(r);
    }


    public static synchronized void removeFromBackgroundThread(Runnable r) {
        if (r == null)
            return;
        getBackgroundHandler().removeCallbacks(r);
    }

    /**
     * Inverse of runOnMainThread. From the main thread, the runnable is queued on the background
     * thread; from any other thread, pool threads included, it runs inline on the caller.
     */
    public static void postToBackground(Runnable runnable) {
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        if (isMainThread) {
            getBackgroundHandler().post(runnable);
        } else {
            runnable.run();
        }
    }
}
