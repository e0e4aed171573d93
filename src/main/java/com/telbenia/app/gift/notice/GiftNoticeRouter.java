package com.telbenia.app.gift.notice;

import android.net.Uri;

import com.alibaba.android.arouter.d.a_2;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.RouterAction;
import com.dalvenix.core.util.StringUtils;

public final class GiftNoticeRouter extends RouterAction {
    @Override
    protected String mapPath(String s) {
        Uri uri = getUri();
        // Only iscard exactly "0" opens the plain notice dialog. A missing iscard, or any other
        // value, routes to the card activity.
        if (StringUtils.equals(uri.getQueryParameter("iscard"), "0")) {
            return "/gift/noticeDialog";
        } else {
            return "/gift/noticeCardActivity";
        }
    }

    @Override
    protected void applyParams(a_2 postcard, Uri uri) {
        // Lowercase query keys become camelCase extras, and "message" and "time" become
        // noticeContent and sendTime. fromType 1 and showCard true are fixed values, not read from
        // the URI.
        postcard.a("giftId", UriUtils.getInt(uri, "giftid"))
                .a("fromName", UriUtils.getString(uri, "fromname"))
                .a("toName", UriUtils.getString(uri, "toname"))
                .a("fromId", UriUtils.getLong(uri, "fromid"))
                .a("toId", UriUtils.getLong(uri, "toid"))
                .a("fromIcon", ImageUrls.getImageUrl(UriUtils.getString(uri, "fromicon"), 0))
                .a("toIcon", ImageUrls.getImageUrl(UriUtils.getString(uri, "toicon"), 0))
                .a("fromId2", UriUtils.getLong(uri, "fromid2"))
                .a("toId2", UriUtils.getLong(uri, "toid2"))
                .a("noticeContent", UriUtils.getString(uri, "message"))
                .a("roomName", UriUtils.getString(uri, "roomname"))
                .a("sendTime", UriUtils.getLong(uri, "time"))
                .a("fromType", 1)
                .a("showCard", true);
    }
}
