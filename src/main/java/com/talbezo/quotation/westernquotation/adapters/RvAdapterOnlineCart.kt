/*
 * Displays the lines of an online quotation cart in a RecyclerView and sends each row's user
 * actions back to the hosting activity through three callback interfaces. A row is editable only
 * when its sapNumber is "0". A long press on such a row opens a quantity dialog, while other rows
 * are greyed out and show a toast instead. Tapping a row flagged with a SAP error opens a dialog
 * chosen by its error code: a stock list, a price-mismatch alert or a removal alert. Before a
 * price or quantity change is forwarded, customerId and customerName are written onto that line.
 * The adapter passes itself to CustomStockListDialog and implements UpdateQuantity by forwarding
 * to the activity's callback.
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
import com.talbezo.quotation.westernquotation.custom.CustomStockListDialog
import com.talbezo.quotation.westernquotation.db.entity.CART
import com.talbezo.quotation.westernquotation.interfaces.RemoveProduct
import com.talbezo.quotation.westernquotation.interfaces.UpdateActualPrice
import com.talbezo.quotation.westernquotation.interfaces.UpdateQuantity
import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList
import com.talbezo.quotation.westernquotation.model.sap_response_error.ArticleBatchWiseQty
import com.talbezo.quotation.westernquotation.utility.AppContants
import com.talbezo.quotation.westernquotation.utility.Utils

import org.jetbrains.anko.alert

/**
 * cartCustomers is read by position for both binding and click handling. The three interface
 * parameters receive every change the user confirms, and customerId and customerName are attached
 * to the lines that are forwarded.
 */
