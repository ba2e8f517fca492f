/*
 * Stand-in for the parts of the Anko library that this app calls (no registry here serves Anko):
 * toasts, alert dialogs with their buttons, and doAsync, over the platform's own Toast,
 * android.app.AlertDialog and a background thread pool.
 */
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** Builds an alert with this message and title; init adds its buttons. Nothing shows before show(). */
fun Context.alert(message: String, title: String? = null, init: (AlertDialogBuilder.() -> Unit)? = null): AlertDialogBuilder {
    val builder = AlertDialogBuilder(this)
    builder.builder.setMessage(message)
    if (title != null) builder.builder.setTitle(title)
    init?.invoke(builder)
    return builder
}

class AlertDialogBuilder(val ctx: Context) {

    internal val builder = AlertDialog.Builder(ctx)
    private var dialog: AlertDialog? = null

    fun positiveButton(text: String, callback: (DialogInterface) -> Unit) {
        builder.setPositiveButton(text) { dialog, _ -> callback(dialog) }
    }

    fun negativeButton(text: String, callback: (DialogInterface) -> Unit) {
        builder.setNegativeButton(text) { dialog, _ -> callback(dialog) }
    }

    fun neutralButton(text: String, callback: (DialogInterface) -> Unit) {
        builder.setNeutralButton(text) { dialog, _ -> callback(dialog) }
    }

    /** Whether Back and outside taps close the dialog; applies to a dialog already shown too. */
    fun cancellable(value: Boolean) {
        builder.setCancelable(value)
        dialog?.setCancelable(value)
    }

    fun show(): AlertDialogBuilder {
        dialog = builder.create().apply { show() }
        return this
    }
}

fun AlertDialogBuilder.yesButton(callback: (DialogInterface) -> Unit) =
    positiveButton(ctx.getString(android.R.string.ok), callback)

fun AlertDialogBuilder.noButton(callback: (DialogInterface) -> Unit) =
    negativeButton(ctx.getString(android.R.string.cancel), callback)

private val backgroundPool: ExecutorService by lazy { Executors.newCachedThreadPool() }

/** Runs task on a background thread. */
fun <T> T.doAsync(task: () -> Unit): Future<*> = backgroundPool.submit(task)
