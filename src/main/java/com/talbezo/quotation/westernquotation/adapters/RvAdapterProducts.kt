/*
 * Shows the product list in a RecyclerView. Each row holds a name, a description, a Glide-loaded
 * image and one price line per unit of measure that fits the selected customer. The adapter keeps
 * allART as the search source and filteredArtList as what is shown; getFilter rebuilds the shown
 * list by text match and then refreshes every row. Price lines come from allArtWithDuplicates,
 * narrowed to the bound article, then by table rules, then to one row per uom. Tapping a row opens
 * ProductDetailsActivity, and a background task can log whether an image URL answers HEAD with
 * 200.
 */
package com.talbezo.quotation.westernquotation.adapters

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.activity.HomeActivity
import com.talbezo.quotation.westernquotation.activity.ProductDetailsActivity
import com.talbezo.quotation.westernquotation.db.entity.ART
import com.talbezo.quotation.westernquotation.db.entity.CUST
import com.talbezo.quotation.westernquotation.model.SelectedCustomer
import com.talbezo.quotation.westernquotation.utility.AppContants

import java.net.HttpURLConnection
import java.net.URL

/**
 * allART feeds one row per product, while allArtWithDuplicates holds every price row, several of
 * which may share an article.
 */
class RvAdapterProducts(val context: Activity, val allART: ArrayList<ART>, val selectedCustomer: CUST, val selectedCustomerData: SelectedCustomer, val allArtWithDuplicates: List<ART>) : androidx.recyclerview.widget.RecyclerView.Adapter<RvAdapterProducts.ProductsViewHolder>(), Filterable {

