package com.qualara.social.share;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

import com.qualara.social.api.share.callback.ShareMedia;

/**
 * Keeps the callback of the share in progress, for results that come back later (WeChat's
 * WXEntryActivity).
 */
public class ShareApi {
    private ShareMedia callback;

    private static class Holder {
        private static final ShareApi INSTANCE = new ShareApi();
    }

    public static ShareApi getInstance() {
        return Holder.INSTANCE;
    }

    public ShareMedia getCallback() {
        return callback;
    }

    public void setCallback(ShareMedia callback) {
        this.callback = callback;
    }
}
