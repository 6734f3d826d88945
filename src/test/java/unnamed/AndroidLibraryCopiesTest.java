/*
 * Exercises several bundled Android library pieces one at a time under Robolectric. They are a
 * camera size filter and action listener, a sectioned RecyclerView layout cache, an xUtils SQLite
 * manager, AppLog's scroll config and event sending, and a FileDownloader snapshot dispatch. Each
 * test builds its own objects. The database test writes into the application's cache directory,
 * and the event test waits on the shared worker pool.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.exposure.scroll.ScrollObserveConfig$a;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.otaliastudios.cameraview.engine.action.Action;
import com.tonicartos.superslim.LayoutManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.DbManager;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;

/** The CameraView, SuperSLiM, xUtils, AppLog and FileDownloader pieces. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLibraryCopiesTest {

    /** A model class: its table gets one column per @Column field, then its onCreated SQL. */
    @Table(name = "Note", onCreated = "CREATE INDEX note_title ON Note (title)")
    public static class Note {
        /**
         * The id column is the primary key; title is the column the onCreated index covers.
         */
        @Column(name = "id", isId = true)
        public long id;
        @Column(name = "title")
        public String title;
    }

    /**
     * Its onCreated text is not valid SQL, so creating its table ends in a DbException.
     */
    @Table(name = "Broken", onCreated = "not sql")
    public static class Broken {
        @Column(name = "id", isId = true)
        public long id;
    }

    @Test
    public void cameraPiecesFilterSizesAndReportCompletedActions() {
        // 640 by 480 sets a minimum area of 307200; 640x480 meets it exactly, while 639x480 gives
        // 306720 and is rejected.
        AreaSizeFilter filter = new AreaSizeFilter(640 * 480);
        assertTrue(filter.accept(new Size(640, 480)));
        assertFalse(filter.accept(new Size(639, 480)));

        // A dynamic proxy whose handler returns null for every call, used as an Action value whose
        // identity is checked below.
        Action action = (Action) Proxy.newProxyInstance(Action.class.getClassLoader(), new Class<?>[] {Action.class}, (p, m, a) -> null);
        List<Action> reached = new ArrayList<>();
        AbstractStateListener listener = new AbstractStateListener() {
            public void onStateReached(Action a) { reached.add(a); }
        };
        // State 1 is not the completed state, so onStateReached is not called.
        listener.onActionStateChanged(action, 1);
        assertTrue(reached.isEmpty());
        // Completion calls onStateReached once, with the same Action that changed state.
        listener.onActionStateChanged(action, Action.STATE_COMPLETED);
        assertEquals(1, reached.size());
        assertSame(action, reached.get(0));
    }

    @Test
    public void layoutCacheGivesCachedViewsElseTheRecyclersOnes() {
        Context context = RuntimeEnvironment.getApplication();
        List<LayoutCache.CachedView> got = new ArrayList<>();
        RecyclerView list = new RecyclerView(context);
        // The cache calls run inside onLayoutChildren, where the recycler and state of a real
        // layout pass are available.
        list.setLayoutManager(new LayoutManager() {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                LayoutCache cache = new LayoutCache(this, recycler, state);
                LayoutCache.CachedView fresh = cache.getOrCreateView(1);
                // Put into the cache under position 1, so the next lookup for 1 must come from the
                // cache.
                cache.viewCache.put(1, fresh.view);
                got.add(fresh);
                got.add(cache.getOrCreateView(1));
                got.add(cache.getOrCreateView(0));
            }
        });
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) { return new RecyclerView.ViewHolder(new View(context)) { }; }
            // Tags each view with its adapter position so the test can tell which position a view
            // was built for.
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { holder.itemView.setTag(position); }
            public int getItemCount() { return 2; }
        });
        FrameLayout root = new FrameLayout(context);
        root.addView(list);
        // An exact 100x100 measure and layout make the RecyclerView run a layout pass, which calls
        // onLayoutChildren.
        root.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 100, 100);

        // Three entries means onLayoutChildren ran exactly once.
        assertEquals(3, got.size());
        assertFalse(got.get(0).cached);
        assertEquals(1, got.get(0).view.getTag());
        assertTrue(got.get(1).cached);
        assertSame(got.get(0).view, got.get(1).view);
        assertFalse(got.get(2).cached);
        assertEquals(0, got.get(2).view.getTag());
        // A view the cache builds carries the layout manager's own params type.
        assertTrue(got.get(2).getLayoutParams() instanceof LayoutManager.LayoutParams);
    }

    @Test
    public void dbManagerCreatesEachTableOnceAndDropsThemAll() throws DbException {
        DbManager.DaoConfig config = new DbManager.DaoConfig().setDbDir(RuntimeEnvironment.getApplication().getCacheDir());
        SqliteDbManager db = new SqliteDbManager(config);
        TableEntity<Note> notes = db.getTableEntity(Note.class);
        // The entity is cached per model class, so a second lookup returns the same object.
        assertSame(notes, db.getTableEntity(Note.class));
        // The first run creates the table and runs onCreated, adding the title index.
        db.createTableIfNotExist(notes);
        db.createTableIfNotExist(notes);      // a second run would fail on the index
        assertEquals(Arrays.asList("Note"), tables(db));

        // a new model of an existing table runs no onCreated
        SqliteDbManager again = new SqliteDbManager(config);
        // Runs against the table made above; onCreated's CREATE INDEX has no IF NOT EXISTS, so
        // running it again would throw here.
        again.createTableIfNotExist(again.getTableEntity(Note.class));

        db.dropAllTables();
        assertTrue(tables(db).isEmpty());
        // Dropping also resets the cached entity's existence flag and empties the lookup cache, so
        // the next lookup builds a new entity.
        assertFalse(notes.tableIsExists());
        assertNotSame(notes, db.getTableEntity(Note.class));

        TableEntity<Broken> broken = db.getTableEntity(Broken.class);
        // Table creation reaches the onCreated text and fails on it, surfacing as DbException.
        assertThrows(DbException.class, () -> db.createTableIfNotExist(broken));
    }

    @Test
    public void scrollConfigDefaultsAndEventFlushRules() throws InterruptedException {
        ScrollObserveConfig config = new ScrollObserveConfig();
        // Defaults are a minimum offset of 30 and the shared default callback object.
        assertEquals(30, config.minOffset);
        assertSame(ScrollObserveConfig$a.a, config.scrollCallback);
        // Equality and toString are value-based over the fields, so two default configs are equal.
        assertEquals(new ScrollObserveConfig(), config);
        assertFalse(config.equals(new ScrollObserveConfig(10, null, 2)));
        assertEquals("ScrollObserveConfig(minOffset=30, scrollCallback=" + ScrollObserveConfig$a.a + ")", config.toString());

        LogEngine engine = engine("sent");
        // onDispatch hands the send to the worker pool rather than sending inline.
        new EventDispatchCallback().onDispatch(engine);
        CountDownLatch done = new CountDownLatch(1);
        // A latch task queued after the dispatch; waiting on it relies on the pool running tasks
        // in submission order, so the sent list is complete once the latch fires.
        WorkerPool.executor.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("launch"), engine.sent);

        LogEngine blocked = engine("blocked");
        // Each of these three engines carries one reason not to send: a blocked getConfig API,
        // sending disabled in the config, or the background no-send preference.
        blocked.blockedApis.add("getConfig");
        LogEngine disabled = engine("disabled");
        disabled.instance.config.sendDisabled = true;
        LogEngine background = engine("background");
        // commit writes synchronously, so the flag is in place before the task runs.
        background.instance.config.preferences.edit().putBoolean("enter_background_not_send", true).commit();
        for (LogEngine e : new LogEngine[] {blocked, disabled, background}) {
            // Run directly on this thread, so there is nothing to wait for before the check.
            new SendEventTask(e).run();
            assertTrue(e.sent.isEmpty());
        }
    }

    @Test
    public void snapshotGoesToTheReceiverAndLeavesThePendingIds() {
        List<MessageSnapshot> received = new ArrayList<>();
        // The worker's dispatcher forwards each snapshot to the received list.
        SnapshotDispatcher.Worker worker = new SnapshotDispatcher.Worker(new SnapshotDispatcher(received::add));
        // A warn snapshot whose id is 7, matching one of the pending ids added below.
        MessageSnapshot snapshot = MessageSnapshotTaker.catchWarn(7, 10, 100, false);
        worker.pendingIds.addAll(Arrays.asList(3, 7));
        new SnapshotDispatchTask(worker, snapshot).run();
        assertEquals(Arrays.asList(snapshot), received);
        // Dispatch removes the snapshot's id 7 from the pending ids and leaves 3.
        assertEquals(Arrays.asList(3), worker.pendingIds);
    }

    private static LogEngine engine(String prefs) {
        // Each engine gets its own preferences file, named by the argument, so one engine's
        // settings do not reach another.
        LogEngine engine = new LogEngine(new LogConfig(RuntimeEnvironment.getApplication().getSharedPreferences(prefs, Context.MODE_PRIVATE)));
        // One queued event, so a send shows up as launch in the sent list.
        engine.pending.add("launch");
        return engine;
    }

    private static List<String> tables(SqliteDbManager db) throws DbException {
        List<String> names = new ArrayList<>();
        // The two excluded names are tables SQLite and Android create by themselves, so only model
        // tables are listed.
        try (Cursor cursor = db.execQuery("SELECT name FROM sqlite_master WHERE type='table' AND name<>'sqlite_sequence' AND name<>'android_metadata'")) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }
}
