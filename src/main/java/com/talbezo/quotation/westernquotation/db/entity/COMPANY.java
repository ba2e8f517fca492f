/*
 * Holds one company's details as mutable fields, each read or written through its own getter and
 * setter with no validation, conversion or side effects. Apart from the int autoId, every field is
 * a String, including the VAT amount, the active flag and the last-updated value, so callers parse
 * and interpret these themselves. A new instance has null strings and autoId 0.
 */
package com.talbezo.quotation.westernquotation.db.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime computes one from the class
 * structure. Adding or removing any field changes that value and stops instances serialized under
 * the earlier structure from being read back.
 */
public class COMPANY implements Serializable {

    private int autoId;
    private String company_id;
    private String country_id;
    private String driver_group_id;
    private String company_name;
    private String company_details;
    private String site;
    private String sale_org;
    private String parent_company;
    /**
     * vat_amount is text, so any tax arithmetic must first parse it and handle null or non-numeric
     * values, which this class never checks.
     */
    private String vat_amount;
    private String company_phone;
    private String company_fax;

    /**
     * These accessors sit above their field's declaration. Java member lookup ignores declaration
     * order, so company_email, declared just below, is the field used.
     */
    public String getCompany_email() {
        return company_email;
    }

    public void setCompany_email(String company_email) {
        this.company_email = company_email;
    }

    private String company_email;

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    private String company_address;

    public String getThree_digit() {
        return three_digit;
    }

    public void setThree_digit(String three_digit) {
        this.three_digit = three_digit;
    }

    private String three_digit;
    /**
     * is_active is a String rather than a boolean, and this class compares nothing. Whatever text
     * callers store is returned as is, and null until set.
     */
    private String is_active;
    /**
     * last_updated_date is stored exactly as given; no format or time zone is applied here.
     */
    private String last_updated_date;


    public int getAutoId() {
        return autoId;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getDriver_group_id() {
        return driver_group_id;
    }

    public void setDriver_group_id(String driver_group_id) {
        this.driver_group_id = driver_group_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_details() {
        return company_details;
    }

    public void setCompany_details(String company_details) {
        this.company_details = company_details;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getSale_org() {
        return sale_org;
    }

    public void setSale_org(String sale_org) {
        this.sale_org = sale_org;
    }

    public String getParent_company() {
        return parent_company;
    }

    public void setParent_company(String parent_company) {
        this.parent_company = parent_company;
    }

    public String getVat_amount() {
        return vat_amount;
    }

    public void setVat_amount(String vat_amount) {
        this.vat_amount = vat_amount;
    }

    public String getCompany_phone() {
        return company_phone;
    }

    public void setCompany_phone(String company_phone) {
        this.company_phone = company_phone;
    }

    public String getCompany_fax() {
        return company_fax;
    }

    public void setCompany_fax(String company_fax) {
        this.company_fax = company_fax;
    }


    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getLast_updated_date() {
        return last_updated_date;
    }

    public void setLast_updated_date(String last_updated_date) {
        this.last_updated_date = last_updated_date;
    }


}
