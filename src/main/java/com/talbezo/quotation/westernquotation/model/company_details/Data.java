/*
 * Gson model of one company record, with each private field bound to a snake_case JSON key through
 * @SerializedName and exposed by plain getters and setters. Every value is a String, including
 * numeric- or flag-looking ones such as vat_amount, country_id and is_active, so callers must
 * parse them themselves. Keys missing from the JSON leave their fields null, and nothing here
 * validates or normalises input. The key set and accessors match the login package's
 * CompanyDetail, so a change to the server's company fields needs both classes updated.
 */
package com.talbezo.quotation.westernquotation.model.company_details;

import com.google.gson.annotations.SerializedName;

public class Data {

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
     * Distinct from company_id: the record carries both its own id and a company id.
     */
    @SerializedName("id")
    private String mId;
    /**
     * Held as text rather than boolean; compare it as a string, since Gson will not convert it.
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
     * Text value; arithmetic needs explicit parsing, which fails on an empty or non-numeric
     * string.
     */
    @SerializedName("vat_amount")
    private String mVatAmount;

    /**
     * Like every getter here, returns null when the JSON lacked the key.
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
     * Accepts any string, including null, with no parsing.
     */
    public void setVatAmount(String vatAmount) {
        mVatAmount = vatAmount;
    }

}
