/*
 * Yes handler for the cart confirmation dialog. It reaches the activity through its builder and
 * posts the cart with mode "New".
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.DialogInterface

internal class CartOnClickYesListener(private val owner: CartOnClickAlertBuilder) : (DialogInterface) -> Unit{

    override fun invoke(dialog: DialogInterface) {
        owner.activity.postSendToServer("New")
    }
}
