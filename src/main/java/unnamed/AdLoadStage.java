/*
 * Describes one load stage: whether it may request, starting it, a fallback task for a timed-out
 * wait, and two readiness notices.
 */
package unnamed;

/**
 * 广告位加载的一个阶段
 */
public interface AdLoadStage {

    boolean canRequest();

    void begin();

    /** 广告位等加载器等到时限时运行的任务 */
    Runnable createFallbackTask();

    void onLoaderReady();

    void onReadyToShow();
}
