/*
 * Shows a salesperson's quotation carts in two tabs. The offline tab reads CART rows from the
 * local Room database and totals them on the device. The online tab shows the server's
 * OnlineCartResponse, where each Datum holds one customer's quotationList with totals worked out
 * by the server. Online edits post to the server, store the reply and redraw through
 * createAutoCompleteTextBox and setCart2. The chosen online cart can be mailed as a downloaded
 * PDF, or split by company code and sale type into SOAP sales orders, and rejected lines are
 * marked by showIssuesInCart.
 */
package com.talbezo.quotation.westernquotation.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.db.entity.CART
import com.talbezo.quotation.westernquotation.helper.WesternQuotationSP
import com.talbezo.quotation.westernquotation.interfaces.RemoveProduct
import com.talbezo.quotation.westernquotation.interfaces.UpdateActualPrice
import com.talbezo.quotation.westernquotation.interfaces.UpdateQuantity
import com.talbezo.quotation.westernquotation.model.SelectedCustomer
import com.talbezo.quotation.westernquotation.model.online_cart.Datum
import com.talbezo.quotation.westernquotation.model.online_cart.OnlineCartResponse
import com.talbezo.quotation.westernquotation.model.sap_response_error.SAPErrorArticle
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbezo.quotation.westernquotation.adapters.RvAdapterCart
import com.talbezo.quotation.westernquotation.adapters.RvAdapterOnlineCart
import org.jetbrains.anko.toast
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList
import com.talbezo.quotation.westernquotation.model.update_actual_price.UpdateActualPriceRequest
import com.talbezo.quotation.westernquotation.model.update_quantity.UpdateQuantityRequest
import com.talbezo.quotation.westernquotation.utility.AppContants
import com.talbezo.quotation.westernquotation.utility.Utils
import com.talbezo.quotation.westernquotation.webservice.ApiClient
import com.talbezo.quotation.westernquotation.webservice.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.app.Activity
import android.os.Environment
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.talbezo.quotation.westernquotation.model.online_cart.OnlineCartRequest
import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.noButton
import org.jetbrains.anko.yesButton
import java.io.File
import android.widget.ArrayAdapter
import com.talbezo.quotation.westernquotation.model.send_sap_number.CartItem
import com.talbezo.quotation.westernquotation.model.send_sap_number.SendSAPRequest
import com.talbezo.quotation.westernquotation.db.entity.COMPANY
import com.talbezo.quotation.westernquotation.model.delete_product.DeleteProductRequest
import com.talbezo.quotation.westernquotation.model.sap_response_error.ArticleBatchWiseQty
import com.talbezo.quotation.westernquotation.model.send_mail.SendMailRequest
import com.talbezo.quotation.westernquotation.model.send_mail.SendMailResponse
import com.talbezo.quotation.westernquotation.sap.SAPServiceCaller
import java.util.Locale
import org.ksoap2.serialization.SoapObject
import com.talbezo.quotation.westernquotation.model.save_product.Quotation
import com.talbezo.quotation.westernquotation.model.save_product.SaveProductRequest
import com.talbezo.quotation.westernquotation.model.save_product.SaveProductResponse
import android.os.AsyncTask
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import com.talbezo.quotation.westernquotation.db.DatabaseClient
import com.talbezo.quotation.westernquotation.utility.FileDownloader
import java.io.IOException
import android.util.Log
import com.talbezo.quotation.westernquotation.db.entity.ErrorSAPCart
import java.text.SimpleDateFormat
import java.util.Date


/**
 * Acts as the listener for its own list adapters: RvAdapterCart and RvAdapterOnlineCart receive
 * this activity and call back into updateItemQuantity, updateItemActualPrice and
 * removeProductFromCart. onClick serves the buttons and tab labels wired in handleEvents. Most
 * state lives in mutable fields shared by the callbacks and the AsyncTasks, so the lateinit ones
 * must be set by a customer selection before any action that reads them.
 */
