package com.CytaVio.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the channel's ad params and facts about the app.
 */
public final class PlusXAdUtils {
    private static final String SDK_PARAMS_FILE = "plusx_ad_params.properties";

    private PlusXAdUtils() {
    }

    /**
     * @return the params in the app's assets file plusx_ad_params.properties, or null when it
     * can't be read
     */
    public static PlusXAdParams getSDKParams(Context context) {
        try (InputStream in = context.getAssets().open(SDK_PARAMS_FILE)) {
            Properties params = new Properties();
            params.load(in);
            return new PlusXAdParams(params);
        } catch (IOException e) {
            PlusXAdLog.e(e);
            return null;
        }
    }

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
