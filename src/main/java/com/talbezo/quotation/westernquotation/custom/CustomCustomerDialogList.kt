/*
 * Shows the customers of the given cart entries as a list of upper-cased names in a dialog. The
 * constructor keeps the CART list. onCreate inflates the layout, finds the list view and the
 * add-new image, and builds one display string per entry. Row i therefore matches element i of the
 * stored list, so a clicked position maps straight back to its CART.
 */
package com.talbezo.quotation.westernquotation.custom

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.db.entity.CART

import java.util.Locale

class CustomCustomerDialogList(context: Context, selectedcartcustomers: ArrayList<CART>) : Dialog(context) {
    private var selectedcartCustomers: ArrayList<CART>
    lateinit var listView: ListView
    /**
     * Like listView, this is set only in onCreate, so any listener must be attached after the
     * dialog has been created.
     */
    lateinit var ivAddNew: ImageView
    interface OnItemClickListener{
        fun onClickResult(dialog: CustomCustomerDialogList, ob:Any, accName:String, position: Int)
    }

    init {
        selectedcartCustomers = selectedcartcustomers
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_customer_dialog_list)
        listView = findViewById(R.id.listView)
        ivAddNew = findViewById(R.id.ivAddNew)
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = "Select Customer"

        val customerlist: MutableList<String> = ArrayList()
        // The range 0..size-1 is inclusive, so for size 3 it visits 0, 1 and 2. For an empty list
        // the range 0..-1 is empty and no rows are added.
        for (i in 0..selectedcartCustomers.size-1){
            // Upper-casing uses the device's default locale, so the displayed text can differ
            // between locales.
            customerlist.add(selectedcartCustomers.get(i).customer_name.uppercase(Locale.getDefault()))
        }
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, customerlist)
        listView.adapter = adapter
    }
}
