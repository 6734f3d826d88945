package unnamed;

/**
 * 信息流流星广告的监听
 */
public interface AdViewListener extends AdInteractionCallback {
}
