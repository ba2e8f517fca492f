/*
 * Callback that reports a new actual price, as text, for one online cart line.
 */
package com.talbezo.quotation.westernquotation.interfaces;

import com.talbezo.quotation.westernquotation.model.online_cart.QuotationList;

public interface UpdateActualPrice {
    void updateItemActualPrice(QuotationList product, String actualPrice);
}
