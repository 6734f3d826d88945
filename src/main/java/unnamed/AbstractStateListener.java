package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public abstract class AbstractStateListener implements StateListener {

    @Override
    public final void onStateChanged(@NonNull StateHolder stateHolder, int state) {
        if (state == Integer.MAX_VALUE) {
            this.onStateReached(stateHolder);
        }

    }

    public abstract void onStateReached(@NonNull StateHolder stateHolder);
}
