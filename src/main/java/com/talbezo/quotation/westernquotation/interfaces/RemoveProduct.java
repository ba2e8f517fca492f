package com.talbezo.quotation.westernquotation.interfaces;

import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList;

/**
 * Callback to drop a product from the cart. Quantity and price are passed as strings alongside the
 * line.
 */
public interface RemoveProduct {
    void removeProductFromCart(QuotationList product, String quantity, String price);
}
