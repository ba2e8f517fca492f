package com.talbezo.quotation.westernquotation.activity

/**
 * Runnable that hides the send task's activity progress indicator.
 */
class DismissProgressRunnable(private val task: CartActivity.AsyncTaskSendToSAP) : Runnable {
    override fun run() {
        task.activity.dismissProgress()
    }
}
