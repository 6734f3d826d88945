/*
 * Decides whether ads are hidden: isAdDisabled is true when the user's stored preference is set or
 * the cloud flag on the shared instance is off.
 */
package unnamed;

/**
 * 广告开关：用户关了广告，或云端关了广告，就不展示
 */
public class AdSwitch {

    /** 用户关闭广告的设置项 */
    public static String key = "ad_closed_by_user";

    public static AdSwitch instance = new AdSwitch();

    /** 云端的广告开关（云端配置到来前为开） */
    public volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static boolean isAdDisabled() {
        // A missing preference counts as false, so until the user acts only the cloud flag
        // decides.
        return PreferenceStore.getBoolean(key, false) || !instance.isEnabled();
    }
}
