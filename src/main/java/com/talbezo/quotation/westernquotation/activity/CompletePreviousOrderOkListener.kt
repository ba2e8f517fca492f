/*
 * Ok handler for that dialog. It runs no code.
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.DialogInterface

internal object CompletePreviousOrderOkListener : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {}
}
