/*
 * Binds the notice gift input dialog's views onto a NoticeGiftInputDialog and wires its send and
 * close buttons, then undoes all of it. The constructor finds each view by id in the given root,
 * assigns the dialog's fields, and gives the two buttons debounced click listeners that call
 * onSendNoticeGift and onCloseDialog. The two button views are also kept here so unbind can remove
 * their listeners after clearing the dialog's fields.
 */
package com.telbenia.app.gift.notice.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.gift.R;

public final class NoticeGiftInputDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here means the bindings were already cleared.
     */
    private NoticeGiftInputDialog target;

    private View sendIvView;

    private View closeIvView;

    /**
     * Every id is required; a missing id or a view of the wrong type throws, with the quoted field
     * or method name in the message.
     */
    public NoticeGiftInputDialog_ViewBinding(final NoticeGiftInputDialog target, View view) {
        this.target = target;

        target.mBackgroundIv = Utils.findRequiredViewAsType(view, R.id.gift_notice_bg_iv, "field 'mBackgroundIv'", ImageView.class);
        View sendView = Utils.findRequiredView(view, R.id.gift_notice_send_iv, "field 'mSendIv' and method 'onSendNoticeGift'");
        target.mSendIv = Utils.castView(sendView, R.id.gift_notice_send_iv, "field 'mSendIv'", ImageView.class);
        sendIvView = sendView;
        // Debouncing means a fast double tap on send triggers only one onSendNoticeGift call.
        sendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendNoticeGift();
            }
        });
        target.mContentEt = Utils.findRequiredViewAsType(view, R.id.gift_notice_content_et, "field 'mContentEt'", EditText.class);
        target.mContentCountTv = Utils.findRequiredViewAsType(view, R.id.gift_notice_count_tv, "field 'mContentCountTv'", TextView.class);
        target.mGiftLogoIv = Utils.findRequiredViewAsType(view, R.id.gift_notice_logo_iv, "field 'mGiftLogoIv'", ImageView.class);
        target.mGiftNameTv = Utils.findRequiredViewAsType(view, R.id.gift_notice_name_tv, "field 'mGiftNameTv'", TextView.class);
        target.mNoticeTitleTv = Utils.findRequiredViewAsType(view, R.id.gift_notice_title_tv, "field 'mNoticeTitleTv'", TextView.class);
        View closeView = Utils.findRequiredView(view, R.id.gift_notice_close_iv, "field 'gift_notice_close_iv' and method 'onCloseDialog'");
        // Kept as an uncast View, so any widget type works for the close button.
        target.gift_notice_close_iv = closeView;
        closeIvView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseDialog();
            }
        });
    }

    @Override
    public void unbind() {
        NoticeGiftInputDialog target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on null
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackgroundIv = null;
        target.mSendIv = null;
        target.mContentEt = null;
        target.mContentCountTv = null;
        target.mGiftLogoIv = null;
        target.mGiftNameTv = null;
        target.mNoticeTitleTv = null;
        target.gift_notice_close_iv = null;

        // Clearing the listeners releases the anonymous classes that reference the dialog.
        sendIvView.setOnClickListener(null);
        sendIvView = null;
        closeIvView.setOnClickListener(null);
        closeIvView = null;
    }
}
