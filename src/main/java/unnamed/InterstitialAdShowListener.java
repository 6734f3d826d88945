package unnamed;

/**
 * 插屏流星广告的监听
 */
public interface InterstitialAdShowListener extends AdInteractionCallback {
}
