/*
 * A per-slot state machine whose timers and selection steps run on the main looper through
 * handler. start creates the config worker and the request stage. onLoadersCreated starts every
 * loader and arms a ten-second fallback. Each onLoadFinished hands control to the stage, and
 * further AdLoadTask steps are posted through proceed. Selection rests on refreshState,
 * getReadyLoader and bestLoaded, which walk the nextLoader chain from loaderList. notifySelected
 * then sends win and loss notices, and finish reports failure to the XYAdHandler. The delivered,
 * ended and cancelled flags decide which later callbacks still have an effect.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 一次 XYAdHandler.load 的广告位：先请求广告位配置（AdRequestController），再由 ConfigAdWorker
 * 建出各广告源的加载器链并同时加载；每有加载器结束就跑一步 AdLoadTask（瀑布流与竞价），
 * 选出的加载器交给处理器。
 * 选择规则：已加载的加载器里价格最高者胜出，但还在加载、可能出更高价的（竞价的，或底价更高的）要等；
 * 全部结束或等到时限（FallbackTask）时取已加载里最高价的；一个也没有则广告位失败。
 */
public class AdSlotController implements AdEventListener {

    /**
     * Shared by all controllers, so each slotId gets a distinct suffix within the process. For
     * example, the third controller created, for position P, gets P#3.
     */
    public static final AtomicInteger SEQUENCE = new AtomicInteger();
    /** 加载器最多等多久 */
    public static final long LOAD_TIMEOUT_MILLIS = 10000L;
    /** 展示询问最多等多久 */
    public static final long SHOW_CONFIRM_MILLIS = 1000L;

    public boolean running;
    /** 所有加载器都已结束 */
    public boolean finished;
    public boolean timedOut;
    public boolean skipCurrent;
    /** 只在本广告位的加载器里挑最合适的（不与缓存加载器比价） */
    public boolean useBestFit = true;
    public boolean bestFitEnabled = true;
    public boolean shouldPreload;
    public boolean priceMissed;
    public boolean chainBuilt;
    public boolean requestStarted;
    public boolean loadFinished;
    public boolean configFinished;
    public boolean hasReadyLoader;
    /** 配置请求失败时仍用已有的加载器继续 */
    public boolean proceedAfterConfig;
    public boolean blocked;
    public boolean loaderMissing;
    /** 已选出并交付加载器 */
    public boolean delivered;
    public boolean cancelled;
    public boolean ended;

    /** 选出的加载器 */
    public AdLoader currentLoader;
    public AdLoader backupLoader;
    /** 加载器链的头 */
    public AdLoader loaderList;
    public AdLoader pendingShow;
    public AdLoader pendingLoader;
    /** 上一次加载的加载器链（请求配置时报其价格） */
    public AdLoader firstLoader;

    public final String slotId;
    public final String tag;
    public final String placementId;
    public final String positionId;
    public final String packageName;
    public final String versionName;
    public final int versionCode;
    /**
     * Gets one entry per finished loader plus next-loader notes, and finish puts it in the no-fill
     * message.
     */
    public final StringBuilder logBuffer = new StringBuilder();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long delayMillis = SHOW_CONFIRM_MILLIS;
    /**
     * The controller is its own listener until setRequestInfo replaces it.
     */
    public AdEventListener eventListener = this;
    public final XYAdHandler adHandler;
    public final Context context;
    public AdWorker adWorker;
    public AdLoadStage stage;
    public Runnable fallbackTask;
    public Map requestInfo;
    public final CachedLoaders cachedLoaders = new CachedLoaders();

    /** 请求参数的来源：广告位、广告形式（配置到来前未知）、指定的广告源（无） */
    public final String adSlot;
    public int adType;
    public String adSource;

