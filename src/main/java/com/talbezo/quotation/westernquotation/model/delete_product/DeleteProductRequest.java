/*
 * Gson request body naming the article, batch, customer and employee for a product deletion. Every
 * field is a String, left null and so omitted from the JSON unless set.
 */
package com.talbezo.quotation.westernquotation.model.delete_product;

import com.google.gson.annotations.SerializedName;

public class DeleteProductRequest {

    @SerializedName("article")
    private String mArticle;
    @SerializedName("customer_id")
    private String mCustomerId;
    @SerializedName("customer_name")
    private String mCustomerName;
    @SerializedName("emp_id")
    private String mEmpId;
    /**
     * The accessors follow this field name as it stands (getMbatch/setMbatch) rather than the
     * prefix-stripped pattern used for the others; the JSON key is still batch.
     */
    @SerializedName("batch")
    private String mbatch;

    public String getMbatch() {
        return mbatch;
    }

    public void setMbatch(String mbatch) {
        this.mbatch = mbatch;
    }

    public String getArticle() {
        return mArticle;
    }

    public void setArticle(String article) {
        mArticle = article;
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

    public String getEmpId() {
        return mEmpId;
    }

    public void setEmpId(String empId) {
        mEmpId = empId;
    }

}
