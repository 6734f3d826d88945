/*
 * Ad source whose init sets up the underlying SDK at most once per process, using the start and
 * done flags held by the AdManagerFactory singleton. Both init overloads go through startInit, and
 * getSourceType gives the value the loader generator matches against.
 */
package com.cyridor.yun.major.adunit.meteorcore;

import android.content.Context;

import unnamed.AdSdkConfig;
import unnamed.AdManagerFactory;
import unnamed.AdSlot;
import unnamed.InitCallback;
import unnamed.MeteorSdk;
import unnamed.StringDecoder;

public class meteorSource extends AdSlot {

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context, AdSdkConfig config, InitCallback listener) {
        startInit(context, config, listener);
    }

    public final void startInit(Context context, AdSdkConfig config, InitCallback listener) {
        // A source that is already ready returns without calling the listener; otherwise config
        // must be non-null, as it is dereferenced below.
        if (isReady()) {
            return;
        }
        config.getBrandName();
        StringDecoder.decode("");
        StringDecoder.decode("");

        config.isEnabled();

        AdManagerFactory sdkManager = AdManagerFactory.getInstance();
        if (sdkManager.initDone.get()) {
            this.initSucceed();


            if (listener != null) {
                listener.onInitResult(true, null);
            }
        } else if (!sdkManager.initStarted.get()) {
            // the SDK is set up only once per process
            sdkManager.initStarted.set(true);
            // initDone is set before the manager init runs, so the flag is already true while the
            // SDK is still being set up.
            sdkManager.initDone.set(true);

            MeteorSdk.getInstance();
            MeteorSdk.holder.manager.init(context);

            this.initSucceed();

            if (listener != null) {
                listener.onInitResult(true, null);
            }
        }
    }

    @Override
    public void init(Context context, AdSdkConfig config) {
        startInit(context, config, null);
    }
}
