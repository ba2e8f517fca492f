/*
 * Add choice of the existing-customer dialog. It asks the activity to post the cart to the server
 * with mode "Add".
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.DialogInterface

internal class CustomerExistAddListener(private val owner: CustomerExistAlertBuilder) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        owner.activity.postSendToServer("Add")
    }
}
