/*
 * Shows a product grid for one company at a time, read from the local database, with a right-hand
 * category drawer, a search box, a price filter and a left navigation menu. onCreate binds views
 * first, then a background task loads every article row and picks the first company in the user's
 * comma-separated list. Choosing a company, applying a price range or clearing the filter each
 * rebuild allARTCompanyWise and then call setCategories and setProducts, in that order. A drawer
 * child click instead builds a temporary subset and swaps only the grid adapter. Logging out
 * blanks the stored user fields and empties the database tables on a background task before the
 * login screen opens.
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.content.pm.PackageManager
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.adapters.CustomExpandableListAdapter
import com.talbezo.quotation.westernquotation.adapters.RvAdapterProducts
import com.talbezo.quotation.westernquotation.custom.CustomCompanySelectionDialog
import com.talbezo.quotation.westernquotation.custom.CustomPriceFilterDialog
import com.talbezo.quotation.westernquotation.db.DatabaseClient
import com.talbezo.quotation.westernquotation.db.entity.ART
import com.talbezo.quotation.westernquotation.db.entity.CUST
import com.talbezo.quotation.westernquotation.model.SelectedCustomer
import com.talbezo.quotation.westernquotation.utility.Utils
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast

class HomeActivity : WesternQuatationBaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Points at the same view as right_drawer, looked up again in handleEvents; setCategories
     * fills the drawer only while this is non-null.
     */
    internal var expandableListView: ExpandableListView? = null
    internal var adapter: CustomExpandableListAdapter? = null
    /**
     * Group titles in drawer order, copied from data's keys; child clicks index into it by
     * groupPosition.
     */
    internal var titleList: List<String>? = null
    /**
     * After loading, one row per article and company; company switches filter from this list.
     */
    lateinit var allART: List<ART>
    /**
     * Every article row as read from the database, including repeats of an article. The price
     * filter and clearFilter start from it, and every product adapter receives it.
     */
    lateinit var allARTWithDuplicates: List<ART>
    /**
     * Articles listed for the shown company; the drawer's categories and the grid are both built
     * from it.
     */
    lateinit var allARTCompanyWise: List<ART>
    // The company whose articles are shown: the first of userCompany until another is chosen
    lateinit var shownCompany: String
    lateinit var rvProducts: RecyclerView
    lateinit var rvAdapterProducts: RvAdapterProducts
    lateinit var ivCategory: ImageView
    lateinit var right_drawer: ExpandableListView
    lateinit var svProductSearch: SearchView
    lateinit var tvVersion: TextView
    lateinit var ivFilter: ImageView
    /**
     * Each drawer group title mapped to its child list, with keys in the order setCategories
     * passes them.
     */
    lateinit var data :LinkedHashMap<String,List<String>>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val rootview = findViewById<View>(R.id.drawer_layout)
        setupUI(rootview)
        // initViews must run before handleEvents, which uses svProductSearch.
        initViews()
        handleEvents()


    }

    private fun handleEvents() {
        expandableListView = findViewById(R.id.right_drawer)

        // The load runs off the main thread, so setCategories and setProducts first run in
        // onPostExecute.
        AsyncTaskGetProducts().execute()

        // Tapping the collapsed search widget expands it for typing.
        svProductSearch.setOnClickListener{
            svProductSearch.isIconified = false
        }
    }


    /**
     * Each child list starts with "All", followed by the sub_category of every article in
     * allARTCompanyWise with that category, in list order. LinkedHashSet drops repeats and keeps
     * the first occurrence. Example: categories ["All","X"] and articles X/a, X/b, X/a give
     * {"All":["All"], "X":["All","a","b"]}. The "All" group gets extra children only if some
     * article's category is literally "All".
     */
    fun createSubCategory(category: List<String>): LinkedHashMap<String, List<String>> {

        var subCategoryData = LinkedHashMap<String, List<String>>()
        category.forEachIndexed { index, _ ->
            var subCategories = arrayListOf<String>("All")
            allARTCompanyWise.forEachIndexed { i, _ ->
                if (category[index] == allARTCompanyWise.get(i).category) {
                    subCategories.add(allARTCompanyWise.get(i).sub_category)
                }
            }

            subCategoryData.put(category[index], LinkedHashSet<String>(subCategories).toList())

        }

        return subCategoryData
    }

    fun clearFilter(){
        // Resets to the shown company's articles, one row per article, dropping any price
        // selection.
        allARTCompanyWise = allARTWithDuplicates.filter { e -> e.company == shownCompany}
        // This gives the same rows as the load-time list, because allART kept the first row per
        // article and company in the same order.
        allARTCompanyWise = allARTCompanyWise.distinctBy { e -> e.article }

        setCategories()
        setProducts()
    }


    /**
     * Unlike clearFilter, no distinctBy is applied, so an article with several qualifying rows is
     * listed once per row. Callers pass strings already checked with toFloatOrNull.
     */
    fun filterProducts(startRange : String , endRange : String){
        // Only rows with uom "EA", one_carton_equals other than "0" and table_ "A956" take part.
        // Example: a sellPrice of "x^12.5|y" yields 12.5, which a range of 10 to 20 keeps.
        val unitRows = allARTWithDuplicates.filter { e -> e.uom=="EA"&& e.one_carton_equals!="0" && e.table_=="A956" }
        // The price is the field after the first '^' in the first '|' segment of sellPrice. A row
        // without '^' throws IndexOutOfBounds, and non-numeric text makes toFloat throw
        // NumberFormatException. Both bounds are inclusive.
        val belowEnd = unitRows.filter { e -> e.sellPrice.split("|")[0].split("^")[1].toFloat()<=endRange.toFloat() }
        val inRange = belowEnd.filter { e -> e.sellPrice.split("|")[0].split("^")[1].toFloat()>=startRange.toFloat() }
        // The company filter comes last, so rows of other companies never reach the grid.
        allARTCompanyWise = inRange.filter { e -> e.company == shownCompany}

        setCategories()
        setProducts()
    }

    /**
     * Collects the distinct categories in first-seen order, sorts them and puts "All" at index 0.
     * Example: [B, A, B] becomes [All, A, B]. Then it rebuilds data, the drawer adapter and its
     * listeners, and each call replaces the previous ones.
     */
    private fun setCategories() {
        var strings: List<String> = arrayListOf()
        for ((index, _) in allARTCompanyWise.withIndex()) {
            strings = strings + allARTCompanyWise.get(index).category
        }
        strings = LinkedHashSet<String>(strings).toList()
        strings = strings.sortedWith(compareBy { it })
        // The cast on the next line needs a mutable list, and this copy provides it.
        strings = strings.toMutableList()
        (strings as MutableList).add(0, "All")

        data = createSubCategory(strings)

        // handleEvents assigns expandableListView before starting the load, so it is set by the
        // time onPostExecute calls this.
        expandableListView?.let {
            titleList = ArrayList<String>(data.keys)
            adapter = CustomExpandableListAdapter(this, titleList!!, data)
            expandableListView!!.setAdapter(adapter)

            expandableListView!!.setOnGroupExpandListener {
                Toast.makeText(applicationContext, "" + titleList!!.get(it)
                        + " List Expanded.", Toast.LENGTH_SHORT).show()
            }

            expandableListView!!.setOnGroupCollapseListener {
                Toast.makeText(applicationContext, "" + titleList!!.get(it)
                        + " List Collapsed.", Toast.LENGTH_SHORT).show()
            }

            // The click narrows a local copy and leaves allARTCompanyWise unchanged, so the next
            // category click starts again from the full company list.
            expandableListView!!.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
                var productList = allARTCompanyWise
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
                // "All" under the "All" group keeps the full list, and "All" under another group
                // filters by category. Any other child matches sub_category within this group's
                // category.
                when(data.get(titleList!!.get(groupPosition))!!.get(childPosition)){

                    "All" -> {
                        when(titleList!!.get(groupPosition)){
                            "All" -> {}
                            else -> {
                                productList = allARTCompanyWise.filter { e -> e.category == titleList!!.get(groupPosition) }
                            }
                        }
                    }
                     else -> {
                         productList = allARTCompanyWise.filter { e -> e.sub_category ==
                                 data.get(titleList!!.get(groupPosition))!!.get(childPosition) && e.category == titleList!!.get(groupPosition) }
                     }
                }

                rvAdapterProducts = RvAdapterProducts(this@HomeActivity, productList as ArrayList<ART>
                        ,CUST(), SelectedCustomer(), allARTWithDuplicates)
                rvProducts.setLayoutManager(GridLayoutManager(applicationContext, 3))
                rvProducts.setAdapter(rvAdapterProducts)


                Toast.makeText(
                        applicationContext,
                        "Clicked: " + titleList!!.get(groupPosition)
                                + " -> "
                                + data.get(
                                titleList!!.get(
                                        groupPosition
                                )
                        )!!.get(
                                childPosition
                        ), Toast.LENGTH_SHORT
                ).show()
                // Returning false reports the click as not handled.
                false
            }
        }

        // The category icon toggles the end drawer open or closed.
        ivCategory.setOnClickListener{
            if(findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.END)) {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            } else {
                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)

            }
        }

    }

    /**
     * Builds a fresh three-column grid over allARTCompanyWise, with an empty CUST and
     * SelectedCustomer.
     */
    private fun setProducts() {
        rvAdapterProducts = RvAdapterProducts(this,allARTCompanyWise as ArrayList<ART>
                ,CUST(), SelectedCustomer(), allARTWithDuplicates)
        rvProducts.setLayoutManager(GridLayoutManager(applicationContext, 3))
        rvProducts.setAdapter(rvAdapterProducts)
        // The listener reads rvAdapterProducts each time it fires, so after a drawer click
        // replaces the adapter, searching filters the chosen category. Both submit and every text
        // change apply the filter. Returning false leaves the default handling in place.
        svProductSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                rvAdapterProducts.filter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                rvAdapterProducts.filter.filter(newText)
                return false
            }
        })

    }

    private fun initViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        // The toggle is tied to the toolbar set just above, and syncState makes its icon match the
        // drawer's current state.
        val toggle = ActionBarDrawerToggle(this, findViewById<DrawerLayout>(R.id.drawer_layout)
                , findViewById(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        toggle.syncState()

        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)

        // The navigation header shows the stored user name.
        findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<TextView>(R.id.tvUserName).text =
         sp.userName


        rvProducts = findViewById(R.id.rvProducts)
        ivCategory = findViewById(R.id.ivCategory)
        right_drawer = findViewById(R.id.right_drawer)
        svProductSearch =findViewById(R.id.svProductSearch)
        tvVersion  = findViewById(R.id.tvVersion)
        ivFilter = findViewById(R.id.ivFilter)
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            // versionCode is shown as a Double, so 12 displays as "Version : 12.0". If the lookup
            // fails, the label keeps its layout text.
            tvVersion.text = "Version : "+pInfo.versionCode.toDouble()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.customer_products, menu)
        // The cart action is hidden on this screen.
        menu.findItem(R.id.action_cart).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_change_company) {
            showCompanySelectionAlert()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun showCompanySelectionAlert(){
        // A userCompany of "A,B" yields ["A","B"] as the dialog's choices.
        val companies = sp.userCompany.split(",")
        val dialog =  CustomCompanySelectionDialog(this@HomeActivity , companies)
        dialog.show()
        dialog.listView.setOnItemClickListener { parent, view, position, id ->
            val selectedItemValue = parent.getItemAtPosition(position) as String
            // allART is one row per article and company, so the chosen company shows each of its
            // articles once. This replaces any price filter.
            shownCompany = selectedItemValue
            allARTCompanyWise = allART.filter { e -> e.company == selectedItemValue }
            setCategories()
            setProducts()
            dialog.dismiss()
        }
    }

    override fun onBackPressed() {
        // Back closes the start drawer first, then the end drawer, and asks about exiting only
        // when both are closed.
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
        } else if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.END)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
        } else
            showExitAlert()

    }


    private fun showExitAlert() {
        alert("Are you sure you want to exit ?") {
            positiveButton("Yes") {
                // finishAffinity closes this activity and every activity below it in the task.
                finishAffinity()
            }
            negativeButton("No") { }
        }.show()
    }



    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {

            R.id.nav_cart -> {
                val intent = Intent(applicationContext, CartActivity::class.java)
                startActivity(intent)
            }

            R.id.nav_customers -> {
                val intent = Intent(applicationContext, CustomersActivity::class.java)
                startActivity(intent)
            }

            R.id.nav_logout -> {


                alert("Are you sure you want to log out from app? All data from database will be cleared") {
                    positiveButton("LOGOUT") {
                        // The stored fields are blanked right away, while the login screen opens
                        // only after the table deletion finishes.
                        sp.setIsloggedIn(false)
                        sp.userId = ""
                        sp.lastUpdatedOn = ""
                        sp.userPassword = ""
                        sp.userVATAmount =""
                        sp.userType =""
                        sp.userCountry =""
                        sp.userName=""
                        sp.userCompany=""
                        AsyncTaskDeleteTable().execute()
                    }
                    negativeButton("Cancel"){}
                }.show()
            }

            R.id.nav_my_orders -> {
                // My orders opens only when Utils.isInternetOn returns true; otherwise the tap
                // does nothing.
                if (Utils.isInternetOn(applicationContext)) {
                    val intent = Intent(applicationContext, MyOrderCustomerActivity::class.java)
                    startActivity(intent)
                }

            }
            R.id.nav_settings -> {
                val intent = Intent(applicationContext, SettingsActivity::class.java)
                startActivity(intent)            }
        }

        // The left drawer closes after every item, including logout, whose dialog stays up.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
        return true
    }

    /**
     * doInBackground assigns the lateinit lists off the main thread, and onPostExecute uses them
     * on the main thread once the load completes.
     */
    inner class AsyncTaskGetProducts : AsyncTask<String, String, String>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: String?): String {
            allART = DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().allART
            allARTWithDuplicates = allART
            // distinctBy keeps the first row for each article of each company. allARTWithDuplicates
            // still holds every row and is passed to each adapter.
            allART = allART.distinctBy { e -> Pair(e.article, e.company) }
            // The first entry of the comma list: "A,B" gives "A".
            shownCompany = sp.userCompany.split(",")[0]
            allARTCompanyWise = allART.filter { e -> e.company == shownCompany }
            return ""
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)

            setCategories()
            setProducts()

            // The filter button is wired only after loading, so its handlers always find the lists
            // set.
            ivFilter.setOnClickListener{
                val dialog = CustomPriceFilterDialog(this@HomeActivity)
                dialog.show()
                dialog.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                    dialog.dismiss()
                }
                dialog.findViewById<Button>(R.id.btnClearFilter).setOnClickListener{
                    // Clearing drops the price range and returns to the shown company's full list.
                    clearFilter()
                    dialog.dismiss()
                }
                dialog.findViewById<Button>(R.id.btnSubmit).setOnClickListener{
                    // An empty or non-numeric value, such as a lone "." or "-", is refused here,
                    // before toFloat in filterProducts.
                    if(dialog.findViewById<EditText>(R.id.etStartRange).text.toString().toFloatOrNull() == null || dialog.findViewById<EditText>(R.id.etEndRange).text.toString().toFloatOrNull() == null){
                        toast("Please enter both start and end range")
                    }else{
                        filterProducts(dialog.findViewById<EditText>(R.id.etStartRange).text.toString() ,
                                dialog.findViewById<EditText>(R.id.etEndRange).text.toString()
                        )
                        dialog.dismiss()
                    }
                }
            }


        }
    }

    /**
     * Empties five tables one after another, then opens login.
     */
    inner class AsyncTaskDeleteTable : AsyncTask<String, String, String>() {

        override fun doInBackground(vararg params: String?): String {
            DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().deleteTableCART()
            DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().deleteTableART()
            DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().deleteTableCUST()
            DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().deleteTableSMAN()
            DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().deleteTableCompany()

            return ""
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            val intent = Intent(applicationContext, LoginActivity::class.java)
            startActivity(intent)
            // Starting login before finishAffinity means back from login cannot return to this
            // screen.
            finishAffinity()

        }

    }



}
