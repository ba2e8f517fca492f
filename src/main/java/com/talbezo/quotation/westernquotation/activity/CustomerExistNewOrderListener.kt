/*
 * New Order choice of the existing-customer dialog. It passes a mode string to the activity's
 * postSendToServer through the owning builder.
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.DialogInterface

internal class CustomerExistNewOrderListener(
    private val owner: CustomerExistAlertBuilder) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        owner.activity.postSendToServer("Replace")
    }
}
