package com.talbezo.quotation.westernquotation.activity

import android.content.DialogInterface

internal class CustomerExistNewOrderListener(
    private val owner: CustomerExistAlertBuilder) : (DialogInterface) -> Unit {

    override fun invoke(p1 : DialogInterface) {
        // The New Order button sends mode "Replace", not "New".
        owner.activity.postSendToServer("Replace")
    }
}
