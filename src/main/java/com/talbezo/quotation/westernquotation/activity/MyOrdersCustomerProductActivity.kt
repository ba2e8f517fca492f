/*
 * Shows the quotation lines and totals of one customer order passed in by intent, and lets the
 * user email that order's PDF. onCreate binds the views first, then reads the serialized Datum,
 * fills the list and total fields, and wires the share button. The share button opens a dialog
 * prefilled from the order. On send, a valid email triggers a Retrofit POST, and the reply's PDF
 * URL is downloaded to external storage by an AsyncTask. An ACTION_SEND chooser then offers that
 * file as an attachment.
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.adapters.RvAdapterMyOrdersProduct
import com.talbezo.quotation.westernquotation.model.online_cart.Datum
import com.talbezo.quotation.westernquotation.model.send_mail.SendMailRequest
import com.talbezo.quotation.westernquotation.model.send_mail.SendMailResponse
import com.talbezo.quotation.westernquotation.utility.AppContants
import com.talbezo.quotation.westernquotation.utility.FileDownloader
import com.talbezo.quotation.westernquotation.utility.Utils
import com.talbezo.quotation.westernquotation.webservice.ApiClient
import com.talbezo.quotation.westernquotation.webservice.ApiInterface

import java.io.File
import java.io.IOException

import org.jetbrains.anko.toast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyOrdersCustomerProductActivity : WesternQuatationBaseActivity(), View.OnClickListener {
    /**
     * Set in handleEvents only when the intent carries extras; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedCustomerData: Datum
    lateinit var rvMyOrderCustomer: RecyclerView
    lateinit var etTotal: EditText
    lateinit var etDiscount: EditText
    lateinit var etNetTotal: EditText
    lateinit var etVATAmount: EditText
    lateinit var etTotalAmountAfterDiscount: EditText
    lateinit var fabShare: FloatingActionButton
    /**
     * First taken from the order in setProducts, then replaced by the URL in the send-mail reply
     * before the download starts.
     */
    lateinit var pdfLink: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_orders_customer_product)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupUI(findViewById(R.id.parent))
        // initViews must run before handleEvents, because setProducts and setTotal write into
        // these lateinit views.
        initViews()

        handleEvents()
    }

    private fun handleEvents() {
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            selectedCustomerData =
                intent.getSerializableExtra(AppContants.mSELECTEDCUSTOMERDATA) as Datum
            supportActionBar?.title = selectedCustomerData.getCustomerName()
            setProducts(selectedCustomerData)
        }


        // The activity is its own click listener; onClick routes by view id.
        fabShare.setOnClickListener(this)
    }

    private fun setProducts(selectedCustomerData: Datum) {
        // Only an order with at least one quotation line gets its list and totals shown.
        if (selectedCustomerData.getQuotationList().size > 0) {

            pdfLink = selectedCustomerData.pdf_url


            val quotatedProductsAdapter =
                RvAdapterMyOrdersProduct(applicationContext, selectedCustomerData.getQuotationList())
            rvMyOrderCustomer.layoutManager = LinearLayoutManager(applicationContext)
            rvMyOrderCustomer.adapter = quotatedProductsAdapter


            setTotal(selectedCustomerData)
        } else {
            toast("No products found")
            // The mail needs the first quotation line, so an order without lines is not shared.
            fabShare.visibility = View.GONE
        }
    }

    /**
     * The five amounts are copied as the order holds them; nothing is recomputed here, so the
     * fields show the order's own strings.
     */
    private fun setTotal(order: Datum) {
        etDiscount.setText(order.getHeaderDiscount())
        etTotal.setText(order.getTotalAmount())
        etTotalAmountAfterDiscount.setText(order.getCustTotalAmountAfterDiscount())
        etVATAmount.setText(order.getCustVatAmount())
        etNetTotal.setText(order.getNetTotal())

    }

    private fun initViews() {
        rvMyOrderCustomer = findViewById(R.id.rvMyOrderCustomer)
        etTotal = findViewById(R.id.etTotal)
        etDiscount = findViewById(R.id.etDiscount)
        etNetTotal = findViewById(R.id.etNetTotal)
        etVATAmount = findViewById(R.id.etVATAmount)
        etTotalAmountAfterDiscount = findViewById(R.id.etTotalAmountAfterDiscount)
        fabShare = findViewById(R.id.fabShare)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fabShare -> {
                sharePdf("")
            }
        }
    }

    private fun sharePdf(email: String) {
        showEnterAddressAlert()
    }

    private fun showEnterAddressAlert() {
        val mDialogView = LayoutInflater.from(this).inflate(R.layout.cart_send_mail_dialog, null)
        //AlertDialogBuilder
        val mBuilder = AlertDialog.Builder(this)
            .setView(mDialogView)
        //show dialog
        val mAlertDialog = mBuilder.show()
        // Resizes the dialog when the keyboard opens so the lower fields stay reachable.
        mAlertDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Back presses and outside taps do not close the dialog; only Cancel or a successful send
        // does.
        mAlertDialog.setCancelable(false)
        mAlertDialog.setCanceledOnTouchOutside(false)

        val dialogSendBtn = mAlertDialog.findViewById<Button>(R.id.dialogSendBtn)
        val dialogCancelBtn = mAlertDialog.findViewById<Button>(R.id.dialogCancelBtn)
        // An email of "0" is treated as none stored, so the field is left for the user to fill.
        if (selectedCustomerData.getEmail() != "0") {
            mAlertDialog.findViewById<EditText>(R.id.etEmail)!!.setText(selectedCustomerData.getEmail())
        }
        mAlertDialog.findViewById<EditText>(R.id.etDeliveryAddress)?.setText(selectedCustomerData.getDeliveryAddress())
        mAlertDialog.findViewById<EditText>(R.id.etDeliveryNote)?.setText(selectedCustomerData.getRemark())
        mAlertDialog.findViewById<EditText>(R.id.etDeliveryCharge)?.setText(selectedCustomerData.getDelivery_charge())

        // Fields are read again at click time, so edits to the prefilled values are what get sent.
        dialogSendBtn!!.setOnClickListener {
            Utils.hideSoftKeyboard(this)
            val deliverAddress = mDialogView.findViewById<EditText>(R.id.etDeliveryAddress).text.toString()
            val deliveryNote = mDialogView.findViewById<EditText>(R.id.etDeliveryNote).text.toString()
            val deliveryCharge = mDialogView.findViewById<EditText>(R.id.etDeliveryCharge).text.toString()
            val email = mDialogView.findViewById<EditText>(R.id.etEmail).text.toString()
            // On an invalid email the dialog stays open and only a toast is shown, letting the
            // user correct it.
            if(email.isNotEmpty() && Utils.isValidEmail(email)) {
                postSendMail(mAlertDialog, email, deliverAddress, deliveryNote, deliveryCharge)
            } else {
                Utils.toast(this,"Please enter a valid Email")
            }

        }

        dialogCancelBtn!!.setOnClickListener {
            mAlertDialog.dismiss()
        }

    }


    private fun postSendMail(
        alertDialog: AlertDialog,
        email: String,
        deliverAddress: String,
        deliveryNote: String,
        deliveryCharge: String
    ) {

        // When offline nothing happens: no progress, no request and no toast.
        if (Utils.isInternetOn(applicationContext)) {
            showProgress()
            val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
            val cartEmailRequest = SendMailRequest()
            cartEmailRequest.setDeliveryAddress(deliverAddress)
            cartEmailRequest.setDeliveryNote(deliveryNote)
            cartEmailRequest.setDeliveryCharge(deliveryCharge)

            cartEmailRequest.setEmp_id(sp.getUserId())
            cartEmailRequest.setCustomer_id(selectedCustomerData.getCustomerId())
            cartEmailRequest.setEmail(email)
            // The first line's quotation customer id identifies the order; setProducts hides the
            // share button when the list is empty, so index 0 exists here.
            cartEmailRequest.setQuotation_customer_id(selectedCustomerData.getQuotationList().get(0).getQuotationCustomerId().toString())
            val call = apiInterface.postOrderSendMail(cartEmailRequest)
            call.enqueue(object : Callback<SendMailResponse> {
                override fun onResponse(
                    call: Call<SendMailResponse>,
                    response: Response<SendMailResponse>) {
                    // Progress is dismissed first in both callbacks, so it never stays up after
                    // the request ends.
                    dismissProgress()
                    if (response.isSuccessful) {
                        Utils.toast(applicationContext, response.body()?.message)
                        // The reply's URL supersedes the order's pdfLink and is handed to the
                        // download task; the dialog closes only on this path.
                        pdfLink = response.body()?.pdf_url!!
                        DownloadFile(email).execute(pdfLink)
                        alertDialog.dismiss()
                    } else {
                        // A non-2xx reply keeps the dialog open and shows the HTTP status message.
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

    /**
     * Rebuilds the exact path DownloadFile wrote to, so the file shared is the one just
     * downloaded.
     */
    private fun view(email: String) {
        val folder = Environment.getExternalStorageDirectory()
        val path = folder.path + "/testthreepdf/WesternQuotationInvoice.pdf"
        val pdfFile = File(path)
        val pdfIntent = Intent(Intent.ACTION_SEND).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, "Western International Invoice")
        }
        // The authority packageName + ".fileprovider" must match a provider declared by the app,
        // or getUriForFile throws; the read grant flag lets the chosen app open the content URI.
        val pdfURI = FileProvider.getUriForFile(this, applicationContext.packageName + ".fileprovider", pdfFile)
        // This MIME type limits the chooser mainly to email apps.
        pdfIntent.type = "vnd.android.cursor.dir/email"
        pdfIntent.putExtra(Intent.EXTRA_STREAM, pdfURI)
        startActivity(Intent.createChooser(pdfIntent, "Share invoice via..."))
    }

    /**
     * Inner so it can call showProgress, dismissProgress and view on the activity; the email is
     * kept for the share intent after the download.
     */
    private inner class DownloadFile(val email: String) : AsyncTask<String, Void, Void>() {
        /**
         * Written on the background thread and read in onPostExecute on the main thread.
         */
        var downloaded = false

        override fun onPreExecute() {
            super.onPreExecute()
            showProgress()
        }


        override fun doInBackground(vararg strings: String): Void? {
            val fileUrl = strings[0]
            val folders = Environment.getExternalStorageDirectory().toString()
            val folder = File(folders, "testthreepdf")
            // mkdir returns false when the folder already exists, which is fine; the same folder
            // and file name are reused for every order.
            folder.mkdir()
            val pdfFile = File(folder, "WesternQuotationInvoice.pdf")
            try {
                // createNewFile returns false if the file is already there; the download then
                // writes into the existing file.
                pdfFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // The task's outcome is carried only in this flag, since the result type is Void.
            downloaded = FileDownloader.downloadFile(fileUrl, pdfFile)
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            dismissProgress()
            // Only a completed download opens the share chooser; otherwise the user just sees a
            // toast.
            if (downloaded) view(email) else toast("The quotation PDF could not be downloaded")
        }
    }

}
