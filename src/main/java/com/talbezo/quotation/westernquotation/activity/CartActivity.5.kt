package com.talbezo.quotation.westernquotation.activity

import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbezo.quotation.westernquotation.adapters.RvAdapterOnlineCart
import com.talbezo.quotation.westernquotation.helper.WesternQuotationSP
import com.talbezo.quotation.westernquotation.interfaces.RemoveProduct
import com.talbezo.quotation.westernquotation.interfaces.UpdateActualPrice
import com.talbezo.quotation.westernquotation.interfaces.UpdateQuantity
import com.talbezo.quotation.westernquotation.model.online_cart.Datum
import com.talbezo.quotation.westernquotation.model.online_cart.OnlineCartResponse
import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList
import com.talbezo.quotation.westernquotation.model.sap_response_error.SAPErrorArticle
import com.talbezo.quotation.westernquotation.model.send_sap_number.CartItem
import com.talbezo.quotation.westernquotation.model.send_sap_number.SendSAPRequest
import com.talbezo.quotation.westernquotation.utility.Utils
import com.talbezo.quotation.westernquotation.webservice.ApiClient
import com.talbezo.quotation.westernquotation.webservice.ApiInterface
import org.jetbrains.anko.toast
import retrofit2.Call
import retrofit2.Response

class CartActivity : WesternQuatationBaseActivity(), UpdateQuantity, View.OnClickListener, UpdateActualPrice, RemoveProduct {

    lateinit var etCustomerName2: AutoCompleteTextView
    lateinit var etDiscount2: EditText
    lateinit var etNetTotal2: EditText
    lateinit var etTotal2: EditText
    lateinit var etTotalAmountAfterDiscount2: EditText
    lateinit var etVATAmount2: EditText
    lateinit var llCartList2: LinearLayout
    lateinit var onlineCartResponse: OnlineCartResponse
    private var quotationSP: WesternQuotationSP? = null
    lateinit var rvCart2: RecyclerView
    lateinit var selectedCustomerCartList2: Datum
    private lateinit var pdfLink: String

    /* fills the customer name suggestions from the online cart and shows the cart of the given customer, if any */
    private fun createAutoCompleteTextBox(customer_name: String) {
        try {
            if (onlineCartResponse.data.size != 0) {
                val list = ArrayList<String>()
                for (i in 0..onlineCartResponse.data.size - 1) {
                    // Null or empty names never become suggestions.
                    if (!onlineCartResponse.data[i].customerName.isNullOrEmpty()) {
                        list.add(onlineCartResponse.data[i].customerName)
                    }
                }
                // distinct() lists each name once. Several carts sharing a name all map to the
                // first one found below.
                val adapter = ArrayAdapter(applicationContext!!, android.R.layout.simple_list_item_1, list.distinct())
                etCustomerName2.setAdapter(adapter)
                etCustomerName2.setOnItemClickListener { parent, _, position, _ ->
                    val name = parent.getItemAtPosition(position) as String
                    Utils.hideSoftKeyboard(this@CartActivity)
                    for (i in 0..onlineCartResponse.data.size - 1) {
                        // The first Datum with this name wins.
                        if (onlineCartResponse.data[i].customerName.equals(name)) {
                            selectedCustomerCartList2 = onlineCartResponse.data[i]
                            break
                        }
                    }
                    llCartList2.visibility = View.VISIBLE
                    setCart2(selectedCustomerCartList2)
                }

                var customerFound = false
                if (customer_name.isNotEmpty()) {
                    for (i in 0..onlineCartResponse.data.size - 1) {
                        if (onlineCartResponse.data[i].customerName.equals(customer_name)) {
                            selectedCustomerCartList2 = onlineCartResponse.data[i]
                            customerFound = true
                            break
                        }
                    }
                    etCustomerName2.setText(customer_name)
                    llCartList2.visibility = View.VISIBLE
                    // If no match was found, this reuses the cart selected earlier. If none was
                    // ever selected, the lateinit access throws and the catch below shows it as a
                    // toast.
                    setCart2(selectedCustomerCartList2)
                }
                // Checked after setCart2, so a name with no matching cart hides the list again. An
                // empty name also hides it.
                if (!customerFound) {
                    llCartList2.visibility = View.GONE
                }
            } else {
                toast("No Customers in online cart")
                llCartList2.visibility = View.GONE
            }
        } catch (e: Exception) {
            toast(e.localizedMessage)
        }
    }

    fun setCart2(selectedCustomerCartList2: Datum) {
        // An empty quotation list hides the cart. pdfLink, the totals and the adapter keep their
        // previous values.
        if (selectedCustomerCartList2.quotationList.size > 0) {
            pdfLink = selectedCustomerCartList2.pdf_url
            llCartList2.visibility = View.VISIBLE
            val adapter2 = RvAdapterOnlineCart(
                this@CartActivity,
                selectedCustomerCartList2.quotationList,
                selectedCustomerCartList2.customerId,
                selectedCustomerCartList2.customerName,
                this@CartActivity,
                this@CartActivity,
                this@CartActivity
            )
            rvCart2.layoutManager = LinearLayoutManager(applicationContext)
            rvCart2.adapter = adapter2
            setTotal2(selectedCustomerCartList2)

            enableSwipe2(adapter2)
        }else{
            llCartList2.visibility = View.GONE
        }

    }

