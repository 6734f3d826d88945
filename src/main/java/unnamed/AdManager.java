/*
 * Creates the ad's View inside a parent ViewGroup and receives resume, stop and cancel lifecycle
 * calls.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 以视图形式展示的流星广告（如开屏）
 */
public interface AdManager {

    View onCreateView(Context context, ViewGroup parent);

    void onResume();

    void onStop();

    void onCancel();
}
