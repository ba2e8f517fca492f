/*
 * Holds one cart or quotation header as decoded by Gson, including customer, contact and money
 * fields plus the nested quotation_list of line items as QuotationList objects. All scalar values
 * are Strings bound by @SerializedName, and no field is computed from another, so totals, VAT and
 * discounts are exactly what the JSON or a setter supplied. Implementing Serializable lets a Datum
 * travel through Java serialization together with its line list.
 */
package com.talbezo.quotation.westernquotation.model.online_cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Datum implements Serializable {

    @SerializedName("area")
    private String mArea;
    @SerializedName("contact_no")
    private String mContactNo;
    @SerializedName("contact_person")
    private String mContactPerson;
    @SerializedName("created_date")
    private String mCreatedDate;
    /**
     * The credit limit and every amount below are text. To calculate with them, parse with
     * BigDecimal, where "10.50" plus "4.25" gives exactly 14.75, and expect an exception on null
     * or empty values.
     */
    @SerializedName("credit_limit")
    private String mCreditLimit;
    @SerializedName("cust_total_amount_after_discount")
    private String mCustTotalAmountAfterDiscount;
    @SerializedName("cust_vat_amount")
    private String mCustVatAmount;
    @SerializedName("customer_id")
    private String mCustomerId;
    @SerializedName("customer_name")
    private String mCustomerName;
    @SerializedName("delivery_address")
    private String mDeliveryAddress;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("emp_id")
    private String mEmpId;
    @SerializedName("header_discount")
    private String mHeaderDiscount;
    @SerializedName("id")
    private String mId;
    /**
     * is_one_time and is_order_placed are text flags; JSON true would be stored as "true", so
     * tests must match the server's exact text.
     */
    @SerializedName("is_one_time")
    private String mIsOneTime;
    @SerializedName("is_order_placed")
    private String mIsOrderPlaced;
    /**
     * net_total is stored, not derived: changing total_amount, header_discount or any line item
     * never updates it, so a caller that edits one must set the others itself.
     */
    @SerializedName("net_total")
    private String mNetTotal;
    /**
     * Null when the key is absent, and an empty list for []; Gson fills it with QuotationList
     * elements. Java serialization of a Datum walks into this list, so every element must itself
     * be serializable, which QuotationList is.
     */
    @SerializedName("quotation_list")
    private List<QuotationList> mQuotationList;
    @SerializedName("remark")
    private String mRemark;
    @SerializedName("total_amount")
    private String mTotalAmount;
    @SerializedName("updated_date")
    private String mUpdatedDate;

    /**
     * The delivery_charge accessors sit above their field; position does not matter to Gson, which
     * binds the field through its annotation.
     */
    public String getDelivery_charge() {
        return delivery_charge;
    }

    public void setDelivery_charge(String delivery_charge) {
        this.delivery_charge = delivery_charge;
    }

    @SerializedName("delivery_charge")
    private String delivery_charge;

    public String getPdf_url() {
        return pdf_url;
    }

    public void setPdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }

    /**
     * The PDF location is kept as raw text; nothing here checks that it is a usable URL.
     */
    @SerializedName("pdf_url")
    private String pdf_url;


    /**
     * Gson uses this no-argument constructor to create instances, so every field starts null until
     * the JSON or a setter fills it. Java deserialization of a Serializable class does not call
     * it.
     */
    public Datum() {
    }

    public String getArea() {
        return mArea;
    }

    public void setArea(String area) {
        mArea = area;
    }

    public String getContactNo() {
        return mContactNo;
    }

    public void setContactNo(String contactNo) {
        mContactNo = contactNo;
    }

    public String getContactPerson() {
        return mContactPerson;
    }

    public void setContactPerson(String contactPerson) {
        mContactPerson = contactPerson;
    }

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        mCreatedDate = createdDate;
    }

    public String getCreditLimit() {
        return mCreditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        mCreditLimit = creditLimit;
    }

    public String getCustTotalAmountAfterDiscount() {
        return mCustTotalAmountAfterDiscount;
    }

    public void setCustTotalAmountAfterDiscount(String custTotalAmountAfterDiscount) {
        mCustTotalAmountAfterDiscount = custTotalAmountAfterDiscount;
    }

    public String getCustVatAmount() {
        return mCustVatAmount;
    }

    public void setCustVatAmount(String custVatAmount) {
        mCustVatAmount = custVatAmount;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public void setCustomerName(String customerName) {
        mCustomerName = customerName;
    }

    public String getDeliveryAddress() {
        return mDeliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        mDeliveryAddress = deliveryAddress;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getEmpId() {
        return mEmpId;
    }

    public void setEmpId(String empId) {
        mEmpId = empId;
    }

    public String getHeaderDiscount() {
        return mHeaderDiscount;
    }

    public void setHeaderDiscount(String headerDiscount) {
        mHeaderDiscount = headerDiscount;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getIsOneTime() {
        return mIsOneTime;
    }

    public void setIsOneTime(String isOneTime) {
        mIsOneTime = isOneTime;
    }

    public String getIsOrderPlaced() {
        return mIsOrderPlaced;
    }

    public void setIsOrderPlaced(String isOrderPlaced) {
        mIsOrderPlaced = isOrderPlaced;
    }

    public String getNetTotal() {
        return mNetTotal;
    }

    public void setNetTotal(String netTotal) {
        mNetTotal = netTotal;
    }

    public List<QuotationList> getQuotationList() {
        return mQuotationList;
    }

    public void setQuotationList(List<QuotationList> quotationList) {
        mQuotationList = quotationList;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String remark) {
        mRemark = remark;
    }

    public String getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        mTotalAmount = totalAmount;
    }

    public String getUpdatedDate() {
        return mUpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        mUpdatedDate = updatedDate;
    }

}
