/*
 * Stand-in for ksoap2's HttpTransportSE (no registry here serves ksoap2): posts a SOAP 1.1
 * envelope over HTTP and reads the answer into the envelope's bodyIn.
 */
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class HttpTransportSE {

    protected String url;
    protected int timeout;
    public boolean debug;
    private ServiceConnection connection;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /** The connection of the last call, open until the caller disconnects it. */
    public ServiceConnection getConnection() {
        return connection;
    }

    protected ServiceConnection getServiceConnection() throws IOException {
        return new ServiceConnectionSE(url, timeout);
    }

    /** Posts the envelope; an HTTP error without a SOAP body, or a SOAP fault, is an IOException. */
    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        byte[] request = envelope.createRequestData();
        connection = getServiceConnection();
        connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
        connection.setRequestProperty("Content-Length", String.valueOf(request.length));
        try (OutputStream out = connection.openOutputStream()) {
            out.write(request);
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.openInputStream() : connection.getErrorStream();
        if (in == null) {
            throw new IOException("HTTP " + status);
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream body = in) {
            byte[] buffer = new byte[8192];
            for (int n; (n = body.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
        }
        envelope.parseResponse(answer.toByteArray());
    }
}
