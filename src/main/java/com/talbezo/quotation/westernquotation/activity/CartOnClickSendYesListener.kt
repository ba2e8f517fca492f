/*
 * Yes handler for the send-to-SAP dialog. It closes the dialog first, then asks the owning
 * builder's activity to post to SAP.
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.DialogInterface

internal class CartOnClickSendYesListener(private val owner: CartOnClickSendBuilder) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        owner.activity.postSendToSAP()
    }
}
