/*
 * Adds the Yes and No buttons to a remove-item confirmation dialog, using the builder that is
 * passed in.
 */
package com.talbezo.quotation.westernquotation.activity

import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList

import org.jetbrains.anko.AlertDialogBuilder

class QuotationSwipeDialog(private val callback: CartSwipeCallback, private val deletedModel: QuotationList) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        // Yes posts a removal of the swiped row's article and batch for the customer currently
        // selected in selectedCustomerCartList2.
        builder.positiveButton("Yes") {
            callback.activity.postRemoveProduct(deletedModel.article, deletedModel.batch,
                callback.activity.selectedCustomerCartList2.customerId,
                callback.activity.selectedCustomerCartList2.customerName)
        }
        // No re-renders that customer's cart from the unchanged selection.
        builder.negativeButton("No") {
            callback.activity.setCart2(callback.activity.selectedCustomerCartList2)
        }
    }
}
