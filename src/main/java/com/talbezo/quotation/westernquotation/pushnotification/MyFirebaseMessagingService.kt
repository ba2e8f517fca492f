/*
 * Turns incoming push messages into system notifications and stores refreshed messaging tokens. A
 * data payload is parsed as JSON by sendPushNotification into a high-priority price request alert
 * that opens SplashActivity. A separate notification payload is shown as a plain alert titled with
 * the sender. Both paths post with notification id 0, so each new alert replaces the one shown
 * before. onNewToken passes each new token to WesternQuotationSP.
 */
package com.talbezo.quotation.westernquotation.pushnotification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.activity.SplashActivity
import com.talbezo.quotation.westernquotation.helper.WesternQuotationSP

import org.json.JSONException
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    val TAG = MyFirebaseMessagingService::class.java.simpleName
    var notifyID = 101;
    internal var id: Int = 0
    /**
     * Fetched on the first data message and reused after that; the notification-payload path gets
     * its own manager instead.
     */
    var notifManager: NotificationManager? = null
    var sp: WesternQuotationSP? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "From: " + remoteMessage.from);
        // Data payload is shown as a price request notification.
        try {

            // Runs for every message, even one with no data. A missing key makes
            // sendPushNotification log a JSONException and post nothing, and the notification
            // payload below is still handled.
            sendPushNotification(JSONObject(remoteMessage.data))

        } catch (e: Exception) {
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.notification!!.body);
            val notification: Notification
            // From O on, a notification without a channel is dropped, so these share one channel.
            val channelId = getString(R.string.default_notification_channel_id)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                        NotificationChannel(channelId, getString(R.string.default_notification_channel_title), NotificationManager.IMPORTANCE_DEFAULT))
            }
            notification = NotificationCompat.Builder(this, channelId)
                    .setContentTitle(remoteMessage.from)
                    .setContentText(remoteMessage.notification!!.body)
                    .setSmallIcon(R.mipmap.ic_launcher).build()
            val notificationManager = NotificationManagerCompat.from(this.applicationContext)
            // sendPushNotification also uses id 0, so this alert and a data-payload alert
            // overwrite each other rather than stacking.
            notificationManager.notify(0, notification)
        }
    }
    private fun sendPushNotification(json: JSONObject) {
        try {
            // The keys msg, cust_id, cust_name and id must all be present; otherwise getString or
            // getInt throws JSONException, the catch below logs it and nothing is shown.
            val msg = json.getString("msg")
            val cust_id = json.getString("cust_id")
            val cust_name = json.getString("cust_name")

            id = json.getInt("id")
            val notificationId = (System.currentTimeMillis() / 1000).toString()

            // Each notification gets its own channel, named after the current time in seconds.
            val NOTIFICATION_CHANNEL_ID = notificationId;
            val channelName = getString(R.string.default_notification_channel_title)
            // For cust_name "Shop" and cust_id "7" the body reads "Shop( 7 ) ".
            val body = cust_name + "( " + cust_id + " ) "

            if (notifManager == null) {
                notifManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }

            lateinit var notification: Notification;

            lateinit var mBuilder: NotificationCompat.Builder;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Two messages in the same second get the same id, so the existing channel is
                // reused rather than created again.
                if (notifManager!!.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {

                    val notificationChannel: NotificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName,
                            NotificationManager.IMPORTANCE_HIGH);
                    // On O and later the channel's importance and vibration setting govern the
                    // alert, not the builder's priority.
                    notificationChannel.enableVibration(true)

                    notifManager!!.createNotificationChannel(notificationChannel);
                }

                mBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)

                val resultIntent: Intent = Intent(this, SplashActivity::class.java)

                resultIntent.putExtra("cr_notification", true)
                // If SplashActivity is already on top, it gets this intent through onNewIntent
                // instead of starting again; if it is lower in the stack, the activities above it
                // are closed.
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // With request code 0 and an equal intent, the system returns the same
                // PendingIntent each time.
                val resultPendingIntent: PendingIntent = PendingIntent.getActivity(this, 0, resultIntent, 0)

                mBuilder
                        .setContentTitle(msg)
                        .setSmallIcon(R.drawable.logo)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.logo))
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(resultPendingIntent)
                        .setTicker("Price Request")
                        .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400));
                notification = mBuilder.build();

            } else {

                // Below O the channel id is ignored, and the priority set below governs how the
                // alert appears.
                mBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)

                val resultIntent: Intent = Intent(this, SplashActivity::class.java)

                resultIntent.putExtra("cr_notification", true)
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP);

                val resultPendingIntent: PendingIntent = PendingIntent.getActivity(this, 0, resultIntent, 0)

                mBuilder.setContentTitle(msg)
                        .setSmallIcon(R.drawable.logo)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.logo))
                        .setContentIntent(resultPendingIntent)
                        .setTicker("Price Request")
                        .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
                mBuilder.priority = NotificationCompat.PRIORITY_MAX
                notification = mBuilder.build();
            }


            // Both branches make the same builder calls, so a change to the alert's look must be
            // made in each.
            notifManager!!.notify(0, notification);

        } catch (e: JSONException) {
            // JSONException is caught before Exception because it is a subclass of it; either way
            // the method ends with nothing posted.
            Log.e(TAG, "Json Exception: " + e.message);
        } catch (e: Exception) {
            Log.e(TAG, "Exception: " + e.message)
        }

    }

    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        // A new WesternQuotationSP is built on each refresh, and every issued token is passed to
        // setFcmId.
        sp = WesternQuotationSP(applicationContext)
        sp!!.setFcmId(refreshedToken)

    }

}
