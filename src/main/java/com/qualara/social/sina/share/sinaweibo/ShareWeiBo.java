/*
 * Shares text, web pages or images to Weibo through the Sina SDK. init installs the SDK with the
 * app key, redirect URL and scope read from AppConfig, then creates the share handler. share
 * builds one WeiboMultiMessage per call. Its text is always the content's description, and
 * shareType decides which media part is added before the message goes to the handler.
 */
package com.qualara.social.sina.share.sinaweibo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.qualara.social.api.share.ShareBase;
import com.qualara.social.api.share.ShareContent;
import com.qualara.social.api.share.callback.ShareMedia;
import com.qualara.social.api.util.AppConfig;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;

/**
 * Weibo share target. init must run first, or share finds no handler and returns false.
 */
public class ShareWeiBo extends ShareBase {

    private ShareMedia shareListener;
    private WbShareHandler shareHandler;
    private WbShareCallback shareCallback;

    @Override
    public void init(Activity activity) {
        super.init(activity);
        registerSdk();
        createCallback();
    }

    private void registerSdk() {
        // When the activity is gone, the handler stays null and every later share call returns
        // false.
        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(TAG, "init: activity must not null");
            return;
        }

        String appKey = AppConfig.getAppKey(activity);
        String redirectUrl = AppConfig.getRedirectUrl(activity);
        String scope = AppConfig.getScope(activity);

        AuthInfo authInfo = new AuthInfo(activity, appKey, redirectUrl, scope);
        WbSdk.install(activity, authInfo);

        shareHandler = new WbShareHandler(activity);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xff33b5e5);
    }

    private void createCallback() {
        shareCallback = new WbShareCallback() {
        };
    }

    @Override
    public boolean share(ShareContent shareContent, ShareMedia shareListener) {
        // The three checks run in order (null content, a lost activity, then a missing handler);
        // each logs and returns false without sending anything.
        if (shareContent == null) {
            Log.e(TAG, "share: shareContent is null!");
            return false;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(TAG, "share: activity must not null");
            return false;
        }

        if (shareHandler == null) {
            Log.e(TAG, "share: mWbShareHandler must not null");
            return false;
        }

        // The listener is kept on the instance, so a later call replaces the one stored by an
        // earlier call.
        this.shareListener = shareListener;

        // For example, shareType 3 with a URL and a thumb yields a message holding the description
        // as text plus a web page with that URL, title, description and thumbnail. Any type other
        // than 2 or 3 sends the text alone.
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = buildTextObject(shareContent);

        // share type 3 is a web page, 2 is an image
        if (3 == shareContent.shareType) {
            shareWebpage(shareContent, message);
        } else if (2 == shareContent.shareType) {
            shareImage(shareContent, message);
        } else {
            shareHandler.shareMessage(message, false);
        }

        // true means the message was passed to the handler, not that Weibo accepted it.
        return true;
    }

    private void shareWebpage(ShareContent shareContent, WeiboMultiMessage message) {
        WebpageObject webpage = new WebpageObject();
        // Each web page object gets a fresh GUID as identify; actionUrl stays unset when webPage
        // is null.
        webpage.identify = Utility.generateGUID();
        if (shareContent.webPage != null)
            webpage.actionUrl = shareContent.webPage.getUrl();
        webpage.title = shareContent.title;
        webpage.description = shareContent.description;

        Bitmap bitmap = shareContent.thumb;
        if (bitmap != null) {
            webpage.setThumbImage(bitmap);
        }

        attachWebpage(message, webpage);
    }

    private void shareImage(ShareContent shareContent, WeiboMultiMessage message) {
        ImageObject imageObject = new ImageObject();
        // The image comes from the thumb field; when it is null, an empty ImageObject is still
        // attached and sent.
        Bitmap bitmap = shareContent.thumb;
        if (bitmap != null) {
            imageObject.setImageObject(bitmap);
        }

        attachImage(message, imageObject);
    }

    private void attachWebpage(WeiboMultiMessage message, WebpageObject webpageObject) {
        message.mediaObject = webpageObject;
        shareHandler.shareMessage(message, false);
    }

    private void attachImage(WeiboMultiMessage message, ImageObject imageObject) {
        message.imageObject = imageObject;
        shareHandler.shareMessage(message, false);
    }

    private TextObject buildTextObject(ShareContent shareContent) {
        TextObject textObject = new TextObject();
        textObject.text = shareContent.description;
        return textObject;
    }

}
