/*
 * Runs on the UI thread to show branch stock and UAE quantity. It reads the shared DoubleRef
 * holders when it executes, not when it is created.
 */
package com.talbezo.quotation.westernquotation.activity

import kotlin.jvm.internal.Ref

internal class UpdateStockFieldsRunnable(val task: ProductDetailsActivity.BackgroundTask,
                                         val totalBranchStock: Ref.DoubleRef,
                                         val uaeQty: Ref.DoubleRef) : Runnable {
    override fun run() {
        task.activity.etBranchStock.setText(totalBranchStock.element.toString())
        task.activity.etUAEQty.setText(uaeQty.element.toString())
    }
}
