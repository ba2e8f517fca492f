/*
 * Carries the fields for a send-mail request: delivery remark, address and charge, a recipient
 * email, and employee and customer identifiers. Each private field is bound by @SerializedName to
 * its JSON key, and the accessors only read or write that field with no checks. There is no
 * explicit constructor, so Gson builds instances through the implicit default one and unset fields
 * stay null.
 */
package com.talbezo.quotation.westernquotation.model.send_mail;

import com.google.gson.annotations.SerializedName;

public class SendMailRequest {

    /**
     * The accessors call this the delivery note, but it is sent under the JSON key remark.
     */
    @SerializedName("remark")
    private String mDeliveryNote;
    @SerializedName("delivery_address")
    private String mDeliveryAddress;
    /**
     * The delivery charge is a String, so any number format is passed through without checking.
     */
    @SerializedName("delivery_charge")
    private String mDeliveryCharge;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @SerializedName("email")
    private String email;

    @SerializedName("emp_id")
    private  String emp_id;

    /**
     * customer_id and quotation_customer_id are separate keys, and each must be set on its own
     * because nothing copies one into the other.
     */
    @SerializedName("customer_id")
    private  String customer_id;

    @SerializedName("quotation_customer_id")
    private  String quotation_customer_id;

    public String getEmp_id() {
        return emp_id;
    }

    public void setEmp_id(String emp_id) {
        this.emp_id = emp_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getDeliveryAddress() {
        return mDeliveryAddress;
    }

    public void setDeliveryAddress(String mDeliveryAddress) {
        this.mDeliveryAddress = mDeliveryAddress;
    }

    public String getDeliveryCharge() {
        return mDeliveryCharge;
    }

    public void setDeliveryCharge(String mDeliveryCharge) {
        this.mDeliveryCharge = mDeliveryCharge;
    }

    public String getDeliveryNote() {
        return mDeliveryNote;
    }

    public void setDeliveryNote(String mDeliveryNote) {
        this.mDeliveryNote = mDeliveryNote;
    }

    public String getQuotation_customer_id() {
        return quotation_customer_id;
    }

    public void setQuotation_customer_id(String quotation_customer_id) {
        this.quotation_customer_id = quotation_customer_id;
    }
}
