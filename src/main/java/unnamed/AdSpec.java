package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdSpec extends Descriptor {
    @Nullable
    Fallback getFallback();

    boolean isEnabled();

    @NotNull
    List<Parameter> getParameters();

    @NotNull
    AdSpec withParams(@NotNull ParamSet paramSet);

    @NotNull
    Collection<Item> getItems();

    @NotNull
    Bidder getBidder();
}