    public AdSlotController(XYAdHandler adHandler) {
        this.adHandler = adHandler;
        this.context = adHandler.context;
        this.positionId = adHandler.getPositionId();
        this.placementId = positionId;
        this.adSlot = positionId;
        this.slotId = positionId + "#" + SEQUENCE.incrementAndGet();
        this.tag = "AdSlot " + slotId;
        String packageName = "";
        String versionName = "";
        int versionCode = 0;
        try {
            packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (Exception ignored) {
            // 取不到版本时按 0 请求
        }
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        // The previous chain is read once here, so a later change to adHandler.slot is not seen.
        if (adHandler.slot != null) {
            firstLoader = adHandler.slot.loaderList;
        }
    }

    public void start() {
        // stage and adWorker are assigned before the request runs, because the request runs
        // synchronously on this thread and cancel, finish and onLoadFinished all read stage.
        adWorker = new ConfigAdWorker(this);
        stage = new AdRequestController(this);
        Map<String, Object> info = new HashMap<>();
        info.put("positionId", positionId);
        new AdRequestRunnable(new SlotRequest(this), info).run();
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(fallbackTask);
        // While the slot is still in the config stage, that stage's own timeout is cancelled as
        // well; after this, proceed, finish and onLoadFinished return early.
        if (stage instanceof AdRequestController) {
            AdRequestController controller = (AdRequestController) stage;
            controller.isCancelled = true;
            handler.removeCallbacks(controller.timeoutTask);
        }
    }

    /** ConfigAdWorker 建好了加载器链：全部开始加载，并限定等待时间 */
    public void onLoadersCreated(AdLoader head) {
        loaderList = head;
        // A null head means no source produced a loader, so the slot is marked loaderMissing and
        // fails at once, without a timer.
        if (head == null) {
            setLoaderMissing(true);
            finish();
            return;
        }
        // The fallback fires after LOAD_TIMEOUT_MILLIS (10 s), so a slot with slow loaders can
        // still settle on whatever has loaded by then.
        fallbackTask = stage.createFallbackTask();
        handler.postDelayed(fallbackTask, LOAD_TIMEOUT_MILLIS);
        // All loaders in the chain start together, not one after another.
        for (AdLoader node = head; node != null; node = node.nextLoader) {
            node.startLoad();
        }
    }

    /** 下一个还没开始加载的加载器 */
    public AdLoader getCurrentLoader() {
        // Gives the first IDLE loader in chain order, or null once every loader has left IDLE.
        for (AdLoader node = loaderList; node != null; node = node.nextLoader) {
            if (node.status == AdLoader.STATUS_IDLE) {
                return node;
            }
        }
        return null;
    }

    public boolean hasReadyLoader() {
        return hasReadyLoader;
    }

    /** 本步的候选：可以定下的加载器；全部结束或超时后取已加载里最高价的 */
    public AdLoader getNextLoader() {
        // There are three cases. A ready loader is taken at once. Otherwise, once every loader has
        // ended or the timeout has passed, the best loaded one is taken even if pending loaders
        // might beat it. Otherwise null means keep waiting.
        AdLoader ready = getReadyLoader();
        if (ready != null) {
            return ready;
        }
        return finished || timedOut ? bestLoaded(null) : null;
    }

    /** 已加载里最高价的，且没有还在加载、可能出更高价的 */
    public AdLoader getReadyLoader() {
        AdLoader best = bestLoaded(null);
        if (best == null) {
            return null;
        }
        // IDLE counts as pending too. For example, with a best loaded price of 500, a pending
        // loader with floor 800 blocks the choice, one with floor 300 does not, and any pending
        // bidding loader blocks regardless of its floor.
        for (AdLoader node = loaderList; node != null; node = node.nextLoader) {
            boolean pending = node.status == AdLoader.STATUS_LOADING || node.status == AdLoader.STATUS_IDLE;
            if (pending && (node.isBidding() || node.getFloor() > best.getPrice())) {
                return null;
            }
        }
        return best;
    }

    /** except 之外已加载的加载器里价格最高的（同价取链上靠前的） */
    public AdLoader bestLoaded(AdLoader except) {
        AdLoader best = null;
        for (AdLoader node = loaderList; node != null; node = node.nextLoader) {
            // Because the test is strictly greater, a tie keeps the earlier loader: prices 300,
            // 500, 500 pick the first 500. except lets callers find the runner-up.
            if (node != except && node.isLoaded() && (best == null || node.getPrice() > best.getPrice())) {
                best = node;
            }
        }
        return best;
    }

    /**
     * old 出局；replacement 是别的加载器时，old 起的整段链都让给它，它成为选出的加载器
     */
    public void replaceLoader(AdLoader old, AdLoader replacement, boolean keepOld) {
        // With keepOld false, every loader from old to the end of the chain except replacement is
        // rejected, and loaded ones are first told to yield to replacement. When replacement is
        // old itself, only old is rejected. A non-null replacement becomes currentLoader even when
        // keepOld is true.
        if (old == null) {
            return;
        }
        if (replacement == old) {
            if (!keepOld) {
                old.setStatus(AdLoader.STATUS_REJECTED);
            }
            return;
        }
        if (!keepOld) {
            for (AdLoader node = old; node != null; node = node.nextLoader) {
                if (node == replacement) {
                    continue;
                }
                if (node.isLoaded()) {
                    node.replaceWith(replacement);
                }
                node.setStatus(AdLoader.STATUS_REJECTED);
            }
        }
        if (replacement != null) {
            currentLoader = replacement;
        }
    }

    /**
     * 本步是否到此为止：已有选出的加载器则继续交付；还有在加载的就等它们；
     * 还有已加载的就另跑一步；什么都没有了广告位失败
     */
    public boolean shouldStop() {
        // A loaded currentLoader means the step goes on to delivery, so the method returns false;
        // every other path returns true.
        if (currentLoader != null && currentLoader.isLoaded()) {
            return false;
        }
        refreshState();
        // Before the timeout and while loaders are still pending, the step just waits.
        if (!timedOut && !finished) {
            return true;
        }
        // Once every loader has ended or the timeout has passed, a remaining loaded loader
        // triggers another step; otherwise the slot fails through finish.
        if (bestLoaded(null) != null) {
            proceed();
            return true;
        }
        finish();
        return true;
    }

    /** candidate 之外最好的已加载加载器（candidate 展示不了时用） */
    public AdLoader pickBestLoader(AdLoader candidate) {
        // notifySelected uses this to give the winner the best other loaded loader as its price
        // reference; the result is null when the winner is the only loaded one.
        return bestLoaded(candidate);
    }

    public void dispatchLoader(AdLoader loader) {
        if (loader == null) {
            return;
        }
        currentLoader = loader;
        // The chosen loader's events now come to this controller, replacing any listener it had.
        loader.eventListener = this;
    }

    @Override
    public void onLoadFinished(AdLoader loader, boolean success) {
        logBuffer.append(loader.loaderName).append(success ? " loaded; " : " failed; ");
        // Only BaseAdProvider loaders get this late loss notice; other late loaders reach the
        // checks below and are ignored.
        if (delivered && success && loader != currentLoader && loader instanceof BaseAdProvider) {
            // its ad came after the selection: it lost
            BaseAdProvider loser = (BaseAdProvider) loader;
            loser.lossLoader = currentLoader;
            loser.notifyLoss();
            return;
        }
        // Before delivery, each finished loader, whether it loaded or failed, makes the stage
        // re-evaluate. After end or cancel, or before a stage exists, nothing happens.
        if (delivered || ended || cancelled || stage == null) {
            return;
        }
        stage.onLoaderReady();
    }

    @Override
    public void onLoaderFound(String slotId, AdLoader loader) {
        // Results for another slot's id are ignored. Setting delivered here turns finish into a
        // no-op and stops onLoadFinished from running further stage steps.
        if (!this.slotId.equals(slotId) || loader == null) {
            return;
        }
        dispatchLoader(loader);
        delivered = true;
    }

    @Override
    public CachedLoaders getCachedLoaders() {
        return cachedLoaders;
    }

    /** 这个加载器用不了：出局，广告位接着选 */
    public void notifyFailed(AdLoader loader) {
        if (loader == null) {
            return;
        }
        // When the failed loader is the current one, clearing currentLoader and delivered reopens
        // selection, and proceed runs in either case.
        loader.setStatus(AdLoader.STATUS_FAILED);
        if (currentLoader == loader) {
            currentLoader = null;
            delivered = false;
        }
        proceed();
    }

    /** 展示询问有了结果（或到时）：确认了就交付，否则换别的 */
    public void settlePending(AdLoader loader) {
        // Unlike notifyFailed, this needs a non-null loader. A loader that was confirmed and is
        // still loaded is delivered and the handler is told; otherwise it fails and selection
        // moves on.
        if (loader.showConfirmed && loader.isLoaded()) {
            onLoaderFound(slotId, loader);
            adHandler.notifyLoaded(slotId);
        } else {
            notifyFailed(loader);
        }
    }

    public AdLoader getTopLoader() {
        // Prefers the delivered loader while it stays loaded; otherwise returns the highest-priced
        // loaded loader, or null.
        if (currentLoader != null && currentLoader.isLoaded()) {
            return currentLoader;
        }
        return bestLoaded(null);
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /** pending 接在 current 后面，current 展示不了时用它 */
    public void linkLoaders(AdLoader pending, AdLoader current) {
        // Sets the fallback only when current has none yet, so the first pending loader linked is
        // kept and self-links are skipped.
        if (pending != null && current != null && pending != current && current.fallback == null) {
            current.setFallback(pending);
        }
    }

    public void refreshState() {
        boolean pending = false;
        for (AdLoader node = loaderList; node != null; node = node.nextLoader) {
            if (node.status == AdLoader.STATUS_LOADING || node.status == AdLoader.STATUS_IDLE) {
                pending = true;
            }
        }
        // finished needs a non-empty chain with no IDLE or LOADING loader, so an empty chain never
        // counts as finished.
        finished = loaderList != null && !pending;
        hasReadyLoader = getReadyLoader() != null;
    }

    /**
     * 选定：胜出者收到胜出通知（参照次高价结算），其余已加载的收到落败通知
     *
     * @param next 之后还要开始的加载器（记入日志）
     */
    public void notifySelected(AdLoader next) {
        // delivered is set before the null check, so even without a winner a later finish call
        // does nothing.
        delivered = true;
        AdLoader winner = currentLoader;
        if (next != null) {
            logBuffer.append("next ").append(next.loaderName).append("; ");
        }
        if (winner == null) {
            return;
        }
        // Once there is a winner, the load timeout is no longer needed.
        handler.removeCallbacks(fallbackTask);
        // Losers are ranked 2, 3, and so on in chain order, not by price. For example, loaded A,
        // winner B and loaded C give A=2, B=1 and C=3.
        int rank = 2;
        for (AdLoader node = loaderList; node != null; node = node.nextLoader) {
            if (node == winner || !node.isLoaded() || !(node instanceof BaseAdProvider)) {
                continue;
            }
            BaseAdProvider loser = (BaseAdProvider) node;
            loser.position = rank++;
            loser.lossLoader = winner;
            loser.notifyLoss();
        }
        if (winner instanceof BaseAdProvider) {
            BaseAdProvider provider = (BaseAdProvider) winner;
            provider.position = 1;
            // The winner's reference is the best loaded loader other than itself, which is the
            // second price, or null when it alone loaded.
            provider.winLoader = pickBestLoader(winner);
            provider.notifyWinPrice();
        }
    }

    public boolean shouldSkipRequest() {
        return cancelled || adHandler.isDestroyed();
    }

    public void setLoaderMissing(boolean missing) {
        loaderMissing = missing;
    }

    /** 再跑一步 AdLoadTask */
    public void proceed() {
        // Flags are refreshed first so the posted AdLoadTask sees current finished and ready
        // state. Posting runs the step on the main thread after the current callback returns.
        if (cancelled || ended) {
            return;
        }
        refreshState();
        handler.post(new AdLoadTask(this));
    }

    /** 广告位结束而没有广告 */
    public void finish() {
        // Runs at most once, and never after a delivery or a cancel.
        if (cancelled || ended || delivered) {
            return;
        }
        ended = true;
        handler.removeCallbacks(fallbackTask);
        String msg;
        // The message gives the cause: no position config yet, no loaders, or no fill together
        // with the per-loader log.
        if (stage instanceof AdRequestController && !((AdRequestController) stage).isConfigLoaded()) {
            msg = "no position config for " + positionId;
        } else if (loaderList == null) {
            msg = "no ad loader for position " + positionId;
        } else {
            msg = "no fill: " + logBuffer;
        }
        adHandler.notifyFailed(slotId, msg);
    }

    public void setRequestInfo(Map info, AdEventListener listener) {
        // Replaces the default listener, which is the controller itself, along with the request
        // info.
        this.requestInfo = info;
        this.eventListener = listener;
    }
}
