/*
 * Click listener that closes the AlertDialog given at construction whenever the view it is
 * attached to is clicked.
 */
package com.talbezo.quotation.westernquotation.activity

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class EnterAddressDismissListener(val alertDialog : AlertDialog) : View.OnClickListener {

    override fun onClick(view :View?){
        alertDialog.dismiss()
    }
}
