package unnamed;

import io.reactivex.functions.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs a block when the main-thread stream completes. */
public class MainCompleteAction implements Action {
    public final Function0<Unit> block;

    public MainCompleteAction(Function0<Unit> block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
