/*
 * Dialog button handler that returns from the product details screen via the save task's activity.
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.DialogInterface

internal class BackClickListener(val saveTask: ProductDetailsActivity.AsyncTaskSaveToDB)
    : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        saveTask.activity.onBackPressed()
    }
}
