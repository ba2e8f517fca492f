package com.talbezo.quotation.westernquotation.interfaces;

import com.talbezo.quotation.westernquotation.db.entity.CART;
import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList;

/**
 * Callback for a quantity change of an offline (CART) or online (QuotationList) line; the cart type
 * tells which, and the price for one unit is given for the offline line.
 */
public interface UpdateQuantity {
    void updateItemQuantity(String cartType,CART cart, QuotationList product, String quantity, String priceForOne);
}
