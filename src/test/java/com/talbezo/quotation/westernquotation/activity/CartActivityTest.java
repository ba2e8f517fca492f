package com.talbezo.quotation.westernquotation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talbezo.quotation.westernquotation.AppTestBase;
import com.talbezo.quotation.westernquotation.R;
import com.talbezo.quotation.westernquotation.db.entity.CART;
import com.talbezo.quotation.westernquotation.host.AppHost;
import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList;
import com.talbezo.quotation.westernquotation.utility.AppContants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** Jobs 9 and 10: the offline cart, sending it to the server, and the online cart. */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest extends AppTestBase {

    CartActivity cart;

    static CART line(String customer, String article, String uom, String quantity, String price, String discount,
                     String each, String selling, String units) {
        CART line = new CART();
        line.setCustomer_id(customer.equals("Corner Shop") ? "10001001" : "10001002");
        line.setCustomer_name(customer);
        line.setContact_no("");
        line.setContact_person("");
        line.setEmail("orders@shop.example");
        line.setArea("London");
        line.setCredit_limit("5000");
        line.setArticle(article);
        line.setArticle_description("Article " + article);
        line.setUom(uom);
        line.setQuantity(quantity);
        line.setPrice(price);
        line.setDiscount(discount);
        line.setPrice_for_one_item(each);
        line.setSelling_price_for_one_item(selling);
        line.setOne_uom_quantity(units);
        line.setVat_amount("0");
        line.setSale_type("ZWIO");
        line.setCompany_id("4200");
        line.setBatch("0");
        line.setActual_price(each);
        line.setDate("16-12-2026");
        return line;
    }

    /** Corner Shop's offline cart: 2 CAR of rice less 2.00, and 10 EA of soap. */
    static void cornerShopCart() throws Exception {
        background(() -> {
            dao().insertCART(line("Corner Shop", "100002", "CAR", "2", "68.0", "2.0", "8.50", "8.25", "4"));
            dao().insertCART(line("Corner Shop", "100003", "EA", "10", "18.0", "0", "1.80", "1.80", "1"));
            return null;
        });
    }

    String text(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    /** Picks the customer in the Cart's customer picker, as a tap on its row does. */
    void pick(String customer) throws Exception {
        cart.onOptionsItemSelected(new RoboMenuItem(R.id.action_customer_list));
        Intent request = shadowOf(cart).getNextStartedActivityForResult().intent;
        Activity picker = AppHost.launch(request);
        AppHost.run(500);
        RecyclerView customers = picker.findViewById(R.id.rvCustomers);
        for (int i = 0; i < customers.getAdapter().getItemCount(); i++) {
            View row = row(customers, i);
            if (((TextView) row.findViewById(R.id.tvName)).getText().toString().equals(customer)) {
                row.findViewById(R.id.btnAddProducts).performClick();
            }
        }
        assertTrue(picker.isFinishing());
        shadowOf(cart).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.run(300);
    }

    /** The swipe handler that the cart attached to this list last. */
    static ItemTouchHelper.Callback swipe(RecyclerView list) throws Exception {
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        return (ItemTouchHelper.Callback) callback.get(helper);
    }

    static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        AppHost.run(700);
    }

    void openCart() throws Exception {
        cart = (CartActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        AppHost.run(500);
    }

    @Test
    public void offlineCartShowsTheCustomersLinesAndTotalsAndEditsAndRemovesLines() throws Exception {
        login();
        cornerShopCart();
        background(() -> {
            dao().insertCART(line("High Street Stores", "100001", "EA", "1", "4.5", "0", "4.50", "4.50", "1"));
            return null;
        });
        openCart();
        pick("Corner Shop");
        RecyclerView lines = cart.findViewById(R.id.rvCart);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("Corner Shop", text(R.id.etCustomerName));
        assertEquals("84.00", text(R.id.etTotal));
        assertEquals("84.00", text(R.id.etTotalAmountAfterDiscount));
        assertEquals("16.80", text(R.id.etVATAmount));
        assertEquals("100.80", text(R.id.etNetTotal));
        assertEquals("Total VAT Amount(20 %)", text(R.id.tvVatAmountText));
        ((EditText) cart.findViewById(R.id.etDiscount)).setText("4");
        assertEquals("80.00", text(R.id.etTotalAmountAfterDiscount));
        assertEquals("16.00", text(R.id.etVATAmount));
        assertEquals("96.00", text(R.id.etNetTotal));

        // the quantity dialog of the soap line: 10 -> 11
        row(lines, 1).performLongClick();
        Dialog quantity = ShadowDialog.getLatestDialog();
        quantity.findViewById(R.id.ivIncrement).performClick();
        assertEquals("11", ((TextView) quantity.findViewById(R.id.tvQuantity)).getText().toString());
        quantity.findViewById(R.id.btnUpdate).performClick();
        AppHost.run(700);
        CART soap = background(() -> dao().getAllCART()).get(1);
        assertEquals("11", soap.getQuantity());
        assertEquals(19.8, Double.parseDouble(soap.getPrice()), 0.001);
        assertEquals("85.80", text(R.id.etTotal));

        // a swipe asks first, and removes the line only on Yes
        swipe(lines).onSwiped(holder(lines, 0), ItemTouchHelper.LEFT);
        assertEquals("Are you sure you want to remove ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, (int) background(() -> dao().getAllCART().size()));
        swipe(lines).onSwiped(holder(lines, 0), ItemTouchHelper.LEFT);
        answer(DialogInterface.BUTTON_POSITIVE);
        List<CART> left = background(() -> dao().getAllCART());
        assertEquals(2, left.size());
        assertEquals("100003", left.get(0).getArticle());
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.rvCart)).getAdapter().getItemCount());
    }

    @Test
    public void sendingTheCartStoresItOnTheServerAndShowsItOnline() throws Exception {
        login();
        cornerShopCart();
        openCart();
        pick("Corner Shop");
        cart.findViewById(R.id.btnSendToServer).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(1500);

        assertEquals("Successfully send to server", ShadowToast.getTextOfLatestToast());
        assertTrue(background(() -> dao().getAllCART().isEmpty()));
        assertEquals(1, servers.backend.carts.size());
        JsonObject saved = servers.backend.carts.get(0);
        assertEquals("Corner Shop", saved.get("customer_name").getAsString());
        assertEquals(2, saved.getAsJsonArray("quotation_list").size());
        assertEquals("100.80", saved.get("net_total").getAsString());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.llOnline).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.llOffline).getVisibility());
        assertEquals(2, ((RecyclerView) cart.findViewById(R.id.rvCart2)).getAdapter().getItemCount());
        assertEquals("100.80", text(R.id.etNetTotal2));
    }

    /** Sends Corner Shop's offline cart again and answers the server's "already there" with this button. */
    private void sendAgainAnswering(String button) throws Exception {
        cornerShopCart();
        openCart();
        pick("Corner Shop");
        cart.findViewById(R.id.btnSendToServer).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(1500);
        AlertDialog exists = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This customer already has a cart on the server. Do you want to add these items to cart or replace with this cart items?",
                shadowOf(exists).getMessage().toString());
        int which = button.equals("Add") ? DialogInterface.BUTTON_POSITIVE
                : button.equals("New Order") ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_NEGATIVE;
        assertEquals(button, exists.getButton(which).getText().toString());
        answer(which);
        AppHost.run(1500);
    }

    private int serverLines(int cartIndex) {
        return servers.backend.carts.get(cartIndex).getAsJsonArray("quotation_list").size();
    }

    @Test
    public void aCustomerWithACartOnTheServerGetsAddReplaceOrANewOrder() throws Exception {
        login();
        cornerShopCart();
        openCart();
        pick("Corner Shop");
        cart.findViewById(R.id.btnSendToServer).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(1500);
        assertEquals(2, serverLines(0));

        sendAgainAnswering("Add");
        assertEquals(1, servers.backend.carts.size());
        assertEquals(4, serverLines(0));
        assertTrue(background(() -> dao().getAllCART().isEmpty()));

        sendAgainAnswering("Replace");
        assertEquals(1, servers.backend.carts.size());
        assertEquals(2, serverLines(0));

        sendAgainAnswering("New Order");
        assertEquals(2, servers.backend.carts.size());
        assertEquals(2, serverLines(1));
    }

    /** Saves Corner Shop's cart on the server and opens it in the online cart. */
    void onlineCornerShop() throws Exception {
        login();
        cornerShopCart();
        openCart();
        pick("Corner Shop");
        cart.findViewById(R.id.btnSendToServer).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(1500);
        openCart();
        cart.findViewById(R.id.tvOnline).performClick();
        AppHost.run(1000);
        pick("Corner Shop");
    }

    @Test
    public void onlineCartChangesALineOnTheServerAndRemovesOnlyLinesNotInSap() throws Exception {
        onlineCornerShop();
        RecyclerView lines = cart.findViewById(R.id.rvCart2);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("84.00", text(R.id.etTotal2));

        row(lines, 1).performLongClick();
        Dialog quantity = ShadowDialog.getLatestDialog();
        quantity.findViewById(R.id.ivDecrement).performClick();
        quantity.findViewById(R.id.btnUpdate).performClick();
        AppHost.run(1500);
        JsonArray saved = servers.backend.carts.get(0).getAsJsonArray("quotation_list");
        assertEquals("9", saved.get(1).getAsJsonObject().get("quantity").getAsString());
        assertEquals("16.20", saved.get(1).getAsJsonObject().get("total_price").getAsString());
        assertEquals("82.20", text(R.id.etTotal2));

        // SAP's new price for the rice line, taken over from its Price Mismatch alert
        QuotationList rice = cart.selectedCustomerCartList2.getQuotationList().get(0);
        rice.setSapErrorExist(true);
        rice.setSapErrorMsg("PRICE_CHNGE");
        rice.setSapErrorDisplayMsg("Actual price of the item has been changed");
        rice.setActualPriceFromSAP("8.40");
        cart.setCart2(cart.selectedCustomerCartList2);
        row((RecyclerView) cart.findViewById(R.id.rvCart2), 0).performClick();
        assertEquals("Price Mismatch", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(1500);
        assertEquals("Successfully updated Actual Price", ShadowToast.getTextOfLatestToast());
        assertEquals("8.40", servers.backend.carts.get(0).getAsJsonArray("quotation_list").get(0).getAsJsonObject().get("actual_price").getAsString());

        // a line in SAP stays
        servers.backend.carts.get(0).getAsJsonArray("quotation_list").get(0).getAsJsonObject().addProperty("sap_number", "0080000001");
        cart.findViewById(R.id.tvOnline).performClick();
        AppHost.run(1000);
        pick("Corner Shop");
        lines = cart.findViewById(R.id.rvCart2);
        swipe(lines).onSwiped(holder(lines, 0), ItemTouchHelper.LEFT);
        assertEquals("Article already sent to SAP cannot be removed/updated", ShadowToast.getTextOfLatestToast());
        assertEquals(2, serverLines(0));

        swipe(lines).onSwiped(holder(lines, 1), ItemTouchHelper.LEFT);
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(1000);
        assertEquals(1, serverLines(0));
        assertEquals("Successfully removed from cart", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.rvCart2)).getAdapter().getItemCount());
    }
}
