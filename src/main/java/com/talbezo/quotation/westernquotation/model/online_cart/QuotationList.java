/*
 * Holds one quotation line item as Gson decodes it from the quotation_list array, with article,
 * price, quantity, stock and SAP values all kept as Strings under @SerializedName keys. Five
 * further fields have no annotation (sapErrorDisplayMsg, actualPriceFromSAP,
 * articleBatchWiseQties, sapErrorExist and sapErrorMsg) and carry values set through their
 * setters. Because they are not transient, Gson still maps them by field name and Java
 * serialization still includes them. No value here is derived from another.
 */
package com.talbezo.quotation.westernquotation.model.online_cart;

import com.google.gson.annotations.SerializedName;
import com.talbezo.quotation.westernquotation.model.sap_response_error.ArticleBatchWiseQty;

import java.io.Serializable;
import java.util.List;

public class QuotationList implements Serializable {

    /**
     * actual_price, price_for_each, selling_price_for_each, total_price, quantity and
     * item_discount are stored independently: setting quantity to "3" leaves total_price
     * unchanged, so whoever edits one must recompute and set the others.
     */
    @SerializedName("actual_price")
    private String mActualPrice;
    @SerializedName("added_date")
    private String mAddedDate;
    @SerializedName("article")
    private String mArticle;
    @SerializedName("article_description")
    private String mArticleDescription;
    @SerializedName("barcode")
    private String mBarcode;
    @SerializedName("batch")
    private String batch;
    /**
     * Stock figures are text, so parse them before comparing; as Strings, "9" sorts after "10".
     */
    @SerializedName("branch_stock")
    private String mBranchStock;
    @SerializedName("company_code")
    private String mCompanyCode;
    @SerializedName("created_date")
    private String mCreatedDate;
    @SerializedName("id")
    private String mId;
    @SerializedName("item_discount")
    private String mItemDiscount;
    @SerializedName("one_uom_quantity")
    private String mOneUomQuantity;
    @SerializedName("price_for_each")
    private String mPriceForEach;
    @SerializedName("quantity")
    private String mQuantity;
    @SerializedName("quotation_customer_id")
    private String mQuotationCustomerId;
    @SerializedName("quotation_customer_name")
    private String mQuotationCustomerName;
    @SerializedName("sale_type")
    private String mSaleType;
    @SerializedName("sap_number")
    private String mSapNumber;
    @SerializedName("selling_price_for_each")
    private String mSellingPriceForEach;
    @SerializedName("total_price")
    private String mTotalPrice;
    @SerializedName("uae_stock")
    private String mUaeStock;
    @SerializedName("uom")
    private String mUom;

    /**
     * Callers must use getmQuotationCustomerName and setmQuotationCustomerName exactly as spelled.
     * Gson is unaffected by accessor names because it binds the field through its annotation.
     */
    public String getmQuotationCustomerName() {
        return mQuotationCustomerName;
    }

    public void setmQuotationCustomerName(String mQuotationCustomerName) {
        this.mQuotationCustomerName = mQuotationCustomerName;
    }

    @SerializedName("mc")
    private String mc;

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getActualPrice() {
        return mActualPrice;
    }

    public void setActualPrice(String actualPrice) {
        mActualPrice = actualPrice;
    }

    public String getAddedDate() {
        return mAddedDate;
    }

    public void setAddedDate(String addedDate) {
        mAddedDate = addedDate;
    }

    public String getArticle() {
        return mArticle;
    }

    public void setArticle(String article) {
        mArticle = article;
    }

    public String getArticleDescription() {
        return mArticleDescription;
    }

    public void setArticleDescription(String articleDescription) {
        mArticleDescription = articleDescription;
    }

    public String getBarcode() {
        return mBarcode;
    }

    public void setBarcode(String barcode) {
        mBarcode = barcode;
    }

    public String getBranchStock() {
        return mBranchStock;
    }

    public void setBranchStock(String branchStock) {
        mBranchStock = branchStock;
    }

