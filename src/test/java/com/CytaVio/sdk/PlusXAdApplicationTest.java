/*
 * Without calling anything itself, checks what app start-up leaves once the queued main-looper
 * tasks have run: the params read from assets, the channel id, and a logged mediation init
 * success.
 */
package com.CytaVio.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlusXAdApplicationTest {

    @Test
    public void startLoadsTheChannelParamsAndInitsMediation() {
        // MiMoNewSdk.init reports through a posted task, so the success line is logged only once
        // the looper drains.
        shadowOf(getMainLooper()).idle();

        assertEquals("demo_app_id", PlusXAdSdk.getSdk().getAdParams().getString("APP_ID"));
        assertEquals("demo", PlusXAdSdk.getSdk().getAdChannelId());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlusXAdLog")) {
            logged |= item.msg.equals("***mediation config init success***");
        }
        assertTrue(logged);
    }
}
