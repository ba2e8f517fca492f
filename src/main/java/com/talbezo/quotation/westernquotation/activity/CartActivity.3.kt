package com.talbezo.quotation.westernquotation.activity

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.db.entity.CART
import com.talbezo.quotation.westernquotation.interfaces.RemoveProduct
import com.talbezo.quotation.westernquotation.interfaces.UpdateActualPrice
import com.talbezo.quotation.westernquotation.interfaces.UpdateQuantity
import com.talbezo.quotation.westernquotation.model.online_cart.OnlineCartResponse
import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList
import com.talbezo.quotation.westernquotation.model.update_actual_price.UpdateActualPriceRequest
import com.talbezo.quotation.westernquotation.model.update_quantity.UpdateQuantityRequest
import com.talbezo.quotation.westernquotation.utility.AppContants
import com.talbezo.quotation.westernquotation.utility.Utils
import com.talbezo.quotation.westernquotation.webservice.ApiClient
import com.talbezo.quotation.westernquotation.webservice.ApiInterface
import java.io.Serializable
import org.jetbrains.anko.toast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CartActivity : WesternQuatationBaseActivity(), UpdateQuantity, View.OnClickListener, RemoveProduct, UpdateActualPrice {
    override fun updateItemActualPrice(quotationList: QuotationList, actualPrice: String) {
        postUpdateActualPrice(quotationList,actualPrice)
    }

    /**
     * Removal is keyed by article and batch together with the customer, so the same article in
     * another batch stays.
     */
    override fun removeProductFromCart(quotationList: QuotationList,customer_id:String,customer_name:String) {
        var name: String = quotationList.getArticle()
        var batch:String = quotationList.getBatch()
        postRemoveProduct(name,batch,customer_id,customer_name)
    }
    private var isOffline = false
    /**
     * Separate request codes let the result be told apart by offline or online mode.
     */
    private val SELECTED_CUSTOMER_REQUEST_CODE_OFFLINE = 101
    private val SELECTED_CUSTOMER_REQUEST_CODE_ONLINE = 102
    lateinit var onlineCartResponse: OnlineCartResponse

    /**
     * Dispatches on cart type. A type matching none of the three constants does nothing.
     */
    override fun updateItemQuantity(type: String, cart: CART, quatation: QuotationList, updatedQuantity: String, priceForOne: String) {
        if (type == AppContants.mCARTTYPEOFFLINE) {
            cart.setQuantity(updatedQuantity)
                        // Line total is unit price times quantity times units per UOM, e.g. 2.5 ×
                        // 3 × 4 = 30.0. Quantity and UOM quantity must parse as integers or
                        // toInt() throws.
                        cart.setPrice(""+priceForOne.toFloat() * cart.getQuantity().toInt()*cart.getOne_uom_quantity().toInt())
                        // Discount is the difference to the selling price, kept only when not negative
                        if ((priceForOne.toFloat() - cart.getSelling_price_for_one_item().toFloat()) * cart.getQuantity().toInt()*cart.getOne_uom_quantity().toInt() >=0){
                        // When the difference is negative, the cart keeps whatever discount it
                        // already held, whereas the online paths send "0" in that case.
                        cart.setDiscount(""+ ((priceForOne.toFloat() - cart.getSelling_price_for_one_item().toFloat()) * cart.getQuantity().toInt()*cart.getOne_uom_quantity().toInt()))
                    }

            // Saves the changed row to the offline cart only after price and discount are
            // recomputed.
            AsyncTaskUpdateCart(cart).execute()

        } else if (type == AppContants.mCARTTYPEONLINE) {
            postUpdateOnlineCartItemQuantity(quatation, updatedQuantity)

        } else if (type == AppContants.mCARTTYPEUPDATEBATCH) {
            postUpdateOnlineCartItemQuantityWithBatch(quatation, updatedQuantity)

        }
    }
    private fun postUpdateActualPrice(quotationList: QuotationList, actualPrice: String) {
        // Without a connection nothing is sent and no progress or message is shown.
        if (Utils.isInternetOn(applicationContext)) {
            showProgress()
            val apiInterface = ApiClient.getClient().create(ApiInterface::class.java!!)
            val request = UpdateActualPriceRequest()
            request.setmArticle(quotationList.getArticle())
           request.setmCustomerId(quotationList.getQuotationCustomerId())
           request.setmCustomerName(quotationList.getmQuotationCustomerName())
            request.setmEmpId(sp.getUserId())
            request.setActual_price(actualPrice)
            request.setBatch(quotationList.getBatch())

            apiInterface.postUpdateActualPrice(request).enqueue(object : Callback<OnlineCartResponse> {
                override fun onResponse(call: Call<OnlineCartResponse>, response: Response<OnlineCartResponse>) {
                    // Progress is dismissed first on every reply and on failure, so it never stays
                    // open.
                    dismissProgress()
                    if (response.isSuccessful) {
                        // Only status 1 counts as success. A null body compares unequal and falls
                        // to the message branch.
                        if (response.body()?.getStatus() == 1) {
                            toast("Successfully updated Actual Price")
                            // Replaces the held cart with the server's copy so the customer list
                            // gets current data, then rebuilds the view for this customer.
                            onlineCartResponse = response.body()!!
                            createAutoCompleteTextBox(quotationList.getmQuotationCustomerName())
                        } else {
                            Utils.toast(applicationContext, response.body()?.getMessage())
                        }
                    } else {
                        Utils.toast(applicationContext, response.message())
                    }
                }

                override fun onFailure(call: Call<OnlineCartResponse>, t: Throwable) {
                    dismissProgress()
                    Utils.toast(applicationContext, t.localizedMessage)
                }
            })
        }

    }

    private fun postUpdateOnlineCartItemQuantity(quotationList: QuotationList, updatedQuantity: String) {
        if (Utils.isInternetOn(applicationContext)) {
            showProgress()
            val apiInterface = ApiClient.getClient().create(ApiInterface::class.java!!)
            val request = UpdateQuantityRequest()
            request.article = quotationList.getArticle()
            request.customerId = quotationList.getQuotationCustomerId()
            request.customerName = quotationList.getmQuotationCustomerName()
            request.empId = sp.getUserId()
            request.quantity  = updatedQuantity
            // Discount is the difference to the selling price, zero when negative
            if ((quotationList.getPriceForEach().toFloat() - quotationList.getSellingPriceForEach().toFloat()) * updatedQuantity.toInt()*quotationList.getOneUomQuantity().toInt() >=0){
                request.discount =  "" + ((quotationList.getPriceForEach()!!.toFloat() - quotationList.getSellingPriceForEach()!!.toFloat()) * updatedQuantity.toInt()*quotationList.getOneUomQuantity().toInt())
            }else{
                request.discount =  "0"
            }
            request.setmBatch(quotationList.getBatch())

            apiInterface.postUpdateQuantity(request).enqueue(object : Callback<OnlineCartResponse> {
                override fun onResponse(call: Call<OnlineCartResponse>, response: Response<OnlineCartResponse>) {
                    dismissProgress()
                    if (response.isSuccessful) {
                        if (response.body()?.getStatus() == 1) {
                            toast("Successfully updated the quantity")
                            onlineCartResponse = response.body()!!
                            createAutoCompleteTextBox(quotationList.getmQuotationCustomerName())
                        } else {
                            Utils.toast(applicationContext, response.body()?.getMessage())
                        }
                    } else {
                        Utils.toast(applicationContext, response.message())
                    }
                }

                override fun onFailure(call: Call<OnlineCartResponse>, t: Throwable) {
                    dismissProgress()
                    Utils.toast(applicationContext, t.localizedMessage)
                }
            })
        }

    }














    private fun postUpdateOnlineCartItemQuantityWithBatch(quotationList: QuotationList, updatedQuantity: String) {
        if (Utils.isInternetOn(applicationContext)) {
            showProgress()
            val apiInterface = ApiClient.getClient().create(ApiInterface::class.java!!)
            val request = UpdateQuantityRequest()
            request.article = quotationList.getArticle()
            request.customerId = quotationList.getQuotationCustomerId()
            request.customerName = quotationList.getmQuotationCustomerName()
            request.empId = sp.getUserId()
            request.quantity  = updatedQuantity
            request.setmBatch(quotationList.getBatch())
            // Discount is the difference to the selling price, zero when negative
            if ((quotationList.getPriceForEach().toFloat() - quotationList.getSellingPriceForEach().toFloat()) * updatedQuantity.toInt()*quotationList.getOneUomQuantity().toInt() >=0){
                request.discount =  "" + ((quotationList.getPriceForEach()!!.toFloat() - quotationList.getSellingPriceForEach()!!.toFloat()) * updatedQuantity.toInt()*quotationList.getOneUomQuantity().toInt())
            }else{
                request.discount =  "0"
            }
            // Same request as the plain quantity update, sent to the batch-aware endpoint instead.
            apiInterface.postUpdateQuantityWithBatch(request).enqueue(object : Callback<OnlineCartResponse> {
                override fun onResponse(call: Call<OnlineCartResponse>, response: Response<OnlineCartResponse>) {
                    dismissProgress()
                    if (response.isSuccessful) {
                        if (response.body()?.getStatus() == 1) {
                            toast("Successfully updated the quantity")
                            onlineCartResponse = response.body()!!
                            createAutoCompleteTextBox(quotationList.getmQuotationCustomerName())
                        } else {
                            Utils.toast(applicationContext, response.body()?.getMessage())
                        }
                    } else {
                        Utils.toast(applicationContext, response.message())
                    }
                }

                override fun onFailure(call: Call<OnlineCartResponse>, t: Throwable) {
                    dismissProgress()
                    Utils.toast(applicationContext, t.localizedMessage)
                }
            })
        }

    }






    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.cart, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        // The intent carries the mode flag either way. Only the online path adds the current cart
        // response.
        var intent = Intent(applicationContext, CartCustomerListActivity::class.java)
        intent.putExtra(AppContants.mISOFFLINE, isOffline)
        if (id == R.id.action_customer_list) {
            if (isOffline) {
                startActivityForResult(intent, SELECTED_CUSTOMER_REQUEST_CODE_OFFLINE)
            } else {
                // onlineCartResponse is lateinit and set only after a successful server reply.
                // Opening the customer list online before that throws
                // UninitializedPropertyAccessException.
                intent.putExtra(AppContants.mONLINERESPONSE, onlineCartResponse as Serializable)
                startActivityForResult(intent, SELECTED_CUSTOMER_REQUEST_CODE_ONLINE)
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }


}