    /**
     * Shows the server's totals as given. Nothing is recalculated on the device.
     */
    private fun setTotal2(selectedCustomerCartList2: Datum) {
        etDiscount2.setText(selectedCustomerCartList2.headerDiscount)
        etTotal2.setText(selectedCustomerCartList2.totalAmount)
        etTotalAmountAfterDiscount2.setText(selectedCustomerCartList2.custTotalAmountAfterDiscount)
        etVATAmount2.setText(selectedCustomerCartList2.custVatAmount)
        etNetTotal2.setText(selectedCustomerCartList2.netTotal)
    }

    fun postSendToSAP() {
        // When offline, this silently does nothing.
        if (Utils.isInternetOn(applicationContext)) {
            AsyncTaskSendToSAP().execute()
        }
    }

    private fun showIssuesInCart(
        onlineCartList: Datum,
        sapErrorArticleList: ArrayList<SAPErrorArticle>
    ) {
        /*before updating sap issues in online cart list, set the old values to blank*/
        for (i in 0..onlineCartList.quotationList.size - 1) {
            onlineCartList.quotationList[i].sapErrorExist = false
            onlineCartList.quotationList[i].sapErrorDisplayMsg = ""
            onlineCartList.quotationList[i].sapErrorMsg = ""
            onlineCartList.quotationList[i].actualPriceFromSAP = ""
        }

        /*set new values*/
        for (i in 0..onlineCartList.quotationList.size - 1) {
            // No break here, so if an article appears twice in the error list, the later entry
            // wins.
            for (j in 0..sapErrorArticleList.size - 1) {
                if (onlineCartList.quotationList[i].article.equals(sapErrorArticleList[j].articleName)) {
                    onlineCartList.quotationList[i].sapErrorMsg = sapErrorArticleList[j].errorMsg
                    onlineCartList.quotationList[i].sapErrorDisplayMsg = sapErrorArticleList[j].displayMsg
                    onlineCartList.quotationList[i].articleBatchWiseQties = sapErrorArticleList[j].articleBatchWiseQtyList
                    onlineCartList.quotationList[i].actualPriceFromSAP = sapErrorArticleList[j].newPrice
                    onlineCartList.quotationList[i].sapErrorExist = true
                }
            }
        }

        // setCart2 touches views, so it is posted to the UI thread. The loops above run on the
        // caller's thread.
        runOnUiThread {
            setCart2(onlineCartList)
        }
    }

    lateinit var sapErrorArticleList: ArrayList<SAPErrorArticle>

    fun sendReferenceNumber(cartItems: ArrayList<QuotationList>, referenceNo: String, databaseNumber: String) {
        // When offline, nothing is sent and no progress is shown.
        if (Utils.isInternetOn(applicationContext)) {
            showProgress()

            val apiService = ApiClient.getClient().create(ApiInterface::class.java)
            val request = SendSAPRequest()
            val list = arrayListOf<CartItem>()

            for (i in 0..cartItems.size - 1) {
                val cartItem = CartItem()
                cartItem.id = cartItems[i].id
                // Every item gets the same databaseNumber as its sapNumber. Only the id is copied
                // from each cart row.
                cartItem.sapNumber = databaseNumber
                list.add(cartItem)
            }
            request.cartItems = list
            request.mEmp_id = quotationSP?.userId
            val call = apiService.postSendSapNumber(request)
            call.enqueue(object : retrofit2.Callback<OnlineCartResponse> {
                override fun onResponse(
                    call: Call<OnlineCartResponse>,
                    response: Response<OnlineCartResponse>
                ) {
                    dismissProgress()
                    if (response.isSuccessful) {
                        if (response.body()?.status == 1) {
                            toast("Successfully sent SAP number to server")
                            onlineCartResponse = response.body()!!
                            // Rebuilds the suggestions from the returned cart and reopens the cart
                            // of the same customer. This needs selectedCustomerCartList2 to be set
                            // already.
                            createAutoCompleteTextBox(selectedCustomerCartList2.customerName)
                        } else {
                            // Any status other than 1 resends the same request at once with the
                            // same arguments. The progress is dismissed above and shown again by
                            // the new call.
                            sendReferenceNumber(cartItems, referenceNo, databaseNumber)
                        }
                        // Runs for both status branches, so the server message shows after the
                        // success toast too.
                        Utils.toast(applicationContext, response.body()?.message)
                    } else {
                        Utils.toast(applicationContext, response.message())
                        // An HTTP error or a failure below also resends the request with the same
                        // arguments.
                        sendReferenceNumber(cartItems, referenceNo, databaseNumber)
                    }
                }

                override fun onFailure(call: Call<OnlineCartResponse>, t: Throwable) {
                    dismissProgress()
                    Utils.toast(applicationContext, t.localizedMessage)
                    sendReferenceNumber(cartItems, referenceNo, databaseNumber)
                }

            })
        }
    }
}
