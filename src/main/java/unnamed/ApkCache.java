package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The APK files of the APK folder, kept in step by {@link ApkScanTask}'s watchers (started on a
 * background thread when the cache is made); package broadcasts go to {@link ActionIntentTask}.
 * Each finished scan hands a copy of the list to the callback (message what = the scan state).
 */
public class ApkCache extends Handler {
    public FileWatcher fileWatcher;
    public int state;
    private final Context context;
    private List<ApkInfo> apkInfos;
    private final List<FileWatcher> watchers = new ArrayList<>();

    public ApkCache(Context context, Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
        this.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        ContextCompat.registerReceiver(this.context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                post(new ActionIntentTask(ApkCache.this, intent));
            }
        }, filter, ContextCompat.RECEIVER_EXPORTED);
        ThreadUtils.postToBackground(new ApkScanTask(this));
    }

    /** adds a watcher of the directory that hands its events to {@link #fileWatcher} */
    public void watchDirectory(File dir) {
        watchers.add(new FileWatcher(dir) {
            @Override
            public void onEvent(int event, String name, String path) {
                FileWatcher receiver = fileWatcher;
                if (receiver != null) {
                    receiver.onEvent(event, name, path);
                }
            }
        });
    }

    public void onScanFinished(int state) {
        this.state = state;
        Message message = obtainMessage(state, new ArrayList<>(apkInfos));
        sendMessage(message);
    }

    public static List<ApkInfo> getApkInfos(ApkCache c) {
        return c.apkInfos;
    }

    public static void setApkInfos(ApkCache c, List<ApkInfo> list) {
        c.apkInfos = list;
    }

    public static void resetApkInfos(ApkCache c, ArrayList<ApkInfo> list) {
        c.apkInfos = list;
    }

    public static Context getContext(ApkCache c) {
        return c.context;
    }

    public static List<FileWatcher> getWatchers(ApkCache c) {
        return c.watchers;
    }

    /** the cached list, or null before the scan has started */
    public static List<ApkInfo> getCache(ApkCache c) {
        return c.apkInfos;
    }
}
