/*
 * Robolectric tests of the cart screen against the test servers that AppTestBase starts: the
 * offline cart kept in Room, sending it to the backend, and the online cart with its quantity,
 * price, removal, sale-order and mail actions. Each test logs in, inserts CART rows through
 * background(), opens CartActivity and picks a customer through the real picker activity, then
 * checks screen text, toasts, dialogs and the carts stored in servers.backend.carts. Dialogs are
 * answered by clicking their buttons, and AppHost.run lets queued network and database work finish
 * before each assertion. The cart field is assigned only by openCart.
 */
package com.talbezo.quotation.westernquotation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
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

    /**
     * Helpers such as text, pick and sendToSap act on whichever instance openCart opened last.
     */
    CartActivity cart;

    /**
     * Builds one offline cart row; quantity, price, discount, per-item prices and units per UOM
     * are stored as given, so the caller must pass values that agree, and the actual price copies
     * the per-item price.
     */
    static CART line(String customer, String article, String uom, String quantity, String price, String discount,
                     String each, String selling, String units) {
        CART line = new CART();
        // Any name other than Corner Shop maps to the second customer id, so the cart's
        // per-customer filter sees two distinct customers.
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
        // Articles starting with 2 fall under company 6000 and all others under 4200, which is
        // what splits sale orders by company in the grouping test.
        line.setCompany_id(article.startsWith("2") ? "6000" : "4200");
        line.setBatch("0");
        line.setActual_price(each);
        line.setDate("16-12-2026");
        return line;
    }

    /** Corner Shop's offline cart: 2 CAR of rice less 2.00, and 10 EA of soap. */
    static void cornerShopCart() throws Exception {
        background(() -> {
            // Rice: 2 CAR of 4 units at 8.50 gives 68.0; after the 2.00 discount the selling price
            // per unit is 8.25, so the line is worth 2 × 4 × 8.25 = 66.00.
            dao().insertCART(line("Corner Shop", "100002", "CAR", "2", "68.0", "2.0", "8.50", "8.25", "4"));
            dao().insertCART(line("Corner Shop", "100003", "EA", "10", "18.0", "0", "1.80", "1.80", "1"));
            return null;
        });
    }

    /**
     * Reads a TextView on the current cart, used for the totals and the customer name.
     */
    String text(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    /** Picks the customer in the Cart's customer picker, as a tap on its row does. */
    void pick(String customer) throws Exception {
        // The customer list menu item starts the picker for a result; the started intent is read
        // back from the shadow and launched for real so its rows can be clicked.
        cart.onOptionsItemSelected(new RoboMenuItem(R.id.action_customer_list));
        Intent request = shadowOf(cart).getNextStartedActivityForResult().intent;
        Activity picker = AppHost.launch(request);
        AppHost.run(500);
        RecyclerView customers = picker.findViewById(R.id.rvCustomers);
        // Clicks the add button of every row whose name matches; with no match the picker never
        // finishes and the assertion below fails.
        for (int i = 0; i < customers.getAdapter().getItemCount(); i++) {
            View row = row(customers, i);
            if (((TextView) row.findViewById(R.id.tvName)).getText().toString().equals(customer)) {
                row.findViewById(R.id.btnAddProducts).performClick();
            }
        }
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the cart, as the system would after
        // finish, then lets the cart load that customer's lines.
        shadowOf(cart).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.run(300);
    }

    /** The swipe handler that the cart attached to this list last. */
    static ItemTouchHelper.Callback swipe(RecyclerView list) throws Exception {
        // Takes the last item decoration and casts it to ItemTouchHelper; this throws if the list
        // has no decoration or the last one is of another type.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        // The callback is private in ItemTouchHelper, so reflection reads it; the tests call
        // onSwiped on it in place of a real swipe gesture.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        return (ItemTouchHelper.Callback) callback.get(helper);
    }

    static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // The wait lets the work the button starts, such as a server call or a database write,
        // finish before the caller asserts.
        AppHost.run(700);
    }

    void openCart() throws Exception {
        // Launches a new CartActivity each time rather than reusing the previous instance.
        cart = (CartActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        AppHost.run(500);
    }

    @Test
    public void offlineCartShowsTheCustomersLinesAndTotalsAndEditsAndRemovesLines() throws Exception {
        login();
        cornerShopCart();
        // High Street Stores gets one line too, so the counts below show that the cart lists only
        // the picked customer's rows.
        background(() -> {
            dao().insertCART(line("High Street Stores", "100001", "EA", "1", "4.5", "0", "4.50", "4.50", "1"));
            return null;
        });
        openCart();
        pick("Corner Shop");
        RecyclerView lines = cart.findViewById(R.id.rvCart);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("Corner Shop", text(R.id.etCustomerName));
        // 66.00 rice plus 10 × 1.80 = 18.00 soap gives 84.00; with no cart discount, VAT at 20 %
        // is 16.80 and the net total 100.80.
        assertEquals("84.00", text(R.id.etTotal));
        assertEquals("84.00", text(R.id.etTotalAmountAfterDiscount));
        assertEquals("16.80", text(R.id.etVATAmount));
        assertEquals("100.80", text(R.id.etNetTotal));
        assertEquals("Total VAT Amount(20 %)", text(R.id.tvVatAmountText));
        ((EditText) cart.findViewById(R.id.etDiscount)).setText("4");
        // Typing 4 into the discount box recalculates at once: 84 − 4 = 80.00, VAT 16.00, net
        // 96.00.
        assertEquals("80.00", text(R.id.etTotalAmountAfterDiscount));
        assertEquals("16.00", text(R.id.etVATAmount));
        assertEquals("96.00", text(R.id.etNetTotal));

        // the quantity dialog of the soap line: 10 -> 11
        row(lines, 1).performLongClick();
        // The long click on the soap row opened its quantity dialog; each increment raises the
        // count by one.
        Dialog quantity = ShadowDialog.getLatestDialog();
        quantity.findViewById(R.id.ivIncrement).performClick();
        assertEquals("11", ((TextView) quantity.findViewById(R.id.tvQuantity)).getText().toString());
        quantity.findViewById(R.id.btnUpdate).performClick();
        AppHost.run(700);
        // Index 1 is the soap line: rows come back in insert order, rice and soap first, then High
        // Street's line.
        CART soap = background(() -> dao().getAllCART()).get(1);
        assertEquals("11", soap.getQuantity());
        // The stored price is recomputed as 11 × 1.80 = 19.8, and the total becomes 66 + 19.80 =
        // 85.80.
        assertEquals(19.8, Double.parseDouble(soap.getPrice()), 0.001);
        assertEquals("85.80", text(R.id.etTotal));

        // a swipe asks first, and removes the line only on Yes
        swipe(lines).onSwiped(holder(lines, 0), ItemTouchHelper.LEFT);
        // A swipe only asks; no row is removed until the dialog is answered.
        assertEquals("Are you sure you want to remove ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        // No leaves all three rows, both customers' included, in the database.
        assertEquals(3, (int) background(() -> dao().getAllCART().size()));
        swipe(lines).onSwiped(holder(lines, 0), ItemTouchHelper.LEFT);
        answer(DialogInterface.BUTTON_POSITIVE);
        List<CART> left = background(() -> dao().getAllCART());
        assertEquals(2, left.size());
        // Yes removed the rice row; the soap row and High Street's line remain, and the list shows
        // Corner Shop's single line.
        assertEquals("100003", left.get(0).getArticle());
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.rvCart)).getAdapter().getItemCount());

        // a customer picked from the name box's suggestions shows that customer's cart
        AutoCompleteTextView name = cart.findViewById(R.id.etCustomerName);
        // Typing a prefix and running the loop lets the name box's adapter filter down to matching
        // customers.
        name.setText("High");
        AppHost.run(300);
        // A fresh ListView wraps the box's adapter so the click listener gets a parent whose item
        // 0 is the suggestion, as a tap in the dropdown would give.
        ListView suggestions = new ListView(cart);
        suggestions.setAdapter(name.getAdapter());
        assertEquals("High Street Stores", suggestions.getItemAtPosition(0));
        name.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.rvCart)).getAdapter().getItemCount());
        // Picking High Street Stores switches the list and the totals to its one line of 4.50.
        assertEquals("4.50", text(R.id.etTotal));
    }

    @Test
    public void sendingTheCartStoresItOnTheServerAndShowsItOnline() throws Exception {
        login();
        cornerShopCart();
        sendCornerShopCart();

        // A successful send empties the offline table, and the backend then holds one cart with
        // both lines and the same 100.80 net total.
        assertEquals("Successfully send to server", ShadowToast.getTextOfLatestToast());
        assertTrue(background(() -> dao().getAllCART().isEmpty()));
        assertEquals(1, servers.backend.carts.size());
        JsonObject saved = servers.backend.carts.get(0);
        assertEquals("Corner Shop", saved.get("customer_name").getAsString());
        assertEquals(2, saved.getAsJsonArray("quotation_list").size());
        assertEquals("100.80", saved.get("net_total").getAsString());
        // After the send the screen switches to the online layout, which shows the saved cart's
        // lines and totals.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.llOnline).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.llOffline).getVisibility());
        assertEquals(2, ((RecyclerView) cart.findViewById(R.id.rvCart2)).getAdapter().getItemCount());
        assertEquals("100.80", text(R.id.etNetTotal2));
    }

    /** Sends Corner Shop's offline cart again and answers the server's "already there" with this button. */
    private void sendAgainAnswering(String button) throws Exception {
        cornerShopCart();
        sendCornerShopCart();
        AlertDialog exists = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This customer already has a cart on the server. Do you want to add these items to cart or replace with this cart items?",
                shadowOf(exists).getMessage().toString());
        // Add maps to the positive button, New Order to the neutral one and any other label, here
        // Replace, to the negative; the label check below fails if the dialog's buttons are
        // arranged differently.
        int which = button.equals("Add") ? DialogInterface.BUTTON_POSITIVE
                : button.equals("New Order") ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_NEGATIVE;
        assertEquals(button, exists.getButton(which).getText().toString());
        answer(which);
        AppHost.run(300);
    }

    /**
     * Counts the lines of the backend's cart at this index; throws if there is no such cart.
     */
    private int serverLines(int cartIndex) {
        return servers.backend.carts.get(cartIndex).getAsJsonArray("quotation_list").size();
    }

    @Test
    public void aCustomerWithACartOnTheServerGetsAddReplaceOrANewOrder() throws Exception {
        login();
        cornerShopCart();
        sendCornerShopCart();
        assertEquals(2, serverLines(0));

        // Each resend inserts the two offline lines again; Add appends them to the existing cart
        // (2 + 2 = 4) and still clears the offline table.
        sendAgainAnswering("Add");
        assertEquals(1, servers.backend.carts.size());
        assertEquals(4, serverLines(0));
        assertTrue(background(() -> dao().getAllCART().isEmpty()));

        sendAgainAnswering("Replace");
        assertEquals(1, servers.backend.carts.size());
        // Replace swaps the four lines for the two just sent, leaving a single cart.
        assertEquals(2, serverLines(0));

        sendAgainAnswering("New Order");
        // New Order keeps the first cart and stores a second one holding the two lines.
        assertEquals(2, servers.backend.carts.size());
        assertEquals(2, serverLines(1));
    }

    /** Opens the offline cart of Corner Shop and sends it to the server, as its button and Yes do. */
    void sendCornerShopCart() throws Exception {
        openCart();
        pick("Corner Shop");
        cart.findViewById(R.id.btnSendToServer).performClick();
        // The positive answer confirms the send dialog that the button opens.
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(300);
    }

    /** Saves Corner Shop's cart on the server and opens it in the online cart. */
    void onlineCornerShop() throws Exception {
        login();
        cornerShopCart();
        // Needs the offline lines already inserted; onlineCart sends them before opening the
        // online view.
        onlineCart();
    }

    /** Saves Corner Shop's offline cart on the server and opens it in the online cart. */
    void onlineCart() throws Exception {
        sendCornerShopCart();
        // A fresh cart screen is opened after the send, and the online tab is chosen before the
        // customer so that the picker's result fills the online list.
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
        // The online total matches the offline one: 66.00 + 18.00 = 84.00.
        assertEquals("84.00", text(R.id.etTotal2));

        row(lines, 1).performLongClick();
        Dialog quantity = ShadowDialog.getLatestDialog();
        quantity.findViewById(R.id.ivDecrement).performClick();
        // Decrementing the soap line from 10 to 9 is saved on the server as 9 × 1.80 = 16.20,
        // bringing the total to 66 + 16.20 = 82.20.
        quantity.findViewById(R.id.btnUpdate).performClick();
        AppHost.run(300);
        JsonArray saved = servers.backend.carts.get(0).getAsJsonArray("quotation_list");
        assertEquals("9", saved.get(1).getAsJsonObject().get("quantity").getAsString());
        assertEquals("16.20", saved.get(1).getAsJsonObject().get("total_price").getAsString());
        assertEquals("82.20", text(R.id.etTotal2));

        // SAP's new price for the rice line, taken over from its Price Mismatch alert
        QuotationList rice = cart.selectedCustomerCartList2.getQuotationList().get(0);
        // These fields mark the rice line as if the sale-order check had found a changed price;
        // setCart2 redraws the list so the row click sees them.
        rice.setSapErrorExist(true);
        rice.setSapErrorMsg("PRICE_CHNGE");
        rice.setSapErrorDisplayMsg("Actual price of the item has been changed");
        rice.setActualPriceFromSAP("8.40");
        cart.setCart2(cart.selectedCustomerCartList2);
        row((RecyclerView) cart.findViewById(R.id.rvCart2), 0).performClick();
        assertEquals("Price Mismatch", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Yes takes over 8.40 as the line's actual price, and the server stores it.
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(300);
        assertEquals("Successfully updated Actual Price", ShadowToast.getTextOfLatestToast());
        assertEquals("8.40", servers.backend.carts.get(0).getAsJsonArray("quotation_list").get(0).getAsJsonObject().get("actual_price").getAsString());

        // a line in SAP stays
        servers.backend.carts.get(0).getAsJsonArray("quotation_list").get(0).getAsJsonObject().addProperty("sap_number", "0080000001");
        // The rice line now carries a sale-order number on the server; reopening the online tab
        // and the customer reloads the cart with it.
        cart.findViewById(R.id.tvOnline).performClick();
        AppHost.run(1000);
        pick("Corner Shop");
        lines = cart.findViewById(R.id.rvCart2);
        swipe(lines).onSwiped(holder(lines, 0), ItemTouchHelper.LEFT);
        // The numbered line is refused with a toast and no dialog, and the server keeps both
        // lines.
        assertEquals("Article already sent to SAP cannot be removed/updated", ShadowToast.getTextOfLatestToast());
        assertEquals(2, serverLines(0));

        swipe(lines).onSwiped(holder(lines, 1), ItemTouchHelper.LEFT);
        // The soap line has no number, so its swipe asks, and Yes deletes it on the server.
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(1000);
        assertEquals(1, serverLines(0));
        assertEquals("Successfully removed from cart", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.rvCart2)).getAdapter().getItemCount());
    }

    /** Sends the shown online cart to SAP, as its button and Yes do. */
    void sendToSap() {
        // Button, then Yes on the confirm dialog; the wait covers the sale-order request and the
        // dialogs it shows.
        cart.findViewById(R.id.btnSendToSAP2).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(500);
    }

    /**
     * Lists each server line as article=sap_number in stored order; a line not yet sent carries 0,
     * as the failure tests show.
     */
    private List<String> sapNumbers() {
        List<String> numbers = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement line : servers.backend.carts.get(0).getAsJsonArray("quotation_list")) {
            numbers.add(line.getAsJsonObject().get("article").getAsString() + "=" + line.getAsJsonObject().get("sap_number").getAsString());
        }
        return numbers;
    }

    @Test
    public void sendingToSapShowsTheSaleOrderAndStoresItsNumberOnTheServer() throws Exception {
        onlineCornerShop();
        sendToSap();
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Success", shadowOf(success).getTitle().toString());
        // Both lines share company 4200 and sale type ZWIO, so one order number covers them and is
        // written to each line.
        assertEquals("Successfully sent to SAP\nSale Order No. : 0080000001", shadowOf(success).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(300);
        assertEquals(List.of("100002=0080000001", "100003=0080000001"), sapNumbers());
        RecyclerView lines = cart.findViewById(R.id.rvCart2);
        // A sent line's article text turns grey.
        assertEquals(cart.getResources().getColor(R.color.grey), ((TextView) row(lines, 0).findViewById(R.id.tvArticle)).getCurrentTextColor());
    }

    @Test
    public void eachCompanyAndOrderTypeGoesAsItsOwnSaleOrder() throws Exception {
        login();
        // Four lines fall into three groups: 100002 and 100003 (company 4200, ZWIO), 100001 (4200,
        // ZWLS) and 200001 (6000, ZWIO).
        background(() -> {
            dao().insertCART(line("Corner Shop", "100002", "CAR", "2", "68.0", "0", "8.50", "8.50", "4"));
            CART liquidation = line("Corner Shop", "100001", "EA", "3", "9.0", "0", "3.00", "3.00", "1");
            liquidation.setSale_type("ZWLS");
            dao().insertCART(liquidation);
            dao().insertCART(line("Corner Shop", "200001", "EA", "1", "42.5", "0", "42.500", "42.500", "1"));
            dao().insertCART(line("Corner Shop", "100003", "EA", "5", "9.0", "0", "1.80", "1.80", "1"));
            return null;
        });
        onlineCart();
        sendToSap();
        // One Success alert appears per sale order; each visible one is confirmed and counted,
        // walking a copy of the dialogs shown so far.
        List<Dialog> orders = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
        int successes = 0;
        for (Dialog dialog : orders) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && "Success".equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                AppHost.run(300);
                successes++;
            }
        }
        assertEquals(3, successes);
        List<String> numbers = sapNumbers();
        String normal4200 = numbers.get(0).split("=")[1];
        // The first and fourth lines, 100002 and 100003, share a group and so share one number.
        assertEquals("100003=" + normal4200, numbers.get(3));
        // Three groups give three distinct numbers, and no line is left at 0.
        assertEquals(3, numbers.stream().map(n -> n.split("=")[1]).distinct().count());
        assertTrue(numbers.stream().noneMatch(n -> n.endsWith("=0")));
    }

    @Test
    public void shortStockMarksTheLineAndItsBatchListUpdatesItOnTheServer() throws Exception {
        login();
        background(() -> {
            // 20 EA of rice is more than the single batch in stock holds, so the order comes back
            // short of stock.
            dao().insertCART(line("Corner Shop", "100002", "EA", "20", "180.0", "0", "9.00", "9.00", "1"));
            dao().insertCART(line("Corner Shop", "100003", "EA", "10", "18.0", "0", "1.80", "1.80", "1"));
            return null;
        });
        onlineCart();
        sendToSap();
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sale Order Failed", shadowOf(failed).getTitle().toString());
        assertEquals("Some items in your cart cannot be send to SAP. Please fix the issues and try again\nEX_SO_MSG= 1 item(s) short of stock",
                shadowOf(failed).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        // The failed order leaves every line without a number, the soap line included.
        assertEquals(List.of("100002=0", "100003=0"), sapNumbers());

        RecyclerView lines = cart.findViewById(R.id.rvCart2);
        // The short line's article text turns red, and a click opens its batch list rather than a
        // price alert.
        assertEquals(cart.getResources().getColor(R.color.pfl_red), ((TextView) row(lines, 0).findViewById(R.id.tvArticle)).getCurrentTextColor());
        row(lines, 0).performClick();
        Dialog stock = ShadowDialog.getLatestDialog();
        assertEquals("Stock not available", ((TextView) stock.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView batches = stock.findViewById(R.id.rvStockList);
        assertEquals(1, batches.getAdapter().getItemCount());
        assertEquals("B1002", ((TextView) row(batches, 0).findViewById(R.id.tvBatch)).getText().toString());
        assertEquals("8.000", ((TextView) row(batches, 0).findViewById(R.id.tvStock)).getText().toString());
        // Add on batch B1002 opens the quantity dialog already set to that batch's stock of 8;
        // Update then stores quantity 8 and the batch on the server.
        row(batches, 0).findViewById(R.id.btnAdd).performClick();
        Dialog quantity = ShadowDialog.getLatestDialog();
        assertEquals("8", ((TextView) quantity.findViewById(R.id.tvQuantity)).getText().toString());
        quantity.findViewById(R.id.btnUpdate).performClick();
        AppHost.run(300);
        JsonObject rice = servers.backend.carts.get(0).getAsJsonArray("quotation_list").get(0).getAsJsonObject();
        assertEquals("8", rice.get("quantity").getAsString());
        assertEquals("B1002", rice.get("batch").getAsString());
    }

    @Test
    public void aFailedSapCallSaysSoAndKeepsTheLinesAsErrorSapCart() throws Exception {
        onlineCornerShop();
        // Port 1 on the loopback address has nothing listening, so the sale-order request fails
        // and yields no response.
        AppContants.mSAPCREATESOURL = "http://127.0.0.1:1/sap/bc/srt/rfc/sap/zser_create_so/300/zser_create_so/zbin_create_so";
        sendToSap();
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("SAP response is empty. Please try again later", shadowOf(failed).getMessage().toString());
        List<com.talbezo.quotation.westernquotation.db.entity.ErrorSAPCart> kept = background(() -> dao().getAllErrorSAPCart());
        // Both lines are kept in the ErrorSAPCart table under Corner Shop, with a reference number
        // starting with the employee id 7001 used at login, while the server lines keep 0.
        assertEquals(2, kept.size());
        assertEquals("Corner Shop", kept.get(0).getCustomer_name());
        assertTrue(kept.get(0).getReference_number().startsWith("7001"));
        assertEquals(List.of("100002=0", "100003=0"), sapNumbers());
    }

    @Test
    public void mailSendsTheQuotationAndSharesItsDownloadedPdf() throws Exception {
        onlineCornerShop();
        cart.findViewById(R.id.btnMail2).performClick();
        Dialog mail = ShadowDialog.getLatestDialog();
        EditText email = mail.findViewById(R.id.etEmail);
        // The mail dialog starts with the email stored on the cart's lines.
        assertEquals("orders@shop.example", email.getText().toString());
        email.setText("not an address");
        mail.findViewById(R.id.dialogSendBtn).performClick();
        // An invalid address shows a toast and leaves the dialog open.
        assertEquals("Please enter a valid Email", ShadowToast.getTextOfLatestToast());
        assertTrue(mail.isShowing());

        email.setText("buyer@shop.example");
        ((EditText) mail.findViewById(R.id.etDeliveryAddress)).setText("Dock 4, London");
        ((EditText) mail.findViewById(R.id.etDeliveryNote)).setText("Before noon");
        mail.findViewById(R.id.dialogSendBtn).performClick();
        AppHost.run(500);
        // Sending stores the delivery address on the server cart; the PDF read from disk below
        // contains the same address.
        assertEquals("Dock 4, London", servers.backend.carts.get(0).get("delivery_address").getAsString());

        Intent chooser = shadowOf(cart).getNextStartedActivity();
        // The share goes through a chooser wrapping a send intent with the typed address and the
        // PDF's content URI from the app's file provider.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("buyer@shop.example", share.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        android.net.Uri pdf = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.talbezo.quotation.westernquotation.fileprovider", pdf.getAuthority());
        // The downloaded file sits at testthreepdf/Quotation.pdf under external storage.
        java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "testthreepdf/Quotation.pdf");
        String content = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.US_ASCII);
        assertTrue(content.startsWith("%PDF"));
        assertTrue(content.contains("Delivery address: Dock 4, London"));
    }

    @Test
    public void aQuotationPdfThatCannotBeDownloadedIsNotShared() throws Exception {
        onlineCornerShop();
        // Points the cart's pdf_url at a file the test server has no copy of.
        servers.backend.carts.get(0).addProperty("pdf_url", servers.url() + "pdf/missing.pdf");
        cart.findViewById(R.id.btnMail2).performClick();
        // Clears activities started earlier, so the null check below sees only what the send
        // starts.
        shadowOf(cart).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogSendBtn).performClick();
        AppHost.run(500);
        assertEquals("The quotation PDF could not be downloaded", ShadowToast.getTextOfLatestToast());
        // A failed download shows a toast, and no chooser is started.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }
}
