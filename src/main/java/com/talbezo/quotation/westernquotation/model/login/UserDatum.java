/*
 * Holds one user record decoded by Gson, with each private field bound to a snake_case JSON key
 * through @SerializedName. Gson reads and writes these fields directly by reflection, so the
 * getter and setter pairs serve only application code. Renaming an accessor or field leaves the
 * wire format unchanged, but changing an annotation string changes it. Ids, flags, counts, amounts
 * and dates are all kept as String, and three fields are typed Object so any JSON shape fits
 * there. Nothing is validated, defaulted or derived: a key missing from the JSON leaves its field
 * null.
 */
package com.talbezo.quotation.westernquotation.model.login;

import com.google.gson.annotations.SerializedName;

public class UserDatum {

    @SerializedName("address")
    private String mAddress;
    @SerializedName("channel")
    private String mChannel;
    @SerializedName("company_id")
    private String mCompanyId;
    @SerializedName("country_id")
    private String mCountryId;
    @SerializedName("created_by")
    private String mCreatedBy;
    /**
     * Dates stay as the raw text the server sent, and nothing here parses or checks them, so any
     * parsing must match whatever format the JSON carries.
     */
    @SerializedName("created_date")
    private String mCreatedDate;
    @SerializedName("credit_note")
    private String mCreditNote;
    @SerializedName("division")
    private String mDivision;
    @SerializedName("driver_group_id")
    private String mDriverGroupId;
    @SerializedName("email_addr")
    private String mEmailAddr;
    @SerializedName("external_mc")
    private String mExternalMc;
    @SerializedName("external_mc_type")
    private String mExternalMcType;
    @SerializedName("first_name")
    private String mFirstName;
    @SerializedName("folder_name")
    private String mFolderName;
    @SerializedName("grv_order_type")
    private String mGrvOrderType;
    @SerializedName("grv_request")
    private String mGrvRequest;
    /**
     * A numeric JSON id is still accepted, because Gson's string adapter returns the number's
     * literal text: 42 becomes "42". Later comparisons are then textual, where "42" and "042"
     * differ.
     */
    @SerializedName("id")
    private String mId;
    /**
     * Flag values are Strings, so JSON true arrives as "true" and 1 as "1". Callers must compare
     * against the exact text the server sends instead of expecting a boolean.
     */
    @SerializedName("is_active")
    private String mIsActive;
    @SerializedName("is_super_admin")
    private String mIsSuperAdmin;
    /**
     * Typed Object, so Gson chooses the Java type from the JSON token: null stays null, text
     * becomes String, a number becomes Double (7 turns into 7.0), an object becomes a Map and an
     * array a List. Callers must check the runtime type before casting.
     */
    @SerializedName("last_login")
    private Object mLastLogin;
    @SerializedName("last_name")
    private String mLastName;
    @SerializedName("mob_no")
    private String mMobNo;
    @SerializedName("order_type_liq")
    private String mOrderTypeLiq;
    @SerializedName("order_type_normal")
    private String mOrderTypeNormal;
    @SerializedName("price_request")
    private String mPriceRequest;
    /**
     * Same Object typing as mLastLogin, so an image value may come back as String, Double, Map,
     * List or null, depending on what the JSON held.
     */
    @SerializedName("profile_image")
    private Object mProfileImage;
    /**
     * Also Object: a route id sent as 12 is read as the Double 12.0, while "12" stays a String, so
     * the two values do not compare equal.
     */
    @SerializedName("route_id")
    private Object mRouteId;
    /**
     * A count kept as text, so arithmetic needs parsing first; Integer.parseInt throws
     * NumberFormatException when the key was missing (null) or the value is empty.
     */
    @SerializedName("target_count")
    private String mTargetCount;
    @SerializedName("updated_by")
    private String mUpdatedBy;
    @SerializedName("updated_date")
    private String mUpdatedDate;
    @SerializedName("user_code")
    private String mUserCode;
    @SerializedName("user_group_id")
    private String mUserGroupId;
    /**
     * Like every other field, this is written back out under user_pwd whenever a UserDatum is
     * turned into JSON; with Gson's default settings only null fields are left out.
     */
    @SerializedName("user_pwd")
    private String mUserPwd;
    /**
     * An amount kept as text. Parsing with BigDecimal keeps its written scale, so "5.00" stays
     * 5.00, whereas Double.parseDouble gives 5.0.
     */
    @SerializedName("vat_amount")
    private String mVatAmount;
    @SerializedName("version_key")
    private String mVersionKey;
    /**
     * One String, not a list: if the JSON sent an array here, Gson would fail with a
     * JsonSyntaxException. Splitting several ids out of the text is left to callers.
     */
    @SerializedName("view_country_ids")
    private String mViewCountryIds;

