/*
 * Static helpers for the ad code: StringBuilder starters and appenders, log wrappers that join two
 * strings under a tag, a click forwarder and an AdContainer factory.
 */
package unnamed;

import android.util.Log;
import android.view.ViewGroup;

import com.blizzard.toolmodularui.bean.ModularInner;

import kotlin.jvm.functions.Function1;

/** String-building and logging helpers shared by the ad code (outlined StringBuilder chains). */
public final class AdContainerFactory {
    private AdContainerFactory() {
    }

    public static StringBuilder newBuilder(String s) {
        // Same as createBuilder; a null s appends the text "null".
        return new StringBuilder().append(s);
    }

    public static StringBuilder createBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder builderOf(int i) {
        return new StringBuilder().append(i);
    }

    public static void appendValue(StringBuilder sb, int value, String suffix) {
        // With sb holding "id=", appendValue(sb, 5, ";") leaves "id=5;".
        sb.append(value).append(suffix);
    }

    public static String buildString(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static void log(String tag, String first, String second) {
        // Logs at debug level; logEvent and logInfo both log at info level.
        Log.d(tag, first + second);
    }

    public static void logEvent(String tag, String first, String second) {
        Log.i(tag, first + second);
    }

    public static void logInfo(String tag, String first, String second) {
        Log.i(tag, first + second);
    }

    /** Hands a clicked modular-UI item to the adapter's item-click handler. */
    public static void dispatchItemClick(ModularInner inner, int position, Function1 handler) {
        // The handler receives the item itself.
        handler.invoke(inner);
    }

    /** an ad container showing its ads in the view group */
    public static AdContainer createContainer(ViewGroup containerView) {
        // No render factory is set, so render falls back to each ad's media view.
        AdContainer container = new AdContainer();
        container.setContainerView(containerView);
        return container;
    }
}
