/*
 * Binds the notice card screen's views and click handlers onto a NoticeCardActivity, then detaches
 * them again. The constructor looks up each view by id inside the given root, stores it in the
 * activity's fields, and, for five of them, installs a click listener that calls a matching method
 * on the activity. The binding keeps its own references to those five clickable views so that
 * unbind can remove their listeners. The constructor must run once before unbind, and unbind may
 * only be called once.
 */
package com.telbenia.app.gift.notice.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.gift.R;
import com.telbenia.app.widgets.view.CircleImageView;

public final class NoticeCardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private NoticeCardActivity target;
    /**
     * These five fields hold the clickable views only so unbind can clear their listeners after
     * the activity's own fields are nulled.
     */
    private View cardBackgroundView;

    private View senderIvView;

    private View receiverIvView;

    private View saveIvView;

    private View shareIvView;

    /**
     * Each lookup is required: if an id is absent from the root view, ButterKnife throws and names
     * the field or method in the message, so the layout must contain every id used here.
     */
    public NoticeCardActivity_ViewBinding(final NoticeCardActivity target, View view) {
        this.target = target;

        View rlView = Utils.findRequiredView(view, R.id.gift_notice_card_rl, "field 'mCardBackgroundRl' and method 'onCardClick'");
        // castView throws if the view found under this id is not a RelativeLayout, so changing the
        // widget type in the layout means changing the field type too.
        target.mCardBackgroundRl = Utils.castView(rlView, R.id.gift_notice_card_rl, "field 'mCardBackgroundRl'", RelativeLayout.class);
        cardBackgroundView = rlView;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls onCardClick
        // once.
        rlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardClick();
            }
        });
        View senderView = Utils.findRequiredView(view, R.id.gift_card_sender_iv, "field 'mSenderIv' and method 'onShowSenderPlayerCard'");
        target.mSenderIv = Utils.castView(senderView, R.id.gift_card_sender_iv, "field 'mSenderIv'", CircleImageView.class);
        senderIvView = senderView;
        senderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowSenderPlayerCard();
            }
        });
        View receiverView = Utils.findRequiredView(view, R.id.gift_card_receiver_iv, "field 'mReceiverIv' and method 'onShowReceiverPlayerCard'");
        target.mReceiverIv = Utils.castView(receiverView, R.id.gift_card_receiver_iv, "field 'mReceiverIv'", CircleImageView.class);
        receiverIvView = receiverView;
        receiverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowReceiverPlayerCard();
            }
        });
        // Views with no click handler are found and cast in one step and need no saved reference
        // for unbind.
        target.mNoticeContentTv = Utils.findRequiredViewAsType(view, R.id.gift_card_content_tv, "field 'mNoticeContentTv'", TextView.class);
        target.mRoomNameTv = Utils.findRequiredViewAsType(view, R.id.gift_card_location_tv, "field 'mRoomNameTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(view, R.id.gift_card_date_tv, "field 'mDateTv'", TextView.class);
        target.mLocationLabelTv = Utils.findRequiredViewAsType(view, R.id.gift_card_location_label_tv, "field 'mLocationLabelTv'", TextView.class);
        target.mDateLabelTv = Utils.findRequiredViewAsType(view, R.id.gift_card_date_label_tv, "field 'mDateLabelTv'", TextView.class);
        View saveView = Utils.findRequiredView(view, R.id.gift_card_save_iv, "field 'mSaveIv' and method 'onSaveCard'");
        target.mSaveIv = Utils.castView(saveView, R.id.gift_card_save_iv, "field 'mSaveIv'", ImageView.class);
        saveIvView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveCard();
            }
        });
        target.mBlurBackgroundIv = Utils.findRequiredViewAsType(view, R.id.gift_notice_blur_bg_iv, "field 'mBlurBackgroundIv'", ImageView.class);
        // Kept as a plain View with no cast, so any widget type is accepted under this id.
        target.mMaskView = Utils.findRequiredView(view, R.id.gift_notice_mask_bg_view, "field 'mMaskView'");
        target.mCardTitleTv = Utils.findRequiredViewAsType(view, R.id.gift_card_title_tv, "field 'mCardTitleTv'", TextView.class);
        View shareView = Utils.findRequiredView(view, R.id.gift_card_share_iv, "field 'gift_card_share_iv' and method 'onShareCard'");
        // Also stored uncast as a View, unlike the other clickable image views.
        target.gift_card_share_iv = shareView;
        shareIvView = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareCard();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local before nulling the field lets the rest of the method keep using the
        // activity.
        NoticeCardActivity target = this.target;
        // A second call finds the field already null and throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardBackgroundRl = null;
        target.mSenderIv = null;
        target.mReceiverIv = null;
        target.mNoticeContentTv = null;
        target.mRoomNameTv = null;
        target.mDateTv = null;
        target.mLocationLabelTv = null;
        target.mDateLabelTv = null;
        target.mSaveIv = null;
        target.mBlurBackgroundIv = null;
        target.mMaskView = null;
        target.mCardTitleTv = null;
        target.gift_card_share_iv = null;

        // Removing the listeners drops the anonymous classes that still hold the activity.
        cardBackgroundView.setOnClickListener(null);
        cardBackgroundView = null;
        senderIvView.setOnClickListener(null);
        senderIvView = null;
        receiverIvView.setOnClickListener(null);
        receiverIvView = null;
        saveIvView.setOnClickListener(null);
        saveIvView = null;
        shareIvView.setOnClickListener(null);
        shareIvView = null;
    }
}
