package unnamed;

import android.content.Context;

/** The tips component of a page, made by TipsFactoryHolder.factory. */
public class TipsComponent {
    public final Context context;

    public TipsComponent(Context context) {
        this.context = context;
    }
}
