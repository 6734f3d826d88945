/*
 * Relays each show-side and video event to whatever listener target() returns when the event
 * happens, so the target may change between events. With no target the event is dropped.
 * onAdLoaded is not relayed here.
 */
package unnamed;

/**
 * A listener that hands the show-side events of an ad to another listener (none: dropped)
 */
public abstract class ForwardingAdListener extends SimpleAdListener {
    /**
     * Called anew for every event and may return null.
     */
    protected abstract AdListener target();

    @Override
    public void onAdShowed() {
        // Fetched once into a local so that the null check and the call act on the same listener.
        AdListener l = target();
        if (l != null) {
            l.onAdShowed();
        }
    }

    @Override
    public void onAdShowFailed() {
        AdListener l = target();
        if (l != null) {
            l.onAdShowFailed();
        }
    }

    /**
     * Only a VideoAdListener receives the error; any other target gets the plain show-failed call,
     * and the error is lost for it.
     */
    @Override
    public void onAdShowFailed(AdError error) {
        AdListener l = target();
        if (l instanceof VideoAdListener) {
            ((VideoAdListener) l).onAdShowFailed(error);
        } else if (l != null) {
            l.onAdShowFailed();
        }
    }

    @Override
    public void onAdError(AdError error) {
        AdListener l = target();
        if (l != null) {
            l.onAdError(error);
        }
    }

    @Override
    public void onAdClicked() {
        AdListener l = target();
        if (l != null) {
            l.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        AdListener l = target();
        if (l != null) {
            l.onAdClosed();
        }
    }

    @Override
    public void onAdDismissed() {
        AdListener l = target();
        if (l != null) {
            l.onAdDismissed();
        }
    }

    @Override
    public void onSkippedVideo() {
        AdListener l = target();
        if (l != null) {
            l.onSkippedVideo();
        }
    }

    @Override
    public void onVideoFinish() {
        AdListener l = target();
        if (l != null) {
            l.onVideoFinish();
        }
    }

    @Override
    public void onAdExposure() {
        AdListener l = target();
        if (l != null) {
            l.onAdExposure();
        }
    }
}
