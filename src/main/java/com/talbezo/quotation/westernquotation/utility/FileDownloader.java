/*
 * Downloads a URL's response body into a local file through HttpURLConnection, copying it in
 * chunks. Success requires a full copy with no exception; every caught failure is printed instead
 * of rethrown. Because the output stream is opened only after the input stream, a request whose
 * input stream fails never creates or truncates the target file. A failure later in the copy can
 * leave a partly written file.
 */
package com.talbezo.quotation.westernquotation.utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader {

    /**
     * 1024 * 1024 = 1048576 bytes, the most each read can return.
     */
    private static final int  MEGABYTE = 1024 * 1024;

    /**
     * Writes the response body to the given file. Errors, an error status among them, are printed
     * and answer false.
     */
    public static boolean downloadFile(String fileUrl, File file) {
        try {
            URL url = new URL(fileUrl);
            HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
            urlConnection.connect();
            // Resources open in order, so an error status thrown by getInputStream happens before
            // the file is touched; both resources are closed before the finally block disconnects.
            try (InputStream inputStream = urlConnection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[MEGABYTE];
                int bufferLength = 0;
                // read returns -1 at end of stream, which ends the loop; a partial read writes
                // only bufferLength bytes.
                while((bufferLength = inputStream.read(buffer))>0 ) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
            } finally {
                urlConnection.disconnect();
            }
            return true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
