/*
 * Drives the banner, interstitial and reward video ads inside a running MainActivity whose
 * onCreate has already called init. Each test passes Calls proxies as listeners, drains the main
 * looper so posted results arrive, and compares the recorded callback names in order. Other tests
 * cover the no-network failure path, what onActivityDestroy tears down, and px2dip's rounding.
 */
package com.CytaVio.sdk;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.CytaVio.demo.MainActivity;
import com.CytaVio.sdk.type.PlusXBannerAd;
import com.CytaVio.sdk.type.PlusXInterstitialAd;
import com.CytaVio.sdk.type.PlusXRewardVideoAd;
import com.CytaVio.sdk.utils.InterstitialViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PlusXAdSdkTest {
    private final PlusXAdSdk sdk = PlusXAdSdk.getSdk();
    /**
     * JUnit builds a new instance for each test, so names starts empty every time.
     */
    private final Calls calls = new Calls();
    private MainActivity activity;
    private FrameLayout container;

    @Before
    public void startMainActivity() {
        // setup runs onCreate, so init and its permission request happen before each test body;
        // the FrameLayout then becomes the content view's only child.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private static void idle() {
        // Load and show results are posted to the main looper; this runs every task that is due
        // now, so the listeners have been called before the asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void initRequestsPermissionsAndABannerLoads() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        sdk.getBannerAd().loadAd(container, calls.of(PlusXBannerAd.PlusXBannerLoadListener.class));
        idle();

        assertEquals(asList("onBannerAdLoadSuccess"), calls.names);
    }

    @Test
    public void bannerShowsInItsContainerAndReportsClicks() {
        // A null load listener keeps the load result out of names, so only the show callbacks are
        // recorded.
        sdk.getBannerAd().loadAd(container, null);
        idle();

        sdk.getBannerAd().showAd(container, calls.of(PlusXBannerAd.PlusXBannerInteractionListener.class));
        // This idle delivers the posted onAdShow before the click; without it onAdClick would be
        // recorded first.
        idle();
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();

        assertEquals(asList("onAdShow", "onAdClick"), calls.names);
    }

    @Test
    public void interstitialShowsOverTheActivityAndClosesOnClick() {
        sdk.getInterstitialAd().loadAd(calls.of(PlusXInterstitialAd.PlusXInterstitialAdLoadListener.class));
        idle();
        sdk.getInterstitialAd().show(calls.of(PlusXInterstitialAd.PlusXInterstitialAdInteractionListener.class));
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 is the test's container; the interstitial's full-size view is added after it
        // with addContentView.
        assertEquals(2, content.getChildCount());

        // One click reports the click, removes the view and reports the close, so the count drops
        // back to 1.
        content.getChildAt(1).performClick();

        assertEquals(asList("onAdLoadSuccess", "onAdShow", "onAdClick", "onAdClosed"), calls.names);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void rewardVideoPlaysAndRewards() {
        sdk.getRewardVideoAd().loadAd(calls.of(PlusXRewardVideoAd.PlusXRewardVideoLoadListener.class));
        idle();
        sdk.getRewardVideoAd().showAd(calls.of(PlusXRewardVideoAd.PlusXRewardVideoInteractionListener.class));
        idle();

        // MMRewardVideoAd fires shown, video complete, reward and closed in one posted task, and
        // they arrive here under these four names in that order.
        assertEquals(asList("onAdLoadSuccess", "onAdPresent", "onVideoComplete", "onAdReward", "onAdDismissed"), calls.names);
    }

    @Test
    public void loadsFailWithoutNetwork() {
        // StandInLoader checks the network when load is called, not when its posted result runs,
        // so the network must be gone before the loads.
        shadowOf((ConnectivityManager) activity.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        sdk.getBannerAd().loadAd(container, calls.of(PlusXBannerAd.PlusXBannerLoadListener.class));
        sdk.getInterstitialAd().loadAd(calls.of(PlusXInterstitialAd.PlusXInterstitialAdLoadListener.class));
        sdk.getRewardVideoAd().loadAd(calls.of(PlusXRewardVideoAd.PlusXRewardVideoLoadListener.class));
        idle();

        String failed = "onAdLoadFailed[-2, no network]";
        assertEquals(asList(failed, failed, failed), calls.names);
    }

    @Test
    public void onActivityDestroyReleasesTheAds() {
        sdk.getBannerAd().loadAd(container, null);
        idle();
        // With no idle after this or after the reward load, the reward result is still queued when
        // onActivityDestroy runs, and the empty names list shows it reaches no listener.
        sdk.getBannerAd().showAd(container, null);
        sdk.getRewardVideoAd().loadAd(calls.of(PlusXRewardVideoAd.PlusXRewardVideoLoadListener.class));

        sdk.onActivityDestroy(activity);
        idle();

        assertEquals(0, container.getChildCount());
        assertTrue(calls.names.isEmpty());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void px2dipRoundsHalfUp() {
        // xhdpi gives a density of 2, so 301 px is 150.5 dp; expecting 151 means the half rounds
        // up rather than being cut to 150.
        assertEquals(151, InterstitialViewModel.px2dip(activity, 301));
    }
}
