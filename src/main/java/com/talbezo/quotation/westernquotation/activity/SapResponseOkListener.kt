/*
 * Ok handler for the SAP response dialog. It runs no code.
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.DialogInterface

internal object SapResponseOkListener : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {}
}
