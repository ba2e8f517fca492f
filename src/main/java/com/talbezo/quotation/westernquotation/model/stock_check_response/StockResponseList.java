/*
 * A serializable wrapper around a growable list of stock response entries: insertData appends to
 * the list, which starts empty, and the setter swaps in a different list.
 */
package com.talbezo.quotation.westernquotation.model.stock_check_response;

import java.io.Serializable;
import java.util.ArrayList;

public class StockResponseList  implements Serializable {
    ArrayList<StockResponseData> stockResponseData=new ArrayList<>();

    public ArrayList<StockResponseData> getStockResponseData() {
        return stockResponseData;
    }

    public void setStockResponseData(ArrayList<StockResponseData> stockResponseData) {
        this.stockResponseData = stockResponseData;
    }

    /**
     * Appends to whichever list is current, so after setStockResponseData the caller's own list
     * object receives the entry.
     */
    public void insertData(StockResponseData stockResponseData)
    {
        this.stockResponseData.add(stockResponseData);
    }
}