    public String getCompanyCode() {
        return mCompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        mCompanyCode = companyCode;
    }

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        mCreatedDate = createdDate;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getItemDiscount() {
        return mItemDiscount;
    }

    public void setItemDiscount(String itemDiscount) {
        mItemDiscount = itemDiscount;
    }

    public String getOneUomQuantity() {
        return mOneUomQuantity;
    }

    public void setOneUomQuantity(String oneUomQuantity) {
        mOneUomQuantity = oneUomQuantity;
    }

    public String getPriceForEach() {
        return mPriceForEach;
    }

    public void setPriceForEach(String priceForEach) {
        mPriceForEach = priceForEach;
    }

    public String getQuantity() {
        return mQuantity;
    }

    public void setQuantity(String quantity) {
        mQuantity = quantity;
    }

    public String getQuotationCustomerId() {
        return mQuotationCustomerId;
    }

    public void setQuotationCustomerId(String quotationCustomerId) {
        mQuotationCustomerId = quotationCustomerId;
    }

    public String getSaleType() {
        return mSaleType;
    }

    public void setSaleType(String saleType) {
        mSaleType = saleType;
    }

    public String getSapNumber() {
        return mSapNumber;
    }

    public void setSapNumber(String sapNumber) {
        mSapNumber = sapNumber;
    }

    public String getSellingPriceForEach() {
        return mSellingPriceForEach;
    }

    public void setSellingPriceForEach(String sellingPriceForEach) {
        mSellingPriceForEach = sellingPriceForEach;
    }

    public String getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        mTotalPrice = totalPrice;
    }

    public String getUaeStock() {
        return mUaeStock;
    }

    public void setUaeStock(String uaeStock) {
        mUaeStock = uaeStock;
    }

    public String getUom() {
        return mUom;
    }

    public void setUom(String uom) {
        mUom = uom;
    }

    private String sapErrorDisplayMsg;

    public String getActualPriceFromSAP() {
        return actualPriceFromSAP;
    }

    public void setActualPriceFromSAP(String actualPriceFromSAP) {
        this.actualPriceFromSAP = actualPriceFromSAP;
    }

    /**
     * Kept apart from mActualPrice: setting one never changes the other, so a caller can hold both
     * the JSON price and this value at once.
     */
    private String actualPriceFromSAP;

    public List<ArticleBatchWiseQty> getArticleBatchWiseQties() {
        return articleBatchWiseQties;
    }

    public void setArticleBatchWiseQties(List<ArticleBatchWiseQty> articleBatchWiseQties) {
        this.articleBatchWiseQties = articleBatchWiseQties;
    }

    /**
     * Null until set. For a QuotationList to pass through Java serialization, this list and each
     * ArticleBatchWiseQty in it must be serializable as well.
     */
    private List<ArticleBatchWiseQty> articleBatchWiseQties;

    public String getSapErrorDisplayMsg() {
        return sapErrorDisplayMsg;
    }

    public void setSapErrorDisplayMsg(String sapErrorDisplayMsg) {
        this.sapErrorDisplayMsg = sapErrorDisplayMsg;
    }

    /**
     * sapErrorExist is a primitive boolean, so it is false on a new instance and when Gson finds
     * no such key.
     */
    public boolean isSapErrorExist() {
        return sapErrorExist;
    }

    public void setSapErrorExist(boolean sapErrorExist) {
        this.sapErrorExist = sapErrorExist;
    }

    /**
     * Not tied to sapErrorMsg or sapErrorDisplayMsg: setting the flag leaves the messages as they
     * were, and setting a message leaves the flag, so callers must keep them consistent
     * themselves.
     */
    private boolean sapErrorExist;

    public String getSapErrorMsg() {
        return sapErrorMsg;
    }

    public void setSapErrorMsg(String sapErrorMsg) {
        this.sapErrorMsg = sapErrorMsg;
    }

    private String sapErrorMsg;

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }
}
