/*
 * Checks whether a URL answers a HEAD request with HTTP 200 on the calling thread. It then posts
 * ImageExistColorRunnable to the activity's UI thread, which reads the result from the exist
 * field.
 */
package com.talbezo.quotation.westernquotation.activity

import java.net.HttpURLConnection
import java.net.URL

internal class ImageExistCheckRunnable(val activity: ProductDetailsActivity,
                                       val url: String) : Runnable {
    var exist = false

    override fun run() {
        try {
            // This is a static setting, so later HttpURLConnection instances in the process also
            // stop following redirects; a redirect reply therefore counts as missing here.
            HttpURLConnection.setFollowRedirects(false)
            val con = URL(url).openConnection() as HttpURLConnection
            con.requestMethod = "HEAD"
            exist = (HttpURLConnection.HTTP_OK == con.responseCode)
        }
        catch (e: Exception) {
            e.printStackTrace()
            // Any error, such as a malformed URL or no network, is treated as not found.
            exist = false
        }
        activity.runOnUiThread(ImageExistColorRunnable(this))
    }

}
