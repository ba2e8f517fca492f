/*
 * Gson model of one company entry inside a login reply's company_details list, with each field
 * bound by @SerializedName to its snake_case JSON key. Every value arrives as a String, so numeric
 * or flag values such as vat_amount, country_id and is_active must be parsed by the caller. Fields
 * absent from the reply stay null, and the class adds no checks. Its keys and accessors match the
 * company_details package's Data class field for field, so the two must be changed together when
 * the server format changes.
 */
package com.talbezo.quotation.westernquotation.model.login;

import com.google.gson.annotations.SerializedName;

public class CompanyDetail {

    /**
     * Only the annotation strings must match the server's keys; the Java field names can change
     * without affecting parsing.
     */
    @SerializedName("company_address")
    private String mCompanyAddress;
    @SerializedName("company_details")
    private String mCompanyDetails;
    @SerializedName("company_email")
    private String mCompanyEmail;
    @SerializedName("company_fax")
    private String mCompanyFax;
    @SerializedName("company_id")
    private String mCompanyId;
    @SerializedName("company_name")
    private String mCompanyName;
    @SerializedName("company_phone")
    private String mCompanyPhone;
    @SerializedName("country_id")
    private String mCountryId;
    @SerializedName("driver_group_id")
    private String mDriverGroupId;
    /**
     * The row's own id, separate from company_id below it in the key list.
     */
    @SerializedName("id")
    private String mId;
    /**
     * A textual flag; Gson leaves it as text, so test it by string comparison.
     */
    @SerializedName("is_active")
    private String mIsActive;
    @SerializedName("last_updated_date")
    private String mLastUpdatedDate;
    @SerializedName("parent_company")
    private String mParentCompany;
    @SerializedName("sale_org")
    private String mSaleOrg;
    @SerializedName("site")
    private String mSite;
    @SerializedName("three_digit")
    private String mThreeDigit;
    /**
     * Kept as text; parse it before any calculation and handle null or non-numeric input.
     */
    @SerializedName("vat_amount")
    private String mVatAmount;

    /**
     * Returns null if the reply omitted this key, as do all getters in this class.
     */
    public String getCompanyAddress() {
        return mCompanyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        mCompanyAddress = companyAddress;
    }

    public String getCompanyDetails() {
        return mCompanyDetails;
    }

    public void setCompanyDetails(String companyDetails) {
        mCompanyDetails = companyDetails;
    }

    public String getCompanyEmail() {
        return mCompanyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        mCompanyEmail = companyEmail;
    }

    public String getCompanyFax() {
        return mCompanyFax;
    }

    public void setCompanyFax(String companyFax) {
        mCompanyFax = companyFax;
    }

    public String getCompanyId() {
        return mCompanyId;
    }

    public void setCompanyId(String companyId) {
        mCompanyId = companyId;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
    }

    public String getCompanyPhone() {
        return mCompanyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        mCompanyPhone = companyPhone;
    }

    public String getCountryId() {
        return mCountryId;
    }

    public void setCountryId(String countryId) {
        mCountryId = countryId;
    }

    public String getDriverGroupId() {
        return mDriverGroupId;
    }

    public void setDriverGroupId(String driverGroupId) {
        mDriverGroupId = driverGroupId;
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

    public String getLastUpdatedDate() {
        return mLastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        mLastUpdatedDate = lastUpdatedDate;
    }

    public String getParentCompany() {
        return mParentCompany;
    }

    public void setParentCompany(String parentCompany) {
        mParentCompany = parentCompany;
    }

    public String getSaleOrg() {
        return mSaleOrg;
    }

    public void setSaleOrg(String saleOrg) {
        mSaleOrg = saleOrg;
    }

    public String getSite() {
        return mSite;
    }

    public void setSite(String site) {
        mSite = site;
    }

    public String getThreeDigit() {
        return mThreeDigit;
    }

    public void setThreeDigit(String threeDigit) {
        mThreeDigit = threeDigit;
    }

    public String getVatAmount() {
        return mVatAmount;
    }

    /**
     * Stores the string as given, without parsing or range checks.
     */
    public void setVatAmount(String vatAmount) {
        mVatAmount = vatAmount;
    }

}
