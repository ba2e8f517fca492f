package com.talbezo.quotation.westernquotation.model;

import java.io.Serializable;

/**
 * The customer a quotation is made for: a listed customer, or the details typed for the one-time
 * account. Serializable, as it travels in intent extras.
 */
public class SelectedCustomer implements Serializable {

    private String customer_name;
    private String customer_contact_number;
    private String customer_contact_person;
    private String email;
    private String area;
    private String creditLimit;
    private boolean oneTimeAccount;

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_contact_number() {
        return customer_contact_number;
    }

    public void setCustomer_contact_number(String customer_contact_number) {
        this.customer_contact_number = customer_contact_number;
    }

    public String getCustomer_contact_person() {
        return customer_contact_person;
    }

    public void setCustomer_contact_person(String customer_contact_person) {
        this.customer_contact_person = customer_contact_person;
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

    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public boolean isOneTimeAccount() {
        return oneTimeAccount;
    }

    public void setOneTimeAccount(boolean oneTimeAccount) {
        this.oneTimeAccount = oneTimeAccount;
    }

    /**
     * Kotlin callers write the flag as oneTimeAccount and read it as isOneTimeAccount; both read
     * the same field.
     */
    public boolean getOneTimeAccount() {
        return oneTimeAccount;
    }

}
