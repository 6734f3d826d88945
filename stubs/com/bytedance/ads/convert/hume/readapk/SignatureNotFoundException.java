// Stand-in for the attribution SDK's APK reader error (com.bytedance.ads.convert.hume.readapk).
package com.bytedance.ads.convert.hume.readapk;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
