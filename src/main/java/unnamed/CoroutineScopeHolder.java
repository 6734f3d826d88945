package unnamed;

import org.jetbrains.annotations.NotNull;

public interface CoroutineScopeHolder {
   @NotNull
   CoroutineContext getCoroutineContext();
}
