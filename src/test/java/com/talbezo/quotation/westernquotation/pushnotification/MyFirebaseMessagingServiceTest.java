package com.talbezo.quotation.westernquotation.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.talbezo.quotation.westernquotation.AppTestBase;
import com.talbezo.quotation.westernquotation.activity.SplashActivity;
import com.talbezo.quotation.westernquotation.helper.WesternQuotationSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 15: push notifications, driven the way Firebase drives the service. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends AppTestBase {

    /**
     * Pairs the arguments as key, value, key, value into the data bundle; an odd count makes the
     * last key read past the array and throw.
     */
    private static RemoteMessage message(String... keysAndValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(data);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aPriceRequestBecomesANotificationThatOpensTheSplash() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("msg", "Price request", "cust_id", "10001001", "cust_name", "Corner Shop", "id", "17"));

        assertEquals(1, shadowOf(notifications()).size());
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Price request", shadowOf(shown).getContentTitle().toString());
        // The body joins name and id with no space before the parenthesis and a trailing space:
        // "Corner Shop" and "10001001" give "Corner Shop( 10001001 ) ".
        assertEquals("Corner Shop( 10001001 ) ", shadowOf(shown).getContentText().toString());
        // The shadow of the PendingIntent keeps the Intent it wraps, so the tap target and its
        // cr_notification flag are checked without sending it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("cr_notification", false));
    }

    @Test
    public void aDataMessageMissingAFieldShowsNothingAndANotificationMessageShowsItsBody() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The same data message without cust_id must post nothing.
        service.onMessageReceived(message("msg", "Price request", "cust_name", "Corner Shop", "id", "17"));
        assertEquals(0, shadowOf(notifications()).size());

        // The gcm.n.e flag makes RemoteMessage treat the bundle as a notification message whose
        // body comes from gcm.n.body, a different path from the data fields above.
        service.onMessageReceived(message("gcm.n.e", "1", "gcm.n.body", "Prices change on Monday"));
        assertEquals(1, shadowOf(notifications()).size());
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Prices change on Monday", shadowOf(shown).getContentText().toString());
        // The channel the notification names must also be registered with the manager, not only
        // set on the notification.
        assertNotNull(shown.getChannelId());
        assertNotNull(notifications().getNotificationChannel(shown.getChannelId()));
    }

    @Test
    public void aNewTokenIsTheFcmIdThatLoginRegisters() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("device-token-42");
        // onNewToken stores the token in the app's preferences, where login reads it as the FCM id
        // to send.
        assertEquals("device-token-42", new WesternQuotationSP(RuntimeEnvironment.getApplication()).getFcmId());
        login();
        assertEquals("device-token-42", servers.backend.fcmIds.get("7001"));
    }
}
