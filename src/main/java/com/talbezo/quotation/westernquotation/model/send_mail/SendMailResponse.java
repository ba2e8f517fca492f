package com.talbezo.quotation.westernquotation.model.send_mail;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to the send-mail calls: a message to show and the link of the quotation's PDF.
 */
public class SendMailResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("pdf_url")
    private String pdf_url;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public void setPdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }
}
