/*
 * Singleton entry point of the ad SDK: it keeps the host Activity and Application and hands out
 * the ad-type singletons set up by its base class. Calls must come in order:
 * onAppAttachBaseContext loads the parameters, onAppCreate starts the mediation SDK with their
 * APP_ID, and init(Activity) stores the Activity, requests runtime permissions and then
 * initializes each ad type. Ad classes read the Activity back through getContext, so it is null
 * for them until init runs.
 */
package com.CytaVio.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.CytaVio.sdk.type.PlusXBannerAd;
import com.CytaVio.sdk.type.PlusXInterstitialAd;
import com.CytaVio.sdk.type.PlusXRewardVideoAd;
import com.CytaVio.sdk.type.PlusXSplashAd;
import com.CytaVio.sdk.utils.PlusXAdLog;
import com.CytaVio.sdk.utils.PlusXAdParams;
import com.CytaVio.sdk.utils.PlusXAdUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/**
 * 整个SDK对外的入口类，这是个单例类，使用getSdk()方法获取 单例，调用后面的所有接口均使用次单例
 *
 */
public class PlusXAdSdk extends PlusXBaseAdSdk {

    private static PlusXAdSdk mPlusXAdSdk = null;
    /**
     * Set by init and used by the ad classes as their host Activity.
     */
    private Activity mContext;
    private Application mApplication;

    private PlusXAdSdk() {
    }

    /**
     * 获取本类的单例
     *
     * @return PlusXAdSdk 返回本类的单例
     */
    public synchronized static PlusXAdSdk getSdk() {
        // synchronized makes the check and the creation atomic, so concurrent first calls share
        // one instance.
        if (null == mPlusXAdSdk) {
            mPlusXAdSdk = new PlusXAdSdk();
        }

        return mPlusXAdSdk;
    }

    /**
     * 将activity 放到本类中的成员变量，便于后面各种回调方法能用到
     *
     * @param context 传进来的Activity
     */
    @Override
    public void init(Activity context) {
        mContext = context;
        // The permission request returns without waiting for the user, so ad setup in super.init
        // goes ahead at once.
        requestPermission(mContext);
        super.init(context);
    }

    /**
     * 初始化MiMo广告SDK
     *
     * @param application Application
     */
    @Override
    public void onAppCreate(Application application) {
        // APP_ID below comes from mAdParams, which onAppAttachBaseContext must already have
        // loaded.
        super.onAppCreate(application);
        mApplication = application;

        String appName = PlusXAdUtils.getAppName(application.getApplicationContext());
        // Initializes the mediation SDK with the application context, the app name and APP_ID,
        // with debug and staging off; its listener only logs, so a failed config init reaches no
        // caller.
        MiMoNewSdk.init(application.getApplicationContext(),
                mAdParams.getString("APP_ID"),
                appName,
                new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        PlusXAdLog.d("mediation config init success");
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        PlusXAdLog.d("mediation config init failed, errorCode " + errorCode);
                    }
                });
    }

    /**
     * These getters return null until the matching setup step has run.
     */
    public PlusXBannerAd getBannerAd() {
        return mBannerAd;
    }

    public PlusXInterstitialAd getInterstitialAd() {
        return this.mInterstitialAd;
    }

    public PlusXRewardVideoAd getRewardVideoAd() {
        return this.mRewardVideoAd;
    }

    public PlusXSplashAd getSplashAd() {
        return this.mPlusXSplashAd;
    }

    public Activity getContext() {
        return mContext;
    }

    public PlusXAdParams getAdParams() {
        return this.mAdParams;
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * Any exception from the calls below is printed and the remaining checks are skipped, so init
     * still continues.
     */
    private void requestPermission(Activity context) {
        try {
            // Hands the Activity to the TTAdSdk ad manager for its own permission handling before
            // the checks below.
            TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
            // Checked only on API 23 and up, where runtime permissions exist. Request code 100
            // covers storage, phone state and location together. Only one request may be pending,
            // so each request also asks for the permissions checked after it, then returns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION},
                        100);
                return;
            }
            //检查定位权限，未授予时申请：
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
                // Shares request code 1 with the phone-state request; the return leaves that check
                // for a later call.
                ActivityCompat.requestPermissions(context, permissions, 1);
                return;
            }
            //检查电话状态权限，未授予时申请：
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.READ_PHONE_STATE};
                ActivityCompat.requestPermissions(context, permissions, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
