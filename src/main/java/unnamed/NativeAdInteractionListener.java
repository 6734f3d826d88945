package unnamed;

/**
 * 原生流星广告的监听
 */
public interface NativeAdInteractionListener extends AdInteractionCallback {
}
