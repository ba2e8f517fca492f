/*
 * Shows CART customer records in a RecyclerView, lets the user filter them by text, and returns
 * the one picked to the calling screen. The adapter keeps the full list in allCART and the shown
 * subset in filteredCARTList. The filter computes matches from allCART, then publishResults swaps
 * the shown list and refreshes every row. Binding and the click handler both index
 * filteredCARTList, so a position always means a shown row. Tapping a row's button puts that
 * record in the result Intent and finishes CartCustomerListActivity.
 */
package com.talbezo.quotation.westernquotation.adapters

import android.app.Activity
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
import com.talbezo.quotation.westernquotation.activity.CartCustomerListActivity
import com.talbezo.quotation.westernquotation.db.entity.CART
import com.talbezo.quotation.westernquotation.utility.AppContants

class RvAdapterCartCustomers
    (val context: CartCustomerListActivity, var allCART: ArrayList<CART>):
    RecyclerView.Adapter<RvAdapterCartCustomers.CustomerViewHolder>(), Filterable {
    // Starts as the same list object as allCART, so every customer shows until a filter is
    // applied.
    var filteredCARTList = allCART


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.customer_list_single, parent, false)
        return CustomerViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Counts only the shown rows; for example, 10 customers with 3 matching the query gives 3.
        return filteredCARTList.size
    }

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        // Every field comes from the filtered list, the one currently shown.
        holder.tvName.text = filteredCARTList.get(position).customer_name
        holder.tvEmail.text = filteredCARTList.get(position).email
        holder.tvId.text = filteredCARTList.get(position).customer_id.toString()
        holder.tvArea.text = filteredCARTList.get(position).area.toString()
        holder.tvContactNumber.text = filteredCARTList.get(position).contact_no.toString()
        holder.tvContactPerson.text = filteredCARTList.get(position).contact_person.toString()
        holder.tvCreditLimit.text = filteredCARTList.get(position).credit_limit.toString()
        holder.btnAddProducts.text = "SHOW"
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val charString = charSequence.toString()
                // Built apart from the shown list, which publishResults replaces on the main thread
                val matches: ArrayList<CART>
                // An empty query gives back allCART itself rather than a copy, which restores the
                // full list.
                if (charSequence.toString().isEmpty()) {
                    matches = allCART
                } else {
                    // Match customers by name or id, ignoring case
                    matches = ArrayList()
                    for (i in 0 until allCART.size) {
                        // Both sides are lowercased, so the query "ab" matches the name "ABC
                        // Traders". The id is matched as its decimal text, so "12" matches id
                        // 3120.
                        if (allCART[i].customer_name.toLowerCase().contains(charString.toLowerCase()) ||
                            allCART[i].customer_id.toString().toLowerCase().contains(charString.toLowerCase())) {
                            matches.add(allCART[i])
                        }
                    }
                }

                val filterResults = Filter.FilterResults()
                filterResults.values = matches
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults?) {
                if (filterResults != null) {
                    // Results arrive in values typed as Any, hence the cast back to the list type
                    // set in performFiltering. With null results the old list stays, but the
                    // refresh below still runs.
                    filteredCARTList = filterResults.values as ArrayList<CART>
                }
                // Redraws every row, because the shown list may have changed in any way.
                notifyDataSetChanged()
            }
        }
    }

    inner class CustomerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val tvName = itemView.findViewById(R.id.tvName) as TextView
        val tvId = itemView.findViewById(R.id.tvNo) as TextView
        val tvArea = itemView.findViewById(R.id.tvArea) as TextView
        val tvEmail = itemView.findViewById(R.id.tvEmail) as TextView
        val tvCreditLimit = itemView.findViewById(R.id.tvCreditLimit) as TextView
        val tvContactNumber = itemView.findViewById(R.id.tvContactNumber) as TextView
        val tvContactPerson = itemView.findViewById(R.id.tvContactPerson) as TextView
        val btnAddProducts = itemView.findViewById(R.id.btnAddProducts) as Button

        init {
            // Both the row and its button send clicks here, but onClick acts only on the button.
            itemView.setOnClickListener(this)
            btnAddProducts.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            if (view!!.id == R.id.btnAddProducts) {
                val intent = Intent()
                intent.putExtra("editTextValue", "value_here")
                // adapterPosition indexes the filtered list, so the customer returned is the one
                // in the row shown under the current filter.
                intent.putExtra(AppContants.mSELECTEDCUSTOMER, filteredCARTList.get(adapterPosition))
                // The result goes back to the screen that started CartCustomerListActivity for a
                // result, and finish closes the list.
                context.setResult(Activity.RESULT_OK, intent)
                context.finish()
            }
        }
    }
}
