/*
 * A plain bean of text fields plus an int key, with no logic; no field is transient, so a saved
 * entry travels whole in an intent.
 */
package com.talbezo.quotation.westernquotation.db.entity;

import java.io.Serializable;

/**
 * Contact details entered for a sale on the one-time account, kept for the history list.
 * created_date is in the dd-MM-yyyy form of Utils.getDate.
 */
public class OneTimeAccount implements Serializable {

    /**
     * Primitive int, so a record not yet stored reads 0.
     */
    private int autoId;
    private String customer_id;
    private String customer_name;
    /**
     * Named contact_number here, contact_no in CART and customer_contact_number in
     * SelectedCustomer, so copies map each field by hand.
     */
    private String contact_number;
    private String contact_person;
    private String email;
    private String area;
    /**
     * Text like the credit limits of CART, CUST and SelectedCustomer, so it copies across without
     * conversion.
     */
    private String credit_limit;
    /**
     * Text in day-first order, so string order is not date order; sorting or comparing entries
     * needs a parse with the same pattern first.
     */
    private String created_date;

    public int getAutoId() {
        return autoId;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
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

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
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

    public String getCredit_limit() {
        return credit_limit;
    }

    public void setCredit_limit(String credit_limit) {
        this.credit_limit = credit_limit;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }
}
