/*
 * Gson fills both private fields by their SerializedName keys, so the JSON keys, not the Java
 * names, must match the server.
 */
package com.talbezo.quotation.westernquotation.model.company_details;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to postCompanyDetails: status 1 with the company's details in data.
 */
public class CompanyDetailsResponse {

    @SerializedName("status")
    private int mStatus;
    @SerializedName("data")
    private Data mData;

    /**
     * A missing status key leaves the int at 0.
     */
    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public Data getData() {
        return mData;
    }

    public void setData(Data data) {
        mData = data;
    }
}
