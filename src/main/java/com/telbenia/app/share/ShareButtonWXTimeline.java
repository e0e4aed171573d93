/*
 * WeChat timeline share button: platform WECHAT, like the chat button, with sub type 1, share type
 * 1 and the moments icon and title.
 */
package com.telbenia.app.share;

import android.content.Context;
import android.util.AttributeSet;

import com.telbenia.app.R;
import com.qualara.social.api.share.ShareRequest;

public class ShareButtonWXTimeline extends ShareButton {

    public ShareButtonWXTimeline(Context context) {
        super(context);
    }

    public ShareButtonWXTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareButtonWXTimeline(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ShareRequest getSharePlatform() {
        return ShareRequest.WECHAT;
    }

    @Override
    protected int getSharePlatformIcon() {
        return R.drawable.share_weixin_monents;
    }

    @Override
    protected String getShareTitle(Context context) {
        return context.getString(R.string.common_share_wechat_timeline);
    }

    @Override
    protected int getSharePlatformSubType() {
        // Set on the share content at each tap; it is what separates a timeline share from a chat
        // share on the same WECHAT platform.
        return 1;
    }

    @Override
    protected int getShareType() {
        return 1;
    }
}
