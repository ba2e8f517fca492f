/*
 * Drives ProductDetailsActivity under Robolectric. Each test logs in, opens an article by clicking
 * its tile on a customer's product grid, starts the activity that click queued, and runs AppHost
 * so the screen can load. Prices and quantities are typed into price-table rows found by unit
 * type, and the totals, discount and VAT fields are read back as formatted text. Saves are checked
 * twice: once in the dialog the screen shows, and once in the Room CART and OneTimeAccount tables,
 * which are read off the main thread.
 */
package com.talbezo.quotation.westernquotation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbezo.quotation.westernquotation.AppTestBase;
import com.talbezo.quotation.westernquotation.R;
import com.talbezo.quotation.westernquotation.db.entity.ART;
import com.talbezo.quotation.westernquotation.db.entity.CART;
import com.talbezo.quotation.westernquotation.db.entity.CUST;
import com.talbezo.quotation.westernquotation.db.entity.OneTimeAccount;
import com.talbezo.quotation.westernquotation.host.AppHost;
import com.talbezo.quotation.westernquotation.model.SelectedCustomer;
import com.talbezo.quotation.westernquotation.utility.AppContants;
import com.talbezo.quotation.westernquotation.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 7: product details, the stock check and saving to the offline cart. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest extends AppTestBase {

    /**
     * Set by the two-argument open and by the offline test's relaunch; every text, unit and save
     * click below reads from it, so open must run first.
     */
    private ProductDetailsActivity details;

    /** Logs in and opens the article from Corner Shop's products, as a tap on its tile does. */
    private void open(String article) throws Exception {
        login();
        open(CustomerProductsActivityTest.cornerShop(), article);
    }

    /** Opens the article from the products screen of this intent. */
    private void open(Intent customerProducts, String article) throws Exception {
        CustomerProductsActivity products = (CustomerProductsActivity) AppHost.launch(customerProducts);
        AppHost.run(500);
        RecyclerView grid = products.findViewById(R.id.rvProducts);
        // The article's position comes from the grid's article list as HomeActivityTest reads it,
        // and clicking that row is what queues the details intent.
        int position = HomeActivityTest.articles(grid).indexOf(article);
        row(grid, position).performClick();
        // The click only records the started intent on the products shadow; AppHost.start builds
        // the details activity from it, and the 1500 ms run lets its fields fill before any
        // assertion.
        details = (ProductDetailsActivity) AppHost.start(shadowOf(products).getNextStartedActivity()).get();
        AppHost.run(1500);
    }

    /**
     * Reads any TextView, EditTexts included, as a plain string, so assertions compare formatted
     * text such as "68.00" rather than numbers.
     */
    private String text(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /** The price table's row of this unit: type, price, qty, selling price. */
    private View unit(String type) {
        LinearLayout table = details.findViewById(R.id.llPriceTable);
        for (int i = 0; i < table.getChildCount(); i++) {
            if (((TextView) table.getChildAt(i).findViewById(R.id.tvType)).getText().toString().equals(type)) {
                return table.getChildAt(i);
            }
        }
        throw new AssertionError("no " + type + " row");
    }

    /**
     * Setting the text alone drives the screen: the totals asserted after each call change without
     * any click.
     */
    private static void enter(View row, int field, String text) {
        ((EditText) row.findViewById(field)).setText(text);
    }

    /**
     * Reads the message view of the most recently shown dialog, so it must follow the action that
     * opened that dialog.
     */
    private String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void savesTheEnteredLinesToTheCustomersOfflineCart() throws Exception {
        open("100002");
        assertEquals("Article: 100002", text(R.id.tvArticleName));
        View carton = unit("CAR");
        assertEquals("8.50", ((EditText) carton.findViewById(R.id.etPrice)).getText().toString());
        // The 8.50 is a per-item price: 2 cartons giving 68.00 means 8 items, matching the
        // one_uom_quantity of 4 stored below, and 68.00 plus 20% VAT (13.60) gives the 81.60
        // subtotal.
        enter(carton, R.id.etQty, "2");
        assertEquals("68.00", text(R.id.etTotalAmount));
        assertEquals("81.60", text(R.id.etSubTotal));
        // Selling at 8.25 instead of 8.50 takes 0.25 off each of the 8 items: discount 2.00, net
        // 66.00, VAT 13.20 at the same 20%, subtotal 79.20.
        enter(carton, R.id.etSellingPrice, "8.25");
        assertEquals("2.00", text(R.id.etDiscount));
        assertEquals("66.00", text(R.id.etTotalAmountAfterDiscount));
        assertEquals("13.20", text(R.id.etVATAmount));
        assertEquals("79.20", text(R.id.etSubTotal));

        // The 1000 ms run lets the save finish before the dialog, the cleared quantity box and the
        // table are checked.
        details.findViewById(R.id.btnSave).performClick();
        AppHost.run(1000);
        assertEquals("Product Succefully added to cart", latestDialogMessage());
        assertEquals("", ((EditText) carton.findViewById(R.id.etQty)).getText().toString());
        List<CART> cart = background(() -> dao().getAllCART());
        assertEquals(1, cart.size());
        CART line = cart.get(0);
        assertEquals("Corner Shop", line.getCustomer_name());
        assertEquals("10001001", line.getCustomer_id());
        assertEquals("CAR", line.getUom());
        assertEquals("2", line.getQuantity());
        assertEquals("4", line.getOne_uom_quantity());
        // Amounts are stored as strings: price, discount and VAT keep unformatted doubles (68.0,
        // 2.0, 13.2), while the per-item prices keep the two-decimal screen text.
        assertEquals("68.0", line.getPrice());
        assertEquals("2.0", line.getDiscount());
        assertEquals("13.2", line.getVat_amount());
        assertEquals("8.50", line.getPrice_for_one_item());
        assertEquals("8.25", line.getSelling_price_for_one_item());
        // Sale type, company, batch and date are filled in by the save, because nothing typed on
        // the screen sets them.
        assertEquals("ZWIO", line.getSale_type());
        assertEquals("4200", line.getCompany_id());
        assertEquals("B1002", line.getBatch());
        assertEquals(Utils.getDate(), line.getDate());

        // The cart badge counts the one stored line.
        assertEquals("1", details.textCartItemCount.getText().toString());

        // OK keeps the screen open, and the same article again is refused with the way to the cart
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A second save of an article already in this customer's cart is refused, whatever the
        // quantity, and the table still holds one row.
        enter(carton, R.id.etQty, "1");
        details.findViewById(R.id.btnSave).performClick();
        AppHost.run(1000);
        assertEquals("Product Already exist in cart", latestDialogMessage());
        assertEquals(1, (int) background(() -> dao().getAllCART().size()));
    }

    @Test
    public void aOneTimeAccountSaleKeepsItsDetailsAsAOneTimeAccountRow() throws Exception {
        login();
        // Takes the customer named ONE TIME ACCOUNT from the synced CUST rows; get() throws if
        // login stored none.
        CUST oneTime = background(() -> dao().getAllCUST()).stream()
                .filter(c -> c.getName().equals("ONE TIME ACCOUNT")).findFirst().get();
        // The walk-in's own details travel as a separate extra beside that customer, with the
        // one-time flag set and an empty credit limit.
        SelectedCustomer walkIn = new SelectedCustomer();
        walkIn.setCustomer_name("Walk In Ltd");
        walkIn.setCustomer_contact_number("07700900555");
        walkIn.setCustomer_contact_person("Ann Walker");
        walkIn.setEmail("shop@walkin.example");
        walkIn.setArea("Camden");
        walkIn.setCreditLimit("");
        walkIn.setOneTimeAccount(true);
        // Launches the products screen directly with both extras instead of the Corner Shop
        // intent, then opens article 100003 as a tile tap would.
        open(new Intent(RuntimeEnvironment.getApplication(), CustomerProductsActivity.class)
                .putExtra(AppContants.mSELECTEDCUSTOMER, oneTime)
                .putExtra(AppContants.mSELECTEDCUSTOMERDATA, walkIn), "100003");
        enter(unit("EA"), R.id.etQty, "3");
        details.findViewById(R.id.btnSave).performClick();
        AppHost.run(1000);

        CART line = background(() -> dao().getAllCART()).get(0);
        // The walk-in data sets no id, so the stored 50000441 comes with the ONE TIME ACCOUNT
        // customer passed beside it, while the name and contact person come from the walk-in.
        assertEquals("50000441", line.getCustomer_id());
        assertEquals("Walk In Ltd", line.getCustomer_name());
        assertEquals("Ann Walker", line.getContact_person());
        assertTrue(line.isOneTimeAccount());
        assertEquals("5.4", line.getPrice());
        // Saving also writes a OneTimeAccount row stamped with today's date, which is the date
        // Update content in Settings ages out.
        OneTimeAccount account = background(() -> dao().getAllOneTimeAccount()).get(0);
        assertEquals("Walk In Ltd", account.getCustomer_name());
        assertEquals("07700900555", account.getContact_number());
        assertEquals(Utils.getDate(), account.getCreated_date());
    }

    @Test
    public void discountByAmountSetsTheSellingPricesAndASellingPriceBelowTheApprovedOneIsRefused() throws Exception {
        open("100002");
        View carton = unit("CAR");
        // A discount of 4 spread over the 8 items takes 0.50 off each: selling price 8.00, 4/68 =
        // 5.88%, net 64.00, VAT 12.80, subtotal 76.80.
        enter(carton, R.id.etQty, "2");
        ((EditText) details.findViewById(R.id.etDiscount)).setText("4");
        assertEquals("8.00", ((EditText) carton.findViewById(R.id.etSellingPrice)).getText().toString());
        assertEquals("5.88", text(R.id.etDiscountByPercent));
        assertEquals("64.00", text(R.id.etTotalAmountAfterDiscount));
        assertEquals("12.80", text(R.id.etVATAmount));
        assertEquals("76.80", text(R.id.etSubTotal));

        // 8.00 is below the pallet price 8.20
        details.findViewById(R.id.btnSave).performClick();
        // The refusal comes at once, with no run, and nothing reaches the cart table.
        assertEquals("Selling Price is lesser than the approved Price.", latestDialogMessage());
        assertTrue(background(() -> dao().getAllCART().isEmpty()));

        ((EditText) details.findViewById(R.id.etDiscount)).setText("");
        // Clearing the discount restores the list price, and the percent reads a plain "0", not
        // "0.00".
        assertEquals("8.50", ((EditText) carton.findViewById(R.id.etSellingPrice)).getText().toString());
        assertEquals("0", text(R.id.etDiscountByPercent));
        assertEquals("68.00", text(R.id.etTotalAmountAfterDiscount));

        // with two units ordered, each unit takes its share of the discount: 68.00 + 36.00 - 4
        View each = unit("EA");
        // The 4 EA come to 36.00, so 9.00 each. Split in proportion to the line totals, the carton
        // lines get 4×68/104 ≈ 2.62, which takes about 0.33 off each of 8 items (8.17). The EA
        // lines get about 1.38, which takes about 0.35 off each of 4 items (8.65).
        enter(each, R.id.etQty, "4");
        ((EditText) details.findViewById(R.id.etDiscount)).setText("4");
        assertEquals("8.17", ((EditText) carton.findViewById(R.id.etSellingPrice)).getText().toString());
        assertEquals("8.65", ((EditText) each.findViewById(R.id.etSellingPrice)).getText().toString());
        assertEquals("100.00", text(R.id.etTotalAmountAfterDiscount));
    }

    @Test
    public void stockComesFromSapAndUnitsFromTheirNormalOrLiquidationRows() throws Exception {
        open("100001");
        // Online, stock comes from SAP as decimal text, and every ART row of the article is
        // updated to the batch returned, B1009.
        assertEquals("65.0", text(R.id.etBranchStock));
        assertEquals("15.0", text(R.id.etUAEQty));
        for (ART row : background(() -> dao().getAllART())) {
            if (row.getArticle().equals("100001")) {
                assertEquals("B1009", row.getBatch());
            }
        }
        assertEquals("Pallet Price: 4.10", text(R.id.tvPalletPrice));
        assertEquals("Promo Price: 3.95", text(R.id.tvPromoPrice));
        // The hide toggle removes the promo block entirely (GONE, not INVISIBLE).
        details.findViewById(R.id.imgViewHidePrice).performClick();
        assertEquals(View.GONE, details.findViewById(R.id.llPromoPriceLayout).getVisibility());

        // a liquidated unit is offered under Liquidation only
        LinearLayout table = details.findViewById(R.id.llPriceTable);
        // Only one unit shows at a time: CAR under Normal at 4.00, and checking Liquidation swaps
        // the table to the EA row at 3.00.
        assertEquals(1, table.getChildCount());
        assertEquals("4.00", ((EditText) unit("CAR").findViewById(R.id.etPrice)).getText().toString());
        RadioGroup types = details.findViewById(R.id.rgNormalLiquidated);
        types.check(R.id.rbLiquidation);
        assertEquals(1, table.getChildCount());
        assertEquals("3.00", ((EditText) unit("EA").findViewById(R.id.etPrice)).getText().toString());

        // the PFL button is green where the PFL image exists, and opens View image
        assertEquals(details.getResources().getColor(R.color.pfl_green),
                ((ColorDrawable) details.findViewById(R.id.btnPFL).getBackground()).getColor());
        details.findViewById(R.id.btnPFL).performClick();
        // The image screen learns which article to load from the mARTICLENAME extra.
        Intent image = shadowOf(details).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("100001", image.getStringExtra(AppContants.mARTICLENAME));
    }

    @Test
    public void offlineShowsTheSyncedBatchStockAndNoPflImageIsRed() throws Exception {
        open("100003");
        assertEquals(details.getResources().getColor(R.color.pfl_red),
                ((ColorDrawable) details.findViewById(R.id.btnPFL).getBackground()).getColor());

        // Clearing the active network and relaunching the same intent makes the screen take the
        // offline path from its start.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        details = (ProductDetailsActivity) AppHost.launch(details.getIntent());
        AppHost.run(500);
        // Offline, the branch stock is the synced "120" with no decimal part, unlike the online
        // "65.0", the offline alert shows and the UAE quantity stays empty.
        assertEquals("120", text(R.id.etBranchStock));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvOfflineAlertText).getVisibility());
        assertFalse(text(R.id.etUAEQty).length() > 0);
    }
}
