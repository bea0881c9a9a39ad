/*
 * Turns a push broadcast into a system notification. onReceive reads the JSON payload from the
 * EXTRA_MESSAGE extra and praseJson maps it to a PushMessage. Tapping the posted notification
 * opens the message's link with an ACTION_VIEW intent. A broadcast whose payload is missing, empty
 * or malformed is dropped without posting anything.
 */
package com.gartaro.flash.game.broadcastreceiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.gartaro.flash.game.R;
import com.gartaro.flash.game.utils.LOG;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends BroadcastReceiver {
    /**
     * The push payload: a JSON string extra of the broadcast.
     */
    public static final String EXTRA_MESSAGE = "push_message";
    private static final String CHANNEL_ID = "push";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushMessage pmsg = praseJson(intent.getStringExtra(EXTRA_MESSAGE));
        if (pmsg == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // On API 26 and later a notification needs a channel. The channel is created on every
        // broadcast, but creating one whose id already exists does not add a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(pmsg.link));
        // The PendingIntent uses request code 0 and FLAG_IMMUTABLE, and auto-cancel removes the
        // notification once it is tapped.
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(pmsg.title)
                .setContentText(pmsg.content)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        // The notification id is the link's hash, so a second push with the same link replaces the
        // first one instead of adding another. Distinct links that share a hash replace each other
        // too.
        manager.notify(pmsg.link.hashCode(), builder.build());
    }

    /**
     * type, vd, vb and icon are parsed, but onReceive uses only title, content and link.
     */
    private class PushMessage {
        public String title;
        public int type;
        public int vd;
        public int vb;
        public String link;
        public String content;
        public String icon;
    }

    /**
     * 解析JSON，得到推送数据
     *
     * @param jsonString
     * @return PushMessage
     */
    private PushMessage praseJson(String jsonString) {
        // A null or empty payload yields null, which makes onReceive return early.
        if (null == jsonString || 0 == jsonString.length()) {
            return null;
        }

        PushMessage pmsg = new PushMessage();
        try {
            // Each key is read with getString or getInt, which throw when the key is absent or
            // cannot be converted. So a single missing field such as "ic" discards the whole
            // message.
            JSONObject jsonObject = new JSONObject(jsonString);
            pmsg.title = jsonObject.getString("tl");
            pmsg.type = jsonObject.getInt("ty");
            pmsg.vd = jsonObject.getInt("vd");
            pmsg.vb = jsonObject.getInt("vb");
            pmsg.link = jsonObject.getString("lk");
            pmsg.content = jsonObject.getString("ct");
            pmsg.icon = jsonObject.getString("ic");
        } catch (JSONException ex) {
            LOG.logE("dhpush", "data fomat error!--" + jsonString);
            return null;
        }

        return pmsg;
    }
}
