/*
 * Dialog button handler that opens CartActivity. It passes along the customer currently selected
 * in the product details activity under the mSELECTEDCUSTOMER extra.
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.DialogInterface
import android.content.Intent
import com.talbezo.quotation.westernquotation.utility.AppContants

internal class OpenCartClickListener(val saveTask: ProductDetailsActivity.AsyncTaskSaveToDB)
    : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val intent = Intent(saveTask.activity.applicationContext, CartActivity::class.java)
        intent.putExtra(AppContants.mSELECTEDCUSTOMER, saveTask.activity.selectedCustomerData)
        saveTask.activity.startActivity(intent)
    }
}
