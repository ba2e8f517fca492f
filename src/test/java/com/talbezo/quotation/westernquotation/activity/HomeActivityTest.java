/*
 * Tests the home product grid after login: text search, the category drawer, switching company,
 * the unit price filter, opening a product's details and the navigation drawer with its back-press
 * handling. Grid contents are read through the adapter's filtered list, so each check sees what
 * the user would see after every filter has been applied. addArticle inserts extra synced rows
 * before a fresh home screen is launched, and filterPrices drives the filter dialog in one call.
 * Every test begins with the login from the test base, which fills the tables that the grid,
 * drawer and company list read.
 */
package com.talbezo.quotation.westernquotation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talbezo.quotation.westernquotation.AppTestBase;
import com.talbezo.quotation.westernquotation.R;
import com.talbezo.quotation.westernquotation.adapters.RvAdapterProducts;
import com.talbezo.quotation.westernquotation.db.entity.ART;
import com.talbezo.quotation.westernquotation.host.AppHost;
import com.talbezo.quotation.westernquotation.utility.AppContants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 3: the Home product browser. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTestBase {

    /**
     * Reads the first getItemCount entries of the adapter's filtered list, in display order, so
     * search, category, company and price filters are all reflected.
     */
    static List<String> articles(RecyclerView grid) {
        List<String> articles = new ArrayList<>();
        RvAdapterProducts adapter = (RvAdapterProducts) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            articles.add(adapter.getFilteredArtList().get(i).getArticle());
        }
        return articles;
    }

    /**
     * Collects the child labels of one drawer group by index.
     */
    static List<String> children(ExpandableListAdapter adapter, int group) {
        List<String> children = new ArrayList<>();
        for (int i = 0; i < adapter.getChildrenCount(group); i++) {
            children.add((String) adapter.getChild(group, i));
        }
        return children;
    }

    @Test
    public void browsesSearchesFiltersByCategoryAndCompanyAndOpensDetails() throws Exception {
        HomeActivity home = login();
        RecyclerView grid = home.findViewById(R.id.rvProducts);
        assertEquals(List.of("100001", "100002", "100003", "100004", "100005"), articles(grid));

        ((SearchView) home.findViewById(R.id.svProductSearch)).setQuery("rice", false);
        AppHost.run(300);
        assertEquals(List.of("100002"), articles(grid));

        // the category drawer: "All", then each category with "All" and its sub-categories
        ExpandableListView categories = home.findViewById(R.id.right_drawer);
        ExpandableListAdapter groups = categories.getExpandableListAdapter();
        // Group 0 is the overall "All", and each category group also begins with its own "All"
        // child.
        assertEquals(3, groups.getGroupCount());
        assertEquals(List.of("All"), children(groups, 0));
        assertEquals("Grocery", groups.getGroup(1));
        assertEquals(List.of("All", "Oils", "Rice"), children(groups, 1));
        assertEquals(List.of("All", "Cleaning", "Paper"), children(groups, 2));
        categories.expandGroup(1);
        // With only group 1 expanded, the flat positions are 0 for "All", 1 for Grocery, 2 for its
        // "All" child and 3 for "Oils". So position 3 filters to Oils and position 2 to the whole
        // of Grocery.
        categories.performItemClick(null, 3, 0);
        assertEquals(List.of("100001", "100005"), articles((RecyclerView) home.findViewById(R.id.rvProducts)));
        categories.performItemClick(null, 2, 0);
        assertEquals(List.of("100001", "100002", "100005"), articles((RecyclerView) home.findViewById(R.id.rvProducts)));

        // The change-company menu item opens a list dialog; choosing position 1 switches the grid
        // to the second company, which has only 200001.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_change_company));
        ListView companies = ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.listView);
        shadowOf(companies).performItemClick(1);
        assertEquals(List.of("200001"), articles(grid));

        // The grid has to be measured and laid out before any view holder exists; without it
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen is told it was opened from home through the mFrom extra.
        assertEquals(AppContants.mHOME, details.getStringExtra(AppContants.mFrom));
    }

    @Test
    public void priceFilterKeepsUnitPricesWithinTheRangeAndRefusesAnEmptyOrNonNumericOne() throws Exception {
        HomeActivity home = login();
        RecyclerView grid = home.findViewById(R.id.rvProducts);
        home.findViewById(R.id.ivFilter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.etStartRange)).setText("4.5");
        // With only the start filled, submit shows a toast and leaves the dialog open.
        filter.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter both start and end range", ShadowToast.getTextOfLatestToast());
        assertTrue(filter.isShowing());
        ((EditText) filter.findViewById(R.id.etEndRange)).setText(".");
        filter.findViewById(R.id.btnSubmit).performClick();
        assertTrue(filter.isShowing());

        ((EditText) filter.findViewById(R.id.etEndRange)).setText("5");
        filter.findViewById(R.id.btnSubmit).performClick();
        assertFalse(filter.isShowing());
        // EA prices of table A956 from 4.50 to 5.00, both ends in; 100001's is the first of two parts
        assertEquals(List.of("100001", "100004"), articles(grid));

        home.findViewById(R.id.ivFilter).performClick();
        // Clearing the filter brings back all five articles.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClearFilter).performClick();
        assertEquals(5, grid.getAdapter().getItemCount());
    }

    /** Adds rows to the synced articles: each a copy of the article's first row, changed. */
    static void addArticle(String from, String article, String category, String... companies) throws Exception {
        // Re-reads the source article's first row for each company, then resets the id to 0 before
        // inserting, so every copy is stored with new values rather than carrying the source row's
        // id.
        background(() -> {
            for (String company : companies) {
                ART row = dao().getAllART().stream().filter(a -> a.getArticle().equals(from)).findFirst().get();
                row.setAutoId(0);
                row.setArticle(article);
                row.setCategory(category);
                row.setCompany(company);
                dao().insertART(row);
            }
            return null;
        });
    }

    /**
     * Opens the filter dialog, fills both ends of the range and submits it, without waiting or
     * checking the outcome.
     */
    static void filterPrices(Activity screen, String from, String to) {
        screen.findViewById(R.id.ivFilter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.etStartRange)).setText(from);
        ((EditText) filter.findViewById(R.id.etEndRange)).setText(to);
        filter.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void eachCompanyShowsAllItsArticlesAndASubCategoryKeepsToItsCategory() throws Exception {
        login();
        // Gives 100002 a row under company 6000, so it must also appear once that company is
        // chosen.
        addArticle("100002", "100002", "Grocery", "6000");
        // first stored for the other company, and in a sub-category that Grocery has too
        addArticle("100005", "300001", "Household", "6000", "4200");
        // A freshly launched home screen is needed, because the rows were added after the one that
        // login opened had already loaded.
        HomeActivity home = (HomeActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        AppHost.run(500);
        RecyclerView grid = home.findViewById(R.id.rvProducts);
        // 300001 is listed once even though it now has rows for two companies.
        assertEquals(List.of("100001", "100002", "100003", "100004", "100005", "300001"), articles(grid));

        ExpandableListView categories = home.findViewById(R.id.right_drawer);
        categories.expandGroup(1);
        categories.performItemClick(null, 3, 0);
        // 300001 has a row copied from Oils article 100005 but sits under Household, so choosing
        // Oils under Grocery still leaves it out.
        assertEquals(List.of("100001", "100005"), articles(grid));

        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_change_company));
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(1);
        // After the switch, the second company lists its own 200001 followed by the two articles
        // added for it above.
        assertEquals(List.of("200001", "100002", "300001"), articles(grid));
        // the price filter and its clearing keep to the chosen company
        filterPrices(home, "40", "45");
        // Only 200001's price falls between 40 and 45.
        assertEquals(List.of("200001"), articles(grid));
        home.findViewById(R.id.ivFilter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClearFilter).performClick();
        assertEquals(List.of("200001", "100002", "300001"), articles(grid));
    }

    @Test
    public void drawerOpensTheScreensAndBackClosesItThenAsksToExit() throws Exception {
        HomeActivity home = login();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Menu items and the screens they should start are paired by index, so both arrays must
        // keep the same length and order.
        int[] items = {R.id.nav_cart, R.id.nav_customers, R.id.nav_my_orders, R.id.nav_settings};
        Class<?>[] screens = {CartActivity.class, CustomersActivity.class, MyOrderCustomerActivity.class, SettingsActivity.class};
        for (int i = 0; i < items.length; i++) {
            home.onNavigationItemSelected(drawer.getMenu().findItem(items[i]));
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        DrawerLayout layout = home.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation, so the first back press should close it rather
        // than ask to exit.
        layout.openDrawer(Gravity.START, false);
        AppHost.run(300);
        home.onBackPressed();
        // The drawer closes through a settling animation that advances while the view is drawn, so
        // frames are drawn as time passes until it is fully shut.
        for (int frame = 0; frame < 20; frame++) {
            AppHost.run(30);
            home.getWindow().getDecorView().draw(new Canvas());
        }
        assertFalse(layout.isDrawerOpen(Gravity.START));
        // The first back press only closed the drawer, so no exit dialog is showing.
        assertTrue(ShadowAlertDialog.getLatestDialog() == null || !ShadowAlertDialog.getLatestDialog().isShowing());

        // With the drawer already closed, back asks for confirmation, and the positive button
        // finishes home.
        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit ?", shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(100);
        assertTrue(home.isFinishing());
    }
}
