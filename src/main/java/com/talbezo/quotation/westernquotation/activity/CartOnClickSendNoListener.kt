/*
 * Cancel handler for the send-to-SAP dialog. It performs no action.
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.DialogInterface

internal object CartOnClickSendNoListener : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
    }
}
