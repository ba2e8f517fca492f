/*
 * Shows a success dialog with the sale order number held in the activity's EX_VBELN.
 */
package com.talbezo.quotation.westernquotation.activity

import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList

import org.jetbrains.anko.alert

class SendToSapSuccessAltRunnable(
    private val task: CartActivity.AsyncTaskSendToSAP,
    private val normalCartItems: ArrayList<QuotationList>,
    private val response: String) : Runnable {

    override fun run() {
        task.activity.alert ("Successfully sent to SAP\nSale Order No. : ${task.activity.EX_VBELN}",
            "Success") {
            // The dialog can't be dismissed any other way, so sendReferenceNumber runs only after
            // Ok is pressed.
            cancellable(false)
            positiveButton("Ok") {
                // Passes on the cart items, the task's reference number and the raw response this
                // runnable was built with.
                task.activity.sendReferenceNumber(
                    normalCartItems,
                    task.reference_num,
                    response
                )
            }
        }.show()
    }
}
