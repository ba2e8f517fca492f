/*
 * Tests the My orders screens against quotations placed on the server through the same API the
 * cart uses. The customer list is filtered by name or id, and a row opens that customer's order
 * with its lines, total, VAT and net total. Sharing asks for an email address, writes a PDF
 * invoice to external storage and offers it through a chooser whose share intent carries the
 * address. An order without lines is shown with a toast and no share button.
 */
package com.talbezo.quotation.westernquotation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talbezo.quotation.westernquotation.AppTestBase;
import com.talbezo.quotation.westernquotation.R;
import com.talbezo.quotation.westernquotation.host.AppHost;
import com.talbezo.quotation.westernquotation.model.online_cart.Datum;
import com.talbezo.quotation.westernquotation.model.save_product.Quotation;
import com.talbezo.quotation.westernquotation.model.save_product.SaveProductRequest;
import com.talbezo.quotation.westernquotation.utility.AppContants;
import com.talbezo.quotation.westernquotation.webservice.ApiClient;
import com.talbezo.quotation.westernquotation.webservice.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Job 13: My orders. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest extends AppTestBase {

    /** A quotation of one line, placed on the server as the cart's Send to server does. */
    private static void place(String customerId, String customer, String email, String article, String quantity, String price) throws Exception {
        // Fields are filled in full, with a single EA line for company 4200 and sale type ZWIO.
        SaveProductRequest request = new SaveProductRequest();
        request.setType("New");
        request.setEmpId("7001");
        request.setCustomerId(customerId);
        request.setCustomerName(customer);
        request.setEmail(email);
        request.setArea("London");
        request.setContactNo("");
        request.setContactPerson("");
        request.setCreditLimit("5000");
        request.setIsOneTime("0");
        request.setHeader_discount("0");
        Quotation line = new Quotation();
        line.setArticle(article);
        line.setArticleDescription("Article " + article);
        line.setQuantity(quantity);
        line.setUom("EA");
        // The line total is the unit price times the quantity, so "1.80" and "10" give 18.0.
        line.setPrice(String.valueOf(Double.parseDouble(price) * Integer.parseInt(quantity)));
        line.setDiscount("0");
        line.setPrice_for_each(price);
        line.setSelling_price_for_each(price);
        line.setOne_uom_quantity("1");
        line.setSaleType("ZWIO");
        line.setCompanyCode("4200");
        line.setBatch("0");
        request.setQuotation(List.of(line));
        // execute blocks until the server answers, so it runs through background; the response is
        // not checked.
        background(() -> ApiClient.getClient().create(ApiInterface.class).postSaveProduct(request).execute());
    }

    @Test
    public void listsSearchesAndShowsAnOrderAndMailsItsInvoice() throws Exception {
        HomeActivity home = login();
        place("10001001", "Corner Shop", "orders@cornershop.example", "100003", "10", "1.80");
        place("10001002", "High Street Stores", "buying@highstreet.example", "100004", "2", "5.00");

        NavigationView drawer = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_my_orders));
        MyOrderCustomerActivity orders = (MyOrderCustomerActivity) AppHost.launch(shadowOf(home).getNextStartedActivity());
        AppHost.run(300);
        RecyclerView list = orders.findViewById(R.id.rvCustomers);
        // One row per customer that has an order.
        assertEquals(2, list.getAdapter().getItemCount());
        ((SearchView) orders.findViewById(R.id.svCustomerSearch)).setQuery("high", false);
        AppHost.run(300);
        assertEquals(1, list.getAdapter().getItemCount());
        ((SearchView) orders.findViewById(R.id.svCustomerSearch)).setQuery("10001001", false);
        AppHost.run(300);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Corner Shop", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());

        // On this list the button opens the order itself, passing the order record as the extra.
        row(list, 0).findViewById(R.id.btnAddProducts).performClick();
        Intent show = shadowOf(orders).getNextStartedActivity();
        assertEquals("Corner Shop", ((Datum) show.getSerializableExtra(AppContants.mSELECTEDCUSTOMERDATA)).getCustomerName());
        MyOrdersCustomerProductActivity order = (MyOrdersCustomerProductActivity) AppHost.launch(show);
        assertEquals("Corner Shop", order.getSupportActionBar().getTitle().toString());
        assertEquals(1, ((RecyclerView) order.findViewById(R.id.rvMyOrderCustomer)).getAdapter().getItemCount());
        // 10 × 1.80 gives a total of 18.00; VAT of 3.60 is 20 percent of it, and the net total of
        // 21.60 is their sum.
        assertEquals("18.00", ((TextView) order.findViewById(R.id.etTotal)).getText().toString());
        assertEquals("3.60", ((TextView) order.findViewById(R.id.etVATAmount)).getText().toString());
        assertEquals("21.60", ((TextView) order.findViewById(R.id.etNetTotal)).getText().toString());

        order.findViewById(R.id.fabShare).performClick();
        Dialog mail = ShadowDialog.getLatestDialog();
        EditText email = mail.findViewById(R.id.etEmail);
        // The mail dialog starts with the order's email address filled in.
        assertEquals("orders@cornershop.example", email.getText().toString());
        email.setText("");
        mail.findViewById(R.id.dialogSendBtn).performClick();
        // An empty address is refused with a toast.
        assertEquals("Please enter a valid Email", ShadowToast.getTextOfLatestToast());
        email.setText("accounts@cornershop.example");
        mail.findViewById(R.id.dialogSendBtn).performClick();
        AppHost.run(500);

        // A valid address writes the invoice and starts a chooser that wraps a share intent with
        // the address in EXTRA_EMAIL.
        Intent chooser = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("accounts@cornershop.example", share.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        File invoice = new File(Environment.getExternalStorageDirectory(), "testthreepdf/WesternQuotationInvoice.pdf");
        // Read as ASCII, which is enough to find the PDF header and the text written into it.
        String content = new String(Files.readAllBytes(invoice.toPath()), StandardCharsets.US_ASCII);
        assertTrue(content.startsWith("%PDF"));
        // PDF string literals escape parentheses with a backslash, so the file holds "\(" and "\)"
        // around the customer id.
        assertTrue(content.contains("Customer: Corner Shop \\(10001001\\)"));
    }

    @Test
    public void anOrderWithoutLinesCannotBeShared() throws Exception {
        // Launched directly with an empty line list, so no login or server is needed.
        Datum order = new Datum();
        order.setCustomerName("Corner Shop");
        order.setQuotationList(new ArrayList<>());
        MyOrdersCustomerProductActivity shown = (MyOrdersCustomerProductActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), MyOrdersCustomerProductActivity.class)
                        .putExtra(AppContants.mSELECTEDCUSTOMERDATA, order));
        assertEquals("No products found", ShadowToast.getTextOfLatestToast());
        // With no lines, a toast is shown and the share button is hidden.
        assertEquals(View.GONE, shown.findViewById(R.id.fabShare).getVisibility());
    }
}
