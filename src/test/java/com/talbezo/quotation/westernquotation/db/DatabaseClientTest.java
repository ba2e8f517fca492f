/*
 * Tests TaskDao on the Room database that DatabaseClient opens, wrapping every call in
 * AppTestBase.background. Before each test, forgetDatabase runs before dao() is fetched, so each
 * test starts from empty tables; the size and get(0) checks rely on that. One test writes one row
 * of each entity, reads it back, and then checks batch and cart updates. The other deletes rows by
 * customer name and by row.
 */
package com.talbezo.quotation.westernquotation.db;

import static com.talbezo.quotation.westernquotation.AppTestBase.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talbezo.quotation.westernquotation.AppTestBase;
import com.talbezo.quotation.westernquotation.db.dao.TaskDao;
import com.talbezo.quotation.westernquotation.db.entity.ART;
import com.talbezo.quotation.westernquotation.db.entity.CART;
import com.talbezo.quotation.westernquotation.db.entity.COMPANY;
import com.talbezo.quotation.westernquotation.db.entity.CUST;
import com.talbezo.quotation.westernquotation.db.entity.ErrorSAPCart;
import com.talbezo.quotation.westernquotation.db.entity.OneTimeAccount;
import com.talbezo.quotation.westernquotation.db.entity.PRICE;
import com.talbezo.quotation.westernquotation.db.entity.SMAN;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The app's Room database as DatabaseClient opens it; Room refuses queries on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseClientTest {

    /**
     * Fetched anew before each test and used only inside background calls.
     */
    private TaskDao dao;

    @Before
    public void openDatabase() throws Exception {
        AppTestBase.forgetDatabase();
        dao = AppTestBase.dao();
    }

    /**
     * Every line has customer id 1001 and the one-time flag, so the delete test tells customers
     * apart by name alone.
     */
    private static CART cartLine(String customer, String article) {
        CART cart = new CART();
        cart.setCustomer_id("1001");
        cart.setCustomer_name(customer);
        cart.setArticle(article);
        cart.setQuantity("2");
        cart.setPrice("240.0");
        cart.setOneTimeAccount(true);
        return cart;
    }

    @Test
    public void rowsOfEveryTableGoInAndComeOut() throws Exception {
        background(() -> {
            SMAN sman = new SMAN();
            sman.setId(7);
            sman.setName("John Smith");
            sman.setPreavious_totalRequired(5000);
            dao.insertSMAN(sman);
            CUST cust = new CUST();
            cust.setCustomer_id(1001);
            cust.setEmployee_id(7);
            cust.setName("Corner Shop");
            // Values with odd forms are stored as strings and must come back unchanged, such as
            // the negative outstanding here and the "A^120.00" sell price below.
            cust.setTotalOutstanding("-12.50");
            dao.insertCUST(cust);
            ART art = new ART();
            art.setArticle("100001");
            art.setSellPrice("A^120.00");
            art.setCompany("4200");
            dao.insertART(art);
            dao.insertCART(cartLine("Corner Shop", "100001"));
            ErrorSAPCart error = new ErrorSAPCart();
            error.setCustomer_name("Corner Shop");
            error.setArticle("100001");
            dao.insertErrorSAPCart(error);
            COMPANY company = new COMPANY();
            company.setCompany_id("4200");
            company.setThree_digit("1");
            dao.insertCompany(company);
            PRICE price = new PRICE();
            price.setArticle("100001");
            price.setPallet_price("4.50");
            price.setPromotion_price("4.20");
            price.setCompany("4200");
            dao.insertPrice(price);
            OneTimeAccount account = new OneTimeAccount();
            account.setCustomer_name("Walk In");
            account.setCreated_date("01-12-2026");
            dao.insertOneTimeAccount(account);
            return null;
        });

        SMAN sman = background(dao::getAllSMAN).get(0);
        assertEquals("John Smith", sman.getName());
        assertEquals(5000, sman.getPreavious_totalRequired());
        CUST cust = background(dao::getAllCUST).get(0);
        assertEquals(1001, cust.getCustomer_id());
        assertEquals("-12.50", cust.getTotalOutstanding());
        assertEquals("A^120.00", background(dao::getAllART).get(0).getSellPrice());
        CART cart = background(dao::getAllCART).get(0);
        assertEquals("240.0", cart.getPrice());
        assertTrue(cart.isOneTimeAccount());
        // The id is assigned by the insert, since cartLine never sets one.
        assertTrue(cart.getId() > 0);
        assertEquals("100001", background(dao::getAllErrorSAPCart).get(0).getArticle());
        assertEquals("1", background(dao::getAllCompany).get(0).getThree_digit());
        // Price lookups match on both article and company: company 4200 finds the row and 6000
        // gives null.
        assertEquals("4.20", background(() -> dao.getPriceforArticle("100001", "4200")).getPromotion_price());
        assertNull(background(() -> dao.getPriceforArticle("100001", "6000")));
        assertEquals("01-12-2026", background(dao::getAllOneTimeAccount).get(0).getCreated_date());

        background(() -> {
            dao.updateARTBatch("100001", "B77");
            // The cart read back carries its generated id, which is how updateCART finds the row;
            // updateARTBatch changes the batch by article number.
            cart.setQuantity("5");
            dao.updateCART(cart);
            return null;
        });
        assertEquals("B77", background(dao::getAllART).get(0).getBatch());
        assertEquals("5", background(dao::getAllCART).get(0).getQuantity());
    }

    @Test
    public void deletingByCustomerKeepsOtherCustomersRows() throws Exception {
        background(() -> {
            // Three cart lines, two of them for Corner Shop, plus one error row and one one-time
            // row per customer; all three deletes by name then run in the same block.
            dao.insertCART(cartLine("Corner Shop", "100001"));
            dao.insertCART(cartLine("Corner Shop", "100002"));
            dao.insertCART(cartLine("High Street", "100001"));
            for (String name : new String[]{"Corner Shop", "High Street"}) {
                ErrorSAPCart error = new ErrorSAPCart();
                error.setCustomer_name(name);
                dao.insertErrorSAPCart(error);
                OneTimeAccount account = new OneTimeAccount();
                account.setCustomer_name(name);
                dao.insertOneTimeAccount(account);
            }
            dao.deleteCARTCustomer("Corner Shop");
            dao.deleteErrorSAPCartCustomer("Corner Shop");
            dao.deleteOneTimeAccountCustomer("Corner Shop");
            return null;
        });

        List<CART> left = background(dao::getAllCART);
        assertEquals(1, left.size());
        assertEquals("High Street", left.get(0).getCustomer_name());
        assertEquals("High Street", background(dao::getAllErrorSAPCart).get(0).getCustomer_name());
        // One-time accounts are checked only by count.
        assertEquals(1, background(dao::getAllOneTimeAccount).size());

        background(() -> {
            // deleteCART takes the row as read back, with its id.
            dao.deleteCART(left.get(0));
            return null;
        });
        assertTrue(background(dao::getAllCART).isEmpty());
    }
}
