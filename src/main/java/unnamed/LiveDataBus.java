/*
 * Process-wide message bus keyed by channel name, where each channel is a ProtectedUnPeekLiveData
 * created the first time it is requested. The static post and observe methods go through the
 * lazily created singleton. Posting uses setValue on the main thread and postValue elsewhere.
 * Observers are bound to a lifecycle owner, or observe forever when no owner is given.
 */
package unnamed;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blizzard.tool.core.bus.ProtectedUnPeekLiveData;

import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {

    public static final String KEY_READY = StringDecoder.decode("");

    private LiveDataBus() {
    }

    /**
     * The instance is created when Holder is first loaded, which gives lazy, thread-safe singleton
     * creation without locking.
     */
    public static class Holder {
        public static final LiveDataBus INSTANCE = new LiveDataBus();
    }

    public final Map<String, ProtectedUnPeekLiveData> liveDataMap = new HashMap<>();

    public static void post(String channel, String msg) {
        LiveDataBus.Holder.INSTANCE.postChannel(channel, String.class, msg);
    }

    public static void observe(String channel, LifecycleOwner owner, Observer<String> observer) {
        LiveDataBus.Holder.INSTANCE.observeChannel(channel, String.class, owner, observer);
    }

    /**
     * The int is boxed to Integer, so observers of this channel receive Integer values.
     */
    public static void postInt(String channel, int msg) {
        LiveDataBus.Holder.INSTANCE.postChannel(channel, Integer.class, msg);
    }

    /**
     * Synchronized so that two threads requesting the same new channel get the same LiveData
     * instead of each creating one.
     */
    public final synchronized MutableLiveData getChannel(String channel) {

        if (!liveDataMap.containsKey(channel)) {
            liveDataMap.put(channel, new ProtectedUnPeekLiveData());
        }

        return liveDataMap.get(channel);
    }

    /**
     * Null observers are dropped. With a null owner the observer stays registered until it is
     * removed explicitly.
     */
    public <T> void observeChannel(String channel, Class<T> clazz, LifecycleOwner owner, Observer<T> observer) {
        if (observer == null) {
            return;
        }

        LiveData liveData = getChannel(channel);

        if (owner != null) {
            liveData.observe(owner, observer);
        } else {
            liveData.observeForever(observer);
        }
    }

    public final <T> void postChannel(String channel, Class<T> clazz, T msg) {

        MutableLiveData liveData = getChannel(channel);

        // setValue may only be called on the main thread. postValue hands the value to it, and
        // several posts made before dispatch deliver just the last value.
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        if (isMainThread) {
            liveData.setValue(msg);
        } else {
            liveData.postValue(msg);
        }
    }

}
