package com.talbezo.quotation.westernquotation.interfaces;

import com.talbezo.quotation.westernquotation.db.entity.CART;
import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList;

/**
 * Callback for a quantity change. It carries the CART entity and the line's actual price and tax
 * amount, all prices as strings.
 */
public interface UpdateQuantity {
    void updateItemQuantity(String quantity,CART selectedPaymentMode, QuotationList product, String itemActualPrice, String taxAmount);
}
