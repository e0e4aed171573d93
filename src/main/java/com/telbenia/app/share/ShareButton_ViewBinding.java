/*
 * ButterKnife binding that fills the share button's icon and title fields from the given source
 * view and clears them again on unbind.
 */
package com.telbenia.app.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.R;

public class ShareButton_ViewBinding implements Unbinder {
    private ShareButton target;

    public ShareButton_ViewBinding(ShareButton target, View source) {
        this.target = target;

        // Each lookup is by id and typed to the field's class, with the field name used in the
        // error if the view is absent.
        target.mIcSharePlatform = Utils.findRequiredViewAsType(source, R.id.ic_share_platform, "field 'mIcSharePlatform'", ImageView.class);
        target.mTvSharePlatform = Utils.findRequiredViewAsType(source, R.id.tv_share_platform, "field 'mTvSharePlatform'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareButton target = this.target;
        // unbind works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcSharePlatform = null;
        target.mTvSharePlatform = null;
    }
}
