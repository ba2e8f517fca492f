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

/**
 * The activity itself serves as the listener for quantity, actual-price and remove callbacks, and
 * for view clicks.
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
    lateinit var cartCustomers: ArrayList<CART>
    lateinit var selectedCustomerCartList: ArrayList<CART>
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
    lateinit var onlineCartResponse: OnlineCartResponse
    val paint = Paint()
    lateinit var sapErrorArticleList: ArrayList<SAPErrorArticle>
    var quotationSP: WesternQuotationSP? = null
    /**
     * Distinct request codes let a returned customer selection be matched to the offline or the
     * online cart.
     */
    private val SELECTED_CUSTOMER_REQUEST_CODE_OFFLINE: Int = 123
    private val SELECTED_CUSTOMER_REQUEST_CODE_ONLINE: Int = 456
    lateinit var tvOnline: TextView
    lateinit var tvOffline: TextView
    /**
     * Starts as true, so the screen opens in offline mode.
     */
    var isOffline = true
    var pdfLink: String = ""
    lateinit var selectedCARTCustomer: CART
    var strEnteredEmail: String = ""
    var strEnteredDeliveryAddress: String = ""
    var strEnteredDeliveryNote: String = ""
    var strEnteredDeliveryCharge: String = ""

    var EX_SO_MSG: String = "0"
    var EX_VBELN: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This must come after setContentView, because findViewById returns null until the layout
        // is inflated.
        val parent: View = findViewById(R.id.parent)
        setupUI(parent)

        // Passing the application context keeps the helper from holding a reference to this
        // activity.
        quotationSP = WesternQuotationSP(this@CartActivity.applicationContext)

        // Views are bound before events are wired, because the lateinit fields throw if they are
        // read before being assigned.
        initViews()
        handleEvents()
    }

}
