/*
 * Robolectric tests of the customer products screen, each logging in first so the synced customers
 * and products are in the database. cornerShop builds the launch intent both tests share. One test
 * checks the title, the product count and the cart badge, including a badge that follows cart rows
 * inserted behind the screen once it pauses and resumes; the other drives the price filter before
 * and after switching company.
 */
package com.talbezo.quotation.westernquotation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbezo.quotation.westernquotation.AppTestBase;
import com.talbezo.quotation.westernquotation.R;
import com.talbezo.quotation.westernquotation.db.entity.CART;
import com.talbezo.quotation.westernquotation.db.entity.CUST;
import com.talbezo.quotation.westernquotation.host.AppHost;
import com.talbezo.quotation.westernquotation.model.SelectedCustomer;
import com.talbezo.quotation.westernquotation.utility.AppContants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 6: a customer's products, with the cart badge and icon. */
@RunWith(RobolectricTestRunner.class)
public class CustomerProductsActivityTest extends AppTestBase {

    /** Customer products of Corner Shop, as the Customers screen opens them. */
    static Intent cornerShop() throws Exception {
        // Looks Corner Shop up among the synced customers; get() throws if login's sync did not
        // store it, failing the test early.
        CUST shop = background(() -> dao().getAllCUST()).stream()
                .filter(c -> c.getName().equals("Corner Shop")).findFirst().get();
        SelectedCustomer selected = new SelectedCustomer();
        selected.setCustomer_name(shop.getName());
        selected.setEmail(shop.getEmail());
        selected.setArea(shop.getArea());
        selected.setCreditLimit(shop.getCreditLimit());
        // The intent carries the CUST row under mSELECTEDCUSTOMER and a SelectedCustomer copy of
        // its name, email, area and credit limit under mSELECTEDCUSTOMERDATA.
        return new Intent(RuntimeEnvironment.getApplication(), CustomerProductsActivity.class)
                .putExtra(AppContants.mSELECTEDCUSTOMER, shop)
                .putExtra(AppContants.mSELECTEDCUSTOMERDATA, selected);
    }

    @Test
    public void showsTheCustomersProductsAndOpensTheCartOnlyWhenItHasLines() throws Exception {
        login();
        // Started through a controller rather than launch, so the test can later pause and resume
        // this same instance.
        ActivityController<? extends Activity> controller = AppHost.start(cornerShop());
        CustomerProductsActivity products = (CustomerProductsActivity) controller.get();
        AppHost.run(500);
        assertEquals("Corner Shop", products.getSupportActionBar().getTitle().toString());
        assertEquals(5, ((RecyclerView) products.findViewById(R.id.rvProducts)).getAdapter().getItemCount());
        assertEquals("0", products.textCartItemCount.getText().toString());

        products.onOptionsItemSelected(new RoboMenuItem(R.id.action_cart));
        assertEquals("Cart is Empty", ShadowToast.getTextOfLatestToast());

        background(() -> {
            // Two bare CART rows for Corner Shop's customer id, with only the id, name and article
            // set.
            for (String article : new String[]{"100001", "100002"}) {
                CART line = new CART();
                line.setCustomer_id("10001001");
                line.setCustomer_name("Corner Shop");
                line.setArticle(article);
                dao().insertCART(line);
            }
            return null;
        });
        // The badge is checked only after a pause and resume, the point at which the screen is
        // expected to recount the cart lines.
        controller.pause().resume();
        AppHost.run(500);
        assertEquals("2", products.textCartItemCount.getText().toString());
        products.onOptionsItemSelected(new RoboMenuItem(R.id.action_cart));
        Intent cart = shadowOf(products).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
        // The cart intent carries a SelectedCustomer under mSELECTEDCUSTOMER, the key that held
        // the CUST row on the way in.
        assertEquals("Corner Shop", ((SelectedCustomer) cart.getSerializableExtra(AppContants.mSELECTEDCUSTOMER)).getCustomer_name());
    }

    @Test
    public void thePriceFilterReadsTheFirstPricePartAndKeepsToTheChosenCompany() throws Exception {
        login();
        CustomerProductsActivity products = (CustomerProductsActivity) AppHost.launch(cornerShop());
        AppHost.run(500);
        RecyclerView grid = products.findViewById(R.id.rvProducts);
        // Between 4.5 and 5 only articles 100001 and 100004 remain, in grid order.
        HomeActivityTest.filterPrices(products, "4.5", "5");
        assertEquals(List.of("100001", "100004"), HomeActivityTest.articles(grid));

        products.onOptionsItemSelected(new RoboMenuItem(R.id.action_change_company));
        // Picks the second entry of the company list dialog; after that, a range of 40 to 45
        // leaves 200001 as the only article in the grid.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(1);
        HomeActivityTest.filterPrices(products, "40", "45");
        assertEquals(List.of("200001"), HomeActivityTest.articles(grid));
    }
}
