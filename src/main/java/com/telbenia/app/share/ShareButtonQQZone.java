/*
 * QQ Zone share button. It sends through ShareRequest.QQ, the same platform as the QQ button, and
 * differs from it only by sub type 4, share type 5, icon and title.
 */
package com.telbenia.app.share;

import android.content.Context;
import android.util.AttributeSet;

import com.telbenia.app.R;
import com.qualara.social.api.share.ShareRequest;

public class ShareButtonQQZone extends ShareButton {

    public ShareButtonQQZone(Context context) {
        super(context);
    }

    public ShareButtonQQZone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareButtonQQZone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ShareRequest getSharePlatform() {
        return ShareRequest.QQ;
    }

    @Override
    protected int getSharePlatformIcon() {
        return R.drawable.share_qq_zone;
    }

    @Override
    protected String getShareTitle(Context context) {
        return context.getString(R.string.common_share_qq_zone);
    }

    @Override
    protected int getSharePlatformSubType() {
        // This sub type is what separates a QQ Zone share from a plain QQ share on the shared
        // platform.
        return 4;
    }

    @Override
    protected int getShareType() {
        return 5;
    }
}
