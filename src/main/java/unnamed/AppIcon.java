package unnamed;

import android.graphics.drawable.Drawable;

/** An app's icon shown floating on the boost result. */
public class AppIcon {
    public final Drawable icon;

    public AppIcon(Drawable icon) {
        this.icon = icon;
    }
}
