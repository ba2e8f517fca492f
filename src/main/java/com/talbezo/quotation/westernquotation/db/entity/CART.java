/*
 * Holds no logic: each field has one setter and at least one getter. No field is transient, so
 * Java serialization carries every value of a row across the result intent. Ids, amounts and stock
 * figures are strings, so any arithmetic on a line first parses them, and a blank or non-numeric
 * value fails at that parse, not here.
 */
package com.talbezo.quotation.westernquotation.db.entity;

import java.io.Serializable;

/**
 * One offline cart line of a customer. id is the table key; every amount is text, as saved from the
 * product screen. Serializable, as the cart customer picker returns a row in its result intent.
 */
public class CART implements Serializable {

    /**
     * Primitive int, so a row not yet given its key reads 0.
     */
    private int id;
    /**
     * Text here, while CUST stores customer_id as an int, so copying a listed customer into a cart
     * line needs a conversion, e.g. 1024 to "1024".
     */
    private String customer_id;
    /**
     * The cart customer picker keeps one row per distinct value of this text, so every line of a
     * customer must carry the same spelling; "ABC" and "ABC " show as two customers, and lines
     * with a null name collapse into one entry.
     */
    private String customer_name;
    /**
     * Named contact_no here but contact_number in OneTimeAccount and customer_contact_number in
     * SelectedCustomer, so copies between them are mapped field by field.
     */
    private String contact_no;
    private String contact_person;
    private String email;
    private String area;
    private String sale_type;
    private String article;
    private String article_description;
    private String uom;
    private String mc;
    /**
     * Text, so "2" and "2.0" differ in any string comparison; numeric checks must parse first.
     */
    private String quantity;
    private String price;
    /**
     * Stored beside price and selling_price_for_one_item as separate text; none is derived from
     * another inside this class, so whoever builds the line sets each one.
     */
    private String price_for_one_item;
    private String selling_price_for_one_item;
    private String discount;
    private String vat_amount;
    private String company_id;
    /**
     * Text here and in SelectedCustomer and CUST, so a limit copies between them without
     * conversion.
     */
    private String credit_limit;
    /**
     * Primitive boolean, so a row that never had it set reads false.
     */
    private boolean oneTimeAccount;
    private String one_uom_quantity;
    /**
     * Text, so leading zeros in a barcode are kept as entered.
     */
    private String barcode;
    private String branch_stock;
    private String uae_stock;
    /**
     * Free text; this class fixes no date form.
     */
    private String date;
    private String actual_price;
    private String batch;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomer_id() {
        return customer_id;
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

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getContact_person() {
        return contact_person;
    }

    public void setContact_person(String contact_person) {
        this.contact_person = contact_person;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSale_type() {
        return sale_type;
    }

    public void setSale_type(String sale_type) {
        this.sale_type = sale_type;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getArticle_description() {
        return article_description;
    }

    public void setArticle_description(String article_description) {
        this.article_description = article_description;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_for_one_item() {
        return price_for_one_item;
    }

    public void setPrice_for_one_item(String price_for_one_item) {
        this.price_for_one_item = price_for_one_item;
    }

    public String getSelling_price_for_one_item() {
        return selling_price_for_one_item;
    }

    public void setSelling_price_for_one_item(String selling_price_for_one_item) {
        this.selling_price_for_one_item = selling_price_for_one_item;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getVat_amount() {
        return vat_amount;
    }

    public void setVat_amount(String vat_amount) {
        this.vat_amount = vat_amount;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCredit_limit() {
        return credit_limit;
    }

    public void setCredit_limit(String credit_limit) {
        this.credit_limit = credit_limit;
    }

    public boolean isOneTimeAccount() {
        return oneTimeAccount;
    }

    public void setOneTimeAccount(boolean oneTimeAccount) {
        this.oneTimeAccount = oneTimeAccount;
    }

    public String getOne_uom_quantity() {
        return one_uom_quantity;
    }

    public void setOne_uom_quantity(String one_uom_quantity) {
        this.one_uom_quantity = one_uom_quantity;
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

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    /**
     * Kotlin callers write the flag as oneTimeAccount and read it as isOneTimeAccount; both read
     * the same field.
     */
    public boolean getOneTimeAccount() {
        return oneTimeAccount;
    }

}
