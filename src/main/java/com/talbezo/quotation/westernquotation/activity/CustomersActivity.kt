/*
 * Shows the stored customer list with live search. onCreate binds the RecyclerView and then starts
 * a background task that loads every CUST row from the local database into allCUST. When that task
 * ends on the main thread, setCustomers builds the adapter and connects the search box to the
 * adapter's filter.
 */
package com.talbezo.quotation.westernquotation.activity

import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.adapters.RvAdapterCustomers
import com.talbezo.quotation.westernquotation.db.DatabaseClient
import com.talbezo.quotation.westernquotation.db.entity.CUST

class CustomersActivity : WesternQuatationBaseActivity() {
    lateinit var rvCustomers: RecyclerView
    /**
     * Assigned off the main thread in doInBackground, and only read in setCustomers after that
     * step has finished; because it is lateinit, any earlier read throws.
     */
    lateinit var allCUST: List<CUST>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customers)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupUI(findViewById(R.id.parent))

        // initViews has to run before handleEvents starts the load, because setCustomers uses
        // rvCustomers.
        initViews()
        handleEvents()
    }

    private fun handleEvents() {
        AsyncTaskGetCustomers().execute()

        // Tapping anywhere on the collapsed search view expands it, not only a tap on its icon.
        findViewById<SearchView>(R.id.svCustomerSearch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<SearchView>(R.id.svCustomerSearch).isIconified = false
            }
        })
    }

    inner class AsyncTaskGetCustomers : AsyncTask<String, String, String>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: String?): String {
            val db = DatabaseClient
                    .getInstance(applicationContext)
                    .appDatabase
            allCUST = db.taskDao().allCUST
            return ""
        }

        override fun onPostExecute(s: String?) {
            super.onPostExecute(s)
            // onPostExecute runs on the main thread after doInBackground, so allCUST is already
            // set and views can be changed here.
            setCustomers()
        }
    }

    private fun setCustomers() {
        val customers = RvAdapterCustomers(this, allCUST as ArrayList<CUST>)
        rvCustomers.layoutManager = LinearLayoutManager(applicationContext)
        rvCustomers.adapter = customers

        findViewById<SearchView>(R.id.svCustomerSearch).setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                // Both submit and every text change re-run the adapter filter with the whole
                // query; returning false leaves the SearchView's own handling in place.
                customers.filter.filter(query)
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                customers.filter.filter(query)
                return false
            }
        })
    }

    private fun initViews() {
        rvCustomers = findViewById(R.id.rvCustomers)
    }
}
