/*
 * Runs SplashAdActivity and checks how it leaves: once the splash is dismissed or its load fails,
 * it starts MainActivity and finishes. Back presses do not close it, and once destroyed it starts
 * nothing and can be garbage-collected.
 */
package com.CytaVio.sdk.splash;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.CytaVio.demo.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    private static void assertWentHome(SplashAdActivity splash) {
        // getNextStartedActivity takes the intent off Robolectric's list, so each started activity
        // is seen only once.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherShowsTheSplashAdThenGoesHome() {
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // idle only runs tasks that are due now, and the dismissal waits for the config's
        // splashAdTimeOut; moving the clock on by one second lets it run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertWentHome(splash);
    }

    @Test
    public void failedLoadGoesHome() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // StandInLoader checks the network when load is called, so the network is cut before the
        // activity is built and starts its load.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();

        shadowOf(getMainLooper()).idle();

        assertWentHome(splash);
    }

    @Test
    public void backIsIgnoredAndADestroyedSplashGoesNowhere() {
        ActivityController<SplashAdActivity> controller = Robolectric.buildActivity(SplashAdActivity.class).setup();
        SplashAdActivity splash = controller.get();
        shadowOf(getMainLooper()).idle();

        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        controller.pause().stop().destroy();
        // Two seconds passes any delayed dismissal, which must not start MainActivity after
        // destroy.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Both locals are cleared so that only the weak reference remains, and the loop repeats
        // because System.gc is only a request; anything still holding the activity, such as a
        // queued callback, would keep it reachable.
        WeakReference<SplashAdActivity> released = new WeakReference<>(splash);
        splash = null;
        controller = null;
        for (int i = 0; i < 10 && released.get() != null; i++) {
            System.gc();
        }
        assertNull(released.get());
    }
}
