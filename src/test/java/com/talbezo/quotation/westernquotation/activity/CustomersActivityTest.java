/*
 * Drives the customer list screen after logging in: it opens the list, filters it through the
 * search view, clicks a row's add-products button and captures whatever activity that click
 * starts. An ordinary customer goes straight to the customer products screen, with both the
 * customer and the selection passed as extras. The one-time account instead opens a details form,
 * offering history and cart name pickers, and the product screen only follows a choice or a
 * complete submit. openCustomers must run first, because search, addProducts and name all read the
 * customers and list fields it sets.
 */
package com.talbezo.quotation.westernquotation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.talbezo.quotation.westernquotation.AppTestBase;
import com.talbezo.quotation.westernquotation.R;
import com.talbezo.quotation.westernquotation.db.entity.CART;
import com.talbezo.quotation.westernquotation.db.entity.CUST;
import com.talbezo.quotation.westernquotation.db.entity.OneTimeAccount;
import com.talbezo.quotation.westernquotation.host.AppHost;
import com.talbezo.quotation.westernquotation.model.SelectedCustomer;
import com.talbezo.quotation.westernquotation.utility.AppContants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 5: Customers, with the one-time account. */
@RunWith(RobolectricTestRunner.class)
public class CustomersActivityTest extends AppTestBase {

    /**
     * Set by openCustomers; each test opens its own screen, so nothing carries over between tests.
     */
    private CustomersActivity customers;
    private RecyclerView list;

    /**
     * Logs in first so the customer table the list reads is already filled by the sync; the wait
     * afterwards lets the list load before rvCustomers is read.
     */
    private void openCustomers() throws Exception {
        login();
        customers = Robolectric.buildActivity(CustomersActivity.class).setup().get();
        AppHost.run(500);
        list = customers.findViewById(R.id.rvCustomers);
    }

    /**
     * Passing false sets the text without submitting, so filtering has to come from the
     * text-change path; the short wait lets the filtered list settle before it is counted.
     */
    private void search(String text) {
        ((SearchView) customers.findViewById(R.id.svCustomerSearch)).setQuery(text, false);
        AppHost.run(300);
    }

    /**
     * Returns the next intent started from the application, or null when the click opened a dialog
     * instead. Each call consumes that intent, so a second call does not see the same one again.
     */
    private Intent addProducts(int position) {
        row(list, position).findViewById(R.id.btnAddProducts).performClick();
        AppHost.run(500);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads the name shown in one row; row comes from the test base.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void listsSearchesByNameOrIdAndAddsProducts() throws Exception {
        openCustomers();
        // With no filter, all five synced customers are listed.
        assertEquals(5, list.getAdapter().getItemCount());
        // A lower-case "high" still finds the capitalised name, so the match ignores case.
        search("high");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("High Street Stores", name(list, 0));
        // "2001" appears in no listed name, only inside customer id 20002001, so this checks that
        // search also matches ids.
        search("2001");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Gulf Traders LLC", name(list, 0));

        Intent products = addProducts(0);
        assertEquals(CustomerProductsActivity.class.getName(), products.getComponent().getClassName());
        assertEquals(20002001, ((CUST) products.getSerializableExtra(AppContants.mSELECTEDCUSTOMER)).getCustomer_id());
        SelectedCustomer selected = (SelectedCustomer) products.getSerializableExtra(AppContants.mSELECTEDCUSTOMERDATA);
        assertEquals("Gulf Traders LLC", selected.getCustomer_name());
        // A customer picked from the list is never flagged as a one-time account.
        assertFalse(selected.isOneTimeAccount());
    }

    @Test
    public void oneTimeAccountAsksForTheDetailsAndOffersTheHistory() throws Exception {
        openCustomers();
        search("ONE TIME");
        // No activity starts for the one-time account; the click shows the details form, which is
        // taken as the latest dialog.
        assertEquals(null, addProducts(0));
        Dialog form = ShadowDialog.getLatestDialog();
        // With no earlier one-time accounts stored, History shows a toast instead of a list.
        form.findViewById(R.id.dialogHistoryBtn).performClick();
        assertEquals("No Data found", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.dialogNameEt)).setText("Walk In Ltd");
        ((EditText) form.findViewById(R.id.dialogNumberEt)).setText("07700900555");
        ((EditText) form.findViewById(R.id.dialogEmailEt)).setText("shop@walkin.example");
        ((EditText) form.findViewById(R.id.dialogAreaEt)).setText("Camden");
        // The contact person is still empty, so submit refuses and the form stays open.
        form.findViewById(R.id.dialogSubmitBtn).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());

