/*
 * Sina Weibo share button: platform SINAWEIBO with sub type 5 and share type 6, plus the Weibo
 * icon and title. None of the other buttons here use this platform.
 */
package com.telbenia.app.share;

import android.content.Context;
import android.util.AttributeSet;

import com.telbenia.app.R;
import com.qualara.social.api.share.ShareRequest;

public class ShareButtonSina extends ShareButton {

    public ShareButtonSina(Context context) {
        super(context);
    }

    public ShareButtonSina(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareButtonSina(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ShareRequest getSharePlatform() {
        return ShareRequest.SINAWEIBO;
    }

    @Override
    protected int getSharePlatformIcon() {
        return R.drawable.share_weibo;
    }

    @Override
    protected String getShareTitle(Context context) {
        return context.getString(R.string.common_share_sina);
    }

    @Override
    protected int getSharePlatformSubType() {
        // Both values are used on each tap: the sub type is set on the share content, and the
        // share type goes to the provider.
        return 5;
    }

    @Override
    protected int getShareType() {
        return 6;
    }
}