    /**
     * Each getter returns the stored value unchanged, or null for an absent key, and each setter
     * stores its argument without checks, so these pairs impose no rule of their own.
     */
    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getChannel() {
        return mChannel;
    }

    public void setChannel(String channel) {
        mChannel = channel;
    }

    public String getCompanyId() {
        return mCompanyId;
    }

    public void setCompanyId(String companyId) {
        mCompanyId = companyId;
    }

    public String getCountryId() {
        return mCountryId;
    }

    public void setCountryId(String countryId) {
        mCountryId = countryId;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        mCreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        mCreatedDate = createdDate;
    }

    public String getCreditNote() {
        return mCreditNote;
    }

    public void setCreditNote(String creditNote) {
        mCreditNote = creditNote;
    }

    public String getDivision() {
        return mDivision;
    }

    public void setDivision(String division) {
        mDivision = division;
    }

    public String getDriverGroupId() {
        return mDriverGroupId;
    }

    public void setDriverGroupId(String driverGroupId) {
        mDriverGroupId = driverGroupId;
    }

    public String getEmailAddr() {
        return mEmailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        mEmailAddr = emailAddr;
    }

    public String getExternalMc() {
        return mExternalMc;
    }

    public void setExternalMc(String externalMc) {
        mExternalMc = externalMc;
    }

    public String getExternalMcType() {
        return mExternalMcType;
    }

    public void setExternalMcType(String externalMcType) {
        mExternalMcType = externalMcType;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getFolderName() {
        return mFolderName;
    }

    public void setFolderName(String folderName) {
        mFolderName = folderName;
    }

    public String getGrvOrderType() {
        return mGrvOrderType;
    }

    public void setGrvOrderType(String grvOrderType) {
        mGrvOrderType = grvOrderType;
    }

    public String getGrvRequest() {
        return mGrvRequest;
    }

    public void setGrvRequest(String grvRequest) {
        mGrvRequest = grvRequest;
    }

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

    public String getIsSuperAdmin() {
        return mIsSuperAdmin;
    }

    public void setIsSuperAdmin(String isSuperAdmin) {
        mIsSuperAdmin = isSuperAdmin;
    }

    public Object getLastLogin() {
        return mLastLogin;
    }

    public void setLastLogin(Object lastLogin) {
        mLastLogin = lastLogin;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public String getMobNo() {
        return mMobNo;
    }

    public void setMobNo(String mobNo) {
        mMobNo = mobNo;
    }

    public String getOrderTypeLiq() {
        return mOrderTypeLiq;
    }

    public void setOrderTypeLiq(String orderTypeLiq) {
        mOrderTypeLiq = orderTypeLiq;
    }

    public String getOrderTypeNormal() {
        return mOrderTypeNormal;
    }

    public void setOrderTypeNormal(String orderTypeNormal) {
        mOrderTypeNormal = orderTypeNormal;
    }

    public String getPriceRequest() {
        return mPriceRequest;
    }

    public void setPriceRequest(String priceRequest) {
        mPriceRequest = priceRequest;
    }

    public Object getProfileImage() {
        return mProfileImage;
    }

    public void setProfileImage(Object profileImage) {
        mProfileImage = profileImage;
    }

    public Object getRouteId() {
        return mRouteId;
    }

    public void setRouteId(Object routeId) {
        mRouteId = routeId;
    }

    public String getTargetCount() {
        return mTargetCount;
    }

    public void setTargetCount(String targetCount) {
        mTargetCount = targetCount;
    }

    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        mUpdatedBy = updatedBy;
    }

    public String getUpdatedDate() {
        return mUpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        mUpdatedDate = updatedDate;
    }

    public String getUserCode() {
        return mUserCode;
    }

    public void setUserCode(String userCode) {
        mUserCode = userCode;
    }

    public String getUserGroupId() {
        return mUserGroupId;
    }

    public void setUserGroupId(String userGroupId) {
        mUserGroupId = userGroupId;
    }

    public String getUserPwd() {
        return mUserPwd;
    }

    public void setUserPwd(String userPwd) {
        mUserPwd = userPwd;
    }

    public String getVatAmount() {
        return mVatAmount;
    }

    public void setVatAmount(String vatAmount) {
        mVatAmount = vatAmount;
    }

    public String getVersionKey() {
        return mVersionKey;
    }

    public void setVersionKey(String versionKey) {
        mVersionKey = versionKey;
    }

    public String getViewCountryIds() {
        return mViewCountryIds;
    }

    public void setViewCountryIds(String viewCountryIds) {
        mViewCountryIds = viewCountryIds;
    }

}
