package com.talbezo.quotation.westernquotation.sap;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Envelope for SAP's RFC SOAP services: the function element is qualified with the RFC namespace
 * given here when the request names none, and its parameters stay unqualified.
 */
public class SAPSerializationEnvelope extends SoapSerializationEnvelope {

    private final String namespace;

    public SAPSerializationEnvelope(int version, String namespace) {
        super(version);
        this.namespace = namespace;
    }

    @Override
    protected String requestNamespace(SoapObject request) {
        String own = super.requestNamespace(request);
        return own.isEmpty() ? namespace : own;
    }
}
