/*
 * Configures a dialog offering three choices: Add, New Order and Replace. Each button gets a
 * listener that holds this builder, and through it calls the activity's postSendToServer with its
 * own mode string.
 */
package com.talbezo.quotation.westernquotation.activity

import org.jetbrains.anko.AlertDialogBuilder

internal class CustomerExistAlertBuilder( val activity : CartActivity) : (AlertDialogBuilder) -> Unit {

    override fun invoke(builder: AlertDialogBuilder) {
        builder.apply {

            positiveButton("Add", CustomerExistAddListener(this@CustomerExistAlertBuilder))
            neutralButton("New Order", CustomerExistNewOrderListener(this@CustomerExistAlertBuilder))
            negativeButton( "Replace", CustomerExistReplaceListener(this@CustomerExistAlertBuilder))
        }
    }
}
