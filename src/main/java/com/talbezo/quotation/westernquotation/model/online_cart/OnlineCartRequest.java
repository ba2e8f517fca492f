/*
 * Request body carrying one employee id, which Gson writes under the key emp_id; with default
 * settings a null id is left out of the JSON.
 */
package com.talbezo.quotation.westernquotation.model.online_cart;

import com.google.gson.annotations.SerializedName;

public class OnlineCartRequest {

    @SerializedName("emp_id")
    private String mEmpId;

    public String getEmpId() {
        return mEmpId;
    }

    public void setEmpId(String empId) {
        mEmpId = empId;
    }

}
