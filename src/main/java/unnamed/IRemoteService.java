/*
 * Binder interface base: Stub is the service-side Binder, and its Proxy wraps a remote IBinder for
 * the caller's side.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteService extends IInterface {

    abstract class Stub extends Binder implements IRemoteService {

        public static final int FIRST_TRANSACTION = 0;

        public static class Proxy implements IRemoteService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Hands back the wrapped binder so the framework can pass this proxy on to other
                // processes.
                return remote;
            }
        }
    }
}
