package com.talbezo.quotation.westernquotation.activity

import android.os.AsyncTask
import android.util.Log
import android.view.View
import com.talbezo.quotation.westernquotation.db.DatabaseClient
import com.talbezo.quotation.westernquotation.db.entity.CART
import com.talbezo.quotation.westernquotation.db.entity.COMPANY
import com.talbezo.quotation.westernquotation.db.entity.ErrorSAPCart
import com.talbezo.quotation.westernquotation.interfaces.RemoveProduct
import com.talbezo.quotation.westernquotation.interfaces.UpdateActualPrice
import com.talbezo.quotation.westernquotation.interfaces.UpdateQuantity
import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList
import java.text.SimpleDateFormat
import java.util.Date

class CartActivity : WesternQuatationBaseActivity(), UpdateQuantity, View.OnClickListener, UpdateActualPrice, RemoveProduct {

    /**
     * Deletes every cart row of the named customer, then reloads cartCustomers on the background
     * thread. onPostExecute does nothing, so no screen refresh happens here.
     */
    inner class AsyncTaskDeleteCartCustomer internal constructor(val removingCustomerName: String) : AsyncTask<String, String, String>() {

        override fun doInBackground(vararg params: String): String? {

            val db = DatabaseClient.getInstance(applicationContext)
            db.appDatabase
                    .taskDao()
                    .deleteCARTCustomer(removingCustomerName)


            val db2 = DatabaseClient.getInstance(applicationContext)
            // The cast requires the DAO to return an ArrayList. Any other List type throws
            // ClassCastException.
            cartCustomers = db2.appDatabase
                    .taskDao().allCART as java.util.ArrayList<CART>

            return ""

        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)

        }
    }

    /**
     * Splits the selected customer's cart by company and sale type, then sends each non-empty
     * group to SAP as a separate order.
     */
    internal inner class AsyncTaskSendToSAP : AsyncTask<String, String, String>() {
       lateinit var companyList: ArrayList<COMPANY>
        var reference_num = ""
        var date_ = ""

        override fun onPreExecute() {
            super.onPreExecute()

            Log.i("SSSSS", "onPreExecute")

            showProgress()
            val df = SimpleDateFormat("yyyy-MM-dd")
            val date = Date()
            date_ = df.format(date)

            // reference number: user id followed by day, hour, minute and second
            val uniqueId = date.day.toString() + "" + date.hours + "" + date.minutes + "" + date.seconds
            // Date.getDay is the weekday (0 to 6) and the fields are not zero-padded, so user id
            // "U12" on weekday 2 at 9:05:07 gives "U12" + "2957" = "U122957". This one reference
            // is shared by every order sent in this run.
            reference_num = sp.userId + uniqueId

        }

        override fun doInBackground(vararg params: String): String? {
            val db = DatabaseClient.getInstance(applicationContext)
            companyList = db.appDatabase.taskDao().allCompany as java.util.ArrayList<COMPANY>



            //takes out articles per company in each list
            val companyWiseArticleList = ArrayList<ArrayList<QuotationList>>()
            val CUSTOMER_CART_QUOTATION_LIST = selectedCustomerCartList2.quotationList
            val declaredDept = HashSet<String>()
            var CUSTOMER_COMPANY_LIST = ArrayList<QuotationList>()
            for (item in CUSTOMER_CART_QUOTATION_LIST) {
                // HashSet.add returns false for a code already seen, so this keeps one item per
                // company, in order of first appearance.
                if (declaredDept.add(item.companyCode)) {
                    CUSTOMER_COMPANY_LIST.add(item)
                }
            }


            for (dd in CUSTOMER_COMPANY_LIST.indices) {
                val CompanyList = ArrayList<QuotationList>()
                val companyCode = CUSTOMER_COMPANY_LIST[dd].companyCode

                for (articles in CUSTOMER_CART_QUOTATION_LIST.indices) {
                    if (CUSTOMER_CART_QUOTATION_LIST[articles].companyCode.equals(companyCode)) {
                        CompanyList.add(CUSTOMER_CART_QUOTATION_LIST[articles])
                    }
                }

                companyWiseArticleList.add(CompanyList)
            }


            // normal and liquidation items of each company are sent as separate orders
            var NORMAL: ArrayList<QuotationList>
            for (co in companyWiseArticleList.indices) {

                NORMAL = ArrayList()
                val LIQUIDATION = ArrayList<QuotationList>()

                // An item whose saleType matches neither user type lands in neither list and is
                // never sent.
                for (item in companyWiseArticleList[co].indices) {
                    if (companyWiseArticleList[co][item].saleType.equals(sp.userTypeNormal)) {
                        NORMAL.add(companyWiseArticleList[co][item])
                    } else if (companyWiseArticleList[co][item].saleType.equals(sp.userTypeLiquidation)) {
                        LIQUIDATION.add(companyWiseArticleList[co][item])
                    }
                }


                // Reset for each company so the previous company's result does not carry over.
                var response = ""

                if (NORMAL.size != 0) {
                    response = sendToSAPWithResponse(NORMAL, reference_num, date_, companyList)

                    // "error" marks an empty SAP reply. The items are kept in ErrorSAPCart under
                    // the shared reference number.
                    if (response == "error") {
                        saveErrorSAPCart(NORMAL, reference_num)
                        showSAPResponseAlert(response, "Sale Order Failed", "SAP response is empty. Please try again later")
                    } else if (response == "0") {


                        // EX_SO_MSG of "0" means SAP sent no extra message, so none is appended.
                        if (EX_SO_MSG.equals("0")) {
                            showSAPResponseAlert(response, "Sale Order Failed", "Some items in your cart cannot be send to SAP. Please fix the issues and try again")
                        } else {
                            showSAPResponseAlert(response, "Sale Order Failed", "Some items in your cart cannot be send to SAP. Please fix the issues and try again\n" +
                                    "EX_SO_MSG= " + EX_SO_MSG)
                        }
                        showIssuesInCart(selectedCustomerCartList2, sapErrorArticleList)
                    } else {
                        //sales order success


                        if (!EX_SO_MSG.equals("0")) {
                            showSAPResponseAlert(response, "Sale Order Failed", "EX_SO_MSG= " + EX_SO_MSG)


                        } else {
                            // Cart removal is posted to the UI thread, so it may run after later
                            // orders have already been sent.
                            runOnUiThread {
                                deleteOrderArticlesFromCart(NORMAL, response)
                            }


                        }

                    }

                    // Runs after every non-empty send, whatever the result.
                    runOnUiThread {
                        hideProgress()
                    }


                    Log.i("SSSSSSS", "$response response")



                }





                if (LIQUIDATION.size != 0) {
                    response = sendToSAPWithResponse(LIQUIDATION, reference_num, date_, companyList)


                    if (response == "error") {
                        saveErrorSAPCart(LIQUIDATION, reference_num)
                        showSAPResponseAlert(response, "Sale Order Failed", "SAP response is empty. Please try again later")
                    } else if (response == "0") {

                        if (EX_SO_MSG.equals("0")) {
                            showSAPResponseAlert(response, "Sale Order Failed", "Some items in your cart cannot be send to SAP. Please fix the issues and try again")
                        } else {
                            showSAPResponseAlert(response, "Sale Order Failed", "Some items in your cart cannot be send to SAP. Please fix the issues and try again\n" +
                                    "EX_SO_MSG= " + EX_SO_MSG)
                        }
                        showIssuesInCart(selectedCustomerCartList2, sapErrorArticleList)


                    } else {
                        //sales order success


                        if (!EX_SO_MSG.equals("0")) {
                            showSAPResponseAlert(response, "Sale Order Failed", "EX_SO_MSG= " + EX_SO_MSG)
                        } else {
                            runOnUiThread {
                                deleteOrderArticlesFromCart(NORMAL, response)
                            }
                        }

                    }

                    runOnUiThread {
                        hideProgress()
                    }

                    Log.i("SSSSSSS", "$response response")

                }
            }



            return "sss do in background"
        }

        /**
         * Writes one ErrorSAPCart row per item, each stamped with the selected customer and the
         * given reference number. Rows are inserted one at a time, so a failure part way leaves
         * the earlier rows stored.
         */
        private fun saveErrorSAPCart(cartItems: ArrayList<QuotationList>, referenceNo: String) {

            for (i in cartItems.indices) {

                val cart = ErrorSAPCart()
                cart.setReference_number(referenceNo)
                cart.setCustomer_id(selectedCustomerCartList2.customerId)
                cart.setCustomer_name(selectedCustomerCartList2.customerName)
                cart.setActualPrice(cartItems[i].actualPrice)
                cart.setAddedDate(cartItems[i].addedDate)
                cart.setArticle(cartItems[i].article)
                cart.setArticleDescription(cartItems[i].articleDescription)
                cart.setBarcode(cartItems[i].barcode)
                cart.setBranchStock(cartItems[i].branchStock)
                cart.setCompanyCode(cartItems[i].companyCode)
                cart.setCreatedDate(cartItems[i].createdDate)

                cart.setId(cartItems[i].id)
                cart.setItemDiscount(cartItems[i].itemDiscount)
                cart.setOneUomQuantity(cartItems[i].oneUomQuantity)


                cart.setPriceForEach(cartItems[i].priceForEach)
                cart.setQuantity(cartItems[i].quantity)

                cart.setQuotationCustomerId(cartItems[i].quotationCustomerId)
                cart.setSaleType(cartItems[i].saleType)
                cart.setSapNumber(cartItems[i].sapNumber)
                cart.setSellingPriceForEach(cartItems[i].sellingPriceForEach)


                cart.setTotalPrice(cartItems[i].totalPrice)
                cart.setUaeStock(cartItems[i].uaeStock)
                cart.setUom(cartItems[i].uom)
                cart.setMc(cartItems[i].mc)


                val db = DatabaseClient.getInstance(applicationContext)
                db.appDatabase.taskDao().insertErrorSAPCart(cart)
            }

        }


        /**
         * The result string is not read.
         */
        override fun onPostExecute(result: String) {
            super.onPostExecute(result)

            Log.i("SSSSS", "onPostExecute")

        }


    }   ///SEND TO SAP BUTTON BACKGROUND THREAD

}
