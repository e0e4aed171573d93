package com.qualara.social.api.share.callback;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

import com.qualara.social.api.share.ShareRequest;

/**
 * Hears how a share went. Platforms report onSuccess/onError/onCancel; a screen implements the
 * onShare* members, to which those lead.
 */
public interface ShareMedia {
    void onShareStart(ShareRequest platform);

    void onShareFailed(ShareRequest platform, ShareError error);

    void onShareCancel(ShareRequest platform);

    default void onSuccess(ShareRequest platform) {
    }

    default void onError(ShareRequest platform, ShareError error) {
        onShareFailed(platform, error);
    }

    default void onCancel(ShareRequest platform) {
        onShareCancel(platform);
    }
}
