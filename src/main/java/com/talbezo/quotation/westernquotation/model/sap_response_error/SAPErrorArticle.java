/*
 * Holds one article's error details: its name, an error text, a display text, stock count and new
 * price as strings, and a list of per-batch quantities. Every field is package-private with a
 * plain getter and setter, and none of them is checked or defaulted, so each one stays null until
 * it is set.
 */
package com.talbezo.quotation.westernquotation.model.sap_response_error;

import java.util.List;

public class SAPErrorArticle {

    String articleName;
    String errorMsg;
    /**
     * Stock count and price are kept as text, so any caller that does arithmetic must parse them
     * and handle null or non-numeric values.
     */
    String totalStockCount;
    String newPrice;
    String displayMsg;
    /**
     * The setter stores the caller's list itself and the getter returns that same list, so changes
     * made through either reference show up here.
     */
    List<ArticleBatchWiseQty> articleBatchWiseQtyList;

    public String getArticleName() {
        return articleName;
    }

    public String getDisplayMsg() {
        return displayMsg;
    }

    public void setDisplayMsg(String displayMsg) {
        this.displayMsg = displayMsg;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getTotalStockCount() {
        return totalStockCount;
    }

    public void setTotalStockCount(String totalStockCount) {
        this.totalStockCount = totalStockCount;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public List<ArticleBatchWiseQty> getArticleBatchWiseQtyList() {
        return articleBatchWiseQtyList;
    }

    public void setArticleBatchWiseQtyList(List<ArticleBatchWiseQty> articleBatchWiseQtyList) {
        this.articleBatchWiseQtyList = articleBatchWiseQtyList;
    }
}
