/*
 * Carries one cart line as mutable strings: article and description, barcode, quantities, several
 * price figures and a discount, stock figures, sale type, customer and reference details. Most
 * fields carry an m prefix that the accessors drop, so getActualPrice returns mActualPrice and
 * bean tooling sees a property named actualPrice. reference_number, customer_id, customer_name, mc
 * and autoId have no prefix and keep their names in the accessors. Each accessor reads or writes
 * one field with no checks, so no total or per-item price is derived from another here.
 */
package com.talbezo.quotation.westernquotation.db.entity;

/**
 * Unlike the ART, COMPANY and SMAN classes, this class does not implement Serializable, so passing
 * an instance to ObjectOutputStream.writeObject throws NotSerializableException.
 */
public class ErrorSAPCart {

    private String mActualPrice;
    private String mAddedDate;
    private String mArticle;
    private String mArticleDescription;
    private String mBarcode;
    private String mBranchStock;
    private String mCompanyCode;
    private String mCreatedDate;
    private String mId;
    private String mItemDiscount;
    private String mOneUomQuantity;
    /**
     * mPriceForEach, mSellingPriceForEach, mActualPrice and mTotalPrice are independent strings.
     * For example, setting mQuantity to "3" and mPriceForEach to "2.50" leaves mTotalPrice
     * untouched until a caller sets it to "7.50" itself.
     */
    private String mPriceForEach;
    private String mQuantity;
    private String mQuotationCustomerId;
    private String mSaleType;
    private String mSapNumber;
    private String mSellingPriceForEach;
    private String mTotalPrice;
    private String mUaeStock;

    private String reference_number;

    /**
     * These accessors appear above the autoId field, which Java permits. As an int, autoId reads 0
     * until set, so an unset id looks the same as a real 0.
     */
    public int getAutoId() {
        return autoId;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    private int autoId;

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    /**
     * mUom is declared apart from the other m-prefixed fields but is reached the same way, through
     * getUom and setUom further down.
     */
    private String mUom;

    public String getCustomer_id() {
        return customer_id;
    }

    /**
     * setId sits far from getId further down, but both use mId, so bean tooling still pairs them
     * as one property named id.
     */
    public void setId(String mId) {
        this.mId = mId;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    /**
     * Both customer fields are declared in one statement, and each starts as null until its setter
     * runs.
     */
    private String customer_id, customer_name;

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

    public void setActualPrice(String mActualPrice) {
        this.mActualPrice = mActualPrice;
    }

    public String getAddedDate() {
        return mAddedDate;
    }

    public void setAddedDate(String mAddedDate) {
        this.mAddedDate = mAddedDate;
    }

    public String getArticle() {
        return mArticle;
    }

    public void setArticle(String mArticle) {
        this.mArticle = mArticle;
    }

    public String getArticleDescription() {
        return mArticleDescription;
    }

    public void setArticleDescription(String mArticleDescription) {
        this.mArticleDescription = mArticleDescription;
    }

    public String getBarcode() {
        return mBarcode;
    }

    public void setBarcode(String mBarcode) {
        this.mBarcode = mBarcode;
    }

    public String getBranchStock() {
        return mBranchStock;
    }

    public void setBranchStock(String mBranchStock) {
        this.mBranchStock = mBranchStock;
    }

    public String getCompanyCode() {
        return mCompanyCode;
    }

    public void setCompanyCode(String mCompanyCode) {
        this.mCompanyCode = mCompanyCode;
    }

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(String mCreatedDate) {
        this.mCreatedDate = mCreatedDate;
    }

    public String getId() {
        return mId;
    }

    public String getItemDiscount() {
        return mItemDiscount;
    }

    public void setItemDiscount(String mItemDiscount) {
        this.mItemDiscount = mItemDiscount;
    }

    public String getOneUomQuantity() {
        return mOneUomQuantity;
    }

    public void setOneUomQuantity(String mOneUomQuantity) {
        this.mOneUomQuantity = mOneUomQuantity;
    }

    public String getPriceForEach() {
        return mPriceForEach;
    }

    public void setPriceForEach(String mPriceForEach) {
        this.mPriceForEach = mPriceForEach;
    }

    public String getQuantity() {
        return mQuantity;
    }

    public void setQuantity(String mQuantity) {
        this.mQuantity = mQuantity;
    }

    public String getQuotationCustomerId() {
        return mQuotationCustomerId;
    }

    public void setQuotationCustomerId(String mQuotationCustomerId) {
        this.mQuotationCustomerId = mQuotationCustomerId;
    }

    public String getSaleType() {
        return mSaleType;
    }

    public void setSaleType(String mSaleType) {
        this.mSaleType = mSaleType;
    }

    public String getSapNumber() {
        return mSapNumber;
    }

    public void setSapNumber(String mSapNumber) {
        this.mSapNumber = mSapNumber;
    }

    public String getSellingPriceForEach() {
        return mSellingPriceForEach;
    }

    public void setSellingPriceForEach(String mSellingPriceForEach) {
        this.mSellingPriceForEach = mSellingPriceForEach;
    }

    public String getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(String mTotalPrice) {
        this.mTotalPrice = mTotalPrice;
    }

    public String getUaeStock() {
        return mUaeStock;
    }

    public void setUaeStock(String mUaeStock) {
        this.mUaeStock = mUaeStock;
    }

    public String getUom() {
        return mUom;
    }

    public void setUom(String mUom) {
        this.mUom = mUom;
    }
}
