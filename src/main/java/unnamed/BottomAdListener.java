package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.tool.shortcut.HomeShortcutViewModel;

/** The bottom ad slot of the home-shortcut page: as the top one ({@link HomeAdListener}). */
public class BottomAdListener extends HomeAdListener {
    public BottomAdListener(ViewGroup slot, HomeShortcutViewModel model, Activity activity) {
        super(slot, model, activity);
    }
}
