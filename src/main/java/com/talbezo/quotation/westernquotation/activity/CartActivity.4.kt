package com.talbezo.quotation.westernquotation.activity

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.db.entity.CART
import com.talbezo.quotation.westernquotation.interfaces.RemoveProduct
import com.talbezo.quotation.westernquotation.interfaces.UpdateActualPrice
import com.talbezo.quotation.westernquotation.interfaces.UpdateQuantity
import com.talbezo.quotation.westernquotation.model.online_cart.Datum
import com.talbezo.quotation.westernquotation.model.online_cart.OnlineCartRequest
import com.talbezo.quotation.westernquotation.model.online_cart.OnlineCartResponse
import com.talbezo.quotation.westernquotation.utility.AppContants
import com.talbezo.quotation.westernquotation.utility.Utils
import com.talbezo.quotation.westernquotation.webservice.ApiClient
import com.talbezo.quotation.westernquotation.webservice.ApiInterface
import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.noButton
import org.jetbrains.anko.toast
import org.jetbrains.anko.yesButton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class CartActivity : WesternQuatationBaseActivity(), UpdateQuantity,
        View.OnClickListener, UpdateActualPrice, RemoveProduct {

    /**
     * Request codes tell onActivityResult which customer picker returned, so the offline and
     * online codes must stay distinct.
     */
    private val SELECTED_CUSTOMER_REQUEST_CODE_OFFLINE = 1001
    private val SELECTED_CUSTOMER_REQUEST_CODE_ONLINE = 1002

    lateinit var etCustomerName: AutoCompleteTextView
    lateinit var etCustomerName2: AutoCompleteTextView

    lateinit var llCartList: LinearLayout
    lateinit var llCartList2: LinearLayout

    lateinit var cartCustomers: ArrayList<CART>
    lateinit var selectedCustomerCartList: ArrayList<CART>

    var strEnteredEmail: String = ""
    var strEnteredDeliveryAddress: String = ""
    var strEnteredDeliveryNote: String = ""
    var strEnteredDeliveryCharge: String = ""

    lateinit var tvOffline: TextView
    lateinit var tvOnline: TextView

    var pdfLink: String = ""

    lateinit var selectedCARTCustomer: CART
    lateinit var selectedCustomerCartList2: Datum

    private var isOffline = true


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SELECTED_CUSTOMER_REQUEST_CODE_OFFLINE) {
            if (resultCode == Activity.RESULT_OK) {

                // The result intent must carry a CART under this key; a missing intent or extra
                // makes the cast throw.
                selectedCARTCustomer = data?.getSerializableExtra(AppContants.mSELECTEDCUSTOMER) as CART
                etCustomerName.setText(selectedCARTCustomer.customer_name)
                // keep only the cart rows that belong to the chosen customer
                selectedCustomerCartList = ArrayList(cartCustomers.filter { it.customer_name == selectedCARTCustomer.customer_name })

                // The list is revealed only after a customer is picked and their rows are filtered
                // by exact name match.
                llCartList.visibility = View.VISIBLE
                setCart(selectedCustomerCartList)

            }
        } else if (requestCode == SELECTED_CUSTOMER_REQUEST_CODE_ONLINE) {
            if (resultCode == Activity.RESULT_OK) {

                // The online picker must return a Datum, not a CART; the same extra key is reused
                // for both pickers.
                selectedCustomerCartList2 = data?.getSerializableExtra(AppContants.mSELECTEDCUSTOMER) as Datum
                etCustomerName2.setText(selectedCustomerCartList2.customerName)
                llCartList2.visibility = View.VISIBLE
                setCart2(selectedCustomerCartList2)
            }
        }
    }
    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.btnSendToServer -> {
                // on send to server click
                alert("Are you sure you want to send to server ?") {
                    // The upload runs on a background thread, so it must not touch views directly.
                    yesButton { doAsync { uploadOfflineCartToServer() } }
                    noButton {}
                }.show()
            }

            R.id.tvOffline -> {
                tvOffline.setBackgroundColor(resources.getColor(R.color.colorAccent))
                tvOnline.setBackgroundColor(resources.getColor(R.color.white))

                tvOffline.setTextColor(resources.getColor(R.color.white))
                tvOnline.setTextColor(resources.getColor(R.color.grey))

                findViewById<LinearLayout>(R.id.llOnline).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llOffline).visibility = View.VISIBLE
                isOffline = true
            }

            R.id.tvOnline -> {
                // Without a connection nothing changes: the offline tab stays selected and
                // isOffline stays true.
                if (Utils.isInternetOn(applicationContext)) {
                    tvOffline.setBackgroundColor(resources.getColor(R.color.white))
                    tvOnline.setBackgroundColor(resources.getColor(R.color.colorAccent))

                    tvOffline.setTextColor(resources.getColor(R.color.grey))
                    tvOnline.setTextColor(resources.getColor(R.color.white))

                    findViewById<LinearLayout>(R.id.llOffline).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llOnline).visibility = View.VISIBLE
                    isOffline = false

                    // An empty name is passed on to createAutoCompleteTextBox once the cart list
                    // arrives.
                    postCustomerProducts("")
                }
            }


            R.id.btnMail2 -> showEnterAddressAlert()


            R.id.btnSendToSAP -> alert("Are you sure you want to send to SAP ?") {
                // Unlike the server upload, this runs on the main thread straight from the dialog
                // button.
                yesButton { postDataToSAP() }
                noButton {}
            }.show()
        }
    }

    private fun sharePdf(email: String) {
        // An empty pdfLink means there is no invoice to download, so nothing is started.
        if (pdfLink.isNotEmpty()) {
            toast("Downloading File...Please wait...")
            DownloadFile(email).execute(pdfLink)
        } else {
            toast("No Invoice PDF available to download. ")
        }
    }


    private fun view(email: String) {

        val path = Environment.getExternalStorageDirectory()
        // A fixed path is used, so each share sends whatever file was last written there.
        val file = File("$path/testthreepdf/"+"Quotation.pdf")
        val intent = Intent(Intent.ACTION_SEND)
        // The receiving app needs this grant to read the content URI returned by FileProvider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Quotation From Acme Supply Co")

        // The authority must match a provider declared as packageName + ".fileprovider", and the
        // file must sit under a path that provider exposes, or getUriForFile throws.
        val photoURI = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".fileprovider",
                file
        )
        intent.type = "vnd.android.cursor.dir/email"
        intent.putExtra(Intent.EXTRA_STREAM, photoURI)
        startActivity(Intent.createChooser(intent, "Share invoice via..."))
    }


    private fun showEnterAddressAlert() {

        val mDialogView = LayoutInflater.from(this).inflate(R.layout.cart_send_mail_dialog, null)

        //AlertDialogBuilder
        val mBuilder = AlertDialog.Builder(this)
                .setView(mDialogView)

        //show dialog
        val mAlertDialog = mBuilder.show()

        // With resize mode the dialog shrinks when the keyboard opens, so the lower fields stay
        // reachable.
        mAlertDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Back and outside taps are ignored; the dialog closes only through Cancel or what
        // postSendMail does with it.
        mAlertDialog.setCancelable(false)
        mAlertDialog.setCanceledOnTouchOutside(false)
        val dialogSendBtn = mAlertDialog.findViewById<Button>(R.id.dialogSendBtn)
        val dialogCancelBtn = mAlertDialog.findViewById<Button>(R.id.dialogCancelBtn)
        // A previously typed email takes priority over the customer's stored one.
        if (strEnteredEmail.isNotEmpty()) {
            val etEmail = mAlertDialog.findViewById<EditText>(R.id.etEmail)
            etEmail?.setText(strEnteredEmail)
        } else {
            // An online customer must already be selected, or this lateinit read throws; a stored
            // email of "0" is not prefilled.
            if (selectedCustomerCartList2.email != "0") {
                val etEmail = mAlertDialog.findViewById<EditText>(R.id.etEmail)!!
                etEmail.setText(selectedCustomerCartList2.email)
            }
        }


        val etDeliverAddress = mAlertDialog.findViewById<EditText>(R.id.etDeliveryAddress)
        etDeliverAddress?.setText(strEnteredDeliveryAddress)
        val etDeliverNote = mAlertDialog.findViewById<EditText>(R.id.etDeliveryNote)
        etDeliverNote?.setText(strEnteredDeliveryNote)
        val etDeliverCharge = mAlertDialog.findViewById<EditText>(R.id.etDeliveryCharge)
        etDeliverCharge?.setText(strEnteredDeliveryCharge)


        dialogSendBtn!!.setOnClickListener {

            Utils.hideSoftKeyboard(this)
            val deliverAddress = mDialogView.findViewById<EditText>(R.id.etDeliveryAddress).text.toString()
            val deliveryNote = mDialogView.findViewById<EditText>(R.id.etDeliveryNote).text.toString()
            val deliveryCharge = mDialogView.findViewById<EditText>(R.id.etDeliveryCharge).text.toString()
            val email = mDialogView.findViewById<EditText>(R.id.etEmail).text.toString()
            // Inputs are kept before validation, so reopening the dialog after a rejected email
            // still shows what was typed.
            strEnteredEmail = email
            strEnteredDeliveryAddress = deliverAddress
            strEnteredDeliveryNote = deliveryNote
            strEnteredDeliveryCharge = deliveryCharge
            // postSendMail runs only for a non-empty email that passes Utils.isValidEmail; the
            // dialog stays open otherwise.
            if (email.isNotEmpty() && Utils.isValidEmail(email))
                postSendMail(mAlertDialog, email, deliverAddress, deliveryNote, deliveryCharge)
            else
                Utils.toast(applicationContext, "Please enter a valid Email")

        }

        dialogCancelBtn!!.setOnClickListener { mAlertDialog.dismiss() }

    }


    private fun postCustomerProducts(customerName: String) {
        showProgress()
        val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
        val onlineCartRequest = OnlineCartRequest()
        // Only the employee id is sent; customerName is not part of the request.
        onlineCartRequest.empId = sp.userId
        apiInterface.postProductList(onlineCartRequest).enqueue(object : Callback<OnlineCartResponse> {
            override fun onFailure(call: Call<OnlineCartResponse>, t: Throwable) {
                dismissProgress()
                Utils.toast(applicationContext, t.localizedMessage)
            }

            override fun onResponse(call: Call<OnlineCartResponse>, response: Response<OnlineCartResponse>) {
                // Progress is dismissed first on every path, so the spinner never stays up after a
                // reply.
                dismissProgress()
                if (response.isSuccessful) {

                    // Status 1 is the only value taken as success; any other status shows the
                    // server's message.
                    if (response.body()?.status == 1) {
                        onlineCartResponse = response.body()!!

                        createAutoCompleteTextBox(customerName)
                    } else {
                        Utils.toast(applicationContext, response.body()?.message)
                    }

                } else {
                    Utils.toast(applicationContext, response.message())
                }
            }
        })
    }

}
