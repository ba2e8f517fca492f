/*
 * Gson request body carrying a single company id under the JSON key company_id; an unset id is
 * left out because Gson skips null fields by default.
 */
package com.talbezo.quotation.westernquotation.model.company_details;

import com.google.gson.annotations.SerializedName;

public class CompanyDetailsRequest {

    @SerializedName("company_id")
    private String mCompanyId;

    public String getCompanyId() {
        return mCompanyId;
    }

    public void setCompanyId(String companyId) {
        mCompanyId = companyId;
    }

}
