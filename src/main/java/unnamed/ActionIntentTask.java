/*
 * A Runnable that checks an intent and returns early if the intent or the receiver's cache is
 * missing, or if the action is empty. It then takes the text after the first colon of the data
 * string as a package name.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

public class ActionIntentTask implements Runnable {

    public final ApkCache receiver;
    public final Intent intent;

    public ActionIntentTask(ApkCache receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (intent == null || ApkCache.getCache(receiver) == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null || TextUtils.isEmpty(action)) {
            return;
        }
        // the part after the scheme is parsed but not used further
        String packageName = null;
        String data = intent.getDataString();
        if (data != null) {
            // For example, "package:com.example" gives "com.example", while data with no colon
            // leaves the name null.
            String[] tmp = data.split(":");
            if (tmp.length >= 2) {
                packageName = tmp[1];
            }
        }
        if (packageName == null || TextUtils.isEmpty(packageName)) {
            return;
        }
    }

}
