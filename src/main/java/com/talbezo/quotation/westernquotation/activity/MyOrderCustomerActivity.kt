/*
 * Shows the customers whose orders the logged-in employee has placed, and lets the user filter
 * them by search text. onCreate binds the views before it starts the network request, because the
 * response callback writes into those lateinit fields. The request carries the user id from sp. A
 * successful reply with status 1 fills the list, and every other outcome shows a toast. The search
 * box is wired to the adapter only after the data arrives.
 */
package com.talbezo.quotation.westernquotation.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.adapters.RvAdapterMyOrderCustomers
import com.talbezo.quotation.westernquotation.model.online_cart.Datum
import com.talbezo.quotation.westernquotation.model.online_cart.OnlineCartRequest
import com.talbezo.quotation.westernquotation.model.online_cart.OnlineCartResponse
import com.talbezo.quotation.westernquotation.utility.Utils
import com.talbezo.quotation.westernquotation.webservice.ApiClient
import com.talbezo.quotation.westernquotation.webservice.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyOrderCustomerActivity : WesternQuatationBaseActivity() {

    lateinit var rvCustomers: RecyclerView
    lateinit var svCustomerSearch: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_order_customer)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // setupUI is given the root view of the layout.
        val view: View = findViewById(R.id.parent)
        setupUI(view)
        initViews()
        handleEvents()
    }

    private fun handleEvents() {
        postPlacedOrders()
    }

    private fun initViews() {
        rvCustomers = findViewById(R.id.rvCustomers)
        svCustomerSearch = findViewById(R.id.svCustomerSearch)
    }

    /**
     * A progress indicator is shown here. Each callback path dismisses it before doing anything
     * else, so the spinner cannot stay on screen after either a reply or a failure.
     */
    private fun postPlacedOrders() {
        showProgress()
        //Creating an object of our api interface
        val api = ApiClient.getClient().create(ApiInterface::class.java)
        val onlineCartRequest = OnlineCartRequest()
        onlineCartRequest.empId = (sp.userId)

        val call: Call<OnlineCartResponse> = api.postMyPlacedOrders(onlineCartRequest)
        call.enqueue(object : Callback<OnlineCartResponse?> {
            override fun onResponse(call: Call<OnlineCartResponse?>, response: Response<OnlineCartResponse?>) {
                dismissProgress()
                // response.isSuccessful covers only the HTTP status. A 2xx reply still needs
                // status 1 in the body. Otherwise the body's own message is shown, which may be
                // null when there is no body.
                if(response.isSuccessful) {
                    if (response.body() !=null && response.body()!!.status == 1) {
                        setOrderCustomers(response.body()!!.data)
                    } else {
                        Utils.toast(applicationContext, response.body()?.message)
                    }
                } else {
                    Utils.toast(applicationContext, response.message())
                }
            }

            // This runs for transport errors, such as no connection or a timeout, where there is
            // no HTTP response at all.
            override fun onFailure(call: Call<OnlineCartResponse?>, t: Throwable) {
                dismissProgress()
                Utils.toast(applicationContext, t.localizedMessage)
            }
        })
    }

    /**
     * A new adapter and layout manager are created on every call, and the previous list is
     * replaced rather than updated.
     */
    private fun setOrderCustomers(customers: List<Datum>) {
        val mCartCustomers = RvAdapterMyOrderCustomers(
            this@MyOrderCustomerActivity,
            customers as ArrayList<Datum>
        )
        rvCustomers.layoutManager =
            LinearLayoutManager(applicationContext)
        rvCustomers.adapter = mCartCustomers

        // Submitting and typing both run the adapter's filter. Filtering happens on each
        // keystroke, with no debounce. Returning false lets SearchView keep its default handling.
        svCustomerSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(queryName: String): Boolean {
                mCartCustomers.filter.filter(queryName)
                return false
            }

            override fun onQueryTextChange(queryName: String): Boolean {
                mCartCustomers.filter.filter(queryName)
                return false
            }
        })
    }
}
