package com.qualara.social.core;
/*
 * Stands in for the social sign-in/share module (com.qualara.social, not in the tree).
 */

import android.app.Activity;
import android.graphics.Bitmap;

import com.qualara.social.api.share.ShareBase;
import com.qualara.social.api.share.ShareContentMedia;
import com.qualara.social.api.share.ShareRequest;
import com.qualara.social.api.share.callback.ShareError;
import com.qualara.social.api.share.callback.ShareMedia;
import com.qualara.social.api.share.media.ImageMedia;
import com.qualara.social.api.share.media.LinkMedia;
import com.qualara.social.share.ShareApi;

/**
 * A share a screen builds: its data, the platform and sub type, and the callback. share() hands it
 * to that platform's ShareBase.
 */
public class ShareContent {
    private final Activity activity;
    private final ShareContentMedia data = new ShareContentMedia();
    private ShareRequest platform;
    private int subType;
    private ShareMedia callback;

    public ShareContent(Activity activity) {
        this.activity = activity;
    }

    public ShareContentMedia getShareData() {
        return data;
    }

    public ShareContent setTitle(String title) {
        data.title = title;
        return this;
    }

    public ShareContent setText(String text) {
        data.text = text;
        return this;
    }

    public ShareContent setContent(String text) {
        return setText(text);
    }

    /**
     * The image is also the thumb picture that the share button loads.
     */
    public ShareContent setImage(ImageMedia image) {
        data.image = image;
        data.thumbImage = image;
        return this;
    }

    public ShareContent setImage(Bitmap thumb) {
        data.thumb = thumb;
        return this;
    }

    public ShareContent setLink(LinkMedia link) {
        data.link = link;
        return this;
    }

    public ShareContent setMedia(ImageMedia image) {
        return setImage(image);
    }

    public ShareContent setMedia(LinkMedia link) {
        return setLink(link);
    }

    public ShareContent setShowType(int type) {
        data.type = type;
        return this;
    }

    public ShareContent setShareType(int type) {
        return setShowType(type);
    }

    public ShareContent setShareCallback(ShareMedia callback) {
        this.callback = callback;
        return this;
    }

    public ShareContent setPlatform(ShareRequest platform) {
        this.platform = platform;
        return this;
    }

    public ShareContent setSubType(int subType) {
        this.subType = subType;
        return this;
    }

    /**
     * False when no platform is set or its share could not be made or sent; the callback hears
     * of the failure.
     */
    public boolean share() {
        if (platform == null) return false;
        ShareApi.getInstance().setCallback(callback);
        if (callback != null) callback.onShareStart(platform);
        ShareBase shareBase;
        try {
            shareBase = (ShareBase) Class.forName(platform.getImplName()).newInstance();
        } catch (Exception e) {
            if (callback != null) callback.onError(platform, new ShareError(String.valueOf(e)));
            return false;
        }
        shareBase.init(activity);
        com.qualara.social.api.share.ShareContent content = new com.qualara.social.api.share.ShareContent();
        content.shareType = data.type;
        content.platformSubType = subType;
        content.title = data.title;
        content.description = data.text;
        content.image = data.image;
        content.webPage = data.link;
        content.thumb = data.thumb;
        return shareBase.share(content, callback);
    }
}
