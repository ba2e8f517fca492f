/*
 * Stand-in for the kobjects Base64 class that ksoap2 ships with (no registry here serves it):
 * only the encode call that sap/AuthTransportSE makes, over java.util.Base64.
 */
package org.kobjects.base64;

public class Base64 {

    /** Appends the Base64 text of data[start, start + len) to buf. */
    public static void encode(byte[] data, int start, int len, StringBuffer buf) {
        byte[] part = new byte[len];
        System.arraycopy(data, start, part, 0, len);
        buf.append(java.util.Base64.getEncoder().encodeToString(part));
    }
}
