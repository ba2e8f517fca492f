/*
 * Configures the cart's confirmation dialog. Yes goes to a listener that posts the cart to the
 * server, and Cancel does nothing.
 */
package com.talbezo.quotation.westernquotation.activity

import org.jetbrains.anko.AlertDialogBuilder

internal class CartOnClickAlertBuilder(val activity : CartActivity) : (AlertDialogBuilder) -> Unit {

    override fun invoke(builder: AlertDialogBuilder) {
        builder.apply {

            positiveButton("Yes",  CartOnClickYesListener(this@CartOnClickAlertBuilder))
            negativeButton( "Cancel",CartOnClickNoListener)
        }
    }
}
