/*
 * Shared string constants: tags for cart modes and selection values, then server base addresses
 * and file server credentials. All are public static and not final, so any code can reassign them
 * while the app runs, and every reader sees the change.
 */
package com.talbezo.quotation.westernquotation.utility;

public class AppContants {


    //Cart Offline Type
    public static String mCARTTYPEOFFLINE="CARTTYPEOFFLINE";
    /**
     * Most values repeat the field name without its m prefix, but mSelectedProduct is
     * "SELECTEDPRODUCTS", so compare against the value rather than the name.
     */
    public static String mCARTTYPEONLINE="CARTTYPEONLINE";
    public static String mCARTTYPEUPDATEBATCH="CARTTYPEUPDATEBATCH";
    public static String mISOFFLINE="ISOFFLINE";
    public static String mFrom="FROM";
    public static String mHOME="HOME";
    public static String mCUSTOMER="CUSTOMER";
    public static String mSELECTEDCUSTOMER="SELECTEDCUSTOMER";
    public static String mSELECTEDCUSTOMERDATA="SELECTEDCUSTOMERDATA";
    public static   String mARTICLENAME="ARTICLENAME";
    public static   String mONLINERESPONSE="ONLINERESPONSE";
    public static   String mSelectedProduct="SELECTEDPRODUCTS";

    //Server addresses and the file server's credentials: settings, so that a run can point them at other servers
    public static String mBASEURL="http://quotation.example/api/";
    public static String mFILESERVERURL="https://fileserver.example/";
    public static String mFILESERVERUSER="FTP_USER";
    public static String mFILESERVERPASSWORD="FTP_PASSWORD";
    /**
     * The stock URL carries a sap-client query parameter, while the sales order URL below has
     * none.
     */
    public static String mSAPSTOCKURL="http://sap.example:8000/sap/bc/srt/rfc/sap/zser_get_stock_mul/300/zser_get_stock_mul/zbin_get_stock_mul?sap-client=300";
    public static String mSAPCREATESOURL="http://sap.example:8000/sap/bc/srt/rfc/sap/zser_create_so/300/zser_create_so/zbin_create_so";
    public static String mIMAGEURL="http://203.0.113.10/uk/";

}
