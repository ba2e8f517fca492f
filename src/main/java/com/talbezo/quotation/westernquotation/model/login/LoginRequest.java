/*
 * Gson request body for a login call, carrying the credentials, device type, FCM registration id,
 * system id, update date and app version. All fields are Strings with plain accessors, and any
 * field left unset stays null and is dropped from the JSON by Gson's default settings.
 */
package com.talbezo.quotation.westernquotation.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("device_type")
    private String mDeviceType;
    @SerializedName("fcm_id")
    private String mFcmId;
    /**
     * Sent exactly as set; this class does no encoding of its own.
     */
    @SerializedName("password")
    private String mPassword;
    @SerializedName("system_id")
    private String mSystemId;
    /**
     * Free text; the expected date format is not fixed by this class, so it must match what the
     * server parses.
     */
    @SerializedName("update_date")
    private String mUpdateDate;
    @SerializedName("user_name")
    private String mUserName;
    /**
     * A string rather than a number, so any comparison of versions is textual unless parsed.
     */
    @SerializedName("version")
    private String mVersion;

    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public String getFcmId() {
        return mFcmId;
    }

    public void setFcmId(String fcmId) {
        mFcmId = fcmId;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getSystemId() {
        return mSystemId;
    }

    public void setSystemId(String systemId) {
        mSystemId = systemId;
    }

    public String getUpdateDate() {
        return mUpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        mUpdateDate = updateDate;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

}
