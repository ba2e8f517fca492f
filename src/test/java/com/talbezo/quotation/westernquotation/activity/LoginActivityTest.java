/*
 * Covers login and the data sync it triggers, using a Robolectric login screen talking to local
 * servers. A successful login stores the user's settings in shared preferences, fills the
 * customer, article, salesman, price and company tables from both companies' files, and opens
 * home. Failures are provoked by restarting the servers on a temporary copy of their data in which
 * one file or folder has been changed. The sync must then leave the user on the login screen with
 * nothing stored. The update path reruns the sync for a user who is already logged in.
 */
package com.talbezo.quotation.westernquotation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talbezo.quotation.westernquotation.AppTestBase;
import com.talbezo.quotation.westernquotation.R;
import com.talbezo.quotation.westernquotation.db.entity.CUST;
import com.talbezo.quotation.westernquotation.helper.WesternQuotationSP;
import com.talbezo.quotation.westernquotation.host.AppHost;
import com.talbezo.quotation.westernquotation.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

/** Job 2: login and data sync. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestBase {

    /**
     * Returns the first customer with exactly this name; Optional.get throws if there is none.
     */
    private static CUST customer(List<CUST> customers, String name) {
        return customers.stream().filter(c -> c.getName().equals(name)).findFirst().get();
    }

    @Test
    public void loginStoresTheUserFillsTheTablesAndOpensHome() throws Exception {
        HomeActivity home = login();

        WesternQuotationSP sp = new WesternQuotationSP(RuntimeEnvironment.getApplication());
        assertTrue(sp.getIsLoggedIn());
        assertEquals("7001", sp.getUserId());
        assertEquals("John Smith", sp.getUserName());
        assertEquals("20", sp.getUserVATAmount());
        assertEquals("ZWIO", sp.getUserTypeNormal());
        assertEquals("ZWLS", sp.getUserTypeLiquidation());
        assertEquals("02", sp.getUserChannel());
        assertEquals("UK", sp.getUserCountry());
        assertEquals("Executive", sp.getUserType());
        assertEquals("4200,6000", sp.getUserCompany());
        // The last-updated date is the day of the test, in the format that Utils.getDate produces.
        assertEquals(Utils.getDate(), sp.getLastUpdatedOn());

        // both companies' files merged, with a one-time account row per UK customer file
        List<CUST> customers = background(() -> dao().getAllCUST());
        // Five rows, counting the one-time account.
        assertEquals(5, customers.size());
        assertEquals("6000", customer(customers, "Gulf Traders LLC").getCompany());
        assertEquals(50000441, customer(customers, "ONE TIME ACCOUNT").getCustomer_id());
        // Outstanding totals are kept as text, so the minus sign and two decimals come back
        // unchanged.
        assertEquals("-320.75", customer(customers, "High Street Stores").getTotalOutstanding());
        assertEquals("1250.50", customer(customers, "Corner Shop").getTotalOutstanding());
        // Counts are summed over both companies; the file-missing test depends on these same
        // totals.
        assertEquals(12, (int) background(() -> dao().getAllART().size()));
        assertEquals("John Smith", background(() -> dao().getAllSMAN()).get(0).getName());
        assertEquals(3, (int) background(() -> dao().getAllPrice().size()));
        assertEquals(2, (int) background(() -> dao().getAllCompany().size()));

        NavigationView drawer = home.findViewById(R.id.nav_view);
        assertEquals("John Smith", ((TextView) drawer.getHeaderView(0).findViewById(R.id.tvUserName)).getText().toString());
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.rvProducts)).getAdapter().getItemCount());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        // Built directly, with no login, so the screen starts with empty fields.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("This field is required", ((EditText) login.findViewById(R.id.etEmployeeId)).getError().toString());

        type(login, R.id.etEmployeeId, "7001");
        login.findViewById(R.id.btnLogin).performClick();
        // Filling the id clears its error and moves the required-field error to the password; no
        // toast after the wait shows that no request was sent.
        assertNull(((EditText) login.findViewById(R.id.etEmployeeId)).getError());
        assertEquals("This field is required", ((EditText) login.findViewById(R.id.etPassword)).getError().toString());
        AppHost.run(500);
        assertNull(ShadowToast.getLatestToast());

        type(login, R.id.etPassword, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        AppHost.run(300);
        // A wrong password shows a toast, starts no activity and leaves the user logged out.
        assertEquals("Invalid Employee ID or Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new WesternQuotationSP(login).getIsLoggedIn());
    }

    /**
     * Lets the change lambdas throw IOException, which the standard functional interfaces do not
     * allow.
     */
    private interface Change {
        void apply(Path files) throws IOException;
    }

    /** Restarts the stand-in servers on a copy of their data whose file server folder is changed. */
    private void serveChangedFiles(Change change) throws Exception {
        // Files.walk visits each folder before its contents, so every folder is created before any
        // file is copied into it.
        Path data = Files.createTempDirectory("standin");
        try (Stream<Path> files = Files.walk(Paths.get("stubs/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = data.resolve(Paths.get("stubs/data").relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        // Only the "files" folder of the copy is changed. The servers are stopped before the
        // restart so that they read the changed copy.
        change.apply(data.resolve("files"));
        servers.stop();
        // The property is set only around startServers and then cleared, so the restart picks up
        // the copy and any later start uses the default data again.
        System.setProperty("standin.data", data.toString());
        try {
            servers = AppHost.startServers();
        } finally {
            System.clearProperty("standin.data");
        }
    }

    @Test
    public void aFileMissingOnTheServerLeavesItsTableWithoutThatCompany() throws Exception {
        // Without company 6000's price file, only the other company's 2 price rows arrive, and the
        // article count stays at 12.
        serveChangedFiles(files -> Files.delete(files.resolve("ARTMAS/6000/PRICE.txt")));

        login();
        assertEquals(2, (int) background(() -> dao().getAllPrice().size()));
        assertEquals(12, (int) background(() -> dao().getAllART().size()));
    }

    @Test
    public void aSyncThatFailsClosesItsDialogSaysWhyAndLeavesTheUserOnLogin() throws Exception {
        // Renaming the user's folder makes the sync fail. Its dialog closes, the reason is shown
        // as a toast, and no activity starts.
        serveChangedFiles(files -> Files.move(files.resolve("7001"), files.resolve("7002")));
        LoginActivity login = submitLogin();
        AppHost.run(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("dirPath not exist", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // a salesman file without records
        serveChangedFiles(files -> {
            Files.write(files.resolve("7001/4200_SMAN.txt"), new byte[0]);
            Files.write(files.resolve("7001/6000_SMAN.txt"), new byte[0]);
        });
        // The same login screen is reused, with its fields still filled, so a click retries the
        // sync against the restarted servers.
        login.findViewById(R.id.btnLogin).performClick();
        AppHost.run(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new WesternQuotationSP(login).getIsLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginWithUpdateRefreshesTheData() throws Exception {
        login();
        background(() -> {
            // Empties the customer table and backdates the last update, so the update run has to
            // refill both.
            dao().deleteTableCUST();
            return null;
        });
        new WesternQuotationSP(RuntimeEnvironment.getApplication()).setLastUpdatedOn("01-01-2020");

        // The "UPDATE" extra reruns the sync without typing credentials; follow waits up to 30
        // seconds for home to open.
        Intent update = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("UPDATE", "UPDATE");
        Robolectric.buildActivity(LoginActivity.class, update).setup();
        assertTrue(AppHost.follow(30000) instanceof HomeActivity);
        AppHost.run(1000);
        assertEquals(5, (int) background(() -> dao().getAllCUST().size()));
        assertEquals(Utils.getDate(), new WesternQuotationSP(RuntimeEnvironment.getApplication()).getLastUpdatedOn());
    }
}
