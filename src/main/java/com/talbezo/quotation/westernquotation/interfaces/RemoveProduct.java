package com.talbezo.quotation.westernquotation.interfaces;

import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList;

/**
 * Callback to drop a product from the cart of the customer given by id and name.
 */
public interface RemoveProduct {
    void removeProductFromCart(QuotationList product, String customerId, String customerName);
}
