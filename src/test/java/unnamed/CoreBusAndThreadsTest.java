/*
 * Tests LiveDataBus channels, ThreadUtils scheduling, ActivityStackManager and SendListRunnable on
 * Robolectric's paused main looper. Values posted from the main thread are delivered at once;
 * values posted from other threads reach observers only after the test idles the main looper. An
 * observer registered after a post does not receive the earlier value. ThreadUtils delays are
 * checked by advancing the looper clock with idleFor, and the stack and controller tests clear or
 * inspect shared singletons directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CoreBusAndThreadsTest {

    @Test
    public void busDeliversNewMessagesOnly() throws Exception {
        List<String> early = new ArrayList<>();
        // A null owner registers the observer without a lifecycle. Because the test runs on the
        // main thread, post delivers "first" synchronously, with no idle needed.
        LiveDataBus.observe("news", null, early::add);
        LiveDataBus.post("news", "first");
        assertEquals(List.of("first"), early);

        List<String> late = new ArrayList<>();
        // This observer is registered after "first" was posted, so the bus must not replay the
        // latest value to it.
        LiveDataBus.observe("news", null, late::add);
        assertTrue(late.isEmpty());

        // A post from another thread goes through the main looper. join makes sure the post was
        // queued, and only the idle that follows delivers "second" to both observers.
        Thread poster = new Thread(() -> LiveDataBus.post("news", "second"));
        poster.start();
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first", "second"), early);
        assertEquals(List.of("second"), late);

        // channels made on several threads at once are all kept
        Thread[] makers = new Thread[4];
        // Four threads each create 5000 distinct names. Counting exactly 4 * 5000 = 20000 keys
        // with the "made" prefix checks that getChannel loses no entry when channels are created
        // concurrently.
        for (int t = 0; t < makers.length; t++) {
            String prefix = "made" + t + "-";
            makers[t] = new Thread(() -> {
                for (int i = 0; i < 5000; i++) {
                    LiveDataBus.Holder.INSTANCE.getChannel(prefix + i);
                }
            });
            makers[t].start();
        }
        for (Thread maker : makers) {
            maker.join();
        }
        assertEquals(20000, LiveDataBus.Holder.INSTANCE.liveDataMap.keySet().stream().filter(k -> k.startsWith("made")).count());
    }

    @Test
    public void busObserverWithAnOwnerFollowsItsLifecycle() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        // The registry belongs to the anonymous owner and is cast back here so the test can drive
        // the lifecycle state.
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        registry.setCurrentState(Lifecycle.State.RESUMED);
        List<Integer> got = new ArrayList<>();
        LiveDataBus.Holder.INSTANCE.observeChannel("count", Integer.class, owner, got::add);
        LiveDataBus.postInt("count", 1);
        // Once the owner is DESTROYED the observer is removed, so the value 2 never arrives and
        // only 1 is recorded.
        registry.setCurrentState(Lifecycle.State.DESTROYED);
        LiveDataBus.postInt("count", 2);
        assertEquals(List.of(1), got);
    }

    @Test
    public void threadUtilsRunsOnMainBackgroundAndPool() throws Exception {
        List<String> ran = new ArrayList<>();
        // Called on the main thread, runOnMainThread runs the task immediately instead of queueing
        // it.
        ThreadUtils.runOnMainThread(() -> ran.add("now"));
        assertEquals(List.of("now"), ran);

        Runnable later = () -> ran.add("later");
        Runnable removed = () -> ran.add("removed");
        ThreadUtils.postToMainDelayed(later, 1000);
        ThreadUtils.postToMainDelayed(removed, 1000);
        ThreadUtils.removeFromMainThread(removed);
        // After 999 ms neither delayed task has run. One more millisecond reaches 1000 ms and runs
        // only "later", because "removed" was taken off the queue before its time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(1, ran.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("now", "later"), ran);

        AtomicReference<Thread> background = new AtomicReference<>();
        AtomicReference<Thread> pool = new AtomicReference<>();
        // The latch counts one per task, and a five-second await fails the test if either task
        // never runs.
        CountDownLatch done = new CountDownLatch(2);
        ThreadUtils.postToBackground(() -> {
            background.set(Thread.currentThread());
            done.countDown();
        });
        ThreadUtils.executeOnThreadPool(() -> {
            pool.set(Thread.currentThread());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The background task must run on ThreadUtils.backgroundThread. The pool task must run on
        // a thread other than the main one, named with the "cleaner-pool-" prefix.
        assertSame(ThreadUtils.backgroundThread, background.get());
        assertNotSame(Looper.getMainLooper().getThread(), pool.get());
        assertTrue(pool.get().getName().startsWith("cleaner-pool-"));
    }

    @Test
    public void stackKeepsTheActivities() {
        Activity first = Robolectric.buildActivity(Activity.class).get();
        Activity second = Robolectric.buildActivity(Activity.class).get();
        ActivityStackManager manager = ActivityStackManager.getInstance();
        // getInstance returns a shared singleton that application start already fills, so the
        // stack is cleared first and the assertion sees only these two activities.
        manager.activityStack.clear();
        manager.pushActivity(first);
        manager.pushActivity(second);
        manager.removeActivity(first);
        assertEquals(List.of(second), new ArrayList<>(manager.activityStack));
        assertTrue(manager.isActive());
    }

    @Test
    public void appListIsProcessedAndDelivered() {
        List<Message> delivered = new ArrayList<>();
        AppInfoController controller = new AppInfoController(msg -> delivered.add(Message.obtain(msg)));
        ArrayList<String> list = new ArrayList<>(List.of("com.example.a"));
        // run() stores the list on the controller at once but posts the delivery to the main
        // looper. Nothing is delivered until the idle, and the same list object arrives as obj.
        new SendListRunnable(controller, list).run();
        assertSame(list, controller.items);
        assertFalse(delivered.size() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20701, delivered.get(0).what);
        assertSame(list, delivered.get(0).obj);
    }
}
