/*
 * Exercises SettingsActivity and MyProfileActivity with Robolectric. The first test checks that
 * the profile is blank before login, and that after login it shows the user and this month's and
 * last month's sales figures; it also checks that home finishes it. The second test seeds
 * OneTimeAccount rows of different ages, runs Update content, and checks which rows survive and
 * that a Login intent carrying UPDATE is started.
 */
package com.talbezo.quotation.westernquotation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.talbezo.quotation.westernquotation.AppTestBase;
import com.talbezo.quotation.westernquotation.R;
import com.talbezo.quotation.westernquotation.db.entity.OneTimeAccount;
import com.talbezo.quotation.westernquotation.host.AppHost;
import com.talbezo.quotation.westernquotation.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Job 14: Settings and My profile. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends AppTestBase {

    /**
     * Takes the activity as a parameter because the profile and settings screens are separate
     * activities.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndTheSalesFigures() throws Exception {
        // before the first sync there is no salesman row, and no figures
        MyProfileActivity before = (MyProfileActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class));
        // Launched before login(), so with no salesman row the month label is left empty and the
        // screen still opens.
        assertEquals("", text(before, R.id.tvCurrentMonthMTD));

        login();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tvMyProfile).performClick();
        // The Settings click only records the profile intent; launching it is what runs the
        // screen.
        MyProfileActivity profile = (MyProfileActivity) AppHost.launch(shadowOf(settings).getNextStartedActivity());
        AppHost.run(500);
        assertEquals("John Smith", text(profile, R.id.tvUserName));
        assertEquals("7001", text(profile, R.id.tvUserID));
        assertEquals("Executive", text(profile, R.id.tvUserType));
        assertEquals("4200,6000", text(profile, R.id.tvUserCompany));
        assertEquals("UK", text(profile, R.id.tvUserCountry));
        assertEquals(Utils.getDate(), text(profile, R.id.tvLastUpdated));
        assertEquals("2.6", text(profile, R.id.tvAppVersion));
        // Percentages show as whole numbers: 25000 of 55000 is 45.45, shown as 45, and 38000 and
        // 42000 giving 76 and 84 both imply a previous target of 50000.
        assertEquals("December/2026", text(profile, R.id.tvCurrentMonthMTD));
        assertEquals("55000", text(profile, R.id.tvCurrentMonthTargetMTD));
        assertEquals("25000", text(profile, R.id.tvCurrentMonthSalesMTD));
        assertEquals("45", text(profile, R.id.tvCurrentPercentAchievedMTD));
        assertEquals("November/2026", text(profile, R.id.tvPrevMonthMTD));
        assertEquals("38000", text(profile, R.id.tvPrevSalesMTD));
        assertEquals("42000", text(profile, R.id.tvPrevMonthTotalSales));
        assertEquals("76", text(profile, R.id.tvPrevPercentAchievedMTD));
        assertEquals("84", text(profile, R.id.tvPrevMonthTotalPercentAchieved));
        shadowOf(profile).clickMenuItem(android.R.id.home);
        assertTrue(profile.isFinishing());

        settings.findViewById(R.id.tvCheckForUpdates).performClick();
        // Check for updates starts no activity.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void updateContentDropsOneTimeAccountsOlderThanThirtyDaysAndLogsInAgain() throws Exception {
        login();
        // Same dd-MM-yyyy form as the stored created dates, with one account each at 31, 30 and 0
        // days old.
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        background(() -> {
            for (int age : new int[]{31, 30, 0}) {
                OneTimeAccount account = new OneTimeAccount();
                account.setCustomer_name("Aged " + age);
                account.setCreated_date(day.format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(age))));
                dao().insertOneTimeAccount(account);
            }
            return null;
        });
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tvUpdateContent).performClick();
        AppHost.run(1000);

        List<OneTimeAccount> kept = background(() -> dao().getAllOneTimeAccount());
        // Only the 31-day account goes, so exactly 30 days is still kept; the first survivor is
        // the 30-day one, in insertion order.
        assertEquals(2, kept.size());
        assertEquals("Aged 30", kept.get(0).getCustomer_name());
        // After the update the screen sends the user back to Login with "UPDATE" as both the
        // extra's key and its value.
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("UPDATE", login.getStringExtra("UPDATE"));
    }
}
