package com.umeng.message.entity;

import org.json.JSONObject;

/** Stands in for Umeng push's message: the fields the app reads, from the message's JSON. */
public class UMessage {
    public UMessage(JSONObject json) {
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = json;
        }
        ticker = body.optString("ticker");
        title = body.optString("title");
        text = body.optString("text");
        url = body.optString("url");
        builder_id = body.optInt("builder_id");
    }

    public String ticker;
    public String title;
    public String text;
    public String url;
    public int builder_id;
}
