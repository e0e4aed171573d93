/*
 * Shows a gift notice card built from intent fields. The gift's theme, looked up by giftId,
 * supplies the button image, the text color and a title template whose name placeholders become
 * clickable spans. The date and room name come straight from the fields. Save and share both
 * capture the card's drawing cache and pass it to NoticeCardPresenter.uploadBitmap. The result
 * comes back through showSaveResult, which uses savePending and sharePending to decide which taps
 * still need a toast or the share dialog.
 */
package com.telbenia.app.gift.notice.card;

import android.view.WindowManager;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.common.util.ColorUtil;
import com.telbenia.app.gift.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.share.ShareDialogManager;
import com.telbenia.app.widgets.view.CircleImageView;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.TimeUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.util.ThrottleHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.room.GiftMessages;

import java.util.HashMap;

public final class NoticeCardActivity extends MVPBaseActivity implements NoticeCardView {
    @BindView(R.id.gift_notice_card_rl)
    public RelativeLayout mCardBackgroundRl;
    @BindView(R.id.gift_card_sender_iv)
    public CircleImageView mSenderIv;
    @BindView(R.id.gift_card_receiver_iv)
    public CircleImageView mReceiverIv;
    @BindView(R.id.gift_card_title_tv)
    public TextView mCardTitleTv;
    @BindView(R.id.gift_card_content_tv)
    public TextView mNoticeContentTv;
    @BindView(R.id.gift_card_location_label_tv)
    public TextView mLocationLabelTv;
    @BindView(R.id.gift_card_location_tv)
    public TextView mRoomNameTv;
    @BindView(R.id.gift_card_date_label_tv)
    public TextView mDateLabelTv;
    @BindView(R.id.gift_card_date_tv)
    public TextView mDateTv;
    @BindView(R.id.gift_notice_mask_bg_view)
    public View mMaskView;
    @BindView(R.id.gift_card_save_iv)
    public ImageView mSaveIv;
    @BindView(R.id.gift_notice_blur_bg_iv)
    public ImageView mBlurBackgroundIv;
    @BindView(R.id.gift_card_share_iv)
    public View gift_card_share_iv;
    /**
     * The ARouter injector fills these from intent extras; the string fields become null when an
     * extra is missing, which is why the code below checks for null.
     */
    public Integer giftId = 0;
    public String fromName = "";
    public String toName = "";
    public Long fromId = 0L;
    public Long toId = 0L;
    public String fromIcon = "";
    public String toIcon = "";
    public Long fromId2 = 0L;
    public Long toId2 = 0L;
    public String noticeContent = "";
    public String roomName = "";
    public Long sendTime = 0L;

    /**
     * Set from the last upload result; once it is true, save only shows the success toast and
     * share opens the dialog at once.
     */
    private boolean saved;
    /**
     * True while an upload is in flight, so repeated taps don't start a second upload.
     */
    private boolean saving;
    /**
     * Taps waiting for the upload result; showSaveResult answers each one and then clears its
     * flag.
     */
    private boolean savePending;
    private boolean sharePending;
    /**
     * Stored path reported with the upload result; shareCard hands it to the share dialog.
     */
    private String savePath = "";
    private ThrottleHelper clickGuard = new ThrottleHelper();
    private ShareDialogManager shareHelper;
    /**
     * Cache for _$_findCachedViewById, keyed by view id and created on first use.
     */
    private HashMap _$_findViewCache;

    public final void setMMaskView(View mMaskView) {
        Intrinsics.checkParameterIsNotNull(mMaskView, "<set-?>");
        this.mMaskView = mMaskView;
    }

    @Override
    public BasePresenter createPresenter() {
        // Goes through newPresenter; code that calls getPresenter later casts the result back to
        // NoticeCardPresenter.
        return (BasePresenter) (this.newPresenter());
    }

    protected NoticeCardPresenter newPresenter() {
        return new NoticeCardPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.gift_activity_notice_card;
    }

