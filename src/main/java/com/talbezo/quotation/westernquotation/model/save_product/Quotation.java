/*
 * Models one quoted line item for Gson, with each private field bound by @SerializedName to a
 * snake_case JSON key. Every value, including prices, stock figures, quantity and discount, is a
 * String, so numbers travel as text and are never checked here. Two groups of fields (batch to
 * selling price, then article to uom) share no logic, and each accessor only reads or writes its
 * own field. Where the key differs from the accessor's name, the JSON key is the one that reaches
 * the wire.
 */
package com.talbezo.quotation.westernquotation.model.save_product;

import com.google.gson.annotations.SerializedName;

/**
 * The warning is silenced because accessors reached only through reflection or other classes would
 * otherwise be flagged as unused.
 */
@SuppressWarnings("unused")
public class Quotation {
    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    /**
     * Gson reads the annotations and not the field's position, so declaring fields below the
     * accessors has no effect on the JSON.
     */
    @SerializedName("batch")
    private String batch;
    @SerializedName("mc")
    private String mc;
    @SerializedName("actual_price")
    private String actual_price;
    /**
     * The Java field is date and the accessors are getDate and setDate, but the JSON key is
     * added_date, so anything that builds or reads the raw JSON must use added_date.
     */
    @SerializedName("added_date")
    private String date;
    @SerializedName("barcode")
    private String barcode;
    @SerializedName("branch_stock")
    private String branch_stock;
    @SerializedName("uae_stock")
    private String uae_stock;
    @SerializedName("one_uom_quantity")
    private String one_uom_quantity;
    /**
     * price_for_each and selling_price_for_each are separate keys, and nothing here derives one
     * from the other or from actual_price.
     */
    @SerializedName("price_for_each")
    private String price_for_each;
    @SerializedName("selling_price_for_each")
    private String selling_price_for_each;

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }


    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBranch_stock() {
        return branch_stock;
    }

    public void setBranch_stock(String branch_stock) {
        this.branch_stock = branch_stock;
    }

    public String getUae_stock() {
        return uae_stock;
    }

    public void setUae_stock(String uae_stock) {
        this.uae_stock = uae_stock;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOne_uom_quantity() {
        return one_uom_quantity;
    }

    public void setOne_uom_quantity(String one_uom_quantity) {
        this.one_uom_quantity = one_uom_quantity;
    }

    public String getPrice_for_each() {
        return price_for_each;
    }

    public void setPrice_for_each(String price_for_each) {
        this.price_for_each = price_for_each;
    }

    public String getSelling_price_for_each() {
        return selling_price_for_each;
    }

    public void setSelling_price_for_each(String selling_price_for_each) {
        this.selling_price_for_each = selling_price_for_each;
    }

    /**
     * When a class has a no-argument constructor, Gson calls it to create instances while parsing,
     * so fields missing from the JSON stay null.
     */
    public Quotation() {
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

    public String getCompanyCode() {
        return mCompanyCode;
    }

    public void setCompanyCode(String mCompanyCode) {
        this.mCompanyCode = mCompanyCode;
    }

    public String getDiscount() {
        return mDiscount;
    }

    public void setDiscount(String mDiscount) {
        this.mDiscount = mDiscount;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getQuantity() {
        return mQuantity;
    }

    public void setQuantity(String mQuantity) {
        this.mQuantity = mQuantity;
    }

    public String getSaleType() {
        return mSaleType;
    }

    public void setSaleType(String mSaleType) {
        this.mSaleType = mSaleType;
    }

    public String getUom() {
        return mUom;
    }

    public void setUom(String mUom) {
        this.mUom = mUom;
    }

    /**
     * The m prefix appears only in Java, and the key is the name inside the annotation, for
     * example mArticle is sent as article.
     */
    @SerializedName("article")
    private String mArticle;
    @SerializedName("article_description")
    private String mArticleDescription;
    @SerializedName("company_code")
    private String mCompanyCode;
    /**
     * mDiscount is exposed as getDiscount but serialized under item_discount, which keeps this
     * per-line discount apart from header_discount in SaveProductRequest.
     */
    @SerializedName("item_discount")
    private String mDiscount;
    @SerializedName("price")
    private String mPrice;
    @SerializedName("quantity")
    private String mQuantity;
    @SerializedName("sale_type")
    private String mSaleType;
    @SerializedName("uom")
    private String mUom;

}
