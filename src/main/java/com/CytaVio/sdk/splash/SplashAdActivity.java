/*
 * Full-screen launch screen that loads and shows the splash ad when created and opens MainActivity
 * once the ad is dismissed or fails to load or render. Back presses are ignored, and the canJump
 * flag also leaves the screen when the user returns to it after going away.
 */
package com.CytaVio.sdk.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.CytaVio.demo.MainActivity;
import com.CytaVio.demo.R;
import com.CytaVio.sdk.PlusXAdSdk;
import com.CytaVio.sdk.type.PlusXSplashAd;

public class SplashAdActivity extends Activity {
    private static final String TAG = "SplashAdActivity";
    private boolean canJump = false;
    private PlusXSplashAd.PlusXSplashAdListener mPlusXSplashAdListener = new PlusXSplashAd.PlusXSplashAdListener() {

        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow");
        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick");
        }

        @Override
        public void onAdDismissed() {
            Log.e(TAG, "onAdDismissed");
            goDummyHomePage();
        }

        @Override
        public void onAdLoadFailed(int errorCode, String errorMessage) {
            Log.e(TAG, "onAdLoadFailed" + " errorCode=" + errorCode + ",errorMessage=" + errorMessage);
            goDummyHomePage();
        }

        @Override
        public void onAdLoaded() {
            Log.e(TAG, "onAdLoaded");
        }


        @Override
        public void onAdRenderFailed() {
            Log.e(TAG, "onAdRenderFailed");
            goDummyHomePage();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //一定要在setContentView之前调用，否则会闪退
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // The listener's dismissed, load-failed and render-failed callbacks each call
        // goDummyHomePage, which is how this screen normally ends.
        PlusXAdSdk.getSdk().getSplashAd().loadAndShow(this, null, mPlusXSplashAdListener);
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            if (PlusXAdSdk.getSdk().getSplashAd() != null) {
                // Releases the splash singleton, which onActivityDestroy in the SDK does not do;
                // the try block keeps an exception from escaping onDestroy.
                PlusXAdSdk.getSdk().getSplashAd().destroy();
            }
        } catch (Exception e) {
            Log.e(TAG, "onDestroy Exception:" + e.getMessage());
        }
    }

    /**
     * finish removes the splash screen from the back stack, so pressing back in MainActivity does
     * not return here.
     */
    private void goDummyHomePage() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // 开屏页面禁止用户返回
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only arms the flag; a later resume that follows onPause means the user
        // came back, so the screen moves on to the home page.
        if (canJump) {
            goDummyHomePage();
        }
        canJump = true;
    }
}
