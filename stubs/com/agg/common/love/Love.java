// Stand-in for the token-signing library (com.agg.common.love). It checks the app's signing
// certificate and, holding no cipher for the token, always refuses: "UNSIGNATURE".
package com.agg.common.love;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import unnamed.AppInfo;

public class Love {
    public static final String UNSIGNATURE = "UNSIGNATURE";

    public static String d(AppInfo appInfo, String token) {
        signatureMatches(appInfo);
        return UNSIGNATURE;
    }

    public static String od(AppInfo appInfo, String token) {
        signatureMatches(appInfo);
        return UNSIGNATURE;
    }

    /** whether the installed package named by appInfo is signed with appInfo's certificate */
    static boolean signatureMatches(AppInfo appInfo) {
        try {
            PackageInfo info = appInfo.context.getPackageManager()
                    .getPackageInfo(appInfo.packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature s : info.signatures) {
                    if (s.equals(appInfo.signature)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }
}
