package com.talbezo.quotation.westernquotation.activity

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.talbezo.quotation.westernquotation.db.entity.COMPANY
import com.talbezo.quotation.westernquotation.interfaces.RemoveProduct
import com.talbezo.quotation.westernquotation.interfaces.UpdateActualPrice
import com.talbezo.quotation.westernquotation.interfaces.UpdateQuantity
import com.talbezo.quotation.westernquotation.model.delete_product.DeleteProductRequest
import com.talbezo.quotation.westernquotation.model.online_cart.Datum
import com.talbezo.quotation.westernquotation.model.online_cart.OnlineCartResponse
import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList
import com.talbezo.quotation.westernquotation.model.sap_response_error.ArticleBatchWiseQty
import com.talbezo.quotation.westernquotation.model.sap_response_error.SAPErrorArticle
import com.talbezo.quotation.westernquotation.model.send_mail.SendMailRequest
import com.talbezo.quotation.westernquotation.model.send_mail.SendMailResponse
import com.talbezo.quotation.westernquotation.sap.SAPServiceCaller
import com.talbezo.quotation.westernquotation.utility.Utils
import com.talbezo.quotation.westernquotation.webservice.ApiClient
import com.talbezo.quotation.westernquotation.webservice.ApiInterface
import java.util.Locale
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast
import org.ksoap2.serialization.SoapObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CartActivity : WesternQuatationBaseActivity(), UpdateQuantity, View.OnClickListener, UpdateActualPrice, RemoveProduct {

    private val SEND_RFC_FUNCTION_NAME = "ZAPP_CREATE_SO"
    private val IM_AUART = "IM_AUART"
    private val IM_DATE = "IM_DATE"
    private val IM_EXTRA = "IM_EXTRA"
    private val IM_FLAG = "IM_FLAG"
    private val IM_ID = "IM_ID"
    private val IM_KUNNR = "IM_KUNNR"
    private val IM_PERNR = "IM_PERNR"
    private val IM_PO_NUMBER = "IM_PO_NUMBER"
    private val IM_SPART = "IM_SPART"
    private val IM_VKORG = "IM_VKORG"
    private val IM_VTWEG = "IM_VTWEG"
    private val T_ITEM = "T_ITEM"
    private val MATKL = "MATKL"
    private val MATNR = "MATNR"
    private val QTY = "QTY"
    private val UOM = "UOM"
    private val CHARG = "CHARG"
    private val MO_PRICE = "MO_PRICE"
    private val PRICE_CHANGE = "PRICE_CHANGE"
    private val SPCL_TEXT = "SPCL_TEXT"

    private lateinit var EX_SO_MSG: String
    private lateinit var EX_VBELN: String
    lateinit var sapErrorArticleList: ArrayList<SAPErrorArticle>
    lateinit var selectedCustomerCartList2: Datum

    // Returns the sales order number, "0" when SAP rejected the order (sapErrorArticleList then
    // holds the reasons), or "error" when no response came back.
    private fun sendToSAPWithResponse(
        cartItems: ArrayList<QuotationList>, referenceNo: String, date_: String,
        companyList: ArrayList<COMPANY>
    ): String {
        var result = "error"
        val soapObject = SoapObject("urn:sap-com:document:sap:rfc:functions", SEND_RFC_FUNCTION_NAME)
        val loginId = sp.userId
        // Sale type and company code come from the first item and apply to the whole order, so the
        // cart must not be empty.
        soapObject.addProperty(IM_AUART, cartItems[0].getSaleType())
        soapObject.addProperty(IM_DATE, date_)               //Sales order Date
        soapObject.addProperty(IM_EXTRA, "")
        soapObject.addProperty(IM_FLAG, "")
        soapObject.addProperty(IM_ID, referenceNo) //Reference No
        soapObject.addProperty(IM_KUNNR, selectedCustomerCartList2.customerId) // Customer ID
        soapObject.addProperty(IM_PERNR, loginId) //Employee ID
        soapObject.addProperty(IM_PO_NUMBER, "")
        soapObject.addProperty(IM_SPART, "00")
        soapObject.addProperty(IM_VKORG, cartItems.get(0).getCompanyCode()) //Company code
        val userChannel = sp.userChannel
        // An empty user channel falls back to the default channel "02".
        if (userChannel.isNotEmpty()) {
            soapObject.addProperty(IM_VTWEG, sp.userChannel)      //Distribution channel of the user
        } else {
            soapObject.addProperty(IM_VTWEG, "02")      //Default distribution channel
        }

        val tItem = SoapObject("", T_ITEM)

        for (list in cartItems) {
            val item = SoapObject("", "item")
            item.addProperty(MATKL, list.getMc())
            item.addProperty(MATNR, list.getArticle())
            item.addProperty(QTY, list.getQuantity())

            // SAP expects "KAR" where the cart stores "CAR"; any other unit is passed through
            // unchanged.
            if (list.getUom().equals("CAR")) {
                item.addProperty(UOM, "KAR")

            } else {
                item.addProperty(UOM, list.getUom())
            }
            // A batch of "0" means no batch, which SAP receives as an empty CHARG.
            if (list.getBatch().equals("0")) {
                item.addProperty(CHARG, "")

            } else {
                item.addProperty(CHARG, list.getBatch())
            }

            // If no company matches the item's company code, the item goes out with neither
            // MO_PRICE nor PRICE_CHANGE.
            for (i in 0 until companyList.size) {

                if (companyList.get(i).company_id.equals(list.getCompanyCode())) {
                    val actual_price = if (companyList.get(i).three_digit.equals("1")) {
                        // For three-digit companies the price is sent scaled up by ten with three
                        // decimals, so 12.345 goes out as "123.450"; PRC_DIFF_NEW is divided by
                        // ten below to read it back, and both sides must keep the same factor.
                        String.format(Locale.US, "%.3f", (list.getActualPrice().toDouble() * 10.0))
                    } else {
                        String.format(Locale.US, "%.2f", (list.getActualPrice().toDouble()))
                    }
                    // A selling price that differs from the list price marks the line as manually
                    // priced: MO_PRICE becomes the whole line total and PRICE_CHANGE is "X". For
                    // example, 12 units at 2.5 send "30.00".
                    if (list.getSellingPriceForEach().toString().toDouble() != list.getPriceForEach().toString().toDouble()) {
                        val total_price =
                            list.getOneUomQuantity().toDouble() * list.getSellingPriceForEach().toString().toDouble()
                        if (companyList.get(i).three_digit.equals("1")) {
                            item.addProperty(MO_PRICE, String.format(Locale.US, "%.3f", total_price))

                        } else {
                            item.addProperty(MO_PRICE, String.format(Locale.US, "%.2f", total_price))


                        }
                        item.addProperty(PRICE_CHANGE, "X")
                    } else {
                        item.addProperty(MO_PRICE, actual_price)
                        item.addProperty(PRICE_CHANGE, "")
                    }
                    // Only the first matching company is used.
                    break
                }
            }
            item.addProperty(SPCL_TEXT, "")

            tItem.addSoapObject(item)
        }

        soapObject.addProperty(T_ITEM, tItem)
        val soapResponse = SAPServiceCaller.webServiceCall(
            soapObject,
            AppContants.mSAPCREATESOURL,
            false,
            1500000,
            "production"
        )
        if (soapResponse != null) {
            EX_SO_MSG = "0"
            EX_VBELN = "0"
            soapResponse.getProperty("EX_CL_MSG").toString()
            EX_SO_MSG = soapResponse.getProperty("EX_SO_MSG").toString()
            EX_VBELN = soapResponse.getProperty("EX_VBELN").toString()
            // "0" means SAP created no order. The result is "0" whether or not item rows came
            // back.
            if (EX_VBELN == "0") {

                val t_item = soapResponse.getProperty("T_ITEM") as SoapObject
                val t_len = t_item.propertyCount
                if (t_len > 0) {
                    // The list is replaced only here, so it is rebuilt only when SAP returns item
                    // rows.
                    sapErrorArticleList = ArrayList()
                    for (j in 0 until t_len) {
                        val obj = t_item.getProperty(j) as SoapObject
                        // ksoap2 renders an empty element as "anyType{}", so rows without an
                        // article number are skipped.
                        if (!obj.getProperty("MATNR").toString().equals("anyType{}")) {
                            if (obj.getProperty("SPCL_TEXT") != "0") {
                                obj.getProperty("SPCL_TEXT").toString()
                            }
                            // Only one error is recorded per article, checked in this order: no
                            // stock, then price difference, then INDICATOR1.
                            if (obj.getProperty("NO_STOCK_IND").toString() == "X") {
                                // CHARG_LIST holds "warehouse,batch,stock" entries separated by ';'
                                val batchWiseStockXXX = obj.getProperty("CHARG_LIST").toString()
                                val articleBatchwiseQtyList = batchWiseStockXXX.split(";")

                                var total_stock_no_stock = 0.0
                                val articleBatchWiseQtyArrayList: ArrayList<ArticleBatchWiseQty> =
                                    ArrayList<ArticleBatchWiseQty>()

                                for (k in articleBatchwiseQtyList.indices) {

                                    total_stock_no_stock += articleBatchwiseQtyList[k].split(",")[2].toDouble()

                                    val articleBatchWiseQty = ArticleBatchWiseQty()
                                    articleBatchWiseQty.warehouse = articleBatchwiseQtyList[k].split(",")[0]
                                    articleBatchWiseQty.batch = articleBatchwiseQtyList[k].split(",")[1]
                                    articleBatchWiseQty.stock = articleBatchwiseQtyList[k].split(",")[2]

                                    articleBatchWiseQtyArrayList.add(articleBatchWiseQty)
                                }

                                val sapErrorArticle = SAPErrorArticle()
                                sapErrorArticle.articleName = obj.getProperty("MATNR").toString()
                                sapErrorArticle.errorMsg = "NO_STOCK"
                                sapErrorArticle.displayMsg = "Please update quantity or remove the article: ${obj.getProperty(
                                    "MATNR"
                                ).toString()} from your cart and try again\nCurrent stock count: ${total_stock_no_stock.toString()}"
                                sapErrorArticle.newPrice = ""
                                sapErrorArticle.totalStockCount = total_stock_no_stock.toString()
                                sapErrorArticle.articleBatchWiseQtyList = articleBatchWiseQtyArrayList
                                sapErrorArticleList.add(sapErrorArticle)

                            } else if (obj.getProperty("PRC_DIFF_IND").toString() == "X") {
                                for (i in 0 until companyList.size) {
                                    // The company is looked up by the first cart item's code, not
                                    // by this article's code.
                                    if (companyList.get(i).company_id.equals(cartItems.get(0).getCompanyCode())) {
                                        var updatePrice = ""
                                        if (companyList.get(i).three_digit.equals("1")) {
                                            updatePrice = String.format(
                                                Locale.US,
                                                "%.3f",
                                                (obj.getProperty("PRC_DIFF_NEW").toString().toDouble() / 10.0)
                                            )
                                        } else {
                                            updatePrice = obj.getProperty("PRC_DIFF_NEW").toString()
                                        }
                                        val sapErrorArticle = SAPErrorArticle()
                                        sapErrorArticle.articleName = obj.getProperty("MATNR").toString()
                                        sapErrorArticle.errorMsg = "PRICE_CHNGE"
                                        sapErrorArticle.displayMsg = "Actual price of the item has been changed for the artile: ${obj.getProperty(
                                            "MATNR"
                                        ).toString()} .Please update the price in the server \nNew Price: ${updatePrice}"
                                        // Normalises the number text, so "12.50" is stored as
                                        // "12.5".
                                        sapErrorArticle.newPrice = updatePrice.toDouble().toString()
                                        sapErrorArticle.totalStockCount = ""
                                        sapErrorArticleList.add(sapErrorArticle)

                                        break
                                    }
                                }
                            } else if (obj.getProperty("INDICATOR1").toString() == "X") {
                                val sapErrorArticle = SAPErrorArticle()
                                sapErrorArticle.articleName = obj.getProperty("MATNR").toString()
                                sapErrorArticle.errorMsg = "REMOVE_PRODUCT"
                                sapErrorArticle.displayMsg = "${obj.getProperty(
                                    "MATNR"
                                ).toString()} must be removed from your cart to continue. Article Price is less than cost price"
                                sapErrorArticle.newPrice = ""
                                sapErrorArticle.totalStockCount = ""
                                sapErrorArticleList.add(sapErrorArticle)
                            }
                        }

                    }
                    result = "0"
                } else {
                    result = "0"
                }
            } else {
                result = EX_VBELN
            }

        }

        return result

    }

    private fun showSAPResponseAlert(status: String, titleStr: String, message: String) {
        // runOnUiThread lets this be called from the worker thread that runs the blocking SAP
        // call.
        runOnUiThread {
            alert(message, titleStr) {
                positiveButton("OK") { dialog -> dialog.dismiss() }
            }.show()
        }
    }

    /**
     * Does nothing when offline, with no message. Only a body with status 1 counts as removed; the
     * returned cart then replaces the shown one and the customer box is rebuilt.
     */
    internal fun postRemoveProduct(articleName: String, articleBatch: String, customerId: String, customerName: String) {
        if (Utils.isInternetOn(applicationContext)) {
            showProgress()
            val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
            val deleteProductRequest = DeleteProductRequest()
            deleteProductRequest.article = articleName
            deleteProductRequest.customerId = customerId
            deleteProductRequest.customerName = customerName
            deleteProductRequest.empId = sp.userId
            deleteProductRequest.mbatch = articleBatch
            val call = apiInterface.postDeleteProduct(deleteProductRequest)
            call.enqueue(object : Callback<OnlineCartResponse> {
                override fun onResponse(call: Call<OnlineCartResponse>, response: Response<OnlineCartResponse>) {
                    dismissProgress()
                    if (response.isSuccessful) {
                        // A successful HTTP response can still carry a non-1 status, and its
                        // message is shown instead.
                        if (response.body() != null && response.body()!!.status == 1) {

                            toast("Successfully removed from cart")
                            setOnlineCartResponse(response.body()!!)
                            createAutoCompleteTextBox(customerName)
                        } else {
                            Utils.toast(applicationContext, response.body()?.message)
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

    private fun postSendMail(
        alertDialog: AlertDialog,
        email: String,
        deliverAddress: String,
        deliveryNote: String,
        deliveryCharge: String
    ) {
        // Offline, nothing is sent and the dialog stays open.
        if (Utils.isInternetOn(applicationContext)) {
            showProgress()
            val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
            val sendMailRequest = SendMailRequest()
            sendMailRequest.deliveryAddress = deliverAddress
            sendMailRequest.deliveryNote = deliveryNote
            sendMailRequest.deliveryCharge = deliveryCharge
            sendMailRequest.emp_id = sp.userId
            sendMailRequest.customer_id = selectedCustomerCartList2.getCustomerId()
            sendMailRequest.email = email
            // The quotation id is taken from the customer's first quotation, so that list must not
            // be empty.
            sendMailRequest.quotation_customer_id =
                selectedCustomerCartList2.quotationList[0].getQuotationCustomerId().toString()
            val call = apiInterface.postSendMail(sendMailRequest)
            call.enqueue(object : Callback<SendMailResponse> {
                override fun onResponse(call: Call<SendMailResponse>, response: Response<SendMailResponse>) {
                    dismissProgress()
                    if (response.isSuccessful) {
                        Utils.toast(applicationContext, response.body()?.message)
                        // A successful response must carry pdf_url; a null value throws here.
                        setPdfLink(response.body()?.pdf_url!!)
                        sharePdf(email)
                        // The dialog is closed only on success, so the user can retry after a
                        // failure.
                        alertDialog.dismiss()
                    } else {
                        Utils.toast(applicationContext, response.message())
                    }
                }

                override fun onFailure(call: Call<SendMailResponse>, t: Throwable) {
                    dismissProgress()
                    Utils.toast(applicationContext, t.localizedMessage)
                }
            })
        }
    }
}
