/*
 * Adapts the camera action callback so subclasses handle only completion: every state change other
 * than STATE_COMPLETED is dropped, and onStateReached receives the completed action.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.engine.action.Action;
import com.otaliastudios.cameraview.engine.action.ActionCallback;

@RequiresApi(21)
public abstract class AbstractStateListener implements ActionCallback {

    @Override
    public final void onActionStateChanged(@NonNull Action action, int state) {
        if (state == Action.STATE_COMPLETED) {
            this.onStateReached(action);
        }

    }

    public abstract void onStateReached(@NonNull Action action);
}
