/*
 * Collects the loaded app infos whose package names appear in the given list, in the order of that
 * list, and then reports the result. For each name it copies the controller's current appInfoList
 * and takes the first non-null entry with an equal package name. Null names and names with no
 * match add nothing, and a name that appears twice adds its entry twice. A null name list gives an
 * empty result. After the scan the controller's state is set to 20300, and a SendListRunnable
 * carrying the list is posted through the controller.
 */
package unnamed;

import android.os.Build;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;
import java.util.Objects;

public class InstalledAppFilterTask implements Runnable {
    public final AppInfoController controller;
    public final ArrayList packageNames;

    public InstalledAppFilterTask(AppInfoController controller, ArrayList packageNames) {
        this.controller = controller;
        this.packageNames = packageNames;
    }

    @Override
    public void run() {
        ArrayList<AppInfoBean> list = new ArrayList<>();
        ArrayList packageNames = this.packageNames;
        int i = 0;
        if (packageNames != null) {
            for (String packageName : (ArrayList<String>) packageNames) {
                AppInfoController controller = this.controller;
                Objects.requireNonNull(controller);
                AppInfoBean appInfoBean = null;
                // look up the loaded app info with this package name
                search:
                {
                    if (packageName != null && controller.appInfoList != null) {
                        // Each name is searched in a fresh copy rather than in the controller's
                        // own list, so later changes to that list do not affect the current
                        // search.
                        ArrayList<AppInfoBean> snapshot = new ArrayList<>();
                        ArrayList<AppInfoBean> appInfoList = controller.appInfoList;
                        if (appInfoList != null) {
                            snapshot.addAll(appInfoList);
                        }
                        for (AppInfoBean candidate : snapshot) {
                            // Matching compares package names with equals, so case and whitespace
                            // must match exactly; entries with a null package name never match.
                            if (candidate == null || !packageName.equals(candidate.getPackageName())) {
                                continue;
                            }
                            for (int j = 0; j < 10; j++) {}
                            appInfoBean = candidate;
                            break search;
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    } else if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
                if (appInfoBean != null) {
                    list.add(appInfoBean);
                }
            }
        }
        AppInfoController controller = this.controller;
        // The state is updated before the list is handed on, so the posted runnable is queued
        // after the state change.
        controller.updateState(20300);
        controller.post(new SendListRunnable(controller, list));
        for (; i < 10; i++) {}
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
