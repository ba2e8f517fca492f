/*
 * Holds one article record as a flat set of mutable properties, each reached through a getter and
 * setter pair that reads or writes a single field with no checks, conversion or side effects.
 * Apart from the int autoId and the boolean isChecked, every value is a String, including prices,
 * quantities and validity dates, so any caller that computes with them must parse and validate
 * them itself. Fields are declared in scattered places between accessors, which Java ignores. A
 * new instance starts with null strings, autoId 0 and isChecked false.
 */
package com.talbezo.quotation.westernquotation.db.entity;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class structure. Adding, removing or retyping a field changes that value, and bytes written with
 * the earlier structure then fail to deserialize with InvalidClassException.
 */
public class ART implements Serializable {
    /**
     * Plain int, so an unset autoId reads as 0 rather than null, and a caller cannot tell an unset
     * id from a real 0.
     */
    private int autoId;
    private String article;
    private String articleDiscription;
    /**
     * Its accessors are getUOM and setUOM. JavaBeans Introspector keeps a name unchanged when its
     * first two letters are capitals, so bean tooling sees a property named UOM, not uOM.
     */
    private String UOM;
    private String table_;
    private String salType;
    private String customer_id;
    private String custGroup;
    private String saleDst;
    /**
     * Validity values are raw strings with no format enforced here. Comparing them with
     * String.compareTo orders them character by character, which matches chronological order only
     * if every value shares one zero-padded, largest-unit-first layout.
     */
    private String valFromDt;
    private String valToDt;
    private String company;
    /**
     * sellPrice, like od_price, is text. Arithmetic needs a parse such as new
     * BigDecimal(getSellPrice()), which throws NumberFormatException on non-numeric text and
     * NullPointerException when the field was never set.
     */
    private String sellPrice;
    private String currency;
    private String mc;
    private String devision;
    private String barcode;
    private String batch;
    private String od_price;
    private String batch_qty;
    private String mc_min_qty;
    private String mc_foc_qty;
    private String mc_uom;

    private String category;
    /**
     * Despite its name, map holds a String, not a java.util.Map; it passes in and out unchanged
     * like the other fields.
     */
    private String map;
    private String sub_category;

    /**
     * These accessors sit above the declaration of one_carton_equals further down. Java resolves
     * members regardless of textual order, so that field is the one read and written here.
     */
    public String getOne_carton_equals() {
        return one_carton_equals;
    }

    public void setOne_carton_equals(String one_carton_equals) {
        this.one_carton_equals = one_carton_equals;
    }

    private String one_carton_equals;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSub_category() {
        return sub_category;
    }

    public void setSub_category(String sub_category) {
        this.sub_category = sub_category;
    }

    /**
     * The getter is isChecked and the setter is setChecked, so bean tooling sees a boolean
     * property called checked. The field shares the getter's name, which Java allows because
     * fields and methods use separate namespaces.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * False on a new instance; within this class only setChecked changes it.
     */
    private boolean isChecked;

    public String getMc_foc_uom() {
        return mc_foc_uom;
    }

    public void setMc_foc_uom(String mc_foc_uom) {
        this.mc_foc_uom = mc_foc_uom;
    }

    private String mc_foc_uom;

    public String getMc_foc_item() {
        return mc_foc_item;
    }

    public void setMc_foc_item(String mc_foc_item) {
        this.mc_foc_item = mc_foc_item;
    }

    private String mc_foc_item;

    public String getBatch_qty() {
        return batch_qty;
    }

    public void setBatch_qty(String batch_qty) {
        this.batch_qty = batch_qty;
    }

    private String mc_selection;

    public String getMc_selection() {
        return mc_selection;
    }

    public void setMc_selection(String mc_selection) {
        this.mc_selection = mc_selection;
    }

    private String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getExternalMC() {
        return externalMC;
    }

    public void setExternalMC(String externalMC) {
        this.externalMC = externalMC;
    }

    private String externalMC;

    public String getOd_price() {
        return od_price;
    }

    public void setOd_price(String od_price) {
        this.od_price = od_price;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getAutoId() {
        return autoId;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getArticleDiscription() {
        return articleDiscription;
    }

    public void setArticleDiscription(String articleDiscription) {
        this.articleDiscription = articleDiscription;
    }

    public String getUOM() {
        return UOM;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    public String getTable_() {
        return table_;
    }

    public void setTable_(String table_) {
        this.table_ = table_;
    }

    public String getSalType() {
        return salType;
    }

    public void setSalType(String salType) {
        this.salType = salType;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustGroup() {
        return custGroup;
    }

    public void setCustGroup(String custGroup) {
        this.custGroup = custGroup;
    }

    public String getSaleDst() {
        return saleDst;
    }

    public void setSaleDst(String saleDst) {
        this.saleDst = saleDst;
    }

    public String getValFromDt() {
        return valFromDt;
    }

    public void setValFromDt(String valFromDt) {
        this.valFromDt = valFromDt;
    }

    public String getValToDt() {
        return valToDt;
    }

    public void setValToDt(String valToDt) {
        this.valToDt = valToDt;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getDevision() {
        return devision;
    }

    public void setDevision(String devision) {
        this.devision = devision;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getMc_min_qty() {
        return mc_min_qty;
    }

    public void setMc_min_qty(String mc_min_qty) {
        this.mc_min_qty = mc_min_qty;
    }

    public String getMc_foc_qty() {
        return mc_foc_qty;
    }

    public void setMc_foc_qty(String mc_foc_qty) {
        this.mc_foc_qty = mc_foc_qty;
    }

    public String getMc_uom() {
        return mc_uom;
    }

    public void setMc_uom(String mc_uom) {
        this.mc_uom = mc_uom;
    }

}
