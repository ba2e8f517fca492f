/*
 * Request body for changing the quantity, discount and batch of an article for a customer, tagged
 * with the employee. Gson maps each field to the key in its SerializedName annotation, and the
 * getters and setters only fill or read those fields. Every value is a string, so quantity and
 * discount are not parsed or range-checked here.
 */
package com.talbezo.quotation.westernquotation.model.update_quantity;

import com.google.gson.annotations.SerializedName;

public class UpdateQuantityRequest {

    @SerializedName("discount")
    private String discount;
    @SerializedName("article")
    private String mArticle;
    @SerializedName("emp_id")
    private String mEmpId;
    @SerializedName("customer_id")
    private String mCustomerId;
    @SerializedName("customer_name")
    private String mCustomerName;
    /**
     * A value such as "5" is sent as the JSON string "5", not as a number.
     */
    @SerializedName("quantity")
    private String mQuantity;
    /**
     * The accessors for this field use the getmBatch form while the others drop the m, but the
     * JSON key stays "batch" either way.
     */
    @SerializedName("batch")
    private String mBatch;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getmBatch() {
        return mBatch;
    }

    public void setmBatch(String mBatch) {
        this.mBatch = mBatch;
    }

    public String getArticle() {
        return mArticle;
    }

    public void setArticle(String mArticle) {
        this.mArticle = mArticle;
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

    public String getEmpId() {
        return mEmpId;
    }

    public void setEmpId(String mEmpId) {
        this.mEmpId = mEmpId;
    }

    public String getQuantity() {
        return mQuantity;
    }

    public void setQuantity(String mQuantity) {
        this.mQuantity = mQuantity;
    }

}
