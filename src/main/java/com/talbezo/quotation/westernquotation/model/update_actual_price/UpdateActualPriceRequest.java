/*
 * Request body for updating an article's actual price for a customer, with the employee, customer
 * name and batch, all held as strings. Gson builds the JSON keys from the SerializedName
 * annotations, not from the accessor names.
 */
package com.talbezo.quotation.westernquotation.model.update_actual_price;

import com.google.gson.annotations.SerializedName;

public class UpdateActualPriceRequest {

    /**
     * Gson reads these annotated fields directly, so the odd accessor names such as getmArticle do
     * not change the JSON key "article".
     */
    @SerializedName("article")
    private String mArticle;
    @SerializedName("emp_id")
    private String mEmpId;
    @SerializedName("customer_id")
    private String mCustomerId;
    @SerializedName("customer_name")
    private String mCustomerName;

    /**
     * Kept as a string, so no number format or range is checked here; whatever text is set is sent
     * as given.
     */
    @SerializedName("actual_price")
    private  String actual_price;

    /**
     * Batch sits alongside the article here too, in the same request shape as the quantity update.
     */
    @SerializedName("batch")
    private String batch;

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getmArticle() {
        return mArticle;
    }

    public void setmArticle(String mArticle) {
        this.mArticle = mArticle;
    }

    public String getmCustomerId() {
        return mCustomerId;
    }

    public void setmCustomerId(String mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public String getmCustomerName() {
        return mCustomerName;
    }

    public void setmCustomerName(String mCustomerName) {
        this.mCustomerName = mCustomerName;
    }

    public String getmEmpId() {
        return mEmpId;
    }

    public void setmEmpId(String mEmpId) {
        this.mEmpId = mEmpId;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }
}
