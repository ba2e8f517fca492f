package com.talbezo.quotation.westernquotation.activity

import android.content.DialogInterface

internal class CartOnClickSendYesListener(private val owner: CartOnClickSendBuilder) : (DialogInterface) -> Unit {

    override fun invoke(p1 : DialogInterface) {
        // Dismissed first, so the dialog is gone before the SAP post starts.
        p1.dismiss()
        owner.activity.postSendToSAP()
    }
}
