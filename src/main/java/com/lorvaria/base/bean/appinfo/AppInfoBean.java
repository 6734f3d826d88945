package com.lorvaria.base.bean.appinfo;

/** An installed app of the loaded app list. */
public class AppInfoBean {
    public String packageName;
    public String appName;

    public AppInfoBean(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
