package com.talbezo.quotation.westernquotation.activity

import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref

/**
 * Runs off the main thread. A HEAD request counts the image as present only on HTTP 200.
 */
internal class ImageExistCheckRunnable(val activity: ProductDetailsActivity,
                                       val url1: String,
                                       val exist: Ref.BooleanRef) : Runnable {
    override fun run() {
        try {
            // This setting is static, so it disables redirects for every later HttpURLConnection.
            // A redirect counts as missing.
            HttpURLConnection.setFollowRedirects(false)
            val con = URL(url1).openConnection() as HttpURLConnection
            con.requestMethod = "HEAD"
            exist.element = (HttpURLConnection.HTTP_OK == con.responseCode)
        }
        catch (e: Exception) {
            e.printStackTrace()
            // Any URL or network error is treated as missing.
            exist.element = false
        }
        activity.runOnUiThread(ImageExistColorRunnable(this))
    }

}
