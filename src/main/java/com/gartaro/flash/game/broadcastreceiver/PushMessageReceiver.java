package com.gartaro.flash.game.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gartaro.flash.game.utils.LOG;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * Fields are filled from the short JSON keys read in praseJson; for example, title comes from
     * tl.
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
        // Null or empty input returns null without parsing.
        if (null == jsonString || 0 == jsonString.length()) {
            return null;
        }

        PushMessage pmsg = new PushMessage();
        try {
            // Every key is required. A missing key or a value of the wrong type throws
            // JSONException, and the whole message comes back as null.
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
