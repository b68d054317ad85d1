/*
 * Application subclass that forwards base-context attach, create, low-memory and trim-memory
 * events to the PlusXAdSdk singleton, each after the framework's own handling has run.
 */
package com.CytaVio.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.multidex.MultiDexApplication;

public class PlusXAdApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        PlusXAdSdk.getSdk().onAppCreate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so the ad parameters are loaded before onAppCreate reads
        // APP_ID from them.
        PlusXAdSdk.getSdk().onAppAttachBaseContext(base);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        PlusXAdSdk.getSdk().onAppLowMemory();
    }

    @SuppressLint("NewApi")
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        PlusXAdSdk.getSdk().onAppTrimMemory(level);
    }
}
