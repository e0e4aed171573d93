/*
 * Shares content to QQ friends or to Qzone through the Tencent SDK and reports the outcome on the
 * share callback. init builds the SDK instance and a single listener. share then passes that
 * listener to the SDK, together with a parameter bundle built for the chosen sub-type. The
 * listener reads the callback field when the SDK responds, so it reaches whichever callback the
 * latest share call stored. share returns false unless init has created the SDK instance.
 */
package com.qualara.social.tecent.share.qq;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.qualara.social.api.share.ShareBase;
import com.qualara.social.api.share.ShareContent;
import com.qualara.social.api.share.ShareRequest;
import com.qualara.social.api.share.callback.ShareError;
import com.qualara.social.api.share.callback.ShareMedia;
import com.qualara.social.api.util.AppConfig;
import com.qualara.social.tecent.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class ShareQQ extends ShareBase {
    private Tencent tencent;
    /**
     * Overwritten by every share call that passes the checks, so a response to an earlier share is
     * reported to the newer callback.
     */
    private ShareMedia callback;
    /**
     * One listener instance serves every share and forwards SDK results with ShareRequest.QQ as
     * the platform.
     */
    private IUiListener uiListener;


    @Override
    public void init(Activity activity) {
        super.init(activity);

        initTencent();
        initListener();
    }

    private void initListener() {
        uiListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                if (callback != null) {
                    callback.onSuccess(ShareRequest.QQ);
                }
            }

            @Override
            public void onError(UiError e) {
                if (callback != null) {
                    // The SDK's error message is passed on as the ShareError text.
                    callback.onError(ShareRequest.QQ, new ShareError(e.errorMessage));
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel(ShareRequest.QQ);
                }
            }
        };
    }

    /**
     * If the activity is already gone, tencent stays null and every later share call returns false
     * at the null check.
     */
    private void initTencent() {
        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(TAG, "init: activity must not null");
            return;
        }
        tencent = Tencent.createInstance(AppConfig.getQQAppId(activity), activity);
    }

    @Override
    public boolean share(ShareContent content, ShareMedia callback) {
        if (content == null) {
            Log.e(TAG, "share: shareContent is null!");
            return false;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(TAG, "share: activity must not null");
            return false;
        }

        // Also catches the case where init was never called.
        if (tencent == null) {
            Log.e(TAG, "share: mTencent must not null");
            return false;
        }

        // Stored before dispatch so the listener can reach it when the SDK answers. An unsupported
        // sub-type still stores it, but reports its error directly.
        this.callback = callback;

        // 3：分享到QQ好友，4：分享到QQ空间
        if (content.platformSubType == 3) {
            Bundle params = buildQqParams(content, activity);
            tencent.shareToQQ(activity, params, uiListener);
        } else if (content.platformSubType == 4) {
            Bundle params = buildQzoneParams(content, activity);
            tencent.shareToQzone(activity, params, uiListener);
        } else {
            if (callback != null) {
                callback.onError(ShareRequest.QQ,
                        new ShareError("share to qq error: platform sub type not support!"));
            }
            // Returns false after the callback error, so a caller sees the failure both ways.
            return false;
        }
        return true;
    }

    /**
     * 构造QZone分享参数
     */
    private Bundle buildQzoneParams(ShareContent content, Activity activity) {
        final Bundle params = new Bundle();
        // Set up front so a share without an image still carries a request type; the image
        // branches below overwrite it.
        params.putInt("req_type", 1);
        params.putString("title", content.title);
        params.putString("summary", content.description);
        if (content.webPage != null) {
            params.putString("targetUrl", content.webPage.getUrl());
        }
        if (content.image != null) {
            // With shareType 2 the image URI goes in as a one-element list under imageLocalUrl,
            // with request type 5. Otherwise the request type stays 1 and the key depends on the
            // URI. Qzone takes image lists here, while the QQ bundle takes a single string.
            if (content.shareType == 2) {
                params.putInt("req_type", 5);
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(content.image.getUri());
                params.putStringArrayList("imageLocalUrl", imgList);
            } else {
                params.putInt("req_type", 1);
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(content.image.getUri());
                if ("".equals(content.image.getUri())) {
                    params.putStringArrayList("imageLocalUrl", imgList);
                } else {
                    params.putStringArrayList("imageUrl", imgList);
                }
            }
        }
        // Labels the share with the host app's app_name string resource.
        params.putString("appName",
                activity.getResources().getString(R.string.app_name));
        return params;
    }

    /**
     * 构造QQ好友分享参数
     */
    private Bundle buildQqParams(ShareContent content, Activity activity) {
        // Unlike the Qzone bundle, this one sets no request type when there is no image.
        final Bundle params = new Bundle();

        params.putString("title", content.title);
        params.putString("summary", content.description);
        if (content.webPage != null) {
            params.putString("targetUrl", content.webPage.getUrl());
        }
        if (content.image != null) {
            if (content.shareType == 2) {
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl", content.image.getUri());
            } else {
                params.putInt("req_type", 1);
                params.putString("imageUrl", content.image.getUri());
                // cflag is set only on this path, not for shareType 2.
                params.putInt("cflag", 2);
            }
        }
        params.putString("appName", activity.getResources().getString(R.string.app_name));
        return params;
    }
}
