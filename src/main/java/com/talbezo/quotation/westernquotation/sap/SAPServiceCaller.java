/*
 * Sends one prepared SOAP request to an SAP RFC web service and returns the response body. It
 * builds a SAPSerializationEnvelope around the request, picks an AuthTransportSE with credentials
 * chosen by the type argument, makes the call and always tries to disconnect afterwards. Any
 * failure is printed and reported as a null result, so callers must check for null.
 */
package com.talbezo.quotation.westernquotation.sap;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.transport.HttpTransportSE;

public class SAPServiceCaller {

    static public String NAMESPACE = "urn:sap-com:document:sap:rfc:functions";
    static String SOAP_ACTION = "";

    public static SoapObject webServiceCall(SoapObject request, String URL, boolean isOutputString, int timeout,String type) {
        SoapObject resultsRequestSOAP = null;
        // 110 is ksoap2's constant for SOAP 1.1, which matches the SOAP 1.1 envelope namespace set
        // below.
        int version = 110;
        SAPSerializationEnvelope envelope = new SAPSerializationEnvelope(
                version,
                NAMESPACE
        );

        envelope.setOutputSoapObject(request);
        envelope.env = "http://schemas.xmlsoap.org/soap/envelope/";
        // When implicitTypes is true, the envelope leaves out xsi:type attributes on the values it
        // writes.
        envelope.implicitTypes = isOutputString;
        envelope.dotNet = false;
        envelope.setAddAdornments(false);

        HttpTransportSE transport = null;
        // Only the exact string "quality" selects the first credentials; any other value uses the
        // second, and a null type throws before any call is made.
        if (type.equals("quality")) {
            transport = new AuthTransportSE(URL, "MOBSERVICE", "QUALITY_PASSWORD_PLACEHOLDER", timeout);
        }
        else
        {
            transport = new AuthTransportSE(URL, "MOBSERVICE", "PRODUCTION_PASSWORD_PLACEHOLDER", timeout);
        }

        try
        {
            // With debug on, the transport keeps copies of the request and response text.
            transport.debug = true;
            transport.call(SOAP_ACTION, envelope);
            // If the call or this cast throws, the exception is caught below and the method
            // returns null.
            resultsRequestSOAP = (SoapObject) envelope.bodyIn;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // the connection is let go whether or not the call succeeded
            try {
                // getConnection may fail or return null if the call failed early; that exception
                // is swallowed so it cannot replace the result.
                transport.getConnection().disconnect();
            } catch (Exception e) {
            }
        }
        return resultsRequestSOAP;
    }
}