class CartActivity : WesternQuatationBaseActivity(), UpdateQuantity, View.OnClickListener,
    UpdateActualPrice, RemoveProduct {

    lateinit var rvCart: RecyclerView
    lateinit var etCustomerName: AutoCompleteTextView
    lateinit var selectedCustomerData: SelectedCustomer
    lateinit var btnSendToServer: Button
    lateinit var etTotal: EditText
    lateinit var etTotalAmountAfterDiscount: EditText
    lateinit var etNetTotal: EditText

    lateinit var etVATAmount: EditText
    lateinit var tvVatAmountText: TextView
    lateinit var etDiscount: EditText
    /**
     * Every CART row of the local database, all customers mixed together. Each database AsyncTask
     * reloads it in doInBackground, and the offline views filter it by customer_name to build
     * selectedCustomerCartList.
     */
    lateinit var cartCustomers: ArrayList<CART>
    /**
     * Offline rows of the customer now shown. postSendToServer reads its first element for all
     * customer fields, so it must be set and non-empty before the send button is used.
     */
    lateinit var selectedCustomerCartList: ArrayList<CART>
    /**
     * The online Datum now shown. It is set by createAutoCompleteTextBox, by a suggestion click or
     * by onActivityResult, and it is read by the mail dialog, the SOAP order task and
     * sendReferenceNumber.
     */
    lateinit var selectedCustomerCartList2: Datum
    lateinit var btnMail2: Button
    lateinit var etCustomerName2: AutoCompleteTextView
    lateinit var etTotal2: EditText
    lateinit var etTotalAmountAfterDiscount2: EditText
    lateinit var etNetTotal2: EditText
    lateinit var etVATAmount2: EditText
    lateinit var tvVatAmountText2: TextView
    lateinit var etDiscount2: EditText
    lateinit var rvCart2: RecyclerView
    lateinit var llCartList2: LinearLayout
    lateinit var llCartList: LinearLayout
    /**
     * Last full online cart returned by the server. Each successful online call replaces it as a
     * whole rather than patching one line, and the customer list screen receives it as an extra.
     */
    lateinit var onlineCartResponse: OnlineCartResponse
    val paint = Paint()
    /**
     * Filled by sendToSAPWithResponse only when a rejected order reply has item rows.
     * showIssuesInCart matches its articleName values against each quotation line's article.
     */
    lateinit var sapErrorArticleList: ArrayList<SAPErrorArticle>
    /**
     * Stays null until onCreate sets it. It is used only for the employee id in
     * sendReferenceNumber; the other calls read the sp property.
     */
    var quotationSP: WesternQuotationSP? = null
    /**
     * The two request codes let onActivityResult tell whether the returned extra is an offline
     * CART or an online Datum.
     */
    private val SELECTED_CUSTOMER_REQUEST_CODE_OFFLINE: Int = 123
    private val SELECTED_CUSTOMER_REQUEST_CODE_ONLINE: Int = 456
    lateinit var tvOnline: TextView
    lateinit var tvOffline: TextView
    /**
     * True while the offline tab is visible. It starts true and is flipped by the tab clicks and
     * after a successful postSendToServer. The customer list menu uses it to choose the request
     * code and the extras.
     */
    var isOffline = true
    /**
     * Empty until setCart2 or postSendMail stores a URL. sharePdf downloads only when it is
     * non-empty.
     */
    var pdfLink: String = ""
    lateinit var selectedCARTCustomer: CART
    /**
     * The four strEntered fields keep what was last typed in the mail dialog, so reopening the
     * dialog pre-fills it. They last only as long as this activity instance.
     */
    var strEnteredEmail: String = ""
    var strEnteredDeliveryAddress: String = ""
    var strEnteredDeliveryNote: String = ""
    var strEnteredDeliveryCharge: String = ""

    /**
     * Output fields of the latest SOAP order reply. sendToSAPWithResponse writes them on the
     * background thread, and AsyncTaskSendToSAP reads them right after each call. "0" is their
     * reset value, and an EX_VBELN of "0" is treated as no order created.
     */
    var EX_SO_MSG: String = "0"
    var EX_VBELN: String = "0"

    /**
     * Order matters here. The layout must be set before setupUI and initViews look up views, and
     * initViews must fill the lateinit view fields before handleEvents uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val parent: View = findViewById(R.id.parent)
        setupUI(parent)

        // Uses the application context, so the preferences helper does not hold on to this
        // activity.
        quotationSP = WesternQuotationSP(this@CartActivity.applicationContext)

        initViews()
        handleEvents()
    }


    /**
     * Wires the clicks and sets both VAT labels from the stored user VAT percentage. It hides the
     * offline list until a customer is chosen, starts loading the local cart, and attaches the
     * header discount watcher that recalculates the offline totals on each edit.
     */
    private fun handleEvents() {
        btnSendToServer.setOnClickListener(this)
        btnMail2.setOnClickListener(this)
        findViewById<Button>(R.id.btnSendToSAP2).setOnClickListener(this)
        tvOffline.setOnClickListener(this)
        tvOnline.setOnClickListener(this)
        tvVatAmountText.text = "Total VAT Amount(" + sp.userVATAmount + " %)"
        tvVatAmountText2.text = "Total VAT Amount(" + sp.userVATAmount + " %)"
        llCartList.visibility = View.GONE

        // Loads cartCustomers off the main thread. Its onPostExecute fills the name suggestions
        // and, when this activity was started with a selected customer, shows that customer's
        // cart.
        AsyncTaskGetAllCartCustomers().execute()

        etDiscount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Example with etTotal 200.00, discount 20 and VAT 5: after discount 180.00, VAT 9.00,
            // net 189.00. An empty or zero discount uses the full total. Text that does not parse
            // as a number goes to the catch, which only shows a toast and leaves the other fields
            // as they were.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    if (s.toString() != "" && s.toString().toDouble() != 0.0)
                        etTotalAmountAfterDiscount.setText("%.2f".format(etTotal.text.toString().toDouble() - etDiscount.text.toString().toDouble()))
                    else
                        etTotalAmountAfterDiscount.setText("%.2f".format(etTotal.text.toString().toDouble()))
                    // VAT is taken from the two-decimal text just written, not from the unrounded
                    // double, so each stage is rounded on its own before the next reads it.
                    etVATAmount.setText("%.2f".format(etTotalAmountAfterDiscount.text.toString().toDouble() * sp.userVATAmount.toDouble() / 100))
                    etNetTotal.setText("%.2f".format(etTotalAmountAfterDiscount.text.toString().toDouble() + etVATAmount.text.toString().toDouble()))
                } catch (ex: Exception) {
                    toast(ex.localizedMessage)
                }
            }
        })
    }

    /**
     * Fields ending in 2 belong to the online tab and the others to the offline tab. Both sets are
     * looked up here at once, whichever tab is visible.
     */
    private fun initViews() {
        rvCart = findViewById(R.id.rvCart)
        llCartList = findViewById(R.id.llCartList)


        etTotal = findViewById(R.id.etTotal)
        etDiscount = findViewById(R.id.etDiscount)
        etNetTotal = findViewById(R.id.etNetTotal)
        etVATAmount = findViewById(R.id.etVATAmount)
        etTotalAmountAfterDiscount = findViewById(R.id.etTotalAmountAfterDiscount)
        etCustomerName = findViewById(R.id.etCustomerName)
        tvVatAmountText = findViewById(R.id.tvVatAmountText)
        btnSendToServer = findViewById(R.id.btnSendToServer)

        tvOffline = findViewById(R.id.tvOffline)
        tvOnline = findViewById(R.id.tvOnline)

        etCustomerName2 = findViewById(R.id.etCustomerName2)
        llCartList2 = findViewById(R.id.llCartList2)
        rvCart2 = findViewById(R.id.rvCart2)
        etTotal2 = findViewById(R.id.etTotal2)
        etDiscount2 = findViewById(R.id.etDiscount2)
        etTotalAmountAfterDiscount2 = findViewById(R.id.etTotalAmountAfterDiscount2)
        tvVatAmountText2 = findViewById(R.id.tvVatAmountText2)
        etVATAmount2 = findViewById(R.id.etVATAmount2)
        etNetTotal2 = findViewById(R.id.etNetTotal2)
        btnMail2 = findViewById(R.id.btnMail2)


    }

    /**
     * Builds a new RvAdapterCart with this activity as its listener on every call, so any row
     * change is shown by calling this again with the refreshed list. An empty list only hides the
     * section, and the totals keep their old values.
     */
    internal fun setCart(cart: ArrayList<CART>) {
        if (cart.size > 0) {
            llCartList.visibility = View.VISIBLE
            val adapter = RvAdapterCart(this, cart, this)
            rvCart.layoutManager = LinearLayoutManager(applicationContext)
            rvCart.adapter = adapter
            setTotal(cart)
            // Swipe handling is bound to the adapter just created, so the swipe callback acts on
            // the list now shown.
            enableSwipe(adapter)
        } else llCartList.visibility = View.GONE
    }

    /**
     * Each row adds its price minus its own line discount. For example, rows with price 100 and
     * discount 10, and price 50 and discount 0, give 140.00. The header discount, VAT and net
     * total then follow the same chain as the discount watcher in handleEvents.
     */
    private fun setTotal(cart: ArrayList<CART>) {
        var pricetotal = 0.0
        for (i in 0..cart.size - 1) {
            pricetotal += cart[i].price.toDouble()
            pricetotal -= cart[i].discount.toDouble()
        }
        etTotal.setText("%.2f".format(pricetotal))
        // Reads the header discount text as it stands, so the field must already hold a number
        // when a cart is shown.
        etTotalAmountAfterDiscount.setText("%.2f".format(pricetotal - etDiscount.text.toString().toDouble()))
        etVATAmount.setText("%.2f".format(etTotalAmountAfterDiscount.text.toString().toDouble() * sp.userVATAmount.toDouble() / 100))
        etNetTotal.setText("%.2f".format(etTotalAmountAfterDiscount.text.toString().toDouble() + etVATAmount.text.toString().toDouble()))
    }

    /**
     * LEFT and RIGHT are separate bits, so adding them builds the same mask as or-ing them. The 0
     * is passed along with this adapter to SwipeToDeleteCallback.
     */
    private fun enableSwipe(adapter: RvAdapterCart) {
        val swipe = SwipeToDeleteCallback(this, adapter, 0, ItemTouchHelper.LEFT + ItemTouchHelper.RIGHT)
        ItemTouchHelper(swipe).attachToRecyclerView(rvCart)
    }

    /**
     * Same as enableSwipe, but for the online list and its RvAdapterOnlineCart through
     * CartSwipeCallback.
     */
    private fun enableSwipe2(adapter: RvAdapterOnlineCart) {
        val swipe = CartSwipeCallback(this, adapter, 0, ItemTouchHelper.LEFT + ItemTouchHelper.RIGHT)
        ItemTouchHelper(swipe).attachToRecyclerView(rvCart2)
    }

    /**
     * Returns the drawable's own bitmap when it already is a BitmapDrawable. Otherwise it draws
     * the drawable into a new ARGB_8888 bitmap at its intrinsic size, which must be positive for
     * createBitmap to succeed. The bounds are set to the whole canvas first so draw fills it.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Called by the online adapter. No local state changes here; the redraw comes from the
     * server's reply.
     */
    override fun updateItemActualPrice(quotationList: QuotationList, actualPrice: String) {
        postUpdateActualPrice(quotationList,actualPrice)
    }

    /**
     * Article and batch together identify the line, so the same article in another batch stays in
     * the cart.
     */
    override fun removeProductFromCart(quotationList: QuotationList,customer_id:String,customer_name:String) {
        postRemoveProduct(quotationList.getArticle(),quotationList.getBatch(),customer_id,customer_name)
    }

    /**
     * type chooses the path. An offline edit changes the CART row in place and saves it through
     * Room. An online edit posts to the plain quantity endpoint, and the batch type posts to the
     * batch-aware endpoint. Any other type value does nothing.
     */
    override fun updateItemQuantity(type: String, cart: CART, quotation: QuotationList, updatedQuantity: String, priceForOne: String) {
        if (type == AppContants.mCARTTYPEOFFLINE) {
            cart.setQuantity(updatedQuantity)
                        // Price is unit price times quantity times units per UOM. priceForOne 2.5,
                        // quantity 4 and one_uom_quantity 6 give "60.0". Quantity and
                        // one_uom_quantity must be whole-number strings, or toInt throws before
                        // anything is saved.
                        cart.setPrice(""+priceForOne.toFloat() * cart.getQuantity().toInt()*cart.getOne_uom_quantity().toInt())
                        // Discount is the difference to the selling price, kept only when not negative
                        if ((priceForOne.toFloat() - cart.getSelling_price_for_one_item().toFloat()) * cart.getQuantity().toInt()*cart.getOne_uom_quantity().toInt() >=0){
                        // Example: priceForOne 2.5, selling price 2.0, quantity 4 and UOM 6 give a
                        // discount of "12.0". When the product is negative the row keeps its
                        // earlier discount; it is not set to zero.
                        cart.setDiscount(""+ ((priceForOne.toFloat() - cart.getSelling_price_for_one_item().toFloat()) * cart.getQuantity().toInt()*cart.getOne_uom_quantity().toInt()))
                    }

            // Saves the row on a background thread, then reloads all rows and redraws this
            // customer's offline cart, which also recomputes the totals.
            AsyncTaskUpdateCart(cart).execute()

        } else if (type == AppContants.mCARTTYPEONLINE) {
            postUpdateOnlineCartItemQuantity(quotation, updatedQuantity)

        } else if (type == AppContants.mCARTTYPEUPDATEBATCH) {
            postUpdateOnlineCartItemQuantityWithBatch(quotation, updatedQuantity)

        }
    }
    /**
     * Does nothing further when Utils.isInternetOn is false. On status 1 the reply becomes the
     * whole online cart and is redrawn for the same customer. Any other status, HTTP error or
     * transport failure only shows a message, and the cart on screen stays as it was.
     */
    private fun postUpdateActualPrice(quotationList: QuotationList, actualPrice: String) {
        if (Utils.isInternetOn(applicationContext)) {
            showProgress()
            val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
            val request = UpdateActualPriceRequest()
            request.setmArticle(quotationList.getArticle())
           request.setmCustomerId(quotationList.getQuotationCustomerId())
           request.setmCustomerName(quotationList.getmQuotationCustomerName())
            request.setmEmpId(sp.getUserId())
            request.setActual_price(actualPrice)
            request.setBatch(quotationList.getBatch())

            // Retrofit's enqueue runs the call off the main thread and, on Android, delivers
            // onResponse and onFailure on the main thread, so the callbacks can touch views
            // directly.
            apiInterface.postUpdateActualPrice(request).enqueue(object : Callback<OnlineCartResponse> {
                override fun onResponse(call: Call<OnlineCartResponse>, response: Response<OnlineCartResponse>) {
                    dismissProgress()
                    if (response.isSuccessful) {
                        if (response.body()?.getStatus() == 1) {
                            toast("Successfully updated Actual Price")
                            // body() cannot be null here, because the status check above compared
                            // a non-null body's status with 1.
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

    /**
     * Sends the new quantity together with a discount worked out here from the line's own prices.
     * The server reply then replaces and redraws the whole online cart, keeping the same customer
     * selected.
     */
    private fun postUpdateOnlineCartItemQuantity(quotationList: QuotationList, updatedQuantity: String) {
        if (Utils.isInternetOn(applicationContext)) {
            showProgress()
            val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
            val request = UpdateQuantityRequest()
            request.article = quotationList.getArticle()
            request.customerId = quotationList.getQuotationCustomerId()
            request.customerName = quotationList.getmQuotationCustomerName()
            request.empId = sp.getUserId()
            request.quantity  = updatedQuantity
            // Discount is the difference to the selling price, zero when negative
            if ((quotationList.getPriceForEach().toFloat() - quotationList.getSellingPriceForEach().toFloat()) * updatedQuantity.toInt()*quotationList.getOneUomQuantity().toInt() >=0){
                // Example: price 3.0, selling price 2.0, quantity 5 and UOM 2 give "10.0". The
                // float product becomes text through Kotlin's string conversion, so it always has
                // at least one decimal place.
                request.discount =  "" + ((quotationList.getPriceForEach().toFloat() - quotationList.getSellingPriceForEach().toFloat()) * updatedQuantity.toInt()*quotationList.getOneUomQuantity().toInt())
            }else{
                request.discount =  "0"
            }
            // The batch goes with the request so the server can tell which batch line of the
            // article is meant.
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


    /**
     * Builds the same request and discount as postUpdateOnlineCartItemQuantity but posts it to
     * postUpdateQuantityWithBatch. Setting the batch before the discount here makes no difference
     * to the request.
     */
    private fun postUpdateOnlineCartItemQuantityWithBatch(quotationList: QuotationList, updatedQuantity: String) {
        if (Utils.isInternetOn(applicationContext)) {
            showProgress()
            val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
            val request = UpdateQuantityRequest()
            request.article = quotationList.getArticle()
            request.customerId = quotationList.getQuotationCustomerId()
            request.customerName = quotationList.getmQuotationCustomerName()
            request.empId = sp.getUserId()
            request.quantity  = updatedQuantity
            request.setmBatch(quotationList.getBatch())
            // Discount is the difference to the selling price, zero when negative
            if ((quotationList.getPriceForEach().toFloat() - quotationList.getSellingPriceForEach().toFloat()) * updatedQuantity.toInt()*quotationList.getOneUomQuantity().toInt() >=0){
                request.discount =  "" + ((quotationList.getPriceForEach().toFloat() - quotationList.getSellingPriceForEach().toFloat()) * updatedQuantity.toInt()*quotationList.getOneUomQuantity().toInt())
            }else{
                request.discount =  "0"
            }
            // The reply is handled exactly as in the plain quantity update: status 1 replaces and
            // redraws the cart, anything else only shows a message.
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

    /**
     * The Intent is built for every menu item but used only for action_customer_list; other ids,
     * such as the home arrow, go to the base class. The online branch puts onlineCartResponse into
     * the extras, so the online cart must have loaded first, or reading the lateinit field throws.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        var intent = Intent(applicationContext, CartCustomerListActivity::class.java)
        intent.putExtra(AppContants.mISOFFLINE, isOffline)
        if (id == R.id.action_customer_list) {
            if (isOffline) {
                startActivityForResult(intent, SELECTED_CUSTOMER_REQUEST_CODE_OFFLINE)
            } else {
                intent.putExtra(AppContants.mONLINERESPONSE, onlineCartResponse)
                startActivityForResult(intent, SELECTED_CUSTOMER_REQUEST_CODE_ONLINE)
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Results other than RESULT_OK are ignored. The offline result carries a CART and is matched
     * by customer_name against cartCustomers. The online result carries the whole Datum and is
     * shown as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SELECTED_CUSTOMER_REQUEST_CODE_OFFLINE) {
            if (resultCode == Activity.RESULT_OK) {

                // The chosen CART is kept in selectedCARTCustomer, and its customer_name becomes
                // the filter for the offline list.
                selectedCARTCustomer = data?.getSerializableExtra(AppContants.mSELECTEDCUSTOMER) as CART
                etCustomerName.setText(selectedCARTCustomer.customer_name)
                // keep only the cart rows that belong to the chosen customer
                selectedCustomerCartList = ArrayList(cartCustomers.filter { it.customer_name == selectedCARTCustomer.customer_name })

                llCartList.visibility = View.VISIBLE
                setCart(selectedCustomerCartList)

            }
        } else if (requestCode == SELECTED_CUSTOMER_REQUEST_CODE_ONLINE) {
            if (resultCode == Activity.RESULT_OK) {

                // The online pick is taken straight from the returned extra, not looked up in
                // onlineCartResponse again.
                selectedCustomerCartList2 = data?.getSerializableExtra(AppContants.mSELECTEDCUSTOMER) as Datum
                etCustomerName2.setText(selectedCustomerCartList2.customerName)
                llCartList2.visibility = View.VISIBLE
                setCart2(selectedCustomerCartList2)
            }
        }
    }
    /**
     * A null view or an id not listed here falls through the when and does nothing.
     */
    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.btnSendToServer -> {
                // on send to server click
                alert("Are you sure you want to send to server ?") {
                    // The send starts inside an Anko doAsync block, only after the user confirms.
                    // Answering no just closes the dialog.
                    yesButton { doAsync { postSendToServer("New") } }
                    noButton {}
                }.show()
            }

            // Switching to offline only swaps colours and layouts; nothing is reloaded, and the
            // offline list keeps its last state.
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
                // The online tab opens only when a connection is reported. It then fetches every
                // online cart with an empty customer name, so no customer is preselected and the
                // online list stays hidden until one is picked.
                if (Utils.isInternetOn(applicationContext)) {
                    tvOffline.setBackgroundColor(resources.getColor(R.color.white))
                    tvOnline.setBackgroundColor(resources.getColor(R.color.colorAccent))

                    tvOffline.setTextColor(resources.getColor(R.color.grey))
                    tvOnline.setTextColor(resources.getColor(R.color.white))

                    findViewById<LinearLayout>(R.id.llOffline).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llOnline).visibility = View.VISIBLE
                    isOffline = false

                    postCustomerProducts("")
                }
            }


            R.id.btnMail2 -> showEnterAddressAlert()


            // Confirms first, then postSendToSAP checks the connection and starts
            // AsyncTaskSendToSAP.
            R.id.btnSendToSAP2 -> alert("Are you sure you want to send to SAP ?") {
                yesButton { postSendToSAP() }
                noButton {}
            }.show()
        }
    }

    /**
     * The download writes to one fixed file. DownloadFile opens the share sheet through view only
     * after it reports success.
     */
    private fun sharePdf(email: String) {
        if (pdfLink.isNotEmpty()) {
            toast("Downloading File...Please wait...")
            DownloadFile(email).execute(pdfLink)
        } else {
            toast("No Invoice PDF available to download. ")
        }
    }


    /**
     * Shares the fixed file through this app's FileProvider authority, the package name plus
     * ".fileprovider", and grants read access to the receiving app, with the email address
     * prefilled. The path must match the one DownloadFile writes, or getUriForFile points at a
     * file that does not exist.
     */
    private fun view(email: String) {

        val path = Environment.getExternalStorageDirectory()
        val file = File("$path/testthreepdf/"+"Quotation.pdf")
        val intent = Intent(Intent.ACTION_SEND)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Quotation From Acme Supply Co")

        val photoURI = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".fileprovider",
                file
        )
        intent.type = "vnd.android.cursor.dir/email"
        intent.putExtra(Intent.EXTRA_STREAM, photoURI)
        startActivity(Intent.createChooser(intent, "Share invoice via..."))
    }


    /**
     * The dialog can be closed only with its own buttons. It reads selectedCustomerCartList2, so
     * an online customer must be chosen first. The email field uses the last typed address;
     * failing that, the customer's stored email unless it is "0".
     */
    private fun showEnterAddressAlert() {

        val mDialogView = LayoutInflater.from(this).inflate(R.layout.cart_send_mail_dialog, null)

        //AlertDialogBuilder
        val mBuilder = AlertDialog.Builder(this)
                .setView(mDialogView)

        //show dialog
        val mAlertDialog = mBuilder.show()

        // Resizes the dialog window when the soft keyboard opens, so the lower fields and buttons
        // stay reachable.
        mAlertDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        mAlertDialog.setCancelable(false)
        mAlertDialog.setCanceledOnTouchOutside(false)
        val dialogSendBtn = mAlertDialog.findViewById<Button>(R.id.dialogSendBtn)
        val dialogCancelBtn = mAlertDialog.findViewById<Button>(R.id.dialogCancelBtn)
        if (strEnteredEmail.isNotEmpty()) {
            val etEmail = mAlertDialog.findViewById<EditText>(R.id.etEmail)
            etEmail?.setText(strEnteredEmail)
        } else {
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


        // The values are stored in the strEntered fields before the email check, so even a
        // rejected entry is pre-filled next time. The dialog is passed to postSendMail and closes
        // only when that call succeeds.
        dialogSendBtn!!.setOnClickListener {

            Utils.hideSoftKeyboard(this)
            val deliverAddress = mDialogView.findViewById<EditText>(R.id.etDeliveryAddress).text.toString()
            val deliveryNote = mDialogView.findViewById<EditText>(R.id.etDeliveryNote).text.toString()
            val deliveryCharge = mDialogView.findViewById<EditText>(R.id.etDeliveryCharge).text.toString()
            val email = mDialogView.findViewById<EditText>(R.id.etEmail).text.toString()
            strEnteredEmail = email
            strEnteredDeliveryAddress = deliverAddress
            strEnteredDeliveryNote = deliveryNote
            strEnteredDeliveryCharge = deliveryCharge
            if (email.isNotEmpty() && Utils.isValidEmail(email))
                postSendMail(mAlertDialog, email, deliverAddress, deliveryNote, deliveryCharge)
            else
                Utils.toast(applicationContext, "Please enter a valid Email")

        }

        dialogCancelBtn!!.setOnClickListener { mAlertDialog.dismiss() }

    }


    /**
     * Fetches every online cart of this employee in one request. customerName is used only
     * afterwards, to pick which cart to show. This method does not check the connection itself;
     * the tab click and postSendToServer call it after their own checks.
     */
    private fun postCustomerProducts(customerName: String) {
        showProgress()
        val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
        val onlineCartRequest = OnlineCartRequest()
        onlineCartRequest.empId = sp.userId
        apiInterface.postProductList(onlineCartRequest).enqueue(object : Callback<OnlineCartResponse> {
            override fun onFailure(call: Call<OnlineCartResponse>, t: Throwable) {
                dismissProgress()
                Utils.toast(applicationContext, t.localizedMessage)
            }

            override fun onResponse(call: Call<OnlineCartResponse>, response: Response<OnlineCartResponse>) {
                dismissProgress()
                if (response.isSuccessful) {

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


    /* fills the customer name suggestions from the online cart and shows the cart of the given customer, if any */
    private fun createAutoCompleteTextBox(customer_name: String) {
        // Any exception, including reading onlineCartResponse before it is set, is caught here and
        // shown as a toast.
        try {
            if (onlineCartResponse.data.size != 0) {
                val list = ArrayList<String>()
                for (i in 0..onlineCartResponse.data.size - 1) {
                    if (!onlineCartResponse.data[i].customerName.isNullOrEmpty()) {
                        list.add(onlineCartResponse.data[i].customerName)
                    }
                }
                // distinct keeps each name once in the suggestions, and blank or null names were
                // skipped above.
                val adapter = ArrayAdapter(applicationContext, android.R.layout.simple_list_item_1, list.distinct())
                etCustomerName2.setAdapter(adapter)
                // Picking a suggestion takes the first Datum whose customerName equals the picked
                // text exactly.
                etCustomerName2.setOnItemClickListener { parent, _, position, _ ->
                    val name = parent.getItemAtPosition(position) as String
                    Utils.hideSoftKeyboard(this@CartActivity)
                    for (i in 0..onlineCartResponse.data.size - 1) {
                        if (onlineCartResponse.data[i].customerName.equals(name)) {
                            selectedCustomerCartList2 = onlineCartResponse.data[i]
                            break
                        }
                    }
                    llCartList2.visibility = View.VISIBLE
                    setCart2(selectedCustomerCartList2)
                }

                // customerFound stays false for an empty name or for a name no longer in the
                // reply, for example after a customer's last line was removed, and the list is
                // then hidden. When the name is found, the field text, the selection and the list
                // are all refreshed from the new reply.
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
                    setCart2(selectedCustomerCartList2)
                }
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

    /**
     * Also copies the Datum's pdf_url into pdfLink, so sharing uses this customer's PDF until a
     * mail reply replaces it. This activity fills every listener parameter of the adapter. An
     * empty quotationList hides the section and leaves the totals as they were.
     */
    fun setCart2(selectedCustomerCartList2: Datum) {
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

            // Attaches swipe handling bound to the new adapter, in the same way as the offline
            // list.
            enableSwipe2(adapter2)
        }else{
            llCartList2.visibility = View.GONE
        }

    }

    /**
     * Online totals are shown exactly as the server sent them, with nothing recalculated. The text
     * watcher is attached only to the offline discount field, so editing etDiscount2 changes no
     * other field.
     */
    private fun setTotal2(selectedCustomerCartList2: Datum) {
        etDiscount2.setText(selectedCustomerCartList2.headerDiscount)
        etTotal2.setText(selectedCustomerCartList2.totalAmount)
        etTotalAmountAfterDiscount2.setText(selectedCustomerCartList2.custTotalAmountAfterDiscount)
        etVATAmount2.setText(selectedCustomerCartList2.custVatAmount)
        etNetTotal2.setText(selectedCustomerCartList2.netTotal)
    }

    /**
     * Does nothing when Utils.isInternetOn is false. The whole order flow runs in
     * AsyncTaskSendToSAP.
     */
    fun postSendToSAP() {
        if (Utils.isInternetOn(applicationContext)) {
            AsyncTaskSendToSAP().execute()
        }
    }

    /**
     * Clears the old marks first, so lines fixed since the last attempt lose their error. When
     * several error entries share an article name, the last one wins. This is called from the
     * background task, so only the redraw is posted to the UI thread.
     */
    private fun showIssuesInCart(
        onlineCartList: Datum,
        sapErrorArticleList: ArrayList<SAPErrorArticle>
    ) {
        /*before updating sap issues in online cart list, set the old values to blank*/
        for (i in 0..onlineCartList.quotationList.size - 1) {
            onlineCartList.quotationList[i].isSapErrorExist = false
            onlineCartList.quotationList[i].sapErrorDisplayMsg = ""
            onlineCartList.quotationList[i].sapErrorMsg = ""
            onlineCartList.quotationList[i].actualPriceFromSAP = ""
        }

        /*set new values*/
        for (i in 0..onlineCartList.quotationList.size - 1) {
            for (j in 0..sapErrorArticleList.size - 1) {
                if (onlineCartList.quotationList[i].article.equals(sapErrorArticleList[j].articleName)) {
                    onlineCartList.quotationList[i].sapErrorMsg = sapErrorArticleList[j].errorMsg
                    onlineCartList.quotationList[i].sapErrorDisplayMsg = sapErrorArticleList[j].displayMsg
                    onlineCartList.quotationList[i].articleBatchWiseQties = sapErrorArticleList[j].articleBatchWiseQtyList
                    // The new price is empty for stock and removal errors and holds the reparsed
                    // price for price-change errors.
                    onlineCartList.quotationList[i].actualPriceFromSAP = sapErrorArticleList[j].newPrice
                    onlineCartList.quotationList[i].isSapErrorExist = true
                }
            }
        }

        runOnUiThread {
            setCart2(onlineCartList)
        }
    }


    /**
     * Every line gets the same databaseNumber as its sapNumber, keyed by line id, along with the
     * employee id. On status 1 the reply replaces and redraws the cart for the selected customer.
     * On any other status, HTTP error or failure it posts the same request again.
     */
    fun sendReferenceNumber(cartItems: ArrayList<QuotationList>, referenceNo: String, databaseNumber: String) {
        if (Utils.isInternetOn(applicationContext)) {
            showProgress()

            val apiService = ApiClient.getClient().create(ApiInterface::class.java)
            val request = SendSAPRequest()
            val list = arrayListOf<CartItem>()

            for (i in 0..cartItems.size - 1) {
                val cartItem = CartItem()
                cartItem.id = cartItems[i].id
                cartItem.sapNumber = databaseNumber
                list.add(cartItem)
            }
            request.cartItems = list
            request.setmEmp_id(quotationSP?.userId)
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
                            createAutoCompleteTextBox(selectedCustomerCartList2.customerName)
                        } else {
                            sendReferenceNumber(cartItems, referenceNo, databaseNumber)
                        }
                        // The server's message is shown after both status branches, together with
                        // the success toast when status is 1.
                        Utils.toast(applicationContext, response.body()?.message)
                    } else {
                        Utils.toast(applicationContext, response.message())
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


    /**
     * Name of the remote function. The constants after it are its parameter, table and field
     * names, which become SOAP element names and must match the function's interface exactly.
     */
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


    // Returns the sales order number, "0" when SAP rejected the order (sapErrorArticleList then
    // holds the reasons), or "error" when no response came back.
    private fun sendToSAPWithResponse(
        cartItems: ArrayList<QuotationList>, referenceNo: String, date_: String,
        companyList: ArrayList<COMPANY>
    ): String {
        var result = "error"
        // The namespace URN and the function name together form the root element of the request.
        val soapObject = SoapObject("urn:sap-com:document:sap:rfc:functions", SEND_RFC_FUNCTION_NAME)
        val loginId = sp.userId
        // Header values come from the first line, so all cartItems must share sale type and
        // company code. AsyncTaskSendToSAP groups them that way, and an empty list would throw
        // here.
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
        // Uses the user's stored channel when there is one; otherwise the fixed default below.
        val userChannel = sp.userChannel
        if (userChannel.isNotEmpty()) {
            soapObject.addProperty(IM_VTWEG, sp.userChannel)      //Distribution channel of the user
        } else {
            soapObject.addProperty(IM_VTWEG, "02")      //Default distribution channel
        }

        // Each cart line becomes one "item" element inside this table, in cart order.
        val tItem = SoapObject("", T_ITEM)

        for (cartItem in cartItems) {
            val item = SoapObject("", "item")
            item.addProperty(MATKL, cartItem.getMc())
            item.addProperty(MATNR, cartItem.getArticle())
            item.addProperty(QTY, cartItem.getQuantity())

            if (cartItem.getUom().equals("CAR")) {
                item.addProperty(UOM, "KAR")

            } else {
                item.addProperty(UOM, cartItem.getUom())
            }
            // A batch of "0" is sent as an empty CHARG; any other batch is sent as it is.
            if (cartItem.getBatch().equals("0")) {
                item.addProperty(CHARG, "")

            } else {
                item.addProperty(CHARG, cartItem.getBatch())
            }

            // Pricing is added only when the line's company code matches a COMPANY row. The first
            // match ends the search; with no match the item has no MO_PRICE or PRICE_CHANGE field
            // at all.
            for (i in 0 until companyList.size) {

                if (companyList.get(i).company_id.equals(cartItem.getCompanyCode())) {
                    // For a company whose three_digit is "1", the actual price is multiplied by 10
                    // and printed with three decimals, so 1.234 becomes "12.340". Otherwise two
                    // decimals are printed, so 1.234 gives "1.23". Locale.US keeps the dot as the
                    // decimal separator whatever the device locale.
                    val actual_price = if (companyList.get(i).three_digit.equals("1")) {
                        String.format(Locale.US, "%.3f", (cartItem.getActualPrice().toDouble() * 10.0))
                    } else {
                        String.format(Locale.US, "%.2f", (cartItem.getActualPrice().toDouble()))
                    }
                    // When the selling price differs from the list price, MO_PRICE is the selling
                    // price times units per UOM, marked with PRICE_CHANGE "X". For example,
                    // selling price 2.5 with UOM 12 gives "30.00", or "30.000" for a three-digit
                    // company.
                    if (cartItem.getSellingPriceForEach().toString().toDouble() != cartItem.getPriceForEach().toString().toDouble()) {
                        val total_price =
                            cartItem.getOneUomQuantity().toDouble() * cartItem.getSellingPriceForEach().toString().toDouble()
                        if (companyList.get(i).three_digit.equals("1")) {
                            item.addProperty(MO_PRICE, String.format(Locale.US, "%.3f", total_price))

                        } else {
                            item.addProperty(MO_PRICE, String.format(Locale.US, "%.2f", total_price))


                        }
                        item.addProperty(PRICE_CHANGE, "X")
                    } else {
                        // When the prices match, the formatted actual price is sent and
                        // PRICE_CHANGE is left blank.
                        item.addProperty(MO_PRICE, actual_price)
                        item.addProperty(PRICE_CHANGE, "")
                    }
                    break
                }
            }
            item.addProperty(SPCL_TEXT, "")

            tItem.addSoapObject(item)
        }

        soapObject.addProperty(T_ITEM, tItem)
        // Returns the reply synchronously, so this method has to run off the main thread, as it
        // does inside AsyncTaskSendToSAP's doInBackground. A null reply leaves the result as
        // "error".
        val soapResponse = SAPServiceCaller.webServiceCall(
            soapObject,
            AppContants.mSAPCREATESOURL,
            false,
            1500000,
            "production"
        )
        if (soapResponse != null) {
            // Reset before reading, so values from an earlier order in the same send do not carry
            // over.
            EX_SO_MSG = "0"
            EX_VBELN = "0"
            soapResponse.getProperty("EX_CL_MSG").toString()
            EX_SO_MSG = soapResponse.getProperty("EX_SO_MSG").toString()
            EX_VBELN = soapResponse.getProperty("EX_VBELN").toString()
            // An order number of "0" means no order was created; the per-line T_ITEM reply is then
            // scanned for the reasons.
            if (EX_VBELN == "0") {

                val t_item = soapResponse.getProperty("T_ITEM") as SoapObject
                val t_len = t_item.propertyCount
                // Each row that has a real MATNR is tested for three flags in this order:
                // NO_STOCK_IND, PRC_DIFF_IND and INDICATOR1. The first flag set decides which kind
                // of error entry the row produces; a row with none adds nothing.
                if (t_len > 0) {
                    sapErrorArticleList = ArrayList()
                    for (j in 0 until t_len) {
                        val obj = t_item.getProperty(j) as SoapObject
                        // ksoap2 renders an empty element as "anyType{}", so rows without an
                        // article are skipped.
                        if (!obj.getProperty("MATNR").toString().equals("anyType{}")) {
                            if (obj.getProperty("SPCL_TEXT") != "0") {
                                obj.getProperty("SPCL_TEXT").toString()
                            }
                            if (obj.getProperty("NO_STOCK_IND").toString() == "X") {
                                // CHARG_LIST holds "warehouse,batch,stock" entries separated by ';'
                                val batchWiseStock = obj.getProperty("CHARG_LIST").toString()
                                val articleBatchwiseQtyList = batchWiseStock.split(";")

                                var total_stock_no_stock = 0.0
                                val articleBatchWiseQtyArrayList: ArrayList<ArticleBatchWiseQty> =
                                    ArrayList<ArticleBatchWiseQty>()

                                // Example: "W1,B1,5;W2,B2,3" gives two batch entries and a total
                                // stock of 8.0. Any entry with fewer than three comma fields, or a
                                // stock that is not numeric, throws.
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
                                // Scaling uses the first cart line's company. When three_digit is
                                // "1" the new price is divided by 10, so 123.4 becomes "12.340";
                                // otherwise the reply text is kept as it is.
                                for (i in 0 until companyList.size) {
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
                                        // newPrice is reparsed through a double, so "12.340" is
                                        // stored as "12.34". It is later copied into the matching
                                        // line's actualPriceFromSAP.
                                        sapErrorArticle.newPrice = updatePrice.toDouble().toString()
                                        sapErrorArticle.totalStockCount = ""
                                        sapErrorArticleList.add(sapErrorArticle)

                                        break
                                    }
                                }
                            } else if (obj.getProperty("INDICATOR1").toString() == "X") {
                                // A third kind of error entry, with no new price and no stock
                                // count; its message asks for the article to be removed.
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
                    // Both branches give "0", since EX_VBELN was "0"; only the error list differs.
                    result = "0"
                } else {
                    result = "0"
                }
            } else {
                // A non-zero EX_VBELN is the created order number and becomes the result.
                result = EX_VBELN
            }

        }

        return result

    }

    /**
     * Posts to the UI thread, so AsyncTaskSendToSAP can call it from doInBackground. The dialog
     * closes only through its OK button.
     */
    private fun showSAPResponseAlert(status: String, titleStr: String, message: String) {
        runOnUiThread {
            alert(message, titleStr) {
                positiveButton("OK") { dialog -> dialog.dismiss() }
            }.show()
        }
    }

    /**
     * Does nothing further when Utils.isInternetOn is false. On status 1 the reply replaces the
     * whole online cart and is redrawn for customerName. A customer left with no lines ends up
     * with the list hidden by createAutoCompleteTextBox.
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
                        // This checks the body explicitly before reading status, so a missing body
                        // falls to the else branch.
                        if (response.body() != null && response.body()!!.status == 1) {

                            toast("Successfully removed from cart")
                            onlineCartResponse = response.body()!!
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

    /**
     * Reads the first quotation line's quotationCustomerId, so the selected online cart must have
     * at least one line. On HTTP success the returned pdf_url replaces pdfLink, the download and
     * share start, and the dialog closes.
     */
    private fun postSendMail(
        alertDialog: AlertDialog,
        email: String,
        deliverAddress: String,
        deliveryNote: String,
        deliveryCharge: String
    ) {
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
            sendMailRequest.quotation_customer_id =
                selectedCustomerCartList2.quotationList[0].getQuotationCustomerId().toString()
            val call = apiInterface.postSendMail(sendMailRequest)
            call.enqueue(object : Callback<SendMailResponse> {
                override fun onResponse(call: Call<SendMailResponse>, response: Response<SendMailResponse>) {
                    dismissProgress()
                    if (response.isSuccessful) {
                        Utils.toast(applicationContext, response.body()?.message)
                        pdfLink = response.body()?.pdf_url!!
                        sharePdf(email)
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


    /**
     * Posts the chosen customer's whole offline cart, with type passed through as the request
     * mode. Customer fields come from the first row, and every row is copied into a Quotation. The
     * header totals are read from the offline fields as currently shown, not recalculated here.
     */
    fun postSendToServer(type: String) {
        if (!Utils.isInternetOn(applicationContext)) {
            return
        }
        showProgress()

        val apiService = ApiClient.getClient().create(ApiInterface::class.java)
        val saveProductRequest = SaveProductRequest()
        saveProductRequest.type = type
        saveProductRequest.empId = sp.userId
        saveProductRequest.customerId = selectedCustomerCartList[0].customer_id
        saveProductRequest.customerName = selectedCustomerCartList[0].customer_name
        saveProductRequest.area = selectedCustomerCartList[0].area
        saveProductRequest.creditLimit = selectedCustomerCartList[0].credit_limit
        saveProductRequest.contactPerson = selectedCustomerCartList[0].contact_person
        saveProductRequest.contactNo = selectedCustomerCartList[0].contact_no
        saveProductRequest.email = selectedCustomerCartList[0].email
        // isOneTimeAccount is sent as the string "1" or "0".
        if (selectedCustomerCartList[0].isOneTimeAccount) {
            saveProductRequest.isOneTime = "1"
        } else {
            saveProductRequest.isOneTime = "0"
        }

        val selectedCustomerCartListForServer = ArrayList<Quotation>()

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
                    // Status 1 deletes this customer's local rows, switches to the online tab and
                    // reloads the online cart with this customer selected. Statuses 2 and 3 open
                    // dialogs with the server's message; any other status only shows a toast.
                    if (response.body()?.status == 1) {
                        toast("Successfully send to server")
                        deleteCustomerFromDatabase(selectedCustomerCartList[0].customer_name)
                        tvOffline.setBackgroundColor(resources.getColor(R.color.white))
                        tvOnline.setBackgroundColor(resources.getColor(R.color.colorAccent))
                        tvOffline.setTextColor(resources.getColor(R.color.grey))
                        tvOnline.setTextColor(resources.getColor(R.color.white))
                        findViewById<LinearLayout>(R.id.llOffline).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llOnline).visibility = View.VISIBLE
                        isOffline = false
                        postCustomerProducts(selectedCustomerCartList[0].customer_name)
                    } else if (response.body()?.status == 2) {
                        //Customer already exist in server
                        showCustomerAlreadyExistInServer(response.body()?.message)
                    } else if (response.body()?.status == 3) {
                        showCompletePreviousOrderAlert(response.body()?.message!!)
                    } else {
                        Utils.toast(applicationContext, response.body()?.message)
                    }
                } else {
                    Utils.toast(applicationContext, response.message())
                }
            }

            override fun onFailure(call: Call<SaveProductResponse>, t: Throwable) {
                dismissProgress()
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

    /**
     * Runs the Room delete on a background thread.
     */
    private fun deleteCustomerFromDatabase(customer_name: String) {
        AsyncTaskDeleteCartCustomer(customer_name).execute()
    }

    //Show already registered customer alert
    private fun showCustomerAlreadyExistInServer(message: String?) {
        // Add, New Order and Replace each post the cart again in their own mode
        val alert = alert(message!! + "Do you want to add these items to cart or replace with this cart items?",
            init = CustomerExistAlertBuilder(this))
        // The dialog comes from CustomerExistAlertBuilder, built with this activity.
        alert.show()
    }


    /**
     * Room queries have to run off the main thread, so the read happens in doInBackground and the
     * views are filled in onPostExecute on the main thread. The DAO result is cast to ArrayList.
     */
    inner class AsyncTaskGetAllCartCustomers : AsyncTask<String, String, String>() {

        val activity = this@CartActivity


        override fun doInBackground(vararg params: String): String {

            cartCustomers =
                DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().allCART as ArrayList<CART>

            return ""
        }

        override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            try {


                // An empty database only shows a toast; the suggestion list stays without an
                // adapter.
                if (cartCustomers.size != 0) {

                    val customerNames = ArrayList<String?>()

                    for (i in 0 until cartCustomers.size) {
                        // Offer only customers that have a name
                        if (!cartCustomers[i].customer_name.isNullOrEmpty())
                            customerNames.add(cartCustomers[i].customer_name)
                    }
                    val newList = customerNames.distinct()

                    val adp = ArrayAdapter(
                        applicationContext,
                        android.R.layout.simple_list_item_1,
                        newList
                    )
                    etCustomerName.setAdapter(adp)


                    // Picking a suggestion hides the keyboard and shows that customer's cart.
                    etCustomerName.setOnItemClickListener(CustomerItemClickListener(this))


                    // Any extras on the launching intent are read as a SelectedCustomer, and that
                    // customer's rows are shown at once.
                    if (intent.extras != null) {
                        selectedCustomerData =
                            intent.getSerializableExtra(AppContants.mSELECTEDCUSTOMER) as SelectedCustomer
                        etCustomerName.setText(selectedCustomerData.customer_name)


                        selectedCustomerCartList = cartCustomers.filter {
                            it.customer_name.equals(selectedCustomerData.customer_name)

                        } as ArrayList<CART>
                        llCartList.visibility = View.VISIBLE

                        setCart(selectedCustomerCartList)
                    }

                } else {

                    toast("No Customers in offline cart")

                }


            } catch (e: Exception) {
                toast(e.localizedMessage)
            }


        }


    }

    /**
     * Writes one edited row, reloads every row, then in onPostExecute redraws the offline cart of
     * the edited row's customer, which recomputes the totals. Exceptions during the redraw are
     * only shown as a toast.
     */
    inner class AsyncTaskUpdateCart(val carts: CART) : AsyncTask<String, String, String>() {

        override fun doInBackground(vararg params: String): String {


            DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().updateCART(carts)

            cartCustomers =
                DatabaseClient.getInstance(applicationContext).appDatabase.taskDao().allCART as ArrayList<CART>


            return ""
        }

        override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            try {

                selectedCustomerCartList = cartCustomers.filter {
                    it.customer_name.equals(carts.customer_name)

                } as ArrayList<CART>
                setCart(selectedCustomerCartList)


            } catch (e: Exception) {
                toast(e.localizedMessage)
            }

        }


    }

    /**
     * Deletes one row, reloads every row and redraws the remaining rows of that row's customer.
     * When none are left, setCart hides the offline section.
     */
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

                selectedCustomerCartList = cartCustomers.filter {
                    it.customer_name.equals(carts.customer_name)

                } as ArrayList<CART>
                setCart(selectedCustomerCartList)


            } catch (e: Exception) {
                toast(e.localizedMessage)
            }

        }


    }

    /**
     * Downloads the given URL on a background thread and, only on success, opens the email share
     * for the stored address. A progress dialog covers the whole download.
     */
    private inner class DownloadFile

        (val email: String) : AsyncTask<String, Void, Void?>() {
        var downloaded = false

        override fun onPreExecute() {
            super.onPreExecute()
            showProgress()

        }

        override fun doInBackground(vararg strings: String?): Void? {
            val url = strings[0]
            val root = Environment.getExternalStorageDirectory().toString()
            // Always writes to testthreepdf/Quotation.pdf under external storage, replacing the
            // previous download; view reads the same path.
            val myDir = File(root, "testthreepdf")
            // An existing folder is fine, since the result of mkdir is not checked.
            myDir.mkdir()
            val fileName = "Quotation.pdf"
            val file = File(myDir, fileName)
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // FileDownloader.downloadFile reports success as a boolean, which onPostExecute reads
            // on the main thread.
            downloaded = FileDownloader.downloadFile(url, file)

            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            dismissProgress()
            // A failed download is said, and no empty or old file is shared.
            if (downloaded) view(email) else toast("The quotation PDF could not be downloaded")
        }

    }


    /**
     * Deletes every local row with this customer name and reloads cartCustomers. Nothing is
     * redrawn here, because the caller switches to the online tab right after starting it.
     */
    inner class AsyncTaskDeleteCartCustomer internal constructor(val removingCustomerName: String) : AsyncTask<String, String, String>() {

        override fun doInBackground(vararg params: String): String? {

            val db = DatabaseClient.getInstance(applicationContext)
            db.appDatabase
                    .taskDao()
                    .deleteCARTCustomer(removingCustomerName)


            cartCustomers = db.appDatabase
                    .taskDao().allCART as java.util.ArrayList<CART>

            return ""

        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)

        }
    }

    /**
     * Makes the date and reference number on the main thread. In the background it loads the
     * companies, groups the online lines by company code and then by sale type, and sends one SOAP
     * order per non-empty group, handling each result before the next.
     */
    inner class AsyncTaskSendToSAP : AsyncTask<String, String, String>() {
        val activity = this@CartActivity
       lateinit var companyList: ArrayList<COMPANY>
        var reference_num = ""
        var date_ = ""

        override fun onPreExecute() {
            super.onPreExecute()

            Log.i("SSSSS", "onPreExecute")

            showProgress()
            // The order date is sent as yyyy-MM-dd, formatted with the device's default locale.
            val df = SimpleDateFormat("yyyy-MM-dd")
            val date = Date()
            date_ = df.format(date)

            // reference number: user id followed by day, hour, minute and second
            val uniqueId = date.day.toString() + "" + date.hours + "" + date.minutes + "" + date.seconds
            // The same reference number is used for every order in this send.
            reference_num = sp.userId + uniqueId

        }

        override fun doInBackground(vararg params: String): String? {
            val db = DatabaseClient.getInstance(applicationContext)
            // Room DAO call, allowed here because doInBackground runs off the main thread.
            companyList = db.appDatabase.taskDao().allCompany as java.util.ArrayList<COMPANY>


            //takes out articles per company in each list
            val companyWiseArticleList = ArrayList<ArrayList<QuotationList>>()
            val CUSTOMER_CART_QUOTATION_LIST = selectedCustomerCartList2.quotationList
            // Keeps the first line of each company code in cart order; codes A, B, A, C give the
            // representatives A, B and C.
            val companyCodes = HashSet<String>()
            var CUSTOMER_COMPANY_LIST = ArrayList<QuotationList>()
            for (item in CUSTOMER_CART_QUOTATION_LIST) {
                if (companyCodes.add(item.companyCode)) {
                    CUSTOMER_COMPANY_LIST.add(item)
                }
            }


            // For each representative code, collects every line with that code, keeping cart
            // order, so each inner list holds exactly one company.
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
            // Lines whose saleType matches neither the user's normal nor liquidation type are not
            // sent in any order.
            for (co in companyWiseArticleList.indices) {

                NORMAL = ArrayList()
                val LIQUIDATION = ArrayList<QuotationList>()

                for (item in companyWiseArticleList[co].indices) {
                    if (companyWiseArticleList[co][item].saleType.equals(sp.userTypeNormal)) {
                        NORMAL.add(companyWiseArticleList[co][item])
                    } else if (companyWiseArticleList[co][item].saleType.equals(sp.userTypeLiquidation)) {
                        LIQUIDATION.add(companyWiseArticleList[co][item])
                    }
                }


                var response = ""

                if (NORMAL.size != 0) {
                    response = sendToSAPWithResponse(NORMAL, reference_num, date_, companyList)

                    // "error" stores a copy of the lines in ErrorSAPCart under the reference
                    // number. "0" reports the rejection and marks the lines. Any other value is an
                    // order number.
                    if (response == "error") {
                        saveErrorSAPCart(NORMAL, reference_num)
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
                            // An order number that comes with a non-zero EX_SO_MSG is reported as
                            // a failure, and the success dialog is not shown.
                            showSAPResponseAlert(response, "Sale Order Failed", "EX_SO_MSG= " + EX_SO_MSG)


                        } else {
                            // The success dialog is built on the UI thread with this group's lines
                            // and order number.
                            runOnUiThread {
                                deleteOrderArticlesFromCart(NORMAL, response)
                            }


                        }

                    }

                    // The progress dialog is dismissed after each group has been handled, on the
                    // UI thread.
                    runOnUiThread {
                        dismissProgress()
                    }


                    Log.i("SSSSSSS", "$response response")


                }


                if (LIQUIDATION.size != 0) {
                    // Liquidation lines go out as a separate order with the same reference number
                    // and date, and its result is handled in the same way.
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
                                deleteOrderArticlesFromCart(LIQUIDATION, response)
                            }
                        }

                    }

                    runOnUiThread {
                        dismissProgress()
                    }

                    Log.i("SSSSSSS", "$response response")

                }
            }


            return "sss do in background"
        }

        /**
         * Shows the new sale order number; its Ok sends that number for these lines to the server.
         */
        private fun deleteOrderArticlesFromCart(cartItems: ArrayList<QuotationList>, response: String) {
            // Builds and runs SendToSapSuccessAltRunnable at once with this task, the lines and
            // the order number.
            SendToSapSuccessAltRunnable(this, cartItems, response).run()
        }

        /**
         * Runs inside doInBackground, so the Room inserts happen off the main thread. Each line
         * becomes one ErrorSAPCart row, tagged with the reference number and the selected online
         * customer.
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
         * Only logs; the results were already handled inside doInBackground.
         */
        override fun onPostExecute(result: String) {
            super.onPostExecute(result)

            Log.i("SSSSS", "onPostExecute")

        }


    }   ///SEND TO SAP BUTTON BACKGROUND THREAD

}
