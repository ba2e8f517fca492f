/*
 * A missing offline flag counts as offline. Offline, the CART table is read on an AsyncTask thread
 * and cut to one row per customer name, and the adapter is built back on the main thread; online,
 * the rows come straight from the serialized response in the intent. Both paths end in
 * setCustomers, which sets the adapter and only then hooks the search box to it, so text typed
 * before the offline read ends filters nothing.
 */
package com.talbezo.quotation.westernquotation.activity

import android.os.AsyncTask
import android.os.Bundle
import android.widget.Filterable
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.adapters.RvAdapterCartCustomers
import com.talbezo.quotation.westernquotation.adapters.RvAdapterOnlineCartCustomers
import com.talbezo.quotation.westernquotation.db.DatabaseClient
import com.talbezo.quotation.westernquotation.db.entity.CART
import com.talbezo.quotation.westernquotation.model.online_cart.OnlineCartResponse
import com.talbezo.quotation.westernquotation.utility.AppContants

/**
 * The Cart's customer picker: offline, one row per customer of the CART table; online, the
 * customers of the passed OnlineCartResponse. The chosen row goes back to CartActivity as the
 * activity's result.
 */
class CartCustomerListActivity : WesternQuatationBaseActivity() {

    lateinit var rvCustomers: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customers)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupUI(findViewById(R.id.parent))
        rvCustomers = findViewById(R.id.rvCustomers)
        rvCustomers.layoutManager = LinearLayoutManager(applicationContext)

        if (intent.getBooleanExtra(AppContants.mISOFFLINE, true)) {
            AsyncTaskGetCartCustomers().execute()
        } else {
            // With the flag false this extra must hold an OnlineCartResponse; a missing extra
            // fails the cast, and a null data list makes the ArrayList copy throw.
            val response = intent.getSerializableExtra(AppContants.mONLINERESPONSE) as OnlineCartResponse
            setCustomers(RvAdapterOnlineCartCustomers(this, ArrayList(response.data)))
        }
    }

    /**
     * The two bounds let one method take either adapter type: the list needs the Adapter side and
     * the search box the Filterable side.
     */
    private fun <T> setCustomers(adapter: T) where T : RecyclerView.Adapter<*>, T : Filterable {
        rvCustomers.adapter = adapter
        findViewById<SearchView>(R.id.svCustomerSearch).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                adapter.filter.filter(query)
                // Returning false leaves the submit to SearchView's own handling; the filter has
                // already been started.
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                adapter.filter.filter(query)
                return false
            }
        })
    }

    inner class AsyncTaskGetCartCustomers : AsyncTask<String, String, ArrayList<CART>>() {

        /**
         * Runs off the main thread, as Room refuses main-thread queries unless the builder allows
         * them.
         */
        override fun doInBackground(vararg params: String): ArrayList<CART> {
            val carts = DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().allCART
            // Keeps the first row met for each customer name, in query order: rows A, B, A give A
            // and B, where A is its first row.
            return ArrayList(carts.distinctBy { it.customer_name })
        }

        override fun onPostExecute(customers: ArrayList<CART>) {
            setCustomers(RvAdapterCartCustomers(this@CartCustomerListActivity, customers))
        }
    }
}
