/*
 * Each method defaults to null, so an implementation overrides only what it supplies; by default,
 * isValid checks only that getAdInfo returns non-null.
 */
package unnamed;

/**
 * 流星广告的提供者。视图广告（开屏）从它取广告、控制器与设置；AdDispatcher 是请求侧的那一个
 */
public interface AdProvider {

    default AdResponse getAdInfo() {
        return null;
    }

    default MeteorAdCallback getAdController() {
        return null;
    }

    default Settings getSettings() {
        return null;
    }

    default boolean isValid() {
        return getAdInfo() != null;
    }

    interface Settings {
        String getAdUnitId();
    }
}
