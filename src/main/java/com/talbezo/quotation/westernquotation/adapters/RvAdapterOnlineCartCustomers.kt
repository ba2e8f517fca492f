/*
 * Shows a searchable list of online-cart customers inside CartCustomerListActivity and returns the
 * chosen customer to whoever opened that activity. The adapter keeps two lists: allCART is never
 * changed by it, while filteredCARTList holds the rows on screen. getFilter rebuilds
 * filteredCARTList from allCART and redraws the list. Binding, the item count and clicks all read
 * from filteredCARTList, so positions always refer to the rows on screen.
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
import com.talbezo.quotation.westernquotation.model.online_cart.Datum
import com.talbezo.quotation.westernquotation.utility.AppContants


class RvAdapterOnlineCartCustomers(
        val context: CartCustomerListActivity,
        var allCART: ArrayList<Datum>,
) :
        RecyclerView.Adapter<RvAdapterOnlineCartCustomers.CustomerViewHolder>(), Filterable {

    /**
     * At first this is the same list object as allCART, so every customer shows until a filter
     * runs. After that it becomes a new list of matches, or allCART again when the query is empty.
     */
    var filteredCARTList: ArrayList<Datum> = allCART

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.customer_list_single, parent, false)
        return CustomerViewHolder(view)
    }

    override fun getItemCount() = filteredCARTList.size


    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        // Both the holder position and the position parameter index into filteredCARTList, so they
        // are valid only while it matches getItemCount.
        val i = holder.adapterPosition
        holder.tvName.text = filteredCARTList[i].customerName
        holder.tvEmail.text = filteredCARTList[i].email
        holder.tvId.text = filteredCARTList[i].customerId.toString()
        holder.tvArea.text = filteredCARTList[i].area.toString()
        holder.tvContactNumber.text = filteredCARTList[i].contactNo.toString()
        holder.tvContactPerson.text = filteredCARTList[i].contactPerson.toString()
        holder.tvCreditLimit.text = filteredCARTList[i].creditLimit.toString()
        // The button label is set in code on every bind, so it overrides any text the layout gives
        // it.
        holder.btnAddProducts.text = "SHOW"


    }

    inner class CustomerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val tvName: TextView
        val tvId: TextView
        val tvArea: TextView
        val tvEmail: TextView
        val tvCreditLimit: TextView
        val tvContactNumber: TextView
        val tvContactPerson: TextView
        val btnAddProducts: Button

        init {
            // The row and its button share one listener, but onClick acts only when the clicked
            // view has the button's id.
            itemView.setOnClickListener(this)
            itemView.findViewById<Button>(R.id.btnAddProducts).setOnClickListener(this)
            tvName = itemView.findViewById<TextView>(R.id.tvName)
            tvId = itemView.findViewById<TextView>(R.id.tvNo)
            tvArea = itemView.findViewById<TextView>(R.id.tvArea)
            tvEmail = itemView.findViewById<TextView>(R.id.tvEmail)
            tvCreditLimit = itemView.findViewById<TextView>(R.id.tvCreditLimit)
            tvContactNumber = itemView.findViewById<TextView>(R.id.tvContactNumber)
            tvContactPerson = itemView.findViewById<TextView>(R.id.tvContactPerson)
            btnAddProducts = itemView.findViewById<Button>(R.id.btnAddProducts)
        }


        override fun onClick(v: View?) {
            when (v!!.id) {


                R.id.btnAddProducts -> {
                    val intent = Intent()
                    intent.putExtra("editTextValue", "value_here")
                    // The tapped row is read from the filtered list, so the position matches what
                    // is on screen.
                    intent.putExtra(AppContants.mSELECTEDCUSTOMER, filteredCARTList[adapterPosition])
                    // RESULT_OK, with the customer in the extra, lets the opening activity read
                    // the selection when this one finishes.
                    context.setResult(Activity.RESULT_OK, intent)
                    context.finish()
                }

            }
        }
    }

    override fun getFilter(): Filter {

        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val stringSearch = constraint.toString()
                // Built apart from the shown list, which publishResults replaces on the main thread
                val matches: ArrayList<Datum>
                // An empty query returns allCART itself, not a copy, so the whole list comes back.
                if (constraint.toString().isEmpty()) {
                    matches = allCART

                } else {


                    matches = ArrayList()
                    for (row in allCART.indices) {
                        // Matching ignores case and looks for the query anywhere in the name or in
                        // the id's text. For example, the query "12" matches id 3120 and also a
                        // name containing "12".
                        if (allCART[row].customerName.toLowerCase().contains(stringSearch.toLowerCase()) || allCART.get(row)
                                        .customerId.toString().toLowerCase().contains(stringSearch.toLowerCase())
                        ) {
                            matches.add(allCART[row])
                        }


                    }

                }

                val filterResults = FilterResults()
                filterResults.values = matches
                return filterResults
            }

            /**
             * notifyDataSetChanged runs even when results are null, so the current list is simply
             * redrawn.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults?) {
                if (results != null) {
                    filteredCARTList = results.values as ArrayList<Datum>
                }
                notifyDataSetChanged()
            }

        }
    }
}
