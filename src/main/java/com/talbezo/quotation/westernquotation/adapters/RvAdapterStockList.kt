/*
 * Shows a list of warehouse batches with their stock levels and lets the user pick a quantity from
 * one batch for a quotation line. Tapping a row's add button opens a dialog whose quantity starts
 * at that batch's stock, and plus and minus buttons keep it between 1 and that stock. Confirming
 * writes the customer and the chosen batch into the shared quotationList, then passes the quantity
 * text to rvAdapterOnlineCart.updateItemQuantity as a batch update.
 */
package com.talbezo.quotation.westernquotation.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.db.entity.CART
import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList
import com.talbezo.quotation.westernquotation.model.sap_response_error.ArticleBatchWiseQty
import com.talbezo.quotation.westernquotation.utility.AppContants
import com.talbezo.quotation.westernquotation.utility.Utils

/**
 * quotationList is one shared object, so each confirmed dialog overwrites its customer and batch
 * fields before handing it to the cart adapter.
 */
class RvAdapterStockList(
    val context: Activity,
    val rvAdapterOnlineCart: RvAdapterOnlineCart,
    private var articleBatchWiseQties: List<ArticleBatchWiseQty>,
    val quotationList: QuotationList,
    val selectedCustomerId: String,
    val selectedCustomerName: String,

    ) : RecyclerView.Adapter<RvAdapterStockList.ProductsViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsViewHolder {
        val mView =
            LayoutInflater.from(parent.context).inflate(R.layout.stock_list_single, parent, false)
        return ProductsViewHolder(mView)
    }

    override fun getItemCount(): Int {
        return articleBatchWiseQties.size
    }

    /**
     * Reads the holder's current adapter position rather than the bound position argument and
     * fills the three text fields straight from that batch entry.
     */
    override fun onBindViewHolder(holder: ProductsViewHolder, position: Int) {
        val myListPosition = holder.adapterPosition


        holder.tvWarehouse.text = articleBatchWiseQties[myListPosition].warehouse
        holder.tvBatch.text = articleBatchWiseQties[myListPosition].batch
        holder.tvStock.text = articleBatchWiseQties[myListPosition].stock

    }

    /**
     * The dialog can only be closed with its update or cancel button, because both outside touches
     * and back presses are disabled.
     */
    private fun showEditQuantityDialog(selectedArticle: ArticleBatchWiseQty) {
        val mDialogView = LayoutInflater.from(context).inflate(R.layout.cart_edit_quantity_dialog, null)
        val mBuilder = AlertDialog.Builder(context)
            .setView(mDialogView)
        val mAlertDialog = mBuilder.show()
        mAlertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val tvQuantity = mDialogView.findViewById<TextView>(R.id.tvQuantity)
        // Stock arrives as text and is parsed as Double, then truncated to Int, so "12.000"
        // becomes 12 and "12.7" becomes 12.
        tvQuantity.text = selectedArticle.stock.toDouble().toInt().toString();
        mAlertDialog.setCanceledOnTouchOutside(false)
        mAlertDialog.setCancelable(false)

        mDialogView.findViewById<ImageView>(R.id.ivIncrement).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val mQuantity = mDialogView.findViewById<TextView>(R.id.tvQuantity)
                // The batch stock, parsed the same way, is the upper limit. With stock 5 and the
                // quantity at 5, a tap shows the toast instead of going to 6.
                if(mQuantity.text.toString().toInt() < selectedArticle.stock.toDouble().toInt()){
                    mQuantity.text = (mQuantity.text.toString().toInt() + 1).toString()
                }else{
                    Utils.toast(context,"Maximum Quantity Limit reached")
                }

            }

        })


        mDialogView.findViewById<ImageView>(R.id.ivDecrement).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val mQuantity = mDialogView.findViewById<TextView>(R.id.tvQuantity)
                // The quantity never drops below 1, so a tap at 1 does nothing.
                if(mQuantity.text.toString().toInt() > 1){
                    mQuantity.text = (mQuantity.text.toString().toInt() - 1).toString()

                }

            }

        })





        // The customer and batch fields must be set on quotationList before updateItemQuantity
        // reads it. An empty CART is passed with the batch-update type, and the quantity goes as
        // the dialog's text.
        mDialogView.findViewById<Button>(R.id.btnUpdate).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                quotationList.quotationCustomerId = selectedCustomerId
                quotationList.setmQuotationCustomerName(selectedCustomerName)
                quotationList.batch = selectedArticle.batch
                    rvAdapterOnlineCart.updateItemQuantity(AppContants.mCARTTYPEUPDATEBATCH,CART(),quotationList,mDialogView.findViewById<TextView>(R.id.tvQuantity).text.toString(),"")
                mAlertDialog.dismiss()
            }
        })

        mDialogView.findViewById<Button>(R.id.btnCancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mAlertDialog.dismiss()
            }
        })
    }

    /**
     * The holder acts as the click listener for its own add button.
     */
    inner class ProductsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val tvWarehouse = itemView.findViewById<TextView>(R.id.tvWarehouse)
        val tvBatch = itemView.findViewById<TextView>(R.id.tvBatch)
        val tvStock = itemView.findViewById<TextView>(R.id.tvStock)
        val btnAdd = itemView.findViewById<Button>(R.id.btnAdd)


        init {
            btnAdd.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            when(v?.id){
                R.id.btnAdd -> {
                    // Looks up the batch by the holder's position at the moment of the click, so
                    // the dialog opens for the row that was tapped.
                    showEditQuantityDialog(articleBatchWiseQties[adapterPosition])
                }
            }

        }
    }
}
