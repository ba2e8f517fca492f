/*
 * Shows one-time customer accounts in a dialog. Each row is the upper-cased customer name followed
 * by its area. The constructor keeps the account list, and onCreate inflates the layout, finds the
 * list view and the cancel button, and builds the row strings in list order.
 */
package com.talbezo.quotation.westernquotation.custom

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView

import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.db.entity.OneTimeAccount

import java.util.Locale

class CustomHistoryCustomerDialog(context: Context, onetimecustomerlist: ArrayList<OneTimeAccount>) : Dialog(context) {
    /**
     * This holds the caller's list reference, not a copy. Changes the caller makes before onCreate
     * runs therefore show up in the rows.
     */
    private var onetimeCustomerList: java.util.ArrayList<OneTimeAccount>
    lateinit var listView: ListView
    /**
     * Set only in onCreate, so it is unavailable until the dialog has been created.
     */
    lateinit var btnCancel: Button
    interface OnItemClickListener{
        fun onClickResult(dialog: CustomCustomerDialogList, ob:Any, accName:String, position: Int)
    }

    init {
        onetimeCustomerList = onetimecustomerlist
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_history_customer_dialog)
        listView = findViewById(R.id.listView)
        btnCancel = findViewById(R.id.btnCancel)
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = "Select Customer"
        val customerlist: MutableList<String> = ArrayList()
        // The inclusive range covers every index, and it is empty when the list is empty.
        for (i in 0..onetimeCustomerList.size-1){
            // There is no space before the parenthesis. For example, name "abc" with area "North"
            // becomes "ABC(Area: North)".
            customerlist.add("${onetimeCustomerList.get(i).customer_name.uppercase(Locale.getDefault())}(Area: ${onetimeCustomerList.get(i).area})")
        }
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, customerlist)
        listView.adapter = adapter
    }
}
