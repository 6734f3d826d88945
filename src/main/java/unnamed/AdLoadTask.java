/*
 * Advances one ad slot's loader selection, working entirely on the shared state of the
 * AdSlotController it wraps. When the controller is already running, it only reports a changed
 * current loader to the listeners. Otherwise it acts only once the slot is finished, timed out or
 * has a ready loader. It then takes the next candidate and may run a price auction against the
 * listener's cached loaders. It checks the candidate against the handler's price limit or the
 * backup loader, sets a fallback and dispatches it. Last, it links the loader chain once, may
 * preload or show the top loader early, starts the current loader and posts PostLoadTask to the
 * main thread.
 */
package unnamed;

import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

public final class AdLoadTask implements Runnable {

    /**
     * The task holds no state of its own; every decision reads and writes this controller's
     * fields.
     */
    public final AdSlotController controller;

    public AdLoadTask(AdSlotController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        AdSlotController c = controller;

        // Once running, the run only reports: currentLoader goes to its listener when
        // getCurrentLoader() returns null or a different loader, and to its handler only when that
        // listener is set.
        if (c.running) {
            if (c.currentLoader != null) {
                AdLoader current = c.getCurrentLoader();
                if (current == null || current != c.currentLoader) {
                    AdLoader candidate = c.currentLoader;
                    AdEventListener listener = candidate.eventListener;
                    if (listener != null) {
                        listener.onLoaderFound(c.slotId, candidate);
                        XYAdHandler loaderHandler = c.currentLoader.adHandler;
                        if (loaderHandler != null) {
                            loaderHandler.notifyLoaded(c.slotId);
                        }
                    }
                }
            }
        } else if (!c.finished && !c.timedOut && !c.hasReadyLoader()) {
            // Not running, and not finished, timed out or holding a ready loader: no selection
            // happens on this run.
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            AdLoader candidate;
            // With skipCurrent set there is no candidate: without best-fit the run then ends at
            // the auction, and with best-fit only shouldStop() decides whether it goes on.
            if (c.skipCurrent) {
                candidate = null;
            } else {
                candidate = c.getNextLoader();
            }
            if (candidate == null) {
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                candidate.getFloor();
            }

            // Compare the candidate's price with the cached loaders to decide whether it wins.
            AdLoader challenger;
            // auctionAdopted tells whether the candidate won; challenger is the cached loader it
            // was measured against, used later when choosing its fallback.
            boolean auctionAdopted;
            // The candidate wins if its price reaches the primary's, and challenger becomes the
            // primary. Below a sticky primary it loses. Below a non-sticky primary it wins when
            // there is no secondary, and otherwise only if it reaches the secondary's price.
            // Example: candidate 3 against a non-sticky primary at 4 wins with a secondary at 2 as
            // challenger, and loses against a secondary at 5.
            if (!c.useBestFit) {
                StringDecoder.decode("");
                if (candidate != null) {
                    AdEventListener listener = c.eventListener;
                    if (listener != null) {
                        CachedLoaders cached = listener.getCachedLoaders();
                        AdLoader primary = cached.primary;
                        challenger = cached.secondary;
                        double price = candidate.getPrice();
                        if (primary != null) {
                            double primaryPrice = primary.getPrice();
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // Equal prices count as a win.
                            if (price >= primaryPrice) {
                                StringDecoder.decode("");
                                challenger = primary;
                                auctionAdopted = true;
                            } else if (primary.sticky) {
                                auctionAdopted = false;
                                challenger = null;
                            } else if (challenger == null) {
                                StringDecoder.decode("");
                                challenger = null;
                                auctionAdopted = true;
                            } else {
                                double secondaryPrice = challenger.getPrice();
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                if (!(price >= secondaryPrice)) {
                                    auctionAdopted = false;
                                    challenger = null;
                                } else {
                                    StringDecoder.decode("");
                                    auctionAdopted = true;
                                }
                            }
                        } else if (challenger == null) {
                            // With neither a primary nor a secondary there is nothing to beat, so
                            // the candidate loses.
                            auctionAdopted = false;
                            challenger = null;
                        } else {
                            double secondaryPrice = challenger.getPrice();
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            if (!(price >= secondaryPrice)) {
                                auctionAdopted = false;
                                challenger = null;
                            } else {
                                StringDecoder.decode("");
                                auctionAdopted = true;
                            }
                        }
                    } else {
                        // Without a slot listener there are no cached loaders to compare against,
                        // so the candidate loses.
                        auctionAdopted = false;
                        challenger = null;
                    }
                } else {
                    auctionAdopted = false;
                    challenger = null;
                }
                // A lost auction ends the run here, before any dispatch, chain linking or
                // PostLoadTask.
                if (!auctionAdopted) {
                    return;
                }
            } else {
                // Best-fit mode skips the auction, so whether the candidate takes the fallback
                // branch below depends on bestFitEnabled.
                auctionAdopted = false;
                challenger = null;
            }

            if (candidate != null) {
                StringDecoder.decode("");
                // beatsFloor starts true only when price gating is off; with gating on it becomes
                // true only when there is no limit or the candidate's floor reaches it.
                boolean beatsFloor = !c.adHandler.isPriceEnabled();
                boolean priceEnabled = c.adHandler.isPriceEnabled();
                Double priceLimit = c.adHandler.getPriceLimit();
                if (priceEnabled) {
                    // Example: limit 10 with floor 8 fails, so replaceLoader runs on the candidate
                    // and beatsFloor stays false, leaving it undispatched; shouldStop() may also
                    // end the run.
                    if (priceLimit != null && candidate.getFloor() < priceLimit) {
                        StringBuilder sb4 = new StringBuilder();
                        AdLogger.appendPart(sb4, c.tag, "");
                        AdLogger.appendPart(sb4, candidate.loaderName, "");
                        sb4.append(c.adHandler.getPriceLimit()).append(StringDecoder.decode("")).toString();
                        c.replaceLoader(candidate, candidate, false);
                        if (c.shouldStop()) {
                            return;
                        }
                    } else {
                        StringBuilder sb4 = new StringBuilder();
                        AdLogger.appendPart(sb4, c.tag, "");
                        sb4.append(c.adHandler.getPriceLimit()).toString();
                        beatsFloor = true;
                    }
                } else {
                    // Without gating, a backup loader priced at or above the candidate's floor
                    // takes over the loader list. For example, a backup at price 6 against floor 5
                    // replaces it, and the candidate is not dispatched.
                    AdLoader reference = c.backupLoader;
                    if (reference != null && reference.getPrice() >= candidate.getFloor()) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        candidate.getFloor();
                        StringDecoder.decode("");
                        c.backupLoader.getPrice();
                        StringDecoder.decode("");
                        c.replaceLoader(c.loaderList, c.backupLoader, false);
                        if (c.shouldStop()) {
                            return;
                        }
                        beatsFloor = false;
                    }
                }
                if (beatsFloor) {
                    // This direct path is taken when no auction was won and best-fit is not fully
                    // on; the candidate must reach the current loader's floor to be dispatched.
                    if (!auctionAdopted && (!c.useBestFit || !c.bestFitEnabled)) {
                        StringDecoder.decode("");
                        candidate.getFloor();
                        StringDecoder.decode("");
                        c.currentLoader.getFloor();
                        if (candidate.getFloor() >= c.currentLoader.getFloor()) {
                            StringDecoder.decode("");
                            AdLoader best = c.pickBestLoader(candidate);
                            AdLoader currentLoader = c.currentLoader;
                            // The best pick is the fallback only when its floor strictly exceeds
                            // the current loader's. With a current floor of 3, a best floor of 4
                            // is used, while a best floor of 3 falls back to currentLoader.
                            candidate.setFallback(best == null || !(best.getFloor() > c.currentLoader.getFloor())
                                    ? currentLoader : best);
                            // A candidate already loaded and cached sets shouldPreload, which
                            // turns on the preload step further down.
                            if (candidate.isLoaded() && candidate.isCached()) {
                                c.shouldPreload = true;
                            }
                            c.dispatchLoader(candidate);
                        } else {
                            StringDecoder.decode("");
                            // Read later by the preload step when no top loader is found.
                            c.priceMissed = true;
                            // A candidate whose price still meets the limit is finished with false
                            // and loses its fallback. If it is cached and not sticky, it is shown
                            // after delayMillis through DelayedShowTask. An uncached sticky one is
                            // instead reported found and then failed.
                            if (c.adHandler.isPriceEnabled() && c.adHandler.getPriceLimit() != null
                                    && candidate.getPrice() >= c.adHandler.getPriceLimit()) {
                                StringBuilder sb7 = new StringBuilder();
                                AdLogger.appendPart(sb7, c.tag, "");
                                sb7.append(c.adHandler.getPriceLimit()).toString();
                                c.logBuffer.append(StringDecoder.decode(""));
                                c.onLoadFinished(candidate, false);
                                candidate.setFallback(null);
                                if (candidate.isCached()) {
                                    if (!candidate.sticky) {
                                        c.running = true;
                                        c.pendingShow = candidate;
                                        c.handler.postDelayed(new DelayedShowTask(c, candidate), c.delayMillis);
                                        ((BaseAdProvider) candidate).requestShow();
                                    }
                                } else if (candidate.sticky) {
                                    StringDecoder.decode("");
                                    c.onLoaderFound(c.slotId, candidate);
                                    c.notifyFailed(candidate);
                                }
                            }
                            // Whatever happened above, the current loader's listener hears
                            // onLoadFinished with false, and currentLoader is dispatched.
                            AdLoader currentLoader = c.currentLoader;
                            if (currentLoader != null) {
                                AdEventListener loaderListener = currentLoader.eventListener;
                                if (loaderListener != null) {
                                    c.logBuffer.append(StringDecoder.decode(""));
                                    loaderListener.onLoadFinished(c.currentLoader, false);
                                }
                            }
                            c.dispatchLoader(c.currentLoader);
                        }
                    } else {
                        if (auctionAdopted) {
                            StringDecoder.decode("");
                        }
                        if (c.useBestFit && c.bestFitEnabled) {
                            StringDecoder.decode("");
                        }
                        AdLoader best = c.pickBestLoader(candidate);
                        // The challenger becomes the fallback only when it is cached and either no
                        // best pick exists or its floor is strictly higher. A challenger at floor
                        // 7 beats a best pick at floor 5, while equal floors keep the best pick.
                        candidate.setFallback(challenger == null || !challenger.cached
                                || best != null && !(challenger.getFloor() > best.getFloor()) ? best : challenger);
                        if (candidate.isLoaded() && candidate.isCached()) {
                            c.shouldPreload = true;
                        }
                        c.dispatchLoader(candidate);
                    }
                }
            } else if (c.shouldStop()) {
                return;
            }

            // Runs at most once per controller, since chainBuilt is set only once a top loader
            // exists; without one, this step is tried again on the next run.
            if (!c.chainBuilt) {
                StringDecoder.decode("");
                if (c.loaderList != null) {
                    AdLoader top = c.getTopLoader();
                    if (top != null) {
                        AdLoader node = c.loaderList;
                        while (node != null) {
                            // The walk skips the top loader and unloaded nodes. A loaded node is
                            // replaced with the top loader when isCached() holds, or when both its
                            // cached and sticky fields are set.
                            if (!(node != top && node.isLoaded())) {
                                node = node.nextLoader;
                            } else if (node.isCached()) {
                                node.replaceWith(top);
                                node = node.nextLoader;
                            } else if (!node.cached || !node.sticky) {
                                node = node.nextLoader;
                            } else {
                                node.replaceWith(top);
                                node = node.nextLoader;
                            }
                        }
                        // Unblock the slot and dispatch the top loader before marking the chain
                        // built.
                        c.setBlocked(false);
                        c.dispatchLoader(top);
                        StringDecoder.decode("");
                        c.chainBuilt = true;
                    }
                }
            }

            // The top loader starts loading unless the backup is priced at or above its floor; for
            // example, a backup at price 4 against floor 5 still starts it.
            if (c.shouldPreload) {
                StringDecoder.decode("");
                AdLoader topLoader = c.getTopLoader();
                if (topLoader == null) {
                    if (!c.priceMissed) {
                        StringDecoder.decode("");
                    }
                } else {
                    AdLoader fallback = c.backupLoader;
                    if (fallback == null || fallback.getPrice() < topLoader.getFloor()) {
                        topLoader.startLoad();
                    }
                }
                // A loaded, cached, non-sticky provider is shown early. It becomes pendingLoader,
                // DelayedLoadTask is posted after delayMillis and its show time is stamped. The
                // run then returns without the selection steps below.
                if (topLoader instanceof BaseAdProvider && topLoader.isLoaded() &&
                        topLoader.isCached() && !topLoader.sticky) {
                    StringDecoder.decode("");
                    c.pendingLoader = topLoader;
                    c.running = true;
                    DelayedLoadTask task = new DelayedLoadTask(c);
                    c.handler.postDelayed(task, c.delayMillis);
                    ((BaseAdProvider) c.pendingLoader).requestShow();
                    c.pendingLoader.timer.setLastShowTime(SystemClock.uptimeMillis());
                    return;
                }
            }

            // The current loader is linked to currentLoader when it is loaded or failed, and it is
            // started either way.
            AdLoader pending = c.getCurrentLoader();
            if (pending != null) {
                boolean ready = pending.isLoaded();
                if (ready) {
                    c.linkLoaders(pending, c.currentLoader);
                } else if (pending.isFailed()) {
                    c.linkLoaders(pending, c.currentLoader);
                }
                pending.startLoad();
            }
            c.refreshState();

            if (pending != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                pending.getFloor();
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            // notifySelected is called even when there is no current loader, and then receives
            // null.
            c.notifySelected(pending);

            AdLoader current = c.getCurrentLoader();
            if (current != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                current.getFloor();
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            // PostLoadTask is queued on the main thread. running is set right after, so later runs
            // of this task take the report-only branch at the top.
            ThreadUtils.getMainHandler().post(new PostLoadTask(c));
            c.running = true;
            XYAdHandler adHandler = c.adHandler;
            if (adHandler != null) {
                adHandler.notifyLoaded(c.slotId);
            }
        }
    }

}
