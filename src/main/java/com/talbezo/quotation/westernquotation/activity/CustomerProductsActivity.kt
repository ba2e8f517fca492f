/*
 * Shows a grid of one customer's articles for one company at a time, with a category drawer, text
 * search, a price filter and a cart badge. AsyncTaskGetProducts reads every ART row off the main
 * thread and keeps three lists: all rows, one row per article and company, and the rows of the
 * shown company. Its onPostExecute builds the drawer and the grid. Every view change (drawer
 * click, company switch, price filter, clear) replaces allARTCompanyWise or the grid adapter, and
 * most then call setCategories before setProducts. CART rows are loaded separately on create and
 * on every resume, and feed both the badge and the cart button.
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.core.view.MenuItemCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SearchView
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.adapters.CustomExpandableListAdapter
import com.talbezo.quotation.westernquotation.adapters.RvAdapterProducts
import com.talbezo.quotation.westernquotation.custom.CustomCompanySelectionDialog
import com.talbezo.quotation.westernquotation.custom.CustomPriceFilterDialog
import com.talbezo.quotation.westernquotation.db.DatabaseClient
import com.talbezo.quotation.westernquotation.db.entity.ART
import com.talbezo.quotation.westernquotation.db.entity.CART
import com.talbezo.quotation.westernquotation.db.entity.CUST
import com.talbezo.quotation.westernquotation.model.SelectedCustomer
import com.talbezo.quotation.westernquotation.utility.AppContants
import org.jetbrains.anko.toast

class CustomerProductsActivity : WesternQuatationBaseActivity() {
    lateinit var rvProducts: RecyclerView
    lateinit var textCartItemCount: TextView
    lateinit var tvVersion: TextView
    internal var expandableListView: ExpandableListView? = null
    lateinit var data: LinkedHashMap<String, List<String>>
    lateinit var ivCategory: ImageView
    lateinit var ivFilter: ImageView
    lateinit var svProductSearch: SearchView
    internal var adapter: CustomExpandableListAdapter? = null
    internal var titleList: List<String>? = null
    lateinit var selectedCustomerData: SelectedCustomer
    lateinit var rvAdapterProducts: RvAdapterProducts
    /**
     * After loading, this holds one row per article and company pair, and it is the source for
     * company switches.
     */
    lateinit var allART: List<ART>
    /**
     * Holds every ART row as read, repeats included. It is handed to each RvAdapterProducts and is
     * the source for the price filter and clearFilter.
     */
    lateinit var allARTWithDuplicates: List<ART>
    /**
     * This is the list currently behind the drawer and the grid, and each filter path replaces it
     * before rebuilding them.
     */
    lateinit var allARTCompanyWise: List<ART>
    // The company whose articles are shown: the first of userCompany until another is chosen
    lateinit var shownCompany: String
    lateinit var cartCustomers: ArrayList<CART>
    /**
     * Keeps this default CUST until the intent extras replace it, and stays default when the
     * activity starts without extras.
     */
    var selectedCustomer: CUST = CUST()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_products)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupUI(findViewById<View>(R.id.drawer_layout))
        initViews()
        // The background tasks start here, before the extras are read below. Their onPostExecute
        // runs on the main thread only after onCreate returns, so by then the customer fields hold
        // the extras when extras are given.
        handleEvents()


        if (intent.extras != null) {
            selectedCustomer = intent.getSerializableExtra(AppContants.mSELECTEDCUSTOMER) as CUST
            selectedCustomerData = intent.getSerializableExtra(AppContants.mSELECTEDCUSTOMERDATA) as SelectedCustomer
            supportActionBar?.title = selectedCustomerData.customer_name
        }
    }

    private fun handleEvents() {

        // This lookup must come before the product task, so that setCategories finds a non-null
        // view and fills the drawer.
        expandableListView = findViewById(R.id.right_drawer)
        AsyncTaskGetProducts().execute()
        AsyncTaskGetAllCartCustomers().execute()

        // A click anywhere on the collapsed search view expands it for typing.
        svProductSearch.setOnClickListener {
            svProductSearch.isIconified = false

        }
    }

    internal fun clearFilter() {
        // Rebuilding from the full list, then taking one row per article, gives the same set as
        // the initial load or a company switch.
        allARTCompanyWise =
                allARTWithDuplicates.filter { it.company == shownCompany }
        allARTCompanyWise =
                allARTCompanyWise.distinctBy { it.article }
        setCategories()
        setProducts()
    }

    /**
     * The rows come from the full list, not the one-per-article list, so an article with several
     * matching rows can show more than once. If the start is greater than the end, nothing matches
     * and the grid and drawer come out empty.
     */
    internal fun filterProducts(startRange: String, endRange: String) {
        allARTCompanyWise =
            allARTWithDuplicates.filter {
                // The price is the text after the first "^" in the part before the first "|": for
                // "K^12.50|…" it is 12.50. A row passes only when start <= price <= end, so a
                // range of 10 to 20 keeps prices of exactly 10 and 20.
                it.uom == "EA"
                        && it.one_carton_equals != "0"
                        && it.table_ == "A956"
                        && it.sellPrice.split("|")[0].split("^")[1].toFloat() <= endRange.toFloat()
                        && it.sellPrice.split("|")[0].split("^")[1].toFloat() >= startRange.toFloat()
                        && it.company == shownCompany
            }

        setCategories()
        setProducts()
    }

    /**
     * Builds the drawer groups as the distinct categories of allARTCompanyWise sorted ascending,
     * with "All" placed first. The children come from createSubCategory. On each call it makes a
     * new adapter and reattaches every listener.
     */
    private fun setCategories() {

        val category = ArrayList<String>()
        for (i in 0 until allARTCompanyWise.size) {
            category.add(i, allARTCompanyWise.get(i).category)
        }
        val uniqueCategories: MutableList<String> = category.distinct() as MutableList<String>
        var sortedCategories = uniqueCategories.sortedWith(compareBy { it })
        var categories: MutableList<String> = sortedCategories.toMutableList()
        // Inserting after the sort keeps "All" at group index 0, which the child-click handler
        // relies on.
        categories.add(0, "All")
        data = createSubCategory(categories)

        if (expandableListView != null) {
            val listData = data
            titleList = ArrayList(listData.keys)
            adapter = CustomExpandableListAdapter(this, titleList!!, listData)
            expandableListView!!.setAdapter(adapter)
            expandableListView!!.setOnGroupExpandListener(ExpandableListView.OnGroupExpandListener { groupPosition ->
                Toast.makeText(
                    applicationContext,
                    titleList!![groupPosition] + " List Expanded.",
                    Toast.LENGTH_SHORT
                ).show()
            })

            expandableListView!!.setOnGroupCollapseListener(ExpandableListView.OnGroupCollapseListener { groupPosition ->
                Toast.makeText(
                    applicationContext,
                    titleList!![groupPosition] + " List Collapsed.",
                    Toast.LENGTH_SHORT
                ).show()

            })

            // Returning false at the end leaves the click marked as not consumed.
            expandableListView!!.setOnChildClickListener(ExpandableListView.OnChildClickListener { _, _, groupPosition, childPosition, _ ->
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.END)

                val itemList: ArrayList<ART>
                // The "All" child under the "All" group shows the whole company list. Under any
                // other group it shows that category. Any other child matches on sub_category
                // within that group's category.
                if (listData[titleList!![groupPosition]]!![childPosition] == "All") {
                    if (titleList!![groupPosition] == ("All"))
                        itemList = allARTCompanyWise as ArrayList<ART>
                    else
                        itemList = allARTCompanyWise.filter { it.category == titleList!![groupPosition] } as ArrayList<ART>
                } else
                    itemList = allARTCompanyWise.filter { it.sub_category == listData[titleList!![groupPosition]]!![childPosition] && it.category == titleList!![groupPosition] } as ArrayList<ART>
                // The click swaps in a new grid adapter. The search listener reads
                // rvAdapterProducts at query time, so later searches filter this narrowed list.
                rvAdapterProducts = RvAdapterProducts(this, itemList, selectedCustomer, selectedCustomerData, allARTWithDuplicates)
                rvProducts.layoutManager = GridLayoutManager(applicationContext, 3)
                rvProducts.adapter = rvAdapterProducts

                Toast.makeText(
                    applicationContext,
                    "Clicked: " + titleList!![groupPosition] + " -> " + listData[titleList!![groupPosition]]!![childPosition],
                    Toast.LENGTH_SHORT
                ).show()
                false
            })
        }
        // Toggles the right-hand drawer, which holds the category list.
        ivCategory.setOnClickListener {

            if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.END)) {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.END)
            } else {
                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.END)
            }
        }




    }

    /**
     * Maps each category to "All" followed by its distinct sub-categories in first-seen order. For
     * example, rows (A,x), (A,y), (A,x), (B,z) with categories ["All","A","B"] give All→[All],
     * A→[All,x,y], B→[All,z].
     */
    fun createSubCategory(category: List<String>): LinkedHashMap<String, List<String>> {

        val data = LinkedHashMap<String, List<String>>()

        for (i in 0 until category.size) {
            val aList = ArrayList<String>()
            aList.add(0, "All")
            for (j in 0 until allARTCompanyWise.size) {
                if (category[i] == allARTCompanyWise[j].category) {
                    aList.add(allARTCompanyWise[j].sub_category)
                }
            }
            // distinct keeps "All" first and drops a sub-category literally named "All".
            data[category[i]] = aList.distinct()


        }
        return data
    }

    /**
     * Shows allARTCompanyWise in a three-column grid. The full list is passed along so the adapter
     * can see every row of an article.
     */
    private fun setProducts() {
        rvAdapterProducts = RvAdapterProducts(this, allARTCompanyWise as ArrayList<ART>, selectedCustomer, selectedCustomerData, allARTWithDuplicates)
        rvProducts.layoutManager = GridLayoutManager(applicationContext, 3)
        rvProducts.adapter = rvAdapterProducts

        // The same filter runs on submit and on each keystroke. Returning false leaves the
        // SearchView's own handling in place.
        svProductSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                rvAdapterProducts.filter.filter(query)
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                rvAdapterProducts.filter.filter(query)
                return false
            }
        })
    }

    private fun initViews() {
        rvProducts = findViewById(R.id.rvProducts)
        ivCategory = findViewById(R.id.ivCategory)
        svProductSearch = findViewById(R.id.svProductSearch)
        ivFilter = findViewById(R.id.ivFilter)
    }

    /**
     * Closes the start drawer first, then the end drawer, and only leaves the screen when neither
     * drawer is open.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }
        else if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.END)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.END)
        }else {
            showExitAlert()
        }
    }

    private fun showExitAlert() {
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.customer_products, menu)
        val item = menu.findItem(R.id.action_cart)
        // A custom action view does not trigger menu selection by itself, so its click is
        // forwarded. The badge TextView is captured here for updateCartCount.
        MenuItemCompat.getActionView(item).apply {
            textCartItemCount = findViewById<TextView>(R.id.cart_badge)
            setOnClickListener {
                onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.action_change_company -> {
                showCompanySelectionAlert()
                true
            }
            R.id.action_cart -> {
                checkUserExistInCart()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showCompanySelectionAlert() {
        // The split does not trim, so each entry must equal ART.company exactly for the list to
        // match.
        val companies = sp.userCompany.split(",")

        val dialog = CustomCompanySelectionDialog(this, companies)
        dialog.show()

        dialog.listView.setOnItemClickListener { parent, view, position, id ->

            val company = parent.getItemAtPosition(position) as String
            // Switching company filters the list that already has one row per article and
            // company, not the full list.
            shownCompany = company
            allARTCompanyWise = allART.filter { it.company == company }
            setCategories()
            setProducts()
            dialog.dismiss()
        }
    }

    /**
     * Opens CartActivity when at least one CART row carries the same customer_name. It passes the
     * SelectedCustomer under the mSELECTEDCUSTOMER key. With no match it only shows a toast.
     */
    private fun checkUserExistInCart() {

        var userFound = false
        for (i in 0 until cartCustomers.size) {
            if (cartCustomers[i].customer_name == selectedCustomerData.customer_name) {
                val intent = Intent(applicationContext, CartActivity::class.java)
                intent.putExtra(AppContants.mSELECTEDCUSTOMER, selectedCustomerData)
                startActivity(intent)
                userFound = true
                break
            }

        }
        if (!userFound)
            toast("Cart is Empty")
    }

    inner class AsyncTaskGetProducts : AsyncTask<String, String, String>() {
        /**
         * Runs off the main thread and writes the shared list fields that onPostExecute then reads
         * on the main thread.
         */
        override fun doInBackground(vararg params: String?): String {
            allART =
                    DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().allART
            // This keeps every row, including repeated articles. allART is then cut to the first
            // row per article and company, and the company view uses the first entry of the
            // comma-separated userCompany.
            allARTWithDuplicates = allART
            allART = allART.distinctBy { Pair(it.article, it.company) }
            // Set here, before the filter button is wired in onPostExecute, so clearFilter and
            // filterProducts always find shownCompany assigned.
            shownCompany = sp.userCompany.split(",")[0]
            allARTCompanyWise =
                allART.filter { it.company == shownCompany }
            return ""
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            setCategories()
            setProducts()
            // The filter dialog is wired only after loading, so its buttons always act on loaded
            // lists.
            ivFilter.setOnClickListener {
                val dialog = CustomPriceFilterDialog(this@CustomerProductsActivity)
                dialog.show()
                dialog.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                    dialog.dismiss()
                }
                dialog.findViewById<Button>(R.id.btnClearFilter).setOnClickListener {
                    clearFilter()
                    dialog.dismiss()
                }
                dialog.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
                    // Both range fields must hold numbers. The raw text is passed on and parsed in
                    // filterProducts.
                    if (dialog.findViewById<EditText>(R.id.etStartRange).text.toString().toFloatOrNull() != null &&
                            dialog.findViewById<EditText>(R.id.etEndRange).text.toString().toFloatOrNull() != null) {
                        filterProducts(dialog.findViewById<EditText>(R.id.etStartRange).text.toString(),
                                dialog.findViewById<EditText>(R.id.etEndRange).text.toString())
                        dialog.dismiss()
                    } else {
                        toast("Please enter both start and end range")
                    }

                }
            }
        }
    }

    private fun updateCartCount() {
        // The badge shows the number of CART rows whose customer_name equals the entered
        // customer name, which saved rows carry.
        val dbCustomerSavedCart = cartCustomers.filter { it.customer_name == selectedCustomerData.customer_name }
        textCartItemCount.text = dbCustomerSavedCart.size.toString()
    }

    /**
     * Reloads all CART rows off the main thread, then refreshes the badge on the main thread.
     */
    inner class AsyncTaskGetAllCartCustomers : AsyncTask<String, String, String>() {

        override fun doInBackground(vararg strings: String): String {
            cartCustomers =
                    DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().allCART as ArrayList<CART>

            return ""
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            updateCartCount()
        }
    }

    /**
     * On first start this runs alongside the task started in handleEvents. After returning from
     * CartActivity it refreshes the badge count. Any exception from starting the task is dropped.
     */
    override fun onResume() {
        super.onResume()
        try {
            AsyncTaskGetAllCartCustomers().execute()
        } catch (e: Exception) {

        }
    }

}
