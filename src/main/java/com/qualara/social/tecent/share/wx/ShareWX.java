/*
 * Shares a web page or an image to a WeChat chat or to the timeline through the WeChat SDK. init
 * creates the API object. share checks that WeChat is installed, builds a media message from the
 * content and sends it, returning the SDK's send result. share reports only whether the request
 * was sent, not how the share ended.
 */
package com.qualara.social.tecent.share.wx;

import android.app.Activity;
import android.util.Log;

import com.qualara.social.api.share.ShareBase;
import com.qualara.social.api.share.ShareContent;
import com.qualara.social.api.share.ShareRequest;
import com.qualara.social.api.share.callback.ShareError;
import com.qualara.social.api.share.callback.ShareMedia;
import com.qualara.social.api.util.AppConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareWX extends ShareBase {
    private IWXAPI wxApi;

    @Override
    public void init(Activity activity) {
        super.init(activity);
        initWxApi();
    }

    private void initWxApi() {
        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(TAG, "init: activity must not null");
            return;
        }
        // Unlike the login activity, this API object is created with the final flag set to true.
        wxApi = WXAPIFactory.createWXAPI(activity, AppConfig.getWechatAppId(activity), true);
    }

    @Override
    public boolean share(ShareContent content, ShareMedia callback) {
        // Relies on init having created wxApi. The install check runs before the null-content
        // check, so a missing WeChat app is reported through the callback even when content is
        // null.
        if (!wxApi.isWXAppInstalled()) {
            if (callback != null) {
                callback.onError(ShareRequest.WECHAT,
                        new ShareError(-2, "Wechat is not installed!"));
            }
            return false;
        }

        if (content == null) {
            Log.e(TAG, "share: shareContent is null!");
            return false;
        }

        WXMediaMessage mediaMessage = buildMediaMessage(content);
        // The callback is not passed on, so after the install check nothing in this class reports
        // success, cancel or failure.
        return sendMessage(mediaMessage, content);
    }

    private boolean sendMessage(WXMediaMessage message, ShareContent content) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = toWxScene(content);
        return wxApi.sendReq(req);
    }

    private int toWxScene(ShareContent content) {
        // Only sub-type 1 goes to the timeline; any other value, including the QQ values 3 and 4,
        // falls back to a one-to-one chat session.
        return content.platformSubType == 1 ?
                SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    }

    private WXMediaMessage buildMediaMessage(ShareContent content) {
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.title = content.title;
        wxMediaMessage.description = content.description;
        wxMediaMessage.mediaObject = buildMediaObject(content);
        // The thumbnail is optional; without one the message carries none.
        if (content.thumb != null) {
            wxMediaMessage.setThumbImage(content.thumb);
        }
        return wxMediaMessage;
    }

    private WXMediaMessage.IMediaObject buildMediaObject(ShareContent content) {
        // shareType 2 selects an image object; every other value builds a web page object.
        return content.shareType == 2 ?
                buildImageObject(content) : buildWebpageObject(content);
    }

    private WXMediaMessage.IMediaObject buildImageObject(ShareContent content) {
        WXImageObject imageObject = new WXImageObject();
        // With no image, the image object is sent without a path. This uses getPath where the QQ
        // code uses getUri.
        if (content.image != null) {
            imageObject.setImagePath(content.image.getPath());
        }
        return imageObject;
    }

    private WXMediaMessage.IMediaObject buildWebpageObject(ShareContent content) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        if (content.webPage != null) {
            webpageObject.webpageUrl = content.webPage.getUrl();
        }
        return webpageObject;
    }
}
