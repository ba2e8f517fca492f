package com.talbezo.quotation.westernquotation.activity

import android.content.Context
import android.os.AsyncTask
import android.os.Environment
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.talbezo.quotation.westernquotation.db.DatabaseClient
import com.talbezo.quotation.westernquotation.db.entity.CART
import com.talbezo.quotation.westernquotation.interfaces.RemoveProduct
import com.talbezo.quotation.westernquotation.interfaces.UpdateActualPrice
import com.talbezo.quotation.westernquotation.interfaces.UpdateQuantity
import com.talbezo.quotation.westernquotation.model.SelectedCustomer
import com.talbezo.quotation.westernquotation.utility.AppContants
import com.talbezo.quotation.westernquotation.utility.FileDownloader
import java.io.File
import java.io.IOException
import org.jetbrains.anko.toast

class CartActivity : WesternQuatationBaseActivity(), UpdateQuantity, View.OnClickListener,
    UpdateActualPrice, RemoveProduct {

    lateinit var cartCustomers: ArrayList<CART>


    inner class AsyncTaskGetAllCartCustomers : AsyncTask<String, String, String>() {


        override fun doInBackground(vararg params: String): String {

            // Runs on a worker thread so the database read stays off the main thread;
            // onPostExecute reads this field afterwards on the main thread.
            cartCustomers =
                DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().allCART as ArrayList<CART>

            return ""
        }

        override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            try {


                if (cartCustomers.size != 0) {

                    val customerNames = ArrayList<String?>()

                    for (i in 0 until cartCustomers.size) {
                        // Offer only customers that have a name
                        if (!cartCustomers[i].customer_name.isNullOrEmpty())
                            customerNames.add(cartCustomers[i].customer_name)
                    }
                    // Several cart rows can share a customer name, so the names are deduplicated
                    // to give one suggestion per customer.
                    val newList = customerNames.distinct()

                    val adp = ArrayAdapter(
                        applicationContext!!,
                        android.R.layout.simple_list_item_1,
                        newList
                    )
                    etCustomerName.setAdapter(adp)


                    // Picking a suggestion hides the keyboard so the cart list stays visible.
                    etCustomerName
                        .setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->

                            if (this@CartActivity.currentFocus != null) {
                                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                                    this@CartActivity.currentFocus?.windowToken,
                                    0
                                )
                            }

                        })


                    // A customer is preselected only when the activity was started with extras;
                    // otherwise the user picks a name from the suggestions.
                    if (intent.extras != null) {
                        selectedCustomerData =
                            intent.getSerializableExtra(AppContants.mSELECTEDCUSTOMER) as SelectedCustomer
                        etCustomerName.setText(selectedCustomerData?.customer_name)


                        // Rows are matched by customer name only, so every row carrying that name
                        // is shown together.
                        selectedCustomerCartList = cartCustomers.filter {
                            it.customer_name.equals(selectedCustomerData.customer_name)

                        } as ArrayList<CART>
                        llCartList.visibility = View.VISIBLE

                        setCart(selectedCustomerCartList!!)
                    }

                } else {

                    toast("No Customers in offline cart")

                }


            } catch (e: Exception) {
                // Any failure above, including a failed cast or a missing extra, is shown to the
                // user as a toast.
                toast(e.localizedMessage)
            }


        }


    }

    inner class AsyncTaskUpdateCart(val carts: CART) : AsyncTask<String, String, String>() {

        override fun doInBackground(vararg params: String): String {



            DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().updateCART(carts)

            // The whole cart is reloaded after the write so the list shown matches what the
            // database now holds.
            cartCustomers =
                DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().allCART as ArrayList<CART>



            return ""
        }

        override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            try {

                // Filtering by the edited row's name keeps the screen on the same customer after
                // the update.
                selectedCustomerCartList = cartCustomers.filter {
                    it.customer_name.equals(carts.customer_name)

                } as ArrayList<CART>
                setCart(selectedCustomerCartList!!)


            } catch (e: Exception) {
                toast(e.localizedMessage)
            }

        }


    }

    inner class AsyncTaskDeleteCart(val carts: CART) : AsyncTask<String, String, String>() {

        override fun doInBackground(vararg params: String): String {



            DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().deleteCART(carts)

            cartCustomers =
                DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().allCART as ArrayList<CART>



            return ""
        }

        override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            try {

                // The deleted row is already gone from the reload, so this list can come back
                // empty.
                selectedCustomerCartList = cartCustomers.filter {
                    it.customer_name.equals(carts.customer_name)

                } as ArrayList<CART>
                setCart(selectedCustomerCartList!!)


            } catch (e: Exception) {
                toast(e.localizedMessage)
            }

        }


    }

    private inner class DownloadFile

        (val email: String) : AsyncTask<String, Void, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            showProgress()

        }

        override fun doInBackground(vararg strings: String?): Void? {
            val URL = strings[0]
            val root = Environment.getExternalStorageDirectory().toString()
            val myDir = File(root, "testthreepdf")
            myDir.mkdir()
            val fileName = "Quotation.pdf"
            // The file name is fixed, so each download replaces the previous quotation.
            val file = File(myDir, fileName)
            try {
                // A failure here is only logged; the download is still attempted.
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            FileDownloader.downloadFile(URL, file)

            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            dismissProgress()
            // This runs even if the download failed, because onPostExecute always follows
            // doInBackground.
            view(email)
        }

    }
}
