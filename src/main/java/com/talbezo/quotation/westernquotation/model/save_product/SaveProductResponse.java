package com.talbezo.quotation.westernquotation.model.save_product;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to postSaveProduct. Status 1 is saved, 2 means the customer already has a cart on the
 * server and 3 that a previous order must be completed first; message says which.
 */
public class SaveProductResponse {

    @SerializedName("status")
    private int mStatus;
    @SerializedName("message")
    private String mMessage;

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }
}
