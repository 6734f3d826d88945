/*
 * Answers whether the app may show notifications. On releases before Android N it reads a field
 * and calls a method on AppOpsManager by reflection, using names decoded once into static
 * constants, and treats only MODE_ALLOWED as enabled. From N on it asks NotificationManagerCompat.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissions {

    public static final String appOpsMethodName = StringDecoder.decode("");
    public static final String appOpsFieldName = StringDecoder.decode("");

    /**
     * The SDK_INT test keeps each branch on the release it needs; the annotation only silences the
     * lint API check.
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass;
            int mode;

            // Older releases only expose the check through AppOpsManager internals.
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // The looked-up method must take (int, int, String). It is called on the
                // AppOpsManager with the field's int value, the app uid and the package name, and
                // must return an Integer.
                Method appOpsMethod = appOpsClass.getMethod(appOpsMethodName,
                        Integer.TYPE, Integer.TYPE, String.class);
                Field field = appOpsClass.getDeclaredField(appOpsFieldName);

                int value = (Integer) field.get(Integer.class);
                mode = (Integer) appOpsMethod.invoke(appOps, value, uid, pkg);
            } catch (Exception e) {
                e.printStackTrace();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return false;
            }
            boolean allowed = mode == AppOpsManager.MODE_ALLOWED;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return allowed;
        } else {
            boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return enabled;
        }
    }
}
