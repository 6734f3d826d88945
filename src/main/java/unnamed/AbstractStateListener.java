package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.engine.action.Action;
import com.otaliastudios.cameraview.engine.action.ActionCallback;

@RequiresApi(21)
public abstract class AbstractStateListener implements ActionCallback {

    @Override
    public final void onActionStateChanged(@NonNull Action stateHolder, int state) {
        if (state == Integer.MAX_VALUE) {
            this.onStateReached(stateHolder);
        }

    }

    public abstract void onStateReached(@NonNull Action stateHolder);
}
