/*
 * Shows each offline cart entry as a list row and lets the user change an entry's quantity in a
 * dialog opened by a long press. onBindViewHolder fills a row from the CART at its position, with
 * money values shown to two decimals. A long press hands that row's CART and its shown unit price
 * to showEditQuantityDialog. On Update, the dialog passes both, with the new quantity, to the
 * UpdateQuantity callback. removeItem and restoreItem change the shared list and tell the
 * RecyclerView, so the list and the rows stay in step.
 */
package com.talbezo.quotation.westernquotation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.db.entity.CART
import com.talbezo.quotation.westernquotation.interfaces.UpdateQuantity
import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList
import com.talbezo.quotation.westernquotation.utility.AppContants

/**
 * The adapter uses cartCustomers directly, so removeItem and restoreItem change the caller's list
 * too. The activity receives the quantity updates.
 */
class RvAdapterCart(val context: Context, val cartCustomers: ArrayList<CART>, val activity:UpdateQuantity) : RecyclerView.Adapter<RvAdapterCart.CartViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cart_list_single, parent, false)
        return CartViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return cartCustomers.size
    }
    /**
     * notifyItemRangeChanged rebinds the rows from this position on, because each of them has
     * moved up one place.
     */
    fun removeItem(position: Int){
        cartCustomers.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position,cartCustomers.size)
    }
    /**
     * Undoes removeItem. It puts the entry back at the given index, which must be between 0 and
     * the current size.
     */
    fun restoreItem(model: CART,position: Int){
        cartCustomers.add(position,model)
        notifyItemInserted(position)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        holder.tvArticle.text = cartCustomers[position].article
        holder.tvArticleDescription.text = cartCustomers[position].article_description
        holder.tvArticleQty.text = cartCustomers[position].quantity
        holder.tvUom.text = cartCustomers[position].uom
        holder.tvOneUomQty.text = cartCustomers[position].one_uom_quantity

        // The row shows the larger of the two unit prices. For example, 12.5 and 10.0 show
        // "12.50"; when the two are equal, the selling price is shown.
        if(cartCustomers[position].price_for_one_item.toDouble() > cartCustomers[position].selling_price_for_one_item.toDouble())
        {
            holder.tvArticlePrice.text = String.format("%.2f", cartCustomers[position].price_for_one_item.toDouble())
        }
        else
        {
            holder.tvArticlePrice.text = String.format("%.2f", cartCustomers[position].selling_price_for_one_item.toDouble())
        }

        holder.tvTotalPrice.text = String.format("%.2f", cartCustomers[position].price.toDouble())
        holder.tvArticleDiscount.text = String.format("%.2f", cartCustomers[position].discount.toDouble())
        // The net amount is price minus discount. For example, 100 and 15 show "85.00".
        holder.tvArticleTotal.text = String.format("%.2f", (cartCustomers[position].price.toDouble()-cartCustomers[position].discount.toDouble()))


    }

    /**
     * The long-press listener is set on the whole row view, so a long press anywhere on the row
     * opens the editor.
     */
    inner class CartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),View.OnLongClickListener {
        lateinit var tvArticle:TextView
        lateinit var tvArticleDescription:TextView
        lateinit var tvArticleQty:TextView
        lateinit var tvUom:TextView
        lateinit var tvArticlePrice:TextView
        lateinit var tvTotalPrice:TextView
        lateinit var tvArticleDiscount:TextView
        lateinit var tvArticleTotal:TextView
        lateinit var llCartItem:LinearLayout
        lateinit var tvOneUomQty:TextView
        init {
            itemView.setOnLongClickListener(this)
            tvArticle = itemView.findViewById(R.id.tvArticle)
            tvArticleDescription = itemView.findViewById(R.id.tvArticleDescription)
            tvArticleQty = itemView.findViewById(R.id.tvArticleQty)
            tvUom = itemView.findViewById(R.id.tvUom)
            tvArticlePrice = itemView.findViewById(R.id.tvArticlePrice)
            tvTotalPrice = itemView.findViewById(R.id.tvTotalPrice)
            tvArticleDiscount = itemView.findViewById(R.id.tvArticleDiscount)
            tvArticleTotal = itemView.findViewById(R.id.tvArticleTotal)
            llCartItem = itemView.findViewById(R.id.llCartItem)
            tvOneUomQty = itemView.findViewById(R.id.tvOneUomQty)
        }

        /**
         * Passes on the unit price as formatted text from the row, not the raw CART value.
         * Returning false leaves the long press unconsumed.
         */
        override fun onLongClick(v: View?): Boolean {
            showEditQuantityDialog(cartCustomers[adapterPosition],tvArticlePrice.text.toString())
            return false
        }
    }

    /**
     * The dialog cannot be closed by a tap outside it or by Back, so only Update or Cancel closes
     * it.
     */
    private fun showEditQuantityDialog(cart: CART,priceforOne:String) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.cart_edit_quantity_dialog,null)
        val alertDialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .show()

        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val tvQuantity = dialogView.findViewById<TextView>(R.id.tvQuantity)
        tvQuantity.text = cart.quantity
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)

        // The quantity is read back from the TextView on each tap, so the shown text is the only
        // counter.
        dialogView.findViewById<ImageView>(R.id.ivIncrement).setOnClickListener {
            alertDialog
                .findViewById<TextView>(R.id.tvQuantity)!!.text = (dialogView.findViewById<TextView>(R.id.tvQuantity).text.toString().toInt()+1).toString()
        }

        dialogView.findViewById<ImageView>(R.id.ivDecrement).setOnClickListener {
            // Decrement stops at 1, so the dialog never offers a quantity below 1.
            if(dialogView.findViewById<TextView>(R.id.tvQuantity).text.toString().toInt() > 1){
                alertDialog
                    .findViewById<TextView>(R.id.tvQuantity)!!.text = (dialogView.findViewById<TextView>(R.id.tvQuantity).text.toString().toInt()-1).toString()
            }

        }

        dialogView.findViewById<Button>(R.id.btnUpdate).setOnClickListener {
            // Reports the change as an offline cart update, with an empty QuotationList and the
            // quantity and unit price as strings. The adapter does not change its own list here.
            activity.updateItemQuantity(AppContants.mCARTTYPEOFFLINE,cart,QuotationList(),dialogView.findViewById<TextView>(R.id.tvQuantity).text.toString(),priceforOne)
            alertDialog.dismiss()
        }
        dialogView.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            alertDialog.dismiss()
        }
    }


}
