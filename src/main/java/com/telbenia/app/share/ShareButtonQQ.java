/*
 * QQ share button: QQ platform with sub type 3 and share type 4, showing the QQ icon and title. It
 * shares ShareRequest.QQ with the QQ Zone button, so the sub type and share type are what tell the
 * two apart.
 */
package com.telbenia.app.share;

import android.content.Context;
import android.util.AttributeSet;

import com.telbenia.app.R;
import com.qualara.social.api.share.ShareRequest;

public class ShareButtonQQ extends ShareButton {

    public ShareButtonQQ(Context context) {
        super(context);
    }

    public ShareButtonQQ(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareButtonQQ(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ShareRequest getSharePlatform() {
        return ShareRequest.QQ;
    }

    @Override
    protected int getSharePlatformIcon() {
        return R.drawable.skin_ic_qq;
    }

    @Override
    protected String getShareTitle(Context context) {
        return context.getString(R.string.common_share_qq);
    }

    @Override
    protected int getSharePlatformSubType() {
        // Sub type 3 here versus 4 on the QQ Zone button, which uses the same platform.
        return 3;
    }

    @Override
    protected int getShareType() {
        return 4;
    }
}
