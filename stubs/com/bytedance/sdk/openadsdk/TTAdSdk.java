// Stand-in for TTAdSdk: its permission request does nothing; PlusXAdSdk asks for its permissions itself.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdSdk sAdManager = new TTAdSdk();

    public static TTAdSdk getAdManager() {
        return sAdManager;
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
