/*
 * WeChat chat share button: platform WECHAT with sub type 2 and share type 0. It shares the WECHAT
 * platform with the timeline button, so these two numbers tell the two targets apart.
 */
package com.telbenia.app.share;

import android.content.Context;
import android.util.AttributeSet;

import com.telbenia.app.R;
import com.qualara.social.api.share.ShareRequest;

public class ShareButtonWXSession extends ShareButton {

    public ShareButtonWXSession(Context context) {
        super(context);
    }

    public ShareButtonWXSession(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareButtonWXSession(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ShareRequest getSharePlatform() {
        return ShareRequest.WECHAT;
    }

    @Override
    protected int getSharePlatformIcon() {
        return R.drawable.skin_ic_wx;
    }

    @Override
    protected String getShareTitle(Context context) {
        return context.getString(R.string.common_share_wechat_session);
    }

    @Override
    protected int getSharePlatformSubType() {
        // Sub type 2 here versus 1 on the timeline button; it is set on the content before
        // sharing.
        return 2;
    }

    @Override
    protected int getShareType() {
        return 0;
    }
}
