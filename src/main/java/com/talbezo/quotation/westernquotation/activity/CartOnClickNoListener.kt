/*
 * Cancel handler for the cart confirmation dialog. Pressing it runs no code.
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.DialogInterface

internal object CartOnClickNoListener : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
    }
}
