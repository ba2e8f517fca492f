/*
 * Configures the dialog for an SAP response with a single Ok button whose listener runs no code.
 */
package com.talbezo.quotation.westernquotation.activity

import org.jetbrains.anko.AlertDialogBuilder

internal object SapResponseAlertBuilder : (AlertDialogBuilder) -> Unit{

    override fun invoke(builder: AlertDialogBuilder) {
        builder.apply {
            positiveButton("Ok",SapResponseOkListener)

        }
    }
}
