/*
 * Builds the payload that saves a quotation: a type string, a list of Quotation line items,
 * header-level amounts, and customer and employee details. Gson maps each field through
 * @SerializedName, so Java names such as mCustomerId become keys such as customer_id. Every amount
 * and flag is a String, and nothing here works out totals, discounts or VAT, so the caller must
 * fill them in to match the line items. With a default Gson instance, fields left null are dropped
 * from the output.
 */
package com.talbezo.quotation.westernquotation.model.save_product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class SaveProductRequest {

    @SerializedName("type")
    private String mType;

    /**
     * The line items are held by reference, so edits to the list after setQuotation still appear
     * when the request is serialized.
     */
    @SerializedName("quotation")
    private List<Quotation> mQuotation;

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * Total, header discount, net total, VAT and total-after-discount are separate inputs, and no
     * code here checks that they agree with one another or with the line items.
     */
    @SerializedName("total_amount")
    private String total_amount;

    public String getHeader_discount() {
        return header_discount;
    }

    public void setHeader_discount(String header_discount) {
        this.header_discount = header_discount;
    }

    @SerializedName("header_discount")
    private String header_discount;

    public String getNet_total() {
        return net_total;
    }

    public void setNet_total(String net_total) {
        this.net_total = net_total;
    }

    public String getCust_vat_Amount() {
        return cust_vat_Amount;
    }

    public void setCust_vat_Amount(String cust_vat_Amount) {
        this.cust_vat_Amount = cust_vat_Amount;
    }


    public String getCust_total_amount_after_discount() {
        return cust_total_amount_after_discount;
    }

    public void setCust_total_amount_after_discount(String cust_total_amount_after_discount) {
        this.cust_total_amount_after_discount = cust_total_amount_after_discount;
    }

    @SerializedName("cust_total_amount_after_discount")
    private String cust_total_amount_after_discount;

    /**
     * The field name has a capital A, but the JSON key is all lower case as cust_vat_amount, so
     * the key and not the accessor name decides what is sent.
     */
    @SerializedName("cust_vat_amount")
    private String cust_vat_Amount;
    @SerializedName("net_total")
    private String net_total;

    /**
     * Gson uses this no-argument constructor when it parses a response into this type.
     */
    public SaveProductRequest() {
    }

    public String getArea() {
        return mArea;
    }

    public void setArea(String mArea) {
        this.mArea = mArea;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public String getContactNo() {
        return mContactNo;
    }

    public void setContactNo(String mContactNo) {
        this.mContactNo = mContactNo;
    }

    public String getContactPerson() {
        return mContactPerson;
    }

    public void setContactPerson(String mContactPerson) {
        this.mContactPerson = mContactPerson;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public void setCustomerName(String mCustomerName) {
        this.mCustomerName = mCustomerName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getEmpId() {
        return mEmpId;
    }

    public void setEmpId(String mEmpId) {
        this.mEmpId = mEmpId;
    }

    public String getIsOneTime() {
        return mIsOneTime;
    }

    public void setIsOneTime(String mIsOneTime) {
        this.mIsOneTime = mIsOneTime;
    }

    public List<Quotation> getQuotation() {
        return mQuotation;
    }

    public void setQuotation(List<Quotation> mQuotation) {
        this.mQuotation = mQuotation;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    @SerializedName("area")
    private String mArea;
    /**
     * creditLimit lacks the m prefix the nearby fields use, but it is mapped the same way, to
     * credit_limit.
     */
    @SerializedName("credit_limit")
    private String creditLimit;
    @SerializedName("contact_no")
    private String mContactNo;
    @SerializedName("contact_person")
    private String mContactPerson;
    @SerializedName("customer_id")
    private String mCustomerId;
    @SerializedName("customer_name")
    private String mCustomerName;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("emp_id")
    private String mEmpId;
    /**
     * is_one_time is sent as a string and not a boolean, so whatever value the caller sets goes
     * out as written.
     */
    @SerializedName("is_one_time")
    private String mIsOneTime;



}
