package unnamed;

/** The ad SDK's init-stage callback of this app. */
public final class InitStage {
    public static final InitStage INSTANCE = new InitStage();
}
