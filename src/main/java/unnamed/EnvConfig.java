package unnamed;

/** The build's environment: the test environment is the debuggable build. */
public class EnvConfig {
    public static boolean verbose;

    public static boolean isTestEnv() {
        return DebugConfig.isDebug();
    }
}
