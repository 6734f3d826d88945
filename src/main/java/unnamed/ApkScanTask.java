/*
 * Keeps a cached list of parsed APK info in step with the APK directory. run() installs a watcher
 * on the owning cache. For each close-after-write, move-in, delete or move-out of a ".apk" entry,
 * the watcher posts work through owner.post. That work drops the cached entry for the path,
 * reparses the file if it still exists, and reports through onScanFinished. Before any watcher
 * starts, run clears the list, registers the APK directory with the owner and starts every watcher
 * the owner then holds.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.FileObserver;

import java.io.File;
import java.util.ArrayList;

public class ApkScanTask implements Runnable {

    /**
     * The cache whose list, context, watchers and post method this task reads and writes; it is
     * fixed at construction.
     */
    public final ApkCache owner;

    public ApkScanTask(ApkCache owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        //文件变更监听
        owner.fileWatcher = new FileWatcher() {
            @Override
            public void onEvent(int event, String name, final String path) {
                // Events without a name or path, or for names not ending in ".apk", are ignored;
                // event kinds other than the four cases fall through the switch untouched.
                if (name != null && name.endsWith(".apk") && path != null) {
                    switch (event) {
                        case FileObserver.CLOSE_WRITE:
                        case FileObserver.MOVED_TO:
                        case FileObserver.DELETE:
                        case FileObserver.MOVED_FROM:
                            owner.post(new Runnable() {
                                @Override
                                public void run() {
                                    //找到要删除的应用信息 从缓存删除
                                    if (ApkCache.getApkInfos(owner) == null) {
                                        ApkCache.setApkInfos(owner, new ArrayList<ApkInfo>());
                                    }
                                    int i = ApkCache.getApkInfos(owner).size();
                                    // Walks backward from the last index so removing an entry
                                    // never skips one not yet visited; entries with an empty path
                                    // are dropped too, e.g. [a.apk, "", b.apk] with path b.apk
                                    // leaves [a.apk].
                                    while (--i >= 0) {
                                        ApkInfo cached = ApkCache.getApkInfos(owner).get(i);
                                        String cachedPath = cached.getPath();
                                        if (!TextTools.isNotEmpty(cachedPath) || path.equals(cachedPath)) {
                                            ApkCache.getApkInfos(owner).remove(cached);
                                        }
                                    }
                                    //解析新的应用信息
                                    if (new File(path).exists()) {
                                        Context context = ApkCache.getContext(owner);
                                        ApkInfo apkInfo;
                                        // Without a context nothing can be parsed, so the entry
                                        // for this path stays removed.
                                        if (context == null) {
                                            apkInfo = null;
                                            for (int j = 0; j < 10; j++) {}
                                        } else {
                                            apkInfo = ApkParser.parse(context.getPackageManager(), path);
                                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                                System.out.println("code to eat roast chicken");
                                            }
                                        }
                                        // A null parse result adds nothing, so a file that fails
                                        // to parse ends up absent from the list.
                                        if (apkInfo != null) {
                                            ApkCache.getApkInfos(owner).add(apkInfo);
                                        }
                                    }
                                    // Completion is reported once per handled event, whether or
                                    // not an entry was added.
                                    owner.onScanFinished(20410);
                                    if (Math.floorDiv(12, 10) < 0) {
                                        System.out.println("no, I am going to eat launch");
                                    }
                                }
                            });
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            break;
                    }
                }
                for (int i = 0; i < 10; i++) {}
            }
        };
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // The list starts empty; it is filled only by later watcher events, not by listing the
        // directory here.
        ApkCache.resetApkInfos(owner, new ArrayList<>());
        File apkRoot = new File(ApkPaths.apkDir);
        //监听apk目录
        owner.watchDirectory(apkRoot);
        for (int i = 0; i < 10; i++) {}
        //启动文件监听
        if (ApkCache.getWatchers(owner) != null && !ApkCache.getWatchers(owner).isEmpty()) {
            for (FileWatcher watcher : ApkCache.getWatchers(owner)) {
                watcher.startWatching();
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
