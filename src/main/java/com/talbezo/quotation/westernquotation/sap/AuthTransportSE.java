/*
 * A ksoap2 HTTP transport that adds an HTTP Basic Authorization header to each connection it
 * opens. The constructor stores the credentials, and every connection created by
 * getServiceConnection receives the header before the SOAP call uses it.
 */
package com.talbezo.quotation.westernquotation.sap;

import java.io.IOException;

import org.kobjects.base64.Base64;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.ksoap2.transport.ServiceConnectionSE;

public class AuthTransportSE extends HttpTransportSE {
  private String username;
  private String password;

  public AuthTransportSE(String url, String username, String password, int timeout) {
    super(url, timeout);
    this.username = username;
    this.password = password;
  }

  /**
   * Overrides the transport's connection factory, so the header is set on each new connection
   * before the request is written.
   */
  protected ServiceConnection getServiceConnection() throws IOException {
    ServiceConnection con = new ServiceConnectionSE(url, timeout);
    addBasicAuthentication(con);
    return con;
  }

  protected void addBasicAuthentication(ServiceConnection connection) throws IOException {

    // If either the username or the password is null, the request goes out with no Authorization
    // header at all.
    if (this.username != null && this.password != null) {

      StringBuffer credentials = new StringBuffer(this.username);
      credentials.append(':');
      credentials.append(this.password);

      // getBytes uses the platform default charset, so non-ASCII credentials encode according to
      // the device's setting.
      byte[] credBytes = credentials.toString().getBytes();

      // The buffer is reused: it is cleared, then filled with "Basic " and the Base64 text, so
      // user "a" and password "b" give "a:b" and then "Basic YTpi".
      credentials.setLength(0);
      credentials.append("Basic ");

      Base64.encode(credBytes, 0, credBytes.length, credentials);
      connection.setRequestProperty("Authorization", credentials.toString());
    }
  }
}
