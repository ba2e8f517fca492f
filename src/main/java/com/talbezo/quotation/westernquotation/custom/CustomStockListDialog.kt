/*
 * Shows stock details for a quotation item in a dialog: a title, a message and a vertical
 * RecyclerView of batch-wise quantities. The constructor only stores its arguments. onCreate
 * inflates alert_stock_list, fills both text views, and hands the stored Activity, online-cart
 * adapter, quantity list, quotation item and customer id and name to RvAdapterStockList, which
 * renders the rows. The online-cart adapter is passed through unchanged; this class does not call
 * it.
 */
package com.talbezo.quotation.westernquotation.custom

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.adapters.RvAdapterOnlineCart
import com.talbezo.quotation.westernquotation.adapters.RvAdapterStockList
import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList
import com.talbezo.quotation.westernquotation.model.sap_response_error.ArticleBatchWiseQty

class CustomStockListDialog(
    context: Activity,
    onlineCart: RvAdapterOnlineCart,
    title: String,
    message: String,
    quoteQty: List<ArticleBatchWiseQty>,
    quotationitem: QuotationList,
    customer_id: String,
    customer_name: String
) : Dialog(context) {
    /**
     * Kept typed as Activity because that is the type onCreate passes to RvAdapterStockList and to
     * the layout manager.
     */
    var context: Activity
    lateinit var tvMessage: TextView
    lateinit var tvTitle: TextView
    lateinit var rvStockList: RecyclerView

    /**
     * Public, so whoever holds the dialog can read back the cart adapter and customer name it was
     * built with.
     */
    val rvAdapterOnlineCart: RvAdapterOnlineCart
    val customerName: String
    private val title: String
    private val message: String
    private var articleBatchWiseQties: List<ArticleBatchWiseQty>
    private val quotationList: QuotationList
    private val customerId: String

    init {
        this.context = context
        rvAdapterOnlineCart = onlineCart
        this.title = title
        this.message = message
        this.articleBatchWiseQties = quoteQty
        this.quotationList = quotationitem
        customerId = customer_id
        customerName = customer_name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alert_stock_list)
        rvStockList = findViewById<RecyclerView>(R.id.rvStockList)
        tvMessage = findViewById<TextView>(R.id.tvMessage)
        tvTitle = findViewById<TextView>(R.id.tvTitle)

        // The title and message are fixed at construction and applied here, so showing different
        // text needs a new dialog instance.
        tvMessage.setText(message)
        tvTitle.setText(title)

        // A new adapter is built each time onCreate runs. It receives the quantity list reference
        // stored at construction.
        val rvStocklistAdapter = RvAdapterStockList(
            context,
            rvAdapterOnlineCart,
            articleBatchWiseQties,
            quotationList,
            customerId,
            customerName
        )
        // With orientation VERTICAL and reverseLayout false, the first entry of
        // articleBatchWiseQties appears at the top.
        rvStockList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvStockList.adapter = rvStocklistAdapter
    }

}
