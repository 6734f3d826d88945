/*
 * Entry point with one static holder for a single MeteorSdk and a single Manager. Manager.init
 * passes the application context to AdHelper.init.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 流星广告单元的入口：初始化时记下应用上下文（AdSdkHelper 从这里取）
 */
public class MeteorSdk {

    public static final Holder holder = new Holder();

    public static MeteorSdk getInstance() {
        return holder.sdk;
    }

    public static class Holder {
        public final MeteorSdk sdk = new MeteorSdk();
        public final Manager manager = new Manager();
    }

    public static class Manager {
        public void init(Context context) {
            Context app = context == null ? null : context.getApplicationContext();
            // A null context, or one whose application context is not an Application, is skipped
            // without an error.
            if (app instanceof Application) {
                AdHelper.init((Application) app);
            }
        }
    }
}
