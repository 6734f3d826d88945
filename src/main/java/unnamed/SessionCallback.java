/*
 * Stores each session value an observable emits into a SessionHolder. A failed reload is only
 * logged, so the holder keeps its last session.
 */
package unnamed;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Keeps the session data a reload brings in the SessionHolder. */
public class SessionCallback implements Observer<Object> {
    public final SessionHolder holder;

    public SessionCallback(SessionHolder holder) {
        this.holder = holder;
    }

    /**
     * The disposable is not kept, so this observer cannot cancel the stream.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object session) {
        holder.session = session;
    }

    @Override
    public void onError(Throwable e) {
        Log.w("SessionCallback", "session not reloaded", e);
    }

    @Override
    public void onComplete() {
    }
}
