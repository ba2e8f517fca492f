package com.talbezo.quotation.westernquotation.model.online_cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The server's carts of one employee, one Datum per customer. Status 1 is success; otherwise the
 * message says why. Serializable, as the cart customer picker receives it in an intent extra.
 */
public class OnlineCartResponse implements Serializable {

    @SerializedName("status")
    private int mStatus;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("data")
    private List<Datum> mData;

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

    public List<Datum> getData() {
        return mData;
    }

    public void setData(List<Datum> data) {
        mData = data;
    }
}
