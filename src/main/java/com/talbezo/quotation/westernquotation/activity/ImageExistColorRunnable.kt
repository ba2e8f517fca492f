/*
 * Runs on the UI thread after ImageExistCheckRunnable finishes. It colours the btnPFL button green
 * when the checked URL exists and red otherwise.
 */
package com.talbezo.quotation.westernquotation.activity

import android.widget.Button
import com.talbezo.quotation.westernquotation.R

internal class ImageExistColorRunnable(val checker: ImageExistCheckRunnable) : Runnable {
    override fun run() {
        if(checker.exist) {
            checker.activity.findViewById<Button>(R.id.btnPFL).setBackgroundColor(
                checker.activity.resources.getColor(R.color.pfl_green))
        } else {
            checker.activity.findViewById<Button>(R.id.btnPFL).setBackgroundColor(
                checker.activity.resources.getColor(R.color.pfl_red))
        }
    }
}
