/*
 * Checks SAPServiceCaller.webServiceCall over real HTTP: a JDK HttpServer on a loopback port
 * records what the caller posts and replies with the status and body the test set. One test checks
 * the posted envelope, the Basic credentials and the parsed answer. The other expects null for an
 * HTTP error, a SOAP fault and a refused connection in turn. Each test gets a fresh server from
 * startEndpoint, stopped in stopEndpoint.
 */
package com.talbezo.quotation.westernquotation.sap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.ksoap2.serialization.SoapObject;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** SAPServiceCaller.webServiceCall against an HTTP endpoint on this machine. */
public class SAPServiceCallerTest {

    /**
     * The handler fills requestBody and authorization on each request; each test must set status
     * and answer before calling, since the handler replies with them and an unset answer makes it
     * fail.
     */
    private HttpServer server;
    private String requestBody;
    private String authorization;
    private int status;
    private String answer;

    @Before
    public void startEndpoint() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sap", exchange -> {
            requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopEndpoint() {
        server.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/sap";
    }

    /**
     * One material row nested as T_DATA, then item, then MATNR, so the test can check that nested
     * SoapObjects are written as nested elements in order.
     */
    private static SoapObject stockRequest() {
        SoapObject request = new SoapObject(SAPServiceCaller.NAMESPACE, "ZAPP_GET_STOCK_MULTIPLE");
        request.addProperty("IM_VKORG", "4200");
        SoapObject tData = new SoapObject("", "T_DATA");
        SoapObject item = new SoapObject("", "item");
        item.addProperty("MATNR", "100001");
        tData.addSoapObject(item);
        request.addProperty("T_DATA", tData);
        return request;
    }

    @Test
    public void postsTheEnvelopeWithBasicAuthAndParsesTheAnswer() {
        status = 200;
        answer = "<soap-env:Envelope xmlns:soap-env=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap-env:Header/>"
                + "<soap-env:Body><n0:ZAPP_GET_STOCK_MULTIPLEResponse xmlns:n0=\"urn:sap-com:document:sap:rfc:functions\">"
                + "<T_DATA><item><MATNR>100001</MATNR><WERKS>4200</WERKS><ATP>12.000</ATP><CHARG/></item></T_DATA>"
                + "</n0:ZAPP_GET_STOCK_MULTIPLEResponse></soap-env:Body></soap-env:Envelope>";

        SoapObject result = SAPServiceCaller.webServiceCall(stockRequest(), url(), false, 5000, "production");

        // The posted body is the failure message, so a mismatch shows the whole envelope; the
        // match starts at the colon, so the element's prefix is not fixed.
        assertTrue(requestBody, requestBody.contains(":ZAPP_GET_STOCK_MULTIPLE xmlns:n0=\"urn:sap-com:document:sap:rfc:functions\">"
                + "<IM_VKORG>4200</IM_VKORG><T_DATA><item><MATNR>100001</MATNR></item></T_DATA>"));
        // The header must be Basic with the Base64 of user:password for the system named
        // production.
        assertEquals("Basic " + Base64.getEncoder().encodeToString(
                "MOBSERVICE:PRODUCTION_PASSWORD_PLACEHOLDER".getBytes(StandardCharsets.UTF_8)), authorization);
        SoapObject rows = (SoapObject) result.getProperty("T_DATA");
        assertEquals(1, rows.getPropertyCount());
        SoapObject row = (SoapObject) rows.getProperty(0);
        assertEquals("12.000", row.getProperty("ATP").toString());
        // An element with no content, CHARG here, comes back as an anyType object rather than an
        // empty string.
        assertEquals("anyType{}", row.getProperty("CHARG").toString());
    }

    @Test
    public void answersNullWhenTheCallFails() {
        status = 500;
        answer = "<html><body>Internal Server Error</body></html>";
        // A 500 answer carrying an HTML page is not SOAP, so the call yields null instead of
        // throwing.
        assertNull(SAPServiceCaller.webServiceCall(stockRequest(), url(), false, 5000, "production"));

        // Same 500 status, now with a SOAP fault and the quality system's credentials; the result
        // is still null.
        answer = "<e:Envelope xmlns:e=\"http://schemas.xmlsoap.org/soap/envelope/\"><e:Body><e:Fault>"
                + "<faultstring>Unauthorized</faultstring></e:Fault></e:Body></e:Envelope>";
        assertNull(SAPServiceCaller.webServiceCall(stockRequest(), url(), false, 5000, "quality"));

        // With the server stopped, the connection is refused, which is the third way to fail.
        server.stop(0);
        assertNull(SAPServiceCaller.webServiceCall(stockRequest(), url(), false, 5000, "production"));
    }
}
