/*
 * Configures the send-to-SAP confirmation dialog. Yes gets a listener that holds this builder so
 * it can reach the activity, and Cancel does nothing.
 */
package com.talbezo.quotation.westernquotation.activity

import org.jetbrains.anko.AlertDialogBuilder

internal class CartOnClickSendBuilder(val activity : CartActivity) : (AlertDialogBuilder) -> Unit {

    override fun invoke(builder: AlertDialogBuilder) {
        builder.apply {

            positiveButton("Yes",  CartOnClickSendYesListener(this@CartOnClickSendBuilder))
            negativeButton( "Cancel", CartOnClickSendNoListener)
        }
    }
}
