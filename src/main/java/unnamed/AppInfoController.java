package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;

/**
 * Holds the loaded app list (AppInfoBeans) and hands filtered lists to its Handler.Callback
 * as message {@link #MSG_APP_LIST} on the main thread.
 */
public class AppInfoController extends Handler {
    public static final int MSG_APP_LIST = 20701;
    public ArrayList appInfoList;
    public ArrayList items;
    public int state;

    public AppInfoController(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    public void updateState(int state) {
        this.state = state;
    }

    /** keeps the list about to be delivered as the controller's current list */
    public void processItems(ArrayList list) {
        this.items = list;
    }

    /** loads the installed apps, then filters them by package names in the background (InstalledAppFilterTask) */
    public void filterInstalledApps(ArrayList packageNames) {
        PackageManager pm = Utils.getApp().getPackageManager();
        ArrayList<AppInfoBean> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            apps.add(new AppInfoBean(info.packageName, String.valueOf(info.loadLabel(pm))));
        }
        appInfoList = apps;
        ThreadUtils.executeOnThreadPool(new InstalledAppFilterTask(this, packageNames));
    }
}
