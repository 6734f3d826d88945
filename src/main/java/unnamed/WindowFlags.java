package unnamed;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Status-bar icon switches. A ROM's own dark-icon method or flags field would go in the first
 * two; none is known here, so AppHelper takes the light-status-bar flag.
 */
public class WindowFlags {
    public static Method darkStatusMethod;
    public static Field darkStatusField;
    public static int lightStatusFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
}
