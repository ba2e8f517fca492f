/*
 * Holds one login credential record decoded by Gson, with every field a String bound to a JSON key
 * through @SerializedName and reached through plain getter and setter pairs. A key absent from the
 * JSON leaves its field null, and nothing here checks or derives values.
 */
package com.talbezo.quotation.westernquotation.model.login;

import com.google.gson.annotations.SerializedName;

public class UserDetail {

    /**
     * id and user_id are two distinct keys kept in separate fields; nothing here links or compares
     * them.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("is_active")
    private String mIsActive;
    /**
     * Both password and temp_pass are held as plain Strings, and Gson writes them back out under
     * their keys whenever this object is serialized and the value is not null.
     */
    @SerializedName("password")
    private String mPassword;
    @SerializedName("reference_table")
    private String mReferenceTable;
    /**
     * Flags here are text too: JSON true arrives as "true" and 1 as "1".
     */
    @SerializedName("system_active")
    private String mSystemActive;
    @SerializedName("system_id")
    private String mSystemId;
    @SerializedName("temp_pass")
    private String mTempPass;
    @SerializedName("updated_date")
    private String mUpdatedDate;
    @SerializedName("user_id")
    private String mUserId;
    @SerializedName("user_name")
    private String mUserName;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getIsActive() {
        return mIsActive;
    }

    public void setIsActive(String isActive) {
        mIsActive = isActive;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getReferenceTable() {
        return mReferenceTable;
    }

    public void setReferenceTable(String referenceTable) {
        mReferenceTable = referenceTable;
    }

    public String getSystemActive() {
        return mSystemActive;
    }

    public void setSystemActive(String systemActive) {
        mSystemActive = systemActive;
    }

    public String getSystemId() {
        return mSystemId;
    }

    public void setSystemId(String systemId) {
        mSystemId = systemId;
    }

    public String getTempPass() {
        return mTempPass;
    }

    public void setTempPass(String tempPass) {
        mTempPass = tempPass;
    }

    public String getUpdatedDate() {
        return mUpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        mUpdatedDate = updatedDate;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

}