    @Override
    public void findView() {
        // Binds the @BindView fields, which setView and the click handlers read, and makes the
        // window full screen.
        ButterKnife.bind(this);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setListener() {
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void setView() {
        Integer giftIdValue = this.giftId;
        // A null giftId is looked up as 0.
        int id = giftIdValue != null ? giftIdValue : 0;
        GiftService2 giftService = ServiceHelper.getService(GiftService2.class);
        GiftsBean giftBean = giftService.getIdGiftBean(id);
        // Without a gift bean or theme, the avatars, colors and title stay unset; the date and
        // room name below are filled in either case.
        if (giftBean != null) {
            GiftMessages.Theme noticeData = giftBean.getNoticeData();
            if (noticeData != null) {
                ImageLoader2 senderLoader = ImageLoaderHolder.getInstance();
                CircleImageView senderIv = this.mSenderIv;
                if (senderIv == null) {
                    // Each of these Intrinsics checks throws if the bound view is still null, that
                    // is, if ButterKnife.bind has not run.
                    Intrinsics.throwUninitializedPropertyAccessException("mSenderIv");
                }

                senderLoader.loadImageUrl(senderIv, this.fromIcon, R.drawable.skin_ic_default_round_head);
                ImageLoader2 receiverLoader = ImageLoaderHolder.getInstance();
                CircleImageView receiverIv = this.mReceiverIv;
                if (receiverIv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mReceiverIv");
                }

                receiverLoader.loadImageUrl(receiverIv, this.toIcon, R.drawable.skin_ic_default_round_head);
                ImageLoader2 saveLoader = ImageLoaderHolder.getInstance();
                ImageView saveIv = this.mSaveIv;
                if (saveIv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSaveIv");
                }

                // The save button image comes from the theme's cardButtonUrl, resolved through
                // ImageUrls.resourceUrl.
                saveLoader.loadUrl(saveIv, ImageUrls.resourceUrl(noticeData.cardButtonUrl));
                Intrinsics.checkExpressionValueIsNotNull(noticeData, "it");
                // The colors are applied first, then the title spans, then the content and room
                // name text.
                this.applyTextColor(noticeData);
                this.bindContent(noticeData);
                this.refreshTextViews();
            }
        }

        Long sendTimeValue = this.sendTime;
        if (sendTimeValue != null) {
            long time = sendTimeValue.longValue();
            TextView dateTv = this.mDateTv;
            if (dateTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDateTv");
            }

            // The same timestamp is formatted with a date pattern and a time pattern, and the two
            // are joined by one space.
            dateTv.setText(TimeUtils.formatSecondsWithPattern(time, "yyyy-MM-dd") + " " + TimeUtils.formatSecondsWithPattern(time, "HH:mm:ss"));
        }

        TextView roomNameTv = this.mRoomNameTv;
        if (roomNameTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRoomNameTv");
        }

        // The room name is set here as well, so it shows even when no theme was found.
        roomNameTv.setText(this.roomName);
    }

    @OnClick
    public final void onSaveCard() {
        if (this.clickGuard.isThrottled(4304)) {
            return;
        }

        // savePending is set on every tap, so the next showSaveResult toasts the outcome.
        this.savePending = true;
        // Three cases: an upload in flight gets only the "saving" toast; when idle and not saved,
        // a toast is shown, saving is marked and a capture is uploaded; when already saved, the
        // success toast is shown.
        if (this.saving) {
            ToastUtil.showToast(this.getString(R.string.gift_card_saving));
        }

        if (!this.saving && !this.saved) {
            ToastUtil.showToast(this.getString(R.string.gift_card_saving));
            this.saving = true;
            NoticeCardPresenter presenter = (NoticeCardPresenter) this.getPresenter();
            Bitmap bitmap = this.captureCard();
            presenter.uploadBitmap(bitmap);
        }

        if (this.saved) {
            ToastUtil.showToast(this.getString(R.string.gift_card_save_success));
        }
    }

    public final void setGift_card_share_iv(View gift_card_share_iv) {
        Intrinsics.checkParameterIsNotNull(gift_card_share_iv, "<set-?>");
        this.gift_card_share_iv = gift_card_share_iv;
    }

    @OnClick
    public final void onShareCard() {
        if (this.clickGuard.isThrottled(4306)) {
            return;
        }

        // If already saved, the card is shared at once. If not saved and idle, an upload starts
        // and shareCard runs later from showSaveResult. If an upload is in flight, only
        // sharePending is set, and the result answers it.
        this.sharePending = true;
        boolean isSaved = this.saved;
        if (isSaved) {
            this.shareCard();
        } else if (!isSaved && !this.saving) {
            this.saving = true;
            NoticeCardPresenter presenter = (NoticeCardPresenter) this.getPresenter();
            Bitmap bitmap = this.captureCard();
            presenter.uploadBitmap(bitmap);
        }

    }

    @OnClick
    public final void onShowSenderPlayerCard() {
        if (this.clickGuard.isThrottled(4305)) {
            return;
        }
        Long senderId = this.fromId;
        if (senderId != null) {
            long userId = senderId.longValue();
            // Unlike the title spans, this passes false as the second argument and also posts an
            // id of 0.
            EnterRoomKit.EnterOptions event = new EnterRoomKit.EnterOptions(userId, false);
            CoreEvents.post(event);
        }
    }

    @OnClick
    public final void onCardClick() {
        // A tap on the card closes the activity.
        finish();
    }

    @OnClick
    public final void onShowReceiverPlayerCard() {
        if (this.clickGuard.isThrottled(4303)) {
            return;
        }
        Long receiverId = this.toId;
        if (receiverId != null) {
            long userId = receiverId.longValue();
            EnterRoomKit.EnterOptions event = new EnterRoomKit.EnterOptions(userId, false);
            CoreEvents.post(event);
        }
    }

    @Override
    public void showSaveResult(boolean success, String savePath) {
        Intrinsics.checkParameterIsNotNull(savePath, "savePath");
        // The outcome is recorded before any pending tap is answered, so later taps see saved and
        // saving already updated.
        this.saved = success;
        this.savePath = savePath;
        this.saving = false;
        // When both flags are set, a success gives the success toast and the share dialog. A
        // failure gives the failure toast twice.
        if (this.savePending) {
            if (success) {
                ToastUtil.showToast(this.getString(R.string.gift_card_save_success));
            } else {
                ToastUtil.showToast(this.getString(R.string.gift_card_save_failure));
            }

            this.savePending = false;
        }

        if (this.sharePending) {
            if (success) {
                this.shareCard();
            } else {
                ToastUtil.showToast(this.getString(R.string.gift_card_save_failure));
            }
            this.sharePending = false;
        }

    }

    @Override
    public int getGiftId() {
        Integer giftIdValue = this.giftId;
        // A null giftId is reported as 0, the same value setView uses for its lookup.
        return giftIdValue != null ? giftIdValue : 0;
    }

    private final void applyTextColor(GiftMessages.Theme data) {
        // One color is parsed by ColorUtil from the theme's cardTextColor, with R.color.COLOR_T6
        // as the second argument, and applied to all six text views below.
        int color = ColorUtil.parseColor(data.cardTextColor, R.color.COLOR_T6);
        TextView noticeContentTv = this.mNoticeContentTv;
        if (noticeContentTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNoticeContentTv");
        }

        noticeContentTv.setTextColor(color);
        TextView locationLabelTv = this.mLocationLabelTv;
        if (locationLabelTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLocationLabelTv");
        }

        locationLabelTv.setTextColor(color);
        TextView roomNameTv = this.mRoomNameTv;
        if (roomNameTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRoomNameTv");
        }

        roomNameTv.setTextColor(color);
        TextView dateLabelTv = this.mDateLabelTv;
        if (dateLabelTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateLabelTv");
        }

        dateLabelTv.setTextColor(color);
        TextView dateTv = this.mDateTv;
        if (dateTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTv");
        }

        dateTv.setTextColor(color);
        TextView cardTitleTv = this.mCardTitleTv;
        if (cardTitleTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCardTitleTv");
        }

        cardTitleTv.setTextColor(color);
    }

    private final void refreshTextViews() {
        TextView noticeContentTv = this.mNoticeContentTv;
        if (noticeContentTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNoticeContentTv");
        }

        // The notice text and room name are plain text with no spans.
        noticeContentTv.setText(this.noticeContent);
        TextView roomNameTv = this.mRoomNameTv;
        if (roomNameTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRoomNameTv");
        }

        roomNameTv.setText(this.roomName);
    }

    private final void bindContent(GiftMessages.Theme data) {
        // Both name spans use this color, parsed from the theme's nameColor with
        // R.color.color_6152ff as the second argument.
        int highLightColor = ColorUtil.parseColor(data.nameColor, R.color.color_6152ff);
        String contentPrefix = data.contentPrefix;
        Intrinsics.checkExpressionValueIsNotNull(contentPrefix, "contentPrefix");
        Long fromIdValue = this.fromId;
        long senderId = fromIdValue != null ? fromIdValue.longValue() : 0L;
        String senderIdText = String.valueOf(senderId);
        // The id placeholders are replaced first, using 0 for a null id, so the name indexes found
        // later already reflect the id digits.
        String withFromId = StringsKt.replace(contentPrefix, "%from_id", senderIdText, false);
        Long toIdValue = this.toId;
        long receiverId = toIdValue != null ? toIdValue.longValue() : 0L;
        String receiverIdText = String.valueOf(receiverId);
        String content = StringsKt.replace(withFromId, "%to_id", receiverIdText, false);
        // fromIndex and toIndex are taken from the text after the earlier substitutions.
        int fromIndex = StringsKt.indexOf(content, "%from_name", 0, false);
        String name;
        if (fromIndex != -1) {
            String senderName = this.fromName;
            String replacement = senderName != null ? senderName : "";
            // replace swaps every occurrence of the placeholder, but only the first one found gets
            // a clickable span.
            content = StringsKt.replace(content, "%from_name", replacement, false);
        }

        // toIndex is searched after the sender name is in place, so it needs no shift when
        // %from_name comes first.
        int toIndex = StringsKt.indexOf(content, "%to_name", 0, false);
        if (toIndex != -1) {
            name = this.toName;
            if (name == null) {
                name = "";
            }

            content = StringsKt.replace(content, "%to_name", name, false);
            // Shift example: template "%to_name thanks %from_name" with toName "Bo" gives
            // fromIndex 16. Replacing the 8-character "%to_name" with 2 characters moves it by 2 -
            // 8, to 10.
            if (fromIndex > toIndex) {
                fromIndex += name.length() - "%to_name".length();
            }
        }

        // Each span's length equals its name's length, so a null or empty name gives an empty
        // span.
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        if (fromIndex != -1) {
            long userId;
            String senderName;
            Long senderIdValue = this.fromId;
            if (senderIdValue != null) {
                userId = senderIdValue.longValue();
            } else {
                userId = 0L;
            }

            senderName = this.fromName;
            if (senderName == null) {
                senderName = "";
            }

            this.applyHighlight(builder, userId, highLightColor, fromIndex, fromIndex + senderName.length());
        }

        if (toIndex != -1) {
            long userId;
            String receiverName;
            Long receiverIdValue = this.toId;
            if (receiverIdValue != null) {
                userId = receiverIdValue.longValue();
            } else {
                userId = 0L;
            }

            receiverName = this.toName;
            if (receiverName == null) {
                receiverName = "";
            }

            this.applyHighlight(builder, userId, highLightColor, toIndex, toIndex + receiverName.length());
        }

        TextView cardTitleTv = this.mCardTitleTv;
        if (cardTitleTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCardTitleTv");
        }

        // Highlight color 0 is fully transparent, so tapping a name leaves no selection
        // background.
        cardTitleTv.setHighlightColor(0);
        TextView titleTv = this.mCardTitleTv;
        if (titleTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCardTitleTv");
        }

        MovementMethod movementMethod = new LinkMovementMethod();
        // LinkMovementMethod sends taps to ClickableSpan.onClick; without it the names would not
        // respond.
        titleTv.setMovementMethod(movementMethod);
        TextView titleTextTv = this.mCardTitleTv;
        if (titleTextTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCardTitleTv");
        }

        titleTextTv.setText(builder);
    }

    private final void applyHighlight(SpannableStringBuilder spannableStringBuilder, long userId, int color, int start, int end) {
        // 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
        // extend the span.
        spannableStringBuilder.setSpan(new NoticeCardActivity$UserClickSpan(userId, color), start, end, 33);
    }

    private final Bitmap captureCard() {
        RelativeLayout cardBackground = this.mCardBackgroundRl;
        if (cardBackground == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCardBackgroundRl");
        }

        // Turns on the drawing cache and returns the view's cached bitmap; the check below throws
        // if no cache could be built.
        cardBackground.setDrawingCacheEnabled(true);
        RelativeLayout cardLayout = this.mCardBackgroundRl;
        if (cardLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCardBackgroundRl");
        }

        Bitmap drawingCache = cardLayout.getDrawingCache();
        Intrinsics.checkExpressionValueIsNotNull(drawingCache, "mCardBackgroundRl.drawingCache");
        return drawingCache;
    }

    private final void shareCard() {
        ((NoticeCardPresenter) this.getPresenter()).reportShareClick();
        // The share dialog manager is created on the first share and reused after that; the share
        // tap is reported first.
        if (this.shareHelper == null) {
            this.shareHelper = new ShareDialogManager(this);
        }

        ShareDialogManager helper = this.shareHelper;
        if (helper == null) {
            Intrinsics.throwNpe();
        }

        helper.showImageShare(this.savePath);
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A view found before is returned from the cache. A null result is stored too, but get
        // returns null for it, so it is looked up again next time.
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            // Only empties the map; the next lookups fill it again.
            this._$_findViewCache.clear();
        }

    }
}
