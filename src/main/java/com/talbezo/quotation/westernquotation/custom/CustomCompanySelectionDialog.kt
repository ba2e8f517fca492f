/*
 * Shows a list of company names in a dialog. The constructor stores the list. When the dialog is
 * first created, onCreate binds that list to the ListView through a plain ArrayAdapter that uses
 * the platform's one-line row layout.
 */
package com.talbezo.quotation.westernquotation.custom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import com.talbezo.quotation.westernquotation.R

class CustomCompanySelectionDialog(context: Context, companyList:List<String>) : Dialog(context) {
    private var companyList: List<String>
    /**
     * Assigned only in onCreate, so reading it before the dialog has been created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listView: ListView
    interface OnItemClickListener{
        fun onClickResult(dialog: CustomCustomerDialogList, ob:Any, accName:String, position: Int)
    }

    init {
        this.companyList = companyList
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_company_selection_dialog)
        listView = findViewById(R.id.listView)
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = "Select Company"
        // Rows appear in list order, and each string is shown as given. An empty list gives an
        // empty ListView.
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, companyList)
        listView.adapter = adapter
    }
}
