/*
 * Recomputes the product-details price summary each time the watched quantity text changes. The
 * typed value is copied into etQty, and the other quantity fields are cleared. Then the total,
 * discount, discount percent, amount after discount, VAT and subtotal are written in that order,
 * each reading fields set before it. The activity's quantitychanged flag is shared between
 * watchers and blocks re-entry while the fields are being rewritten.
 */
package com.talbezo.quotation.westernquotation.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.talbezo.quotation.westernquotation.R

internal class PriceTextWatcher(val activity: ProductDetailsActivity,
                                val etQty: EditText,
                                val etPrice: EditText,
                                val typeQtyEquivalent: String,
                                val etSellingPrice: EditText) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The setText calls below can fire other watchers, including this one. Setting the flag
        // first makes those nested calls do nothing.
        if(!activity.quantitychanged) {
            activity.quantitychanged = true
            try {
                activity.etDiscount.setText("")
                activity.findViewById<EditText>(R.id.etDiscountByPercent).setText("0")
                // An empty quantity resets every amount through setAllToZero. The flag must be
                // cleared before returning, or every later edit would be ignored.
                if(s.toString() == "") {
                    activity.setAllToZero()
                    activity.quantitychanged = false
                    return
                }
                // Only one quantity field may hold a value, so all the fields in etQtyList are
                // blanked before this one is set.
                val lastIndex = activity.etPriceList.size -1
                if(lastIndex >=0) {
                    for (i in 0..lastIndex) {
                        activity.etQtyList[i].setText("")
                    }
                }
                etQty.setText(s)
                etQty.setSelection(etQty.text.length)
                // Total = quantity × list price × typeQtyEquivalent. For example, 2 × 10 × 12 =
                // 240.
                var totalAmount : Double = s.toString().toDouble() *
                        etPrice.text.toString().toDouble() *
                        typeQtyEquivalent.toDouble()
                activity.etTotalAmount.setText(activity.decimalPlaces.format(totalAmount))
                activity.etTotalQty.setText((s.toString().toDouble() * typeQtyEquivalent.toDouble()).toString())

                // The discount is the list price minus the selling price, per unit, multiplied by
                // the quantity and the equivalent. With a selling price of 9: (10 − 9) × 2 × 12 =
                // 24.
                val discount : Double = (etPrice.getText().toString().toDouble() -
                        etSellingPrice.getText().toString().toDouble()) *
                        etQty.getText().toString().toDouble() *
                        typeQtyEquivalent.toDouble()
                if(discount > 0) {
                    activity.etDiscount.setText(activity.decimalPlaces.format(discount))
                } else {
                    // When the selling price is not below the list price, the total is rebuilt
                    // from the selling price instead. With a selling price of 11: 2 × 11 × 12 =
                    // 264, and no discount is shown.
                    totalAmount = s.toString().toDouble() *
                            etSellingPrice.text.toString().toDouble() *
                            typeQtyEquivalent.toDouble()
                    activity.etTotalAmount.setText(activity.decimalPlaces.format(totalAmount))
                    activity.etDiscount.setText("")
                }

                if(activity.etDiscount.text.length==0) {
                    activity.findViewById<EditText>(R.id.etDiscountByPercent).setText("0")
                    activity.etTotalAmountAfterDiscount.setText(activity.decimalPlaces.format(totalAmount))
                } else {
                    // The percent is the discount over the total. In the example, 24 × 100 / 240 =
                    // 10, and the amount after discount is 240 − 24 = 216.
                    activity.findViewById<EditText>(R.id.etDiscountByPercent).setText(
                        activity.decimalPlaces.format((activity.etDiscount.text.toString().toDouble() * 100) /
                                activity.etTotalAmount.text.toString().toDouble())
                    )
                    activity.etTotalAmountAfterDiscount.setText(activity.decimalPlaces.format(
                            totalAmount - activity.etDiscount.text.toString().toDouble()))
                }
                // VAT is the after-discount amount times userVATAmount / 100. At 5, 216 gives
                // 10.8, and the subtotal is 226.8.
                activity.etVATAmount.setText(activity.decimalPlaces.format((activity.etTotalAmountAfterDiscount.text.toString().toDouble()*
                        activity.sp.userVATAmount.toDouble())/100))
                activity.etSubTotal.setText(activity.decimalPlaces.format(activity.etTotalAmountAfterDiscount.text.toString().toDouble()
                        + activity.etVATAmount.text.toString().toDouble()))
            } catch (e: Exception) {
            }
            // This point is also reached after any parse exception, which the empty catch
            // swallows, so the flag is always released. Fields written before the failure keep
            // their new values.
            activity.quantitychanged = false
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {

    }
}
