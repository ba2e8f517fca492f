/*
 * Dialog button handler that only closes the dialog it was clicked in.
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.DialogInterface

internal object AlreadyInCartDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }
}