        ((EditText) form.findViewById(R.id.dialogContactPersonEt)).setText("Ann Walker");
        ((EditText) form.findViewById(R.id.dialogCreditLimitEt)).setText("");
        form.findViewById(R.id.dialogSubmitBtn).performClick();
        // A complete submit starts the product screen straight away, with no wait, and carries the
        // typed values with the one-time flag set.
        Intent products = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SelectedCustomer selected = (SelectedCustomer) products.getSerializableExtra(AppContants.mSELECTEDCUSTOMERDATA);
        assertEquals("Walk In Ltd", selected.getCustomer_name());
        assertEquals("Ann Walker", selected.getCustomer_contact_person());
        assertTrue(selected.isOneTimeAccount());

        // with an earlier one-time account, History fills the form from it
        background(() -> {
            OneTimeAccount earlier = new OneTimeAccount();
            earlier.setCustomer_name("Market Stall");
            earlier.setContact_number("07700900666");
            earlier.setArea("Brixton");
            dao().insertOneTimeAccount(earlier);
            return null;
        });
        addProducts(0);
        form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.dialogHistoryBtn).performClick();
        // History now opens a second dialog on top of the form, so the latest dialog is the picker
        // and form still refers to the details dialog.
        Dialog history = ShadowDialog.getLatestDialog();
        ListView names = history.findViewById(R.id.listView);
        // Each entry is the stored name upper-cased followed by "(Area: " and the area, so "Market
        // Stall" in Brixton shows as "MARKET STALL(Area: Brixton)".
        assertEquals("MARKET STALL(Area: Brixton)", names.getAdapter().getItem(0));
        // Picking an entry copies the stored values back into the form in their original case.
        shadowOf(names).performItemClick(0);
        assertEquals("Market Stall", ((EditText) form.findViewById(R.id.dialogNameEt)).getText().toString());
        assertEquals("Brixton", ((EditText) form.findViewById(R.id.dialogAreaEt)).getText().toString());
    }

    @Test
    public void oneTimeAccountWithCartsListsTheirNamesFirst() throws Exception {
        openCustomers();
        background(() -> {
            CART line = new CART();
            // 50000441 is the one-time account's id, as the login test checks, so this cart line
            // belongs to that account.
            line.setCustomer_id("50000441");
            line.setCustomer_name("Walk In Ltd");
            line.setContact_person("Ann Walker");
            dao().insertCART(line);
            return null;
        });
        search("ONE TIME");
        addProducts(0);
        Dialog carts = ShadowDialog.getLatestDialog();
        ListView names = carts.findViewById(R.id.listView);
        // With a cart present, the first dialog lists the cart's customer names, upper-cased,
        // before any form appears.
        assertEquals(1, names.getAdapter().getCount());
        assertEquals("WALK IN LTD", names.getAdapter().getItem(0));
        // Picking a name starts the product screen at once, taking the name and contact person
        // from the cart line.
        shadowOf(names).performItemClick(0);
        SelectedCustomer selected = (SelectedCustomer) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getSerializableExtra(AppContants.mSELECTEDCUSTOMERDATA);
        assertEquals("Walk In Ltd", selected.getCustomer_name());
        assertEquals("Ann Walker", selected.getCustomer_contact_person());

        addProducts(0);
        // The add-new icon in the cart name list leads to the details form, which is recognised by
        // its submit button.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivAddNew).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialogSubmitBtn) != null);
    }
}
