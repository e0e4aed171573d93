/*
 * Connects a GiftRecordHolder to its row view. The constructor finds ten views by resource id in
 * the source view, checks that each is present and is the expected ImageView or TextView, and
 * stores it in the holder's field. unbind nulls the same ten fields. A failed lookup throws, with
 * the quoted field name in the error. The binding is one-shot: once unbind has cleared the target,
 * a second unbind throws IllegalStateException.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telbenia.app.modules.user.R;

public class UserLatestGiftRecordAdapter$GiftRecordHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until the first unbind; unbind checks it to reject a repeated
     * release.
     */
    private UserLatestGiftRecordAdapter.GiftRecordHolder target;

    public UserLatestGiftRecordAdapter$GiftRecordHolder_ViewBinding(UserLatestGiftRecordAdapter.GiftRecordHolder giftRecordHolder, View source) {
        this.target = giftRecordHolder;
        // The holder's fields have no access modifier, so this class, in the same package, can
        // assign them directly.
        giftRecordHolder.mIvSendAvatar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_send_avatar, "field 'mIvSendAvatar'", ImageView.class);
        giftRecordHolder.mTvSendName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'mTvSendName'", TextView.class);
        giftRecordHolder.mIvSendSex = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_send_sex, "field 'mIvSendSex'", ImageView.class);
        giftRecordHolder.mTvSend = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
        giftRecordHolder.mIvGetAvatar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_get_avatar, "field 'mIvGetAvatar'", ImageView.class);
        giftRecordHolder.mIvGetSex = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_get_sex, "field 'mIvGetSex'", ImageView.class);
        giftRecordHolder.mTvGetName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_get_name, "field 'mTvGetName'", TextView.class);
        giftRecordHolder.mTvNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        giftRecordHolder.mIvGift = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
        giftRecordHolder.mTvRecordMore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_record_more, "field 'mTvRecordMore'", TextView.class);
    }

    @Override
    public void unbind() {
        UserLatestGiftRecordAdapter.GiftRecordHolder giftRecordHolder = this.target;
        if (giftRecordHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first makes any later unbind call throw, even though the fields
        // below are nulled afterwards.
        this.target = null;
        giftRecordHolder.mIvSendAvatar = null;
        giftRecordHolder.mTvSendName = null;
        giftRecordHolder.mIvSendSex = null;
        giftRecordHolder.mTvSend = null;
        giftRecordHolder.mIvGetAvatar = null;
        giftRecordHolder.mIvGetSex = null;
        giftRecordHolder.mTvGetName = null;
        giftRecordHolder.mTvNumber = null;
        giftRecordHolder.mIvGift = null;
        giftRecordHolder.mTvRecordMore = null;
    }
}
