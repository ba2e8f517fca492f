/*
 * Shows the line items of one quotation as a read-only list, with one row per QuotationList entry.
 * Most fields are shown as the strings they are stored as. The unit price and the line total are
 * parsed to doubles and printed with two decimals using the default locale. The list is fixed when
 * the adapter is built, and rows have no click handling.
 */
package com.talbezo.quotation.westernquotation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList

class RvAdapterMyOrdersProduct(val context: Context, val cartCustomers: List<QuotationList>) : RecyclerView.Adapter<RvAdapterMyOrdersProduct.CartViewHolder>() {

    inner class CartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvArticle = itemView.findViewById<TextView>(R.id.tvArticle)
        var tvArticleDescription = itemView.findViewById<TextView>(R.id.tvArticleDescription)
        var tvArticleQty = itemView.findViewById<TextView>(R.id.tvArticleQty)
        var tvUom = itemView.findViewById<TextView>(R.id.tvUom)
        var tvArticlePrice = itemView.findViewById<TextView>(R.id.tvArticlePrice)
        var tvTotalPrice = itemView.findViewById<TextView>(R.id.tvTotalPrice)
        var tvArticleDiscount = itemView.findViewById<TextView>(R.id.tvArticleDiscount)
        var tvArticleTotal = itemView.findViewById<TextView>(R.id.tvArticleTotal)
        var tvOneUomQty = itemView.findViewById<TextView>(R.id.tvOneUomQty)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cart_list_single, parent, false)
        return CartViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        holder.tvArticle.text = cartCustomers[position].article
        holder.tvArticleDescription.text = cartCustomers[position].articleDescription
        // The quantity, unit of measure and per-unit quantity are shown as stored, with no parsing
        // or formatting.
        holder.tvArticleQty.text = cartCustomers[position].quantity
        holder.tvUom.text = cartCustomers[position].uom
        holder.tvOneUomQty.text = cartCustomers[position].oneUomQuantity

        // Show the higher of the list price and the selling price
        if (cartCustomers[position].priceForEach.toDouble() > cartCustomers[position].sellingPriceForEach.toDouble()) {
            // For example, a priceForEach of "12.5" and a sellingPriceForEach of "10" show
            // "12.50". When the two are equal, the else branch shows the selling price.
            holder.tvArticlePrice.text = String.format("%.2f", cartCustomers[position].priceForEach.toDouble())
        } else {
            holder.tvArticlePrice.text = String.format("%.2f", cartCustomers[position].sellingPriceForEach.toDouble())
        }
        // The total and the discount are shown as their raw strings, unlike the formatted net
        // total below.
        holder.tvTotalPrice.text = cartCustomers[position].totalPrice
        holder.tvArticleDiscount.text = cartCustomers[position].itemDiscount

        holder.tvArticleTotal.text = String.format("%.2f",cartCustomers[position].totalPrice.toDouble() - cartCustomers[position].itemDiscount.toDouble())
    }

    override fun getItemCount() = cartCustomers.size
}
