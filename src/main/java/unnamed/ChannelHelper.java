/*
 * Reads the channel name from the app's own manifest meta-data and never returns null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The distribution channel: the manifest's meta-data CHANNEL, "" when it names none. */
public class ChannelHelper {
    public static final String META_CHANNEL = "CHANNEL";

    public static String getChannel(Context context) {
        try {
            // GET_META_DATA is needed; without it, metaData is not filled in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Either a missing meta-data bundle or a missing CHANNEL string yields null here,
            // which becomes the empty string below.
            String channel = info.metaData == null ? null : info.metaData.getString(META_CHANNEL);
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            // A package lookup failure also gives the empty channel.
            return "";
        }
    }
}
