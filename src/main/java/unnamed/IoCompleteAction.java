package unnamed;

import io.reactivex.functions.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs a block when the io stream completes. */
public class IoCompleteAction implements Action {
    public final Function0<Unit> block;

    public IoCompleteAction(Function0<Unit> block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
