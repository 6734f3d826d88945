package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 第三方组件的初始化：记下交来的配置或回调
 */
public class ThirdPartyInit {

    public static volatile boolean initialized;
    public static final List<Object> parts = new CopyOnWriteArrayList<>();

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setup(Object part) {
        if (part != null) {
            parts.add(part);
        }
        initialized = true;
    }
}