class RvAdapterOnlineCart(
    val context: Activity,
    val cartCustomers: List<QuotationList>,
    val customerId: String,
    val customerName: String,
    val activityUpdateQty: UpdateQuantity,
    val activityUpdateActualPrice: UpdateActualPrice,
    val activityRemoveProduct: RemoveProduct
) :
    RecyclerView.Adapter<RvAdapterOnlineCart.CartViewHolder>(), UpdateQuantity {


    /**
     * One holder per row. It registers itself as both the click and long-click listener of the
     * whole row view.
     */
    inner class CartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnLongClickListener, View.OnClickListener {
        override fun onLongClick(view: View?): Boolean {

            // Only a sapNumber of exactly "0" allows editing. Any other value gets the toast
            // refusing removal or update.
            if (cartCustomers[adapterPosition].sapNumber.equals("0"))
                // 1000 is the cap the dialog's increment button enforces. The lower bound, 1, is
                // enforced by the decrement button.
                showEditQuantityDialog(cartCustomers[adapterPosition], 1000)
            else {
                Utils.toast(context, "Article already sent to SAP cannot be removed/updated")
            }

            // Returning true consumes the long press, so the row's onClick is not also fired for
            // the same gesture.
            return true
        }

        override fun onClick(view: View?) {
            // Rows without a SAP error ignore taps. So do rows whose error code matches none of
            // the three strings below.
            if (cartCustomers[adapterPosition].isSapErrorExist) {
                if (cartCustomers[adapterPosition].sapErrorMsg.equals("NO_STOCK")) {

                    showStockListAlert(
                        "Stock not available",
                        cartCustomers[adapterPosition].sapErrorDisplayMsg,
                        cartCustomers[adapterPosition].articleBatchWiseQties,
                        cartCustomers[adapterPosition]
                    )

                } else if (cartCustomers[adapterPosition].sapErrorMsg.equals("PRICE_CHNGE")) {

                    // The message comes from the line's sapErrorDisplayMsg. "Update" forwards the
                    // price SAP reported in actualPriceFromSAP, and "No" just closes the alert.
                    context.alert(cartCustomers[adapterPosition].sapErrorDisplayMsg, "Price Mismatch") {


                        positiveButton("Update") {
                            postUpdatePrice(
                                cartCustomers[adapterPosition],
                                cartCustomers[adapterPosition].actualPriceFromSAP
                            )

                        }
                        negativeButton("No") {


                        }


                    }.show()

                } else if (cartCustomers[adapterPosition].sapErrorMsg.equals("REMOVE_PRODUCT")) {

                    // "Remove" forwards the line together with this adapter's customerId and
                    // customerName. "Cancel" closes the alert without any call.
                    context.alert(cartCustomers[adapterPosition].sapErrorDisplayMsg, "Remove Product") {


                        positiveButton("Remove") {
                            postRemoveProduct(
                                cartCustomers[adapterPosition],
                                customerId, customerName
                            )

                        }
                        negativeButton("Cancel") {


                        }


                    }.show()

                }


            }
        }

        /**
         * These lookups run once, when the holder is built, before the init block below, so the
         * views are ready by the first bind.
         */
        var tvArticle = itemView.findViewById<TextView>(R.id.tvArticle)
        var tvArticleDescription = itemView.findViewById<TextView>(R.id.tvArticleDescription)
        var tvArticleQty = itemView.findViewById<TextView>(R.id.tvArticleQty)
        var tvUom = itemView.findViewById<TextView>(R.id.tvUom)
        var tvArticlePrice = itemView.findViewById<TextView>(R.id.tvArticlePrice)
        var tvTotalPrice = itemView.findViewById<TextView>(R.id.tvTotalPrice)
        var tvArticleDiscount = itemView.findViewById<TextView>(R.id.tvArticleDiscount)
        var tvArticleTotal = itemView.findViewById<TextView>(R.id.tvArticleTotal)
        var tvOneUomQty = itemView.findViewById<TextView>(R.id.tvOneUomQty)


        /**
         * The holder itself is the listener, so the handlers above read adapterPosition at the
         * moment of the click.
         */
        init {

            itemView.setOnLongClickListener(this)
            itemView.setOnClickListener(this)

        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.cart_list_single, parent, false)

        return CartViewHolder(view)

    }

    override fun getItemCount(): Int {
        return cartCustomers.size
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {


        holder.tvArticle.text = cartCustomers[holder.adapterPosition].article
        holder.tvArticleDescription.text =
            cartCustomers[holder.adapterPosition].articleDescription

        holder.tvArticleQty.text = cartCustomers[holder.adapterPosition].quantity
        holder.tvUom.text = cartCustomers[holder.adapterPosition].uom
        holder.tvOneUomQty.text = cartCustomers[holder.adapterPosition].oneUomQuantity

        // The unit price shown is the larger of priceForEach and sellingPriceForEach, with two
        // decimals. For example, "12.5" and "10" display as "12.50". When the two are equal,
        // sellingPriceForEach is used.
        if (cartCustomers[holder.adapterPosition].priceForEach.toDouble() > cartCustomers[holder.adapterPosition].sellingPriceForEach.toDouble()) {
            holder.tvArticlePrice.text = String.format(
                "%.2f",
                cartCustomers[holder.adapterPosition].priceForEach.toDouble()
            )
        } else {
            holder.tvArticlePrice.text = String.format(
                "%.2f",
                cartCustomers[holder.adapterPosition].sellingPriceForEach.toDouble()
            )
        }
        // Total and discount are shown exactly as received. Only the net total below is
        // reformatted.
        holder.tvTotalPrice.text =
            cartCustomers[holder.adapterPosition].totalPrice
        holder.tvArticleDiscount.text =
            cartCustomers[holder.adapterPosition].itemDiscount
        // Net line total is totalPrice minus itemDiscount. For example, "250" and "25.5" give
        // "224.50".
        holder.tvArticleTotal.text = String.format(
            "%.2f",
            cartCustomers[holder.adapterPosition].totalPrice.toDouble() - cartCustomers[holder.adapterPosition].itemDiscount.toDouble()
        )

        // Every text view gets a colour on each bind, so a recycled holder never keeps the colours
        // of the row it showed before. Black marks unsent lines and grey marks lines with a SAP
        // number.
        if (cartCustomers[holder.adapterPosition].sapNumber.equals("0")) {

            holder.tvArticle.setTextColor(context.resources.getColor(R.color.black))
            holder.tvArticleDescription.setTextColor(context.resources.getColor(R.color.black))
            holder.tvArticleQty.setTextColor(context.resources.getColor(R.color.black))
            holder.tvUom.setTextColor(context.resources.getColor(R.color.black))
            holder.tvOneUomQty.setTextColor(context.resources.getColor(R.color.black))
            holder.tvArticlePrice.setTextColor(context.resources.getColor(R.color.black))
            holder.tvTotalPrice.setTextColor(context.resources.getColor(R.color.black))
            holder.tvArticleDiscount.setTextColor(context.resources.getColor(R.color.black))
            holder.tvArticleTotal.setTextColor(context.resources.getColor(R.color.black))

        } else {
            holder.tvArticle.setTextColor(context.resources.getColor(R.color.grey))
            holder.tvArticleDescription.setTextColor(context.resources.getColor(R.color.grey))
            holder.tvArticleQty.setTextColor(context.resources.getColor(R.color.grey))
            holder.tvUom.setTextColor(context.resources.getColor(R.color.grey))
            holder.tvOneUomQty.setTextColor(context.resources.getColor(R.color.grey))
            holder.tvArticlePrice.setTextColor(context.resources.getColor(R.color.grey))
            holder.tvTotalPrice.setTextColor(context.resources.getColor(R.color.grey))
            holder.tvArticleDiscount.setTextColor(context.resources.getColor(R.color.grey))
            holder.tvArticleTotal.setTextColor(context.resources.getColor(R.color.grey))
        }


        // This runs after the black or grey pass, so the red article code always wins for a line
        // with a SAP error.
        if (cartCustomers[holder.adapterPosition].isSapErrorExist)
            holder.tvArticle.setTextColor(context.resources.getColor(R.color.pfl_red))



    }

    /**
     * Passes the line and customer straight to the activity without changing the line.
     */
    internal fun postRemoveProduct(
        quotationList: QuotationList,
        customerId: String,
        customerName: String
    ) {

        activityRemoveProduct.removeProductFromCart(quotationList, customerId, customerName)
    }

    /**
     * Writes the adapter's customer id and name onto the line object held in the list before
     * handing it on with SAP's price.
     */
    internal fun postUpdatePrice(quotationList: QuotationList, actualPriceFromSAP: String) {

        quotationList.quotationCustomerId = customerId
        quotationList.setmQuotationCustomerName(customerName)
        activityUpdateActualPrice.updateItemActualPrice(quotationList, actualPriceFromSAP)

    }

    /**
     * The dialog receives this adapter as its quantity callback, along with the batch-wise
     * quantities and the customer details.
     */
    private fun showStockListAlert(
        title: String,
        message: String,
        articleBatchWiseQties: List<ArticleBatchWiseQty>,
        quotationList: QuotationList
    ) {

        CustomStockListDialog(
            context, this, title, message, articleBatchWiseQties,
            quotationList, customerId, customerName
        ).show()
    }

    /**
     * The counter starts at the line's current quantity and stays between 1 and maxQtyLimit. The
     * dialog cannot be closed by back or an outside touch, only by Update or Cancel.
     */
    private fun showEditQuantityDialog(quotationList: QuotationList, maxQtyLimit: Int) {

        val dialogView = LayoutInflater.from(context).inflate(R.layout.cart_edit_quantity_dialog, null)
        val alertDialog = AlertDialog.Builder(context).setView(dialogView).show()
        // The transparent window background lets the inflated layout's own background show as the
        // dialog's shape.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogView.findViewById<TextView>(R.id.tvQuantity).text = quotationList.quantity.toString()

        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)

        dialogView.findViewById<ImageView>(R.id.ivIncrement).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // The counter is read back from its TextView each time, and toInt throws if the
                // text is not a whole number. With a limit of 1000, pressing at 999 shows 1000,
                // and the next press shows the toast.
                if(dialogView.findViewById<TextView>(R.id.tvQuantity).text.toString().toInt() <maxQtyLimit){
                    alertDialog.findViewById<TextView>(R.id.tvQuantity)!!.text =(dialogView.findViewById<TextView>(R.id.tvQuantity).text.toString().toInt() + 1).toString()
                }
                else{
                    Utils.toast(context, "Maximum Quantity Limit reached")
                }
            }

        })

        dialogView.findViewById<ImageView>(R.id.ivDecrement).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {

                // At 1 the press is ignored without any message, so the quantity never goes below
                // 1.
                if(dialogView.findViewById<TextView>(R.id.tvQuantity).text.toString().toInt() >1){
                    alertDialog.findViewById<TextView>(R.id.tvQuantity)!!.text =(dialogView.findViewById<TextView>(R.id.tvQuantity).text.toString().toInt() - 1).toString()
                }


            }

        })

        dialogView.findViewById<Button>(R.id.btnUpdate).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {

                quotationList.quotationCustomerId = customerId
                quotationList.setmQuotationCustomerName(customerName)
                // Sends the online cart type, an empty CART, the edited line, the counter text and
                // an empty price. It sends even when the quantity is unchanged, then closes the
                // dialog.
                activityUpdateQty.updateItemQuantity(AppContants.mCARTTYPEONLINE, CART(), quotationList, dialogView.findViewById<TextView>(R.id.tvQuantity).text.toString(), "")
                alertDialog.dismiss()
            }

        })

        dialogView.findViewById<Button>(R.id.btnCancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {

                // Cancel discards the counter value and forwards nothing.
                alertDialog.dismiss()
            }

        })

    }

    /**
     * Replaces the incoming cart with a new CART and priceForOne with an empty string. Only
     * cartType, quotationList and quantity reach the activity as given.
     */
    override fun updateItemQuantity(cartType: String, cart: CART, quotationList: QuotationList, quantity: String, priceForOne: String) {
        activityUpdateQty.updateItemQuantity(cartType, CART(), quotationList, quantity, "")
    }



}
