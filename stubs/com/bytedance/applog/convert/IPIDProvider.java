// Stand-in for the attribution SDK's client IP provider (com.bytedance.applog.convert): the stand-in
// knows no client IP.
package com.bytedance.applog.convert;

public class IPIDProvider {
    public static String getClientAnpi() {
        return null;
    }
}
