package unnamed;

/** Debug-only overrides (the camouflage file) are read only in a debug build. */
public class DebugFlags {
    public static boolean isEnabled() {
        return DebugConfig.isDebug();
    }
}
