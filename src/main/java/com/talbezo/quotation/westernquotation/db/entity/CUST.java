/*
 * A plain bean with one getter and setter per field and no logic. The three ids are primitive
 * ints, so an unset one reads 0 rather than null, while every other value, money and day counts
 * included, is a string that callers must parse before arithmetic. No field is transient, so a
 * customer passed in an intent extra keeps every value.
 */
package com.talbezo.quotation.westernquotation.db.entity;

import java.io.Serializable;

/**
 * Customer row read from the company's CUST file. The ids are numbers; the other values are text.
 * Serializable, as the chosen customer travels in intent extras.
 */
public class CUST implements Serializable {

    /**
     * A key of its own, distinct from customer_id; both are ints and both read 0 until set.
     */
    private int autoId;
    /**
     * An int here but a String in CART and OneTimeAccount, so copies between them convert, e.g. 57
     * becomes "57".
     */
    private int customer_id;
    private int employee_id;
    /**
     * The only name field; CART and OneTimeAccount call theirs customer_name, so copies map it by
     * hand.
     */
    private String name;
    /**
     * Text, like the credit limit of SelectedCustomer, CART and OneTimeAccount, so it copies
     * across unchanged.
     */
    private String creditLimit;
    private String currency;
    /**
     * Day counts are text here and in duecreditdays; parse them before comparing, since as strings
     * "9" sorts after "30".
     */
    private String creditDays;
    /**
     * Text; summing outstanding amounts over several customers needs a parse per row.
     */
    private String totalOutstanding;
    /**
     * Separate from group_name; setting one leaves the other unchanged.
     */
    private String group_;
    private String pdc;
    private String customersale;
    private String saleDst;
    private String pricelist;
    private String exposure;
    private String country;
    /**
     * Plain text; nothing here checks its form, and Utils.isValidEmail is the shared check for it.
     */
    private String email;
    private String area;
    private String remOrderValue;
    private String duecreditdays;
    private String group_name;
    private String salesOrderlimit;
    private String pmSale;
    private String type_code;
    private String type;
    private String teamleader;
    private String manager;
    private String company;

    public int getAutoId() {
        return autoId;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCreditDays() {
        return creditDays;
    }

    public void setCreditDays(String creditDays) {
        this.creditDays = creditDays;
    }

    public String getTotalOutstanding() {
        return totalOutstanding;
    }

    public void setTotalOutstanding(String totalOutstanding) {
        this.totalOutstanding = totalOutstanding;
    }

    public String getGroup_() {
        return group_;
    }

    public void setGroup_(String group_) {
        this.group_ = group_;
    }

    public String getPdc() {
        return pdc;
    }

    public void setPdc(String pdc) {
        this.pdc = pdc;
    }

    public String getCustomersale() {
        return customersale;
    }

    public void setCustomersale(String customersale) {
        this.customersale = customersale;
    }

    public String getSaleDst() {
        return saleDst;
    }

    public void setSaleDst(String saleDst) {
        this.saleDst = saleDst;
    }

    public String getPricelist() {
        return pricelist;
    }

    public void setPricelist(String pricelist) {
        this.pricelist = pricelist;
    }

    public String getExposure() {
        return exposure;
    }

    public void setExposure(String exposure) {
        this.exposure = exposure;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getRemOrderValue() {
        return remOrderValue;
    }

    public void setRemOrderValue(String remOrderValue) {
        this.remOrderValue = remOrderValue;
    }

    public String getDuecreditdays() {
        return duecreditdays;
    }

    public void setDuecreditdays(String duecreditdays) {
        this.duecreditdays = duecreditdays;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getSalesOrderlimit() {
        return salesOrderlimit;
    }

    public void setSalesOrderlimit(String salesOrderlimit) {
        this.salesOrderlimit = salesOrderlimit;
    }

    public String getPmSale() {
        return pmSale;
    }

    public void setPmSale(String pmSale) {
        this.pmSale = pmSale;
    }

    public String getType_code() {
        return type_code;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTeamleader() {
        return teamleader;
    }

    public void setTeamleader(String teamleader) {
        this.teamleader = teamleader;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
