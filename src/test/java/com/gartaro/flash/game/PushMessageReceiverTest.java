/*
 * Each test posts a JSON payload to the app's PUSH_MESSAGE broadcast, runs the main looper so the
 * receiver handles it, and then reads the posted notifications from Robolectric's shadow of the
 * notification manager. One test expects the tl, ct and lk fields as the notification's title,
 * text and tap link, and the other expects no notification for a payload missing a key or for no
 * payload at all.
 */
package com.gartaro.flash.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.gartaro.flash.game.broadcastreceiver.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {
    /**
     * FULL has no closing brace, so each test can append "}" itself or first swap the last pair;
     * ic comes last so that replace can drop it and leave valid JSON.
     */
    private static final String FULL = "{\"tl\":\"New game\",\"ty\":1,\"vd\":2,\"vb\":3,"
            + "\"lk\":\"http://www.flashgame.example/new\",\"ct\":\"Play it now\",\"ic\":\"icon.png\"";

    private NotificationManager send(String payload) {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(new Intent("com.gartaro.flash.game.PUSH_MESSAGE").setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, payload));
        // Robolectric delivers the broadcast on the main looper, so without idle the receiver
        // would not have run when the notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushShowsNotificationThatOpensLink() {
        NotificationManager manager = send(FULL + "}");
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New game", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Play it now", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent unwraps the PendingIntent, so the link check sees the intent a tap would
        // start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("http://www.flashgame.example/new", open.getDataString());
    }

    @Test
    public void payloadMissingKeyShowsNothing() {
        // The first payload is still valid JSON but has "x" in place of ic; the second send
        // carries a null extra.
        assertTrue(shadowOf(send(FULL.replace("\"ic\":\"icon.png\"", "\"x\":0") + "}")).getAllNotifications().isEmpty());
        assertTrue(shadowOf(send(null)).getAllNotifications().isEmpty());
    }
}
