/*
 * Pairs an item id with a SAP number for Gson, sent as the keys id and sap_number, with both
 * values held as text.
 */
package com.talbezo.quotation.westernquotation.model.send_sap_number;

import com.google.gson.annotations.SerializedName;

public class CartItem {

    @SerializedName("id")
    private String mId;
    /**
     * The SAP number is set per item, so each entry in a list can carry its own number.
     */
    @SerializedName("sap_number")
    private String mSapNumber;

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getSapNumber() {
        return mSapNumber;
    }

    public void setSapNumber(String mSapNumber) {
        this.mSapNumber = mSapNumber;
    }

}
