/*
 * Turns a "noticegift" link into navigation to a gift notice screen, choosing the target from the
 * query and copying the query values into extras.
 */
package com.telbenia.app.gift.notice;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.RouterAction;
import com.dalvenix.core.util.StringUtils;

public final class GiftNoticeRouter extends RouterAction {
    @Override
    protected String mapPath(String s) {
        Uri uri = getUri();
        // Only iscard=0 selects the notice dialog; any other value, such as 1, goes to the card
        // activity.
        if (StringUtils.equals(uri.getQueryParameter("iscard"), "0")) {
            return "/gift/noticeDialog";
        } else {
            return "/gift/noticeCardActivity";
        }
    }

    @Override
    protected void applyParams(Postcard postcard, Uri uri) {
        // Query keys are lowercase and extras are camelCase, so giftid=5&fromname=Ann gives giftId
        // 5 and fromName "Ann". Icons pass through buildThumbnailUrl with 0, "message" becomes
        // noticeContent and "time" becomes sendTime. fromType 1 and showCard true are set
        // whichever path was chosen.
        postcard.withInt("giftId", UriUtils.getInt(uri, "giftid"))
                .withString("fromName", UriUtils.getString(uri, "fromname"))
                .withString("toName", UriUtils.getString(uri, "toname"))
                .withLong("fromId", UriUtils.getLong(uri, "fromid"))
                .withLong("toId", UriUtils.getLong(uri, "toid"))
                .withString("fromIcon", ImageUrls.buildThumbnailUrl(UriUtils.getString(uri, "fromicon"), 0))
                .withString("toIcon", ImageUrls.buildThumbnailUrl(UriUtils.getString(uri, "toicon"), 0))
                .withLong("fromId2", UriUtils.getLong(uri, "fromid2"))
                .withLong("toId2", UriUtils.getLong(uri, "toid2"))
                .withString("noticeContent", UriUtils.getString(uri, "message"))
                .withString("roomName", UriUtils.getString(uri, "roomname"))
                .withLong("sendTime", UriUtils.getLong(uri, "time"))
                .withInt("fromType", 1)
                .withBoolean("showCard", true);
    }
}
