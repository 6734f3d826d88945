/*
 * Holds one shared static factory that builds a TipsComponent from a Context.
 */
package unnamed;

import android.content.Context;

public final class TipsFactoryHolder {
    public static ObjectFactory<TipsComponent> factory = new ObjectFactory() {
        @Override
        public Object create(Object[] params) {
            // params[0] must be a Context, or the cast throws; an empty array fails on the index.
            Context context = (Context) params[0];
            return new TipsComponent(context);
        }
    };
}
