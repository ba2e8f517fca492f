/*
 * Checks which screen SplashActivity starts after its delay, driven only by values written to
 * WesternQuotationSP; no login or database is involved, so it does not extend AppTestBase.
 */
package com.talbezo.quotation.westernquotation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talbezo.quotation.westernquotation.helper.WesternQuotationSP;
import com.talbezo.quotation.westernquotation.host.AppHost;
import com.talbezo.quotation.westernquotation.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the Splash opens Login, Home, or Login with UPDATE after two seconds. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Nothing may start before the delay; the 2100 ms run passes the two-second wait, after which
     * the splash is finishing and the started intent is read from the application shadow.
     */
    private Intent startedAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppHost.run(2100);
        assertTrue(splash.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void freshInstallOpensLogin() {
        Intent next = startedAfterSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("UPDATE"));
    }

    @Test
    public void loggedInUserOpensHomeTheDayOfTheUpdateAndLoginWithUpdateLater() {
        // Preferences are written before each splash is built, so each startedAfterSplash call
        // sees the state set just above it.
        WesternQuotationSP sp = new WesternQuotationSP(RuntimeEnvironment.getApplication());
        sp.setIsloggedIn(true);
        sp.setLastUpdatedOn(Utils.getDate());
        assertEquals(HomeActivity.class.getName(), startedAfterSplash().getComponent().getClassName());

        // A last update dated before today sends a logged-in user to Login with UPDATE instead of
        // Home.
        sp.setLastUpdatedOn("01-01-2020");
        Intent next = startedAfterSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("UPDATE", next.getStringExtra("UPDATE"));
    }
}
