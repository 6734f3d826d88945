/*
 * Robolectric tests of two file scanners that work on the host file system. JunkItemCollector
 * builds video junk groups from the rows of a content provider registered under the "media"
 * authority and from two fixed app download folders. ApkCache keeps a list of the APKs in
 * ApkPaths.apkDir, updated through FileWatchers and package broadcasts. VideoProvider serves
 * whatever rows its static field holds at query time. The tests create folders under /storage, so
 * setUp notes whether /storage already existed, and tearDown removes only what was made and stops
 * the cache's watchers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.FileObserver;
import android.os.Looper;
import android.os.Message;
import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.CommonApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JunkAndApkFilesTest {
    // the app download folders JunkItemCollector reads (fixed device paths)
    private static final File STORAGE = new File("/storage");
    /**
     * Both app folders the tests write to sit under this directory.
     */
    private static final File DATA = new File("/storage/emulated/0/Android/data");
    private Application app;
    private ApkCache cache;
    /**
     * True when /storage did not exist before the test, so the whole tree can be deleted
     * afterwards.
     */
    private boolean ownsStorage;

    /** the media store's video rows of a test */
    public static class VideoProvider extends ContentProvider {
        /**
         * Static, so a test sets the rows before the collector queries; each query returns
         * whatever is set at that moment.
         */
        static Object[][] rows = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One cursor column per value in a row: id, size in bytes, then file path.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_size", "_data"});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        CommonApp.init(app);
        ownsStorage = !STORAGE.exists();
    }

    @After
    public void tearDown() {
        if (cache != null) {
            // Stops the watchers, so they report no events after the test ends.
            for (FileWatcher watcher : ApkCache.getWatchers(cache)) {
                watcher.stopWatching();
            }
        }
        // only what this test made: the whole tree if it made /storage, else the two app folders
        if (ownsStorage) {
            deleteTree(STORAGE);
        } else {
            deleteTree(new File(DATA, "tv.danmaku.bili"));
            deleteTree(new File(DATA, "com.qiyi.video"));
        }
    }

    /**
     * Deletes depth first, because File.delete does not remove a non-empty directory; failures are
     * ignored.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    private static File write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        // Writes a file of exactly that many zero bytes, so its length is the size the scanners
        // see.
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    @Test
    public void videoJunkGroupsComeFromTheMediaStoreAndTheDownloadFolders() throws Exception {
        VideoProvider.rows = new Object[][] {};
        Robolectric.setupContentProvider(VideoProvider.class, "media");
        // With no rows and no folders, the collector returns an empty list.
        assertTrue(JunkItemCollector.getJunkItems().isEmpty());

        // Row 7 is 2048 bytes and row 9 is 1024 bytes, so the media group's total is 3072 bytes.
        VideoProvider.rows = new Object[][] {{7L, 2048L, "/sdcard/Movies/a.mp4"}, {9L, 1024L, "/sdcard/Movies/b.mp4"}};
        write(new File(DATA, "tv.danmaku.bili/download/1/a.m4s"), 100);
        write(new File(DATA, "tv.danmaku.bili/download/2/b.m4s"), 200);
        // This 50-byte entry.json is left out of the group below, which keeps only the two .m4s
        // files.
        write(new File(DATA, "tv.danmaku.bili/download/2/entry.json"), 50);
        File qiyi = new File(DATA, "com.qiyi.video/files/app/download/video");
        write(new File(qiyi, "v.mp4"), 300);
        write(new File(qiyi, "w.qsv"), 400);

        List<TreeNode> items = JunkItemCollector.getJunkItems();

        // Three groups in a fixed order: media-store videos first, then the first app's folder,
        // then the second's.
        assertEquals(3, items.size());
        FileGroupItem album = (FileGroupItem) items.get(0);
        assertEquals(1, album.groupType);
        // 3072 bytes are shown as "3", and the 2048-byte file below as "2".
        assertEquals("3", album.totalSize);
        FileChildItem first = album.subItems.get(0);
        assertEquals("/sdcard/Movies/a.mp4", first.filePath);
        assertEquals(2048L, first.fileSize);
        assertEquals("2", first.sizeText);
        assertEquals("alum", first.fileType);
        // The item's uri is the external video content uri with the row id, here 7, appended.
        assertEquals("content://media/external/video/media/7", String.valueOf(first.uri));
        FileGroupItem bili = (FileGroupItem) items.get(1);
        assertEquals(3, bili.groupType);
        assertEquals(2, bili.subItems.size());
        // Only the 100- and 200-byte .m4s files count, giving "300".
        assertEquals("300", bili.totalSize);
        assertEquals("file", bili.subItems.get(0).fileType);
        FileGroupItem iqiyi = (FileGroupItem) items.get(2);
        assertEquals(2, iqiyi.groupType);
        // Both files in this folder count: 300 + 400 = 700.
        assertEquals("700", iqiyi.totalSize);
        assertEquals(new File(qiyi, "v.mp4").getPath(), iqiyi.subItems.get(0).filePath);
        assertEquals("400", iqiyi.subItems.get(1).sizeText);
    }

    /**
     * The archive info the shadow package manager returns for an APK path; only packageName
     * matters to the cache list.
     */
    private static PackageInfo archive(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        return info;
    }

    /**
     * Each entry is "path=package", so a path and its package name are checked together.
     */
    private List<String> cachedPaths() {
        List<String> paths = new ArrayList<>();
        for (ApkInfo info : ApkCache.getApkInfos(cache)) {
            paths.add(info.getPath() + "=" + info.packageName);
        }
        return paths;
    }

    @Test
    public void apkListFollowsTheApkFolder() throws Exception {
        File dir = new File(ApkPaths.apkDir);
        dir.mkdirs();
        File a = new File(dir, "a.apk");
        File b = new File(dir, "b.apk");
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(a.getPath(), archive("com.example.a"));
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(b.getPath(), archive("com.example.b"));
        List<Message> delivered = new ArrayList<>();
        List<String> packageBroadcasts = new ArrayList<>();
        // Overrides sendMessageAtTime to record the intent of each ActionIntentTask posted to the
        // cache. Messages are kept as copies, since a Message object may be recycled once it has
        // been handled.
        cache = new ApkCache(app, msg -> delivered.add(Message.obtain(msg))) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                if (msg.getCallback() instanceof ActionIntentTask) {
                    packageBroadcasts.add(((ActionIntentTask) msg.getCallback()).intent.getDataString());
                }
                return super.sendMessageAtTime(msg, uptimeMillis);
            }
        };
        // Runs the cache's start-up work on the background looper, which includes creating the
        // watchers.
        shadowOf(ThreadUtils.getBackgroundHandler().getLooper()).idle();
        FileWatcher watcher = ApkCache.getWatchers(cache).get(0);
        // The first watcher watches the APK folder itself.
        assertEquals(dir, watcher.directory);

        // the host's file watching reports no close-after-write or move: those events come as the kernel's
        write(a, 10);
        // The event is fed straight to the watcher's observer.
        watcher.observer.onEvent(FileObserver.CLOSE_WRITE, "a.apk");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(a.getPath() + "=com.example.a"), cachedPaths());
        // Adding an APK also sends the listener a message with what 20410.
        assertEquals(20410, delivered.get(0).what);

        Files.move(a.toPath(), b.toPath());
        // A rename comes as two events; after both, only the new path with its package remains.
        watcher.observer.onEvent(FileObserver.MOVED_FROM, "a.apk");
        watcher.observer.onEvent(FileObserver.MOVED_TO, "b.apk");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(b.getPath() + "=com.example.b"), cachedPaths());

        // a deletion comes through the host's own file watching
        assertTrue(b.delete());
        // Polls for up to ten seconds, idling the main looper every 50 ms, because the host
        // reports the deletion on its own thread at an unknown time.
        long end = System.currentTimeMillis() + 10000;
        while (!cachedPaths().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(), cachedPaths());

        // a package broadcast reaches the cache's receiver, which hands it to ActionIntentTask
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.beta")));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one ActionIntentTask was posted, carrying the broadcast's data string unchanged.
        assertEquals(List.of("package:com.example.beta"), packageBroadcasts);
    }
}
