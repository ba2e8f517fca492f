package com.talbezo.quotation.westernquotation.activity

import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.alert

class SendToSapSuccessAltRunnable(
    private val task: CartActivity.AsyncTaskSendToSAP,
    private val normalCartItems: Ref.ObjectRef<*>,
    private val response: Ref.ObjectRef<*>) : Runnable {

    override fun run() {
        task.activity.alert ("Successfully sent to SAP\nSale Order No. : ${task.activity.EX_VBELN}",
            "Success") {
            // Back and outside taps cannot close this dialog, so sendReferenceNumber runs only
            // through Ok.
            cancellable(false)
            positiveButton("Ok") {
                task.activity.sendReferenceNumber(
                    normalCartItems.element as java.util.ArrayList<QuotationList>,
                    task.reference_num,
                    response.element as String
                )
            }
        }.show()
    }
}