    /**
     * Starts as the very same list object as allART, so every product shows until a filter result
     * is published; publishResults replaces it whole rather than editing it.
     */
    var filteredArtList: ArrayList<ART> = allART


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.product_list_single, parent, false)
        return ProductsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filteredArtList.size
    }

    override fun onBindViewHolder(holder: ProductsViewHolder, position: Int) {
        // The holder's current position is read instead of the position parameter.
        val postion = holder.adapterPosition
        holder.tvProductName.text = filteredArtList[postion].article
        holder.tvProductDesc.text = filteredArtList[postion].articleDiscription
        val requestOptions = RequestOptions()
        requestOptions.placeholder(R.drawable.loading_text)
        requestOptions.error(R.drawable.error_image)
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        requestOptions.override(400, 400)
        // The image URL is the base constant plus the article plus ".jpg", so article "X1" loads
        // base + "X1.jpg". The placeholder shows while loading, the error image on failure, and
        // the decode is sized to 400 by 400.
        Glide.with(context).setDefaultRequestOptions(requestOptions).load(AppContants.mIMAGEURL + filteredArtList[postion].article + ".jpg").into(holder.ivProduct)

        // This scans every price row on each bind, so binding cost grows with the size of
        // allArtWithDuplicates.
        val list = allArtWithDuplicates.filter {
            it.article == filteredArtList[postion].article
        }

        // Keep only the price rows whose table applies to the selected customer
        val filteredList = ArrayList<ART>()

        for (i in list.indices) {
            // Each row is tested only under its own table value. An A952 row with another
            // customer_id is dropped and never reaches the later branches. The id is compared as
            // text through toString.
            if (list[i].table_ == "A952" && list[i].customer_id == selectedCustomer.customer_id.toString()) {
                filteredList.add(list[i])
            } else if (list[i].table_ == "A953" && list[i].custGroup == selectedCustomer.group_) {
                filteredList.add(list[i])
            }
            else if (list[i].table_ == "A954" && list[i].saleDst == selectedCustomer.saleDst) {
                filteredList.add(list[i])
            } else if (list[i].table_ == "A955" && list[i].country == selectedCustomer.country) {
                filteredList.add(list[i])
            } else if (list[i].table_ == "A956") {
                filteredList.add(list[i])
            }

        }


        // HashSet.add returns false for a uom already seen, so the first row in
        // allArtWithDuplicates order wins. For example, rows with uom CTN, PCS, CTN keep the first
        // CTN and PCS.
        val removedDuplicates = HashSet<String>()

        // First row per unit of measure
        val filteredDuplicatesList = filteredList.filterTo(ArrayList()) { removedDuplicates.add(it.uom) }


        // Recycled rows still hold price lines from the item bound before, so they are cleared
        // before new ones are added.
        holder.llAllPriceLayout.removeAllViews()
        for (i in filteredDuplicatesList.indices) {
            // This is a text comparison: only the exact string "0" hides the line.
            if (filteredDuplicatesList[i].one_carton_equals != "0") {
                val view = LayoutInflater.from(context).inflate(R.layout.price_uom_single, holder.llAllPriceLayout, false)
                val tvType = view.findViewById<TextView>(R.id.tvType)
                val etPrice = view.findViewById<EditText>(R.id.etPrice)
                val etUomQty = view.findViewById<EditText>(R.id.etUomQty)
                tvType.text = filteredDuplicatesList[i].uom
                // Takes the text before the first "|" and then the part after its first "^", so
                // "X^12.50|Y^3" shows "12.50". A price without "^" throws here.
                etPrice.setText(filteredDuplicatesList[i].sellPrice.split("|")[0].split("^")[1])
                etUomQty.setText("Qty: " + filteredDuplicatesList[i].one_carton_equals)
                holder.llAllPriceLayout.addView(view)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charString: CharSequence): Filter.FilterResults {

                val charSearch = charString.toString()
                // Built apart from the shown list, which publishResults replaces on the main thread
                val matches: ArrayList<ART>
                // An empty query hands back allART itself, not a copy, so the shown list is again
                // the source object.
                if (charString.isEmpty()) {
                    matches = allART
                } else {
                    matches = ArrayList()
                    for (i in allART.indices) {
                        // A product matches when the query is a case-insensitive substring of its
                        // article or description, so "ab" matches article "xAB1".
                        if (allART[i].article.toLowerCase().contains(charSearch.toLowerCase()) || allART[i].articleDiscription.toLowerCase().contains(charSearch.toLowerCase())) {
                            matches.add(allART[i])
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = matches
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, filterResults: FilterResults?) {
                if (filterResults != null) {
                    // A null result keeps the old list but still refreshes.
                    filteredArtList = filterResults.values as ArrayList<ART>
                }
                // The list was replaced wholesale, so every row is redrawn with no per-item change
                // events.
                notifyDataSetChanged()
            }
        }
    }

    inner class ProductsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val ivProduct: ImageView = itemView.findViewById(R.id.ivProduct)
        val tvProductName: TextView = itemView.findViewById(R.id.tvProductName)
        val tvProductDesc: TextView = itemView.findViewById(R.id.tvProductDesc)
        val llAllPriceLayout: LinearLayout = itemView.findViewById(R.id.llAllPriceLayout)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            val intent = Intent(view?.context, ProductDetailsActivity::class.java)
            // adapterPosition is read at click time and indexes filteredArtList, so it picks the
            // item under the current filter.
            intent.putExtra(AppContants.mSelectedProduct, filteredArtList.get(adapterPosition))
            // A HomeActivity context sends only the mHOME marker. Any other Activity sends
            // mCUSTOMER plus both customer objects.
            if (context is HomeActivity) {
                intent.putExtra(AppContants.mFrom, AppContants.mHOME)
            } else {
                intent.putExtra(AppContants.mFrom, AppContants.mCUSTOMER)
                intent.putExtra(AppContants.mSELECTEDCUSTOMER, selectedCustomer)
                intent.putExtra(AppContants.mSELECTEDCUSTOMERDATA, selectedCustomerData)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            view?.context?.startActivity(intent)
        }
    }

    // Checks with a HEAD request whether the product image exists on the server
    private inner class ImageExistTask(article: String) : AsyncTask<String, Void, Boolean>() {

        val articleName: String = article

        override fun doInBackground(vararg params: String): Boolean {
            try {
                // setFollowRedirects is static and affects every HttpURLConnection in the process.
                // A redirect therefore comes back as its own code, which is not 200 and counts as
                // missing.
                HttpURLConnection.setFollowRedirects(false)
                val connection = URL(params[0]).openConnection() as HttpURLConnection
                connection.requestMethod = "HEAD"
                println(connection.responseCode)
                // Only 200 counts as present. Any exception, such as a bad URL or a network
                // failure, is caught and yields false.
                return connection.responseCode == HttpURLConnection.HTTP_OK
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        /**
         * result is always non-null here, because doInBackground returns false on every failure
         * path.
         */
        override fun onPostExecute(result: Boolean?) {
            if (result!!) {
                Log.i("IMAGE_EXIST", articleName)
            } else {
                Log.i("IMAGE_NOT_EXIST", articleName)
            }
        }

        override fun onPreExecute() {
        }
    }
}
