package com.qualara.social.api.util;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL off the main thread and hands the body to the handler as message what, with the
 * text under "result" (nothing is sent when the request fails).
 */
public class GroupMemberPresenter {

    public static void request(final Handler handler, final String url, final int what) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                        Message message = handler.obtainMessage(what);
                        Bundle data = new Bundle();
                        data.putString("result", out.toString("UTF-8"));
                        message.setData(data);
                        handler.sendMessage(message);
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    Logger.error("social_request", String.valueOf(e));
                }
            }
        }, "social-request").start();
    }
}
