/*
 * Checks that logging out, both from home's drawer and from settings, ends on the login screen
 * with the stored user cleared. The home path confirms through an alert dialog. It also checks
 * that the synced tables are emptied, and that a later start from the splash screen still leads to
 * login. Both tests log in first, so there is a user and data to clear.
 */
package com.talbezo.quotation.westernquotation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.material.navigation.NavigationView;
import com.talbezo.quotation.westernquotation.AppTestBase;
import com.talbezo.quotation.westernquotation.R;
import com.talbezo.quotation.westernquotation.helper.WesternQuotationSP;
import com.talbezo.quotation.westernquotation.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 4: logout, from Home's drawer and from Settings. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AppTestBase {

    @Test
    public void logoutFromHomeClearsTheUserAndTablesAndOpensLogin() throws Exception {
        HomeActivity home = login();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Logout asks for confirmation first, and the positive button is clicked to go ahead.
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_logout));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(AppHost.follow(5000) instanceof LoginActivity);
        assertTrue(home.isFinishing());
        WesternQuotationSP sp = new WesternQuotationSP(RuntimeEnvironment.getApplication());
        assertFalse(sp.getIsLoggedIn());
        // Cleared settings read back as empty strings, not null.
        assertEquals("", sp.getUserId());
        assertEquals("", sp.getUserCompany());
        assertEquals("", sp.getLastUpdatedOn());
        // Read through background, like the other DAO calls; all four tables must be empty.
        assertTrue(background(() -> dao().getAllCUST().isEmpty() && dao().getAllART().isEmpty()
                && dao().getAllSMAN().isEmpty() && dao().getAllCompany().isEmpty()));

        // With no one logged in, the splash screen sends the user to login.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AppHost.follow(5000) instanceof LoginActivity);
    }

    @Test
    public void logoutFromSettingsOpensLogin() throws Exception {
        login();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // No confirmation dialog is clicked on this path; the tap alone leads to login.
        settings.findViewById(R.id.tvLogout).performClick();

        assertTrue(AppHost.follow(5000) instanceof LoginActivity);
        assertTrue(settings.isFinishing());
        WesternQuotationSP sp = new WesternQuotationSP(RuntimeEnvironment.getApplication());
        assertFalse(sp.getIsLoggedIn());
        assertEquals("", sp.getUserId());
        assertEquals("", sp.getUserName());
    }
}
