/*
 * Gson model of the login reply: a status code and message, user-existence and GCM-registration
 * flags, a parent company string, and lists of company, user-data and user-detail entries. A
 * missing key leaves its field null, except status, which is a primitive and so becomes 0.
 */
package com.talbezo.quotation.westernquotation.model.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse {

    /**
     * Null when the reply omits the key, and an empty list only when the JSON holds []; check for
     * null before iterating.
     */
    @SerializedName("company_details")
    private List<CompanyDetail> mCompanyDetails;
    /**
     * A boxed Boolean, so it is null when absent; using getGcmReg() directly in a condition then
     * throws NullPointerException on unboxing.
     */
    @SerializedName("gcm_reg")
    private Boolean mGcmReg;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("parent_company")
    private String mParentCompany;
    /**
     * A primitive int, so a reply without status deserializes to 0, indistinguishable from an
     * explicit status of 0.
     */
    @SerializedName("status")
    private int mStatus;
    /**
     * The key is camelCase "userData", unlike the snake_case keys around it, and must be kept
     * exactly as the server sends it.
     */
    @SerializedName("userData")
    private List<UserDatum> mUserData;
    @SerializedName("user_details")
    private List<UserDetail> mUserDetails;
    /**
     * Null when absent, like gcm_reg, so unboxing it without a null check can throw.
     */
    @SerializedName("user_exist")
    private Boolean mUserExist;

    public List<CompanyDetail> getCompanyDetails() {
        return mCompanyDetails;
    }

    public void setCompanyDetails(List<CompanyDetail> companyDetails) {
        mCompanyDetails = companyDetails;
    }

    public Boolean getGcmReg() {
        return mGcmReg;
    }

    public void setGcmReg(Boolean gcmReg) {
        mGcmReg = gcmReg;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getParentCompany() {
        return mParentCompany;
    }

    public void setParentCompany(String parentCompany) {
        mParentCompany = parentCompany;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public List<UserDatum> getUserData() {
        return mUserData;
    }

    public void setUserData(List<UserDatum> userData) {
        mUserData = userData;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made through it alter this response.
     */
    public List<UserDetail> getUserDetails() {
        return mUserDetails;
    }

    public void setUserDetails(List<UserDetail> userDetails) {
        mUserDetails = userDetails;
    }

    public Boolean getUserExist() {
        return mUserExist;
    }

    public void setUserExist(Boolean userExist) {
        mUserExist = userExist;
    }

}
