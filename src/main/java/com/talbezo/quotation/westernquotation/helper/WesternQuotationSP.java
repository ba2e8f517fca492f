/*
 * Persists login state and user profile values in the app's private "settings" preference file so
 * they survive restarts. Each setter opens a fresh editor, writes one key and calls apply(), which
 * updates the in-memory copy at once and writes to disk in the background without reporting
 * failure. Each getter reads one key with a fixed default: false for logged-in, true for
 * first-time-open, and an empty string for all text values. Every instance reads and writes the
 * same named file, so values written through one instance can be read through any other.
 */
package com.talbezo.quotation.westernquotation.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class WesternQuotationSP {

    /**
     * Key names inside the preference file; renaming any of these strands values already saved
     * under the old key, and the getter falls back to its default.
     */
    private static final String userPassword = "user_password";
    private static final String isloggedIn = "isloggedin";
    private static final String IsFirstTimeAppOpens = "isfirsttimeappopens";
    private static final String userId = "userid";
    private static final String userImage = "userimage";
    private static final String fcmId = "fcmid";
    private static final String userName = "username";
    private SharedPreferences prefs;
    private static final String SHARED_PREFS = "settings";
    private static final String userType = "user_type";
    private static final String userTypeNormal = "user_type_normal";
    private static final String userTypeLiquidation = "user_type_liquidation";
    private static final String userChannel = "user_channel";
    private static final String userCompany = "user_company";
    private static final String userCountry = "user_country";
    private static final String lastUpdatedOn = "last_updated_on";
    private static final String userVATAmount = "user_vat_amount";
    /**
     * Reassigned by every setter before use and discarded after apply(), so no edits are batched
     * across calls.
     */
    private SharedPreferences.Editor edit;


    /**
     * MODE_PRIVATE keeps the file readable only by this app; the preference object is fetched once
     * here and reused by all accessors.
     */
    public WesternQuotationSP(Context mContext) {
        prefs = mContext.getSharedPreferences(SHARED_PREFS,
                Context.MODE_PRIVATE);

    }

    /**
     * apply() makes the new value visible to getters immediately, even before the disk write
     * finishes.
     */
    public void setIsloggedIn(boolean isloggedIn1) {
        edit = prefs.edit();
        edit.putBoolean(isloggedIn, isloggedIn1);
        edit.apply();
    }

    /**
     * Reports false until setIsloggedIn(true) has been called on this file.
     */
    public boolean getIsLoggedIn() {
        return prefs.getBoolean(isloggedIn, false);
    }

    public void setIsFirstTimeAppOpens(boolean isFirstTimeAppOpens) {
        edit = prefs.edit();
        edit.putBoolean(IsFirstTimeAppOpens, isFirstTimeAppOpens);
        edit.apply();
    }

    /**
     * Defaults to true, so a fresh install reports a first open until
     * setIsFirstTimeAppOpens(false) is stored.
     */
    public boolean getIsFirstTimeAppOpens() {
        return prefs.getBoolean(IsFirstTimeAppOpens, true);
    }


    /**
     * Returns "" both when nothing was saved and when an empty id was saved, so callers cannot
     * tell the two apart.
     */
    public String getUserId() {
        return prefs.getString(userId, "");
    }

    public void setUserId(String userId1) {
        edit = prefs.edit();
        edit.putString(userId, userId1);
        edit.apply();
    }

    public String getUserType() {
        return prefs.getString(userType, "");
    }

    public void setUserType(String userType1) {
        edit = prefs.edit();
        edit.putString(userType, userType1);
        edit.apply();
    }

    public String getUserTypeNormal() {
        return prefs.getString(userTypeNormal, "");
    }

    public void setUserTypeNormal(String userType1) {
        edit = prefs.edit();
        edit.putString(userTypeNormal, userType1);
        edit.apply();
    }

    public String getUserTypeLiquidation() {
        return prefs.getString(userTypeLiquidation, "");
    }

    public void setUserTypeLiquidation(String userType1) {
        edit = prefs.edit();
        edit.putString(userTypeLiquidation, userType1);
        edit.apply();
    }

    public String getUserCompany() {
        return prefs.getString(userCompany, "");
    }

    public void setUserCompany(String company) {
        edit = prefs.edit();
        edit.putString(userCompany, company);
        edit.apply();
    }

    public String getUserCountry() {
        return prefs.getString(userCountry, "");
    }

    /**
     * The VAT amount is kept as text exactly as given; nothing here parses or checks that it is
     * numeric.
     */
    public void setUserVATAmount(String vatAmount) {
        edit = prefs.edit();
        edit.putString(userVATAmount, vatAmount);
        edit.apply();
    }
    public String getUserVATAmount() {
        return prefs.getString(userVATAmount, "");
    }

    public void setUserCountry(String country) {
        edit = prefs.edit();
        edit.putString(userCountry, country);
        edit.apply();
    }

    public String getUserName() {
        return prefs.getString(userName, "");
    }

    public void setUserName(String userName1) {
        edit = prefs.edit();
        edit.putString(userName, userName1);
        edit.apply();
    }

    public String getUserChannel() {
        return prefs.getString(userChannel, "");
    }

    public void setUserChannel(String channel) {
        edit = prefs.edit();
        edit.putString(userChannel, channel);
        edit.apply();
    }

    public String getUserImage() {
        return prefs.getString(userImage, "");
    }

    public void setUserImage(String userImage1) {
        edit = prefs.edit();
        edit.putString(userImage, userImage1);
        edit.apply();
    }

    /**
     * Returns the value saved by setUserPassword unchanged, or "" if none was saved.
     */
    public String getUserPassword() {
        return prefs.getString(userPassword, "");
    }

    public void setUserPassword(String userPassword1) {
        edit = prefs.edit();
        edit.putString(userPassword, userPassword1);
        edit.apply();
    }

    public String getLastUpdatedOn() {
        return prefs.getString(lastUpdatedOn, "");
    }

    /**
     * Stores the timestamp string as given; no date format is enforced, so readers must agree on
     * one.
     */
    public void setLastUpdatedOn(String lastUpdtedOn) {
        edit = prefs.edit();
        edit.putString(lastUpdatedOn, lastUpdtedOn);
        edit.apply();
    }

    public String getFcmId() {
        return prefs.getString(fcmId, "");
    }

    /**
     * Overwrites any earlier FCM id; only the latest value is kept.
     */
    public void setFcmId(String fcmId1) {
        edit = prefs.edit();
        edit.putString(fcmId, fcmId1);
        edit.apply();
    }

}
