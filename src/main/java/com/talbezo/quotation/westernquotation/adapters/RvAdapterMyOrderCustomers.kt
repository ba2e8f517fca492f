/*
 * Shows customer order records in a list that can be narrowed by a text query, and opens a product
 * screen for the record whose SHOW button is tapped. The adapter holds two lists: allCART is the
 * full data, and filteredCARTList is what is on screen. Binding, the item count and click lookups
 * all read filteredCARTList, so positions always match the rows shown. The filter runs in two
 * steps: performFiltering builds a match list from allCART, then publishResults swaps
 * filteredCARTList for it and redraws every row.
 */
package com.talbezo.quotation.westernquotation.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.activity.MyOrderCustomerActivity
import com.talbezo.quotation.westernquotation.activity.MyOrdersCustomerProductActivity
import com.talbezo.quotation.westernquotation.model.online_cart.Datum
import com.talbezo.quotation.westernquotation.utility.AppContants
import java.util.ArrayList

class RvAdapterMyOrderCustomers(val context: MyOrderCustomerActivity, var allCART: ArrayList<Datum>) : RecyclerView.Adapter<RvAdapterMyOrderCustomers.CustomerViewHolder>(), Filterable {

    /**
     * This starts out as the same list object as allCART. Until a filter runs, both names refer to
     * one list.
     */
    var filteredCARTList = allCART

    inner class CustomerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvId: TextView = itemView.findViewById(R.id.tvNo)
        val tvArea: TextView = itemView.findViewById(R.id.tvArea)
        val tvEmail: TextView = itemView.findViewById(R.id.tvEmail)
        val tvCreditLimit: TextView = itemView.findViewById(R.id.tvCreditLimit)
        val tvContactNumber: TextView = itemView.findViewById(R.id.tvContactNumber)
        val tvContactPerson: TextView = itemView.findViewById(R.id.tvContactPerson)
        val btnAddProducts: Button = itemView.findViewById(R.id.btnAddProducts)

        init {
            itemView.setOnClickListener(this)
            btnAddProducts.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The row and the button share this listener, but only the button id is matched, so
            // taps elsewhere on the row do nothing.
            when (v!!.id) {
                R.id.btnAddProducts -> {
                    val intent = Intent(context, MyOrdersCustomerProductActivity::class.java)
                    // The record is read from filteredCARTList because adapterPosition counts
                    // displayed rows. For example, after a filter leaves two matches, position 1
                    // is the second match, not allCART[1].
                    intent.putExtra(AppContants.mSELECTEDCUSTOMERDATA, filteredCARTList[adapterPosition])
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.customer_list_single, parent, false)
        return CustomerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filteredCARTList.size
    }

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        holder.tvName.text = filteredCARTList[position].customerName
        holder.tvEmail.text = filteredCARTList[position].email
        holder.tvId.text = filteredCARTList[position].customerId.toString()
        holder.tvArea.text = filteredCARTList[position].area.toString()
        holder.tvContactNumber.text = filteredCARTList[position].contactNo.toString()
        holder.tvContactPerson.text = filteredCARTList[position].contactPerson.toString()
        holder.tvCreditLimit.text = filteredCARTList[position].creditLimit.toString()

        // The button label is set to SHOW on every bind, whatever text the layout gives it.
        holder.btnAddProducts.text = "SHOW"
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString()
                // Built apart from the shown list, which publishResults replaces on the main thread
                val matches: ArrayList<Datum>
                if (charSequence.toString().isEmpty()) {
                    // An empty query hands back allCART itself rather than a copy, which restores
                    // the full list.
                    matches = allCART
                } else {
                    matches = ArrayList()
                    // Case-insensitive match on customer name or customer id
                    for (i in allCART.indices) {
                        // For example, the query "12" keeps a customer whose id is 1203 or whose
                        // name contains "12". The query "ab" keeps a customer named "Abbas".
                        if (allCART[i].customerName.toLowerCase().contains(query.toLowerCase()) || allCART[i].customerId.toString().toLowerCase().contains(query.toLowerCase())) {

                            matches.add(allCART[i])
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = matches
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults?) {
                // If the results are null, the current list is kept unchanged.
                filteredCARTList = if (filterResults != null)
                    filterResults.values as ArrayList<Datum>
                else filteredCARTList

                // Every row is rebound because a filter can change both the number and the order
                // of rows.
                notifyDataSetChanged()
            }

        }
    }

}
