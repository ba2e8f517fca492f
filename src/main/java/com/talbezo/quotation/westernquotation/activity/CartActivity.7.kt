package com.talbezo.quotation.westernquotation.activity

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.db.entity.CART
import com.talbezo.quotation.westernquotation.interfaces.RemoveProduct
import com.talbezo.quotation.westernquotation.interfaces.UpdateActualPrice
import com.talbezo.quotation.westernquotation.interfaces.UpdateQuantity
import com.talbezo.quotation.westernquotation.model.online_cart.Datum
import com.talbezo.quotation.westernquotation.model.save_product.Quotation
import com.talbezo.quotation.westernquotation.model.save_product.SaveProductRequest
import com.talbezo.quotation.westernquotation.model.save_product.SaveProductResponse
import com.talbezo.quotation.westernquotation.utility.Utils
import com.talbezo.quotation.westernquotation.webservice.ApiClient
import com.talbezo.quotation.westernquotation.webservice.ApiInterface
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CartActivity : WesternQuatationBaseActivity(), UpdateQuantity, View.OnClickListener, UpdateActualPrice, RemoveProduct {

    lateinit var selectedCustomerCartList: ArrayList<CART>
    lateinit var selectedCustomerCartList2: Datum

    lateinit var etTotal: EditText
    lateinit var etDiscount: EditText
    lateinit var etTotalAmountAfterDiscount: EditText
    lateinit var etVATAmount: EditText
    lateinit var etNetTotal: EditText


    /**
     * Sends the whole cart of one customer as a quotation of the given type and handles the
     * server's status code.
     */
    fun postSendToServer(type: String) {
        // Without a connection this returns silently: no progress, no message, and nothing is
        // queued to send later.
        if (!Utils.isInternetOn(applicationContext)) {
            return
        }
        showProgress()

        val apiService = ApiClient.getClient().create(ApiInterface::class.java)
        val saveProductRequest = SaveProductRequest()
        saveProductRequest.type = type
        saveProductRequest.empId = sp.userId
        // Header fields come only from the first cart row, so all rows must belong to one customer
        // and the list must not be empty; an empty list throws here.
        saveProductRequest.customerId = selectedCustomerCartList[0].customer_id
        saveProductRequest.customerName = selectedCustomerCartList[0].customer_name
        saveProductRequest.area = selectedCustomerCartList[0].area
        saveProductRequest.creditLimit = selectedCustomerCartList[0].credit_limit
        saveProductRequest.contactPerson = selectedCustomerCartList[0].contact_person
        saveProductRequest.contactNo = selectedCustomerCartList[0].contact_no
        saveProductRequest.email = selectedCustomerCartList[0].email
        // The one-time flag is sent as the string "1" or "0" rather than a boolean.
        if (selectedCustomerCartList[0].isOneTimeAccount) {
            saveProductRequest.isOneTime = "1"
        } else {
            saveProductRequest.isOneTime = "0"
        }

        val selectedCustomerCartListForServer = ArrayList<Quotation>()

        // Builds one Quotation per cart row, in cart order.
        for (i in 0..(selectedCustomerCartList.size - 1)) {
            val quotation = Quotation()
            quotation.article = selectedCustomerCartList[i].article
            quotation.articleDescription = selectedCustomerCartList[i].article_description
            quotation.quantity = selectedCustomerCartList[i].quantity
            quotation.uom = selectedCustomerCartList[i].uom
            quotation.price = selectedCustomerCartList[i].price
            quotation.discount = selectedCustomerCartList[i].discount
            quotation.price_for_each = selectedCustomerCartList[i].price_for_one_item
            quotation.one_uom_quantity = selectedCustomerCartList[i].one_uom_quantity
            quotation.selling_price_for_each = selectedCustomerCartList[i].selling_price_for_one_item
            quotation.saleType = selectedCustomerCartList[i].sale_type
            quotation.companyCode = selectedCustomerCartList[i].company_id
            quotation.barcode = selectedCustomerCartList[i].barcode
            quotation.branch_stock = selectedCustomerCartList[i].branch_stock
            quotation.uae_stock = selectedCustomerCartList[i].uae_stock
            quotation.date = selectedCustomerCartList[i].date
            quotation.actual_price = selectedCustomerCartList[i].actual_price
            quotation.batch = selectedCustomerCartList[i].batch
            quotation.mc = selectedCustomerCartList[i].mc

            selectedCustomerCartListForServer.add(quotation)
        }

        saveProductRequest.quotation = selectedCustomerCartListForServer
        // Totals go out as the raw text of the fields, unparsed, so the server gets exactly the
        // shown format.
        saveProductRequest.total_amount = etTotal.text.toString()
        saveProductRequest.header_discount = etDiscount.text.toString()
        saveProductRequest.cust_total_amount_after_discount = etTotalAmountAfterDiscount.text.toString()
        saveProductRequest.cust_vat_Amount = etVATAmount.text.toString()
        saveProductRequest.net_total = etNetTotal.text.toString()

        val call = apiService.postSaveProduct(saveProductRequest)

        call.enqueue(object : Callback<SaveProductResponse> {
            override fun onResponse(call: Call<SaveProductResponse>, response: Response<SaveProductResponse>) {
                dismissProgress()
                if (response.isSuccessful) {
                    if (response.body()?.status == 1) {
                        toast("Successfully send to server")
                        // On status 1 the local offline cart for this customer is deleted first,
                        // then the view switches to the online tab and that customer's items are
                        // loaded by name.
                        deleteCustomerFromDatabase(selectedCustomerCartList[0].customer_name)
                        tvOffline.setBackgroundColor(resources.getColor(R.color.white))
                        tvOnline.setBackgroundColor(resources.getColor(R.color.colorAccent))
                        tvOffline.setTextColor(resources.getColor(R.color.grey))
                        tvOnline.setTextColor(resources.getColor(R.color.white))
                        (findViewById<View>(R.id.llOffline) as LinearLayout).visibility = View.GONE
                        (findViewById<View>(R.id.llOnline) as LinearLayout).visibility = View.VISIBLE
                        setOffline(false)
                        postCustomerProducts(selectedCustomerCartList[0].customer_name)
                    } else if (response.body()?.status == 2) {
                        //Customer already exist in server
                        showCustomerAlreadyExistInServer(response.body()?.message)
                    } else if (response.body()?.status == 3) {
                        // Status 3 only shows the server message; the local cart is left
                        // unchanged.
                        showCompletePreviousOrderAlert(response.body()?.message!!)
                    } else {
                        Utils.toast(applicationContext, response.body()?.message)
                    }
                } else {
                    // A non-2xx reply shows the HTTP status message, not the body's message.
                    Utils.toast(applicationContext, response.message())
                }
            }

            override fun onFailure(call: Call<SaveProductResponse>, t: Throwable) {
                dismissProgress()
                // On network failure the local cart is kept, so the same request can be sent
                // again.
                Utils.toast(applicationContext, t.localizedMessage)
            }
        })

    }

    //Show complete previous order alert
    private fun showCompletePreviousOrderAlert(message: String) {
        val alert = alert(message) {
            positiveButton("Ok") { }
        }
        alert.show()
    }

    private fun deleteCustomerFromDatabase(customer_name: String) {
        // Runs the delete as an AsyncTask, so it may finish after the tab switch below has
        // started.
        AsyncTaskDeleteCartCustomer(customer_name).execute()
    }

    //Show already registered customer alert
    private fun showCustomerAlreadyExistInServer(message: String?) {
        val alert = alert(message!! + "Do you want to add these items to cart or replace with this cart items?") {
            positiveButton("Add") {
                showProgress()
                for (i in 0 until selectedCustomerCartList.size) {
                    // A row counts as existing when article, uom and customer id all match; such
                    // rows are updated, so pressing Add again does not duplicate them.
                    if (db.CheckIsDataAlreadyInDBorNotPrice(selectedCustomerCartList[i].article, selectedCustomerCartList[i].uom, selectedCustomerCartList[i].customer_id))
                        db.updateCart(selectedCustomerCartList[i])
                    else
                        db.insertData(selectedCustomerCartList[i])
                }
                dismissProgress()
                Utils.toast(applicationContext, "Cart items added successfully")
            }
            negativeButton("Replace") {
                // Replace only deletes the local rows stored under this customer name; nothing is
                // sent to the server here.
                db.deleteCartCustomer(selectedCustomerCartList[0].customer_name)
                Utils.toast(applicationContext, "Cart items replaced successfully")
            }
        }
        alert.show()
    }

}
