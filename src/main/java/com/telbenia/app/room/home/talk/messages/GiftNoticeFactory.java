/*
 * Renders gift-notice rows in the room chat list and handles taps on them. createViewHolder
 * inflates the row and wraps it in GiftNoticeHolder. bind looks the gift up by id through
 * GiftService2. When that gift carries notice theme data, bind loads its image, paints an optional
 * gradient background, fills the title from the theme's prefix template with clickable user names,
 * and logs a show report. A tap looks the gift up again and then either routes to the notice card
 * screen or asks IGiftModuleService for a dialog, and logs a click report. Holders are recycled,
 * so bind first resets every view it may change before applying the new message.
 */
package com.telbenia.app.room.home.talk.messages;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.common.util.ColorUtil;
import com.telbenia.app.gift.api.IGiftModuleService;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dalsarel.image.CornerTransform;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;

import app.room.GiftMessages;

/**
 * Factory for gift-notice rows in the talk list; it holds no state of its own, so release has
 * nothing to free.
 */
public class GiftNoticeFactory extends TalkItemBase {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_notice_gift, parent, false);
        return new GiftNoticeHolder(itemView);
    }

    @Override
    public void release() {

    }

    /**
     * Looks up the row's views once per inflated layout and reuses them for every message bound to
     * this holder afterwards.
     */
    private static class GiftNoticeHolder extends MessageViewHolder<TalkMessage> {

        private TextView titleText;
        private TextView contentText;
        private ImageView smallCardImage;
        private ImageView logoImage;
        private LinearLayout bgLayout;
        private Drawable defaultBg;

        GiftNoticeHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.gift_title_tv);
            contentText = itemView.findViewById(R.id.gift_content_tv);
            smallCardImage = itemView.findViewById(R.id.gift_small_card_iv);
            logoImage = itemView.findViewById(R.id.gift_logo_iv);
            bgLayout = itemView.findViewById(R.id.room_talk_bg_ll);
            // Captured before any bind can change it, so each bind can put back the layout's own
            // background when the new message has no broadcast gradient.
            defaultBg = bgLayout.getBackground();
        }

        @Override
        public void bind(final TalkMessage message) {
            super.bind(message);
            TalkBean data = message.getData();
            if (data != null) {
                // Reset both images and the background first, because a recycled holder would
                // otherwise keep the image or gradient of the message it showed before.
                smallCardImage.setVisibility(View.GONE);
                logoImage.setVisibility(View.GONE);
                bgLayout.setBackground(defaultBg);
                GiftService2 giftService = ServiceHelper.getService(GiftService2.class);
                // The notice theme comes from the locally known gift list, not from the message
                // itself; an unknown gift id gives null, and the row then shows only its plain
                // content with an empty title.
                GiftsBean idGiftBean = giftService.getIdGiftBean(data.getGiftId());
                String contentPrefix = null;
                if (idGiftBean != null && idGiftBean.getNoticeData() != null) {
                    GiftMessages.Theme notice = idGiftBean.getNoticeData();
                    // The image from the message's data is passed along, but it is used only when
                    // the theme has no thumbnail and is not a card.
                    bindNoticeImages(notice, data.getGiftImg(), smallCardImage, logoImage);
                    contentPrefix = notice.contentPrefix;
                    if (notice.isBroadcastBg) {
                        // Maps the 0..100 transparency percentage onto a 0..255 alpha; for example
                        // 50 gives 50 / 100 * 255 = 127.5, truncated to 127.
                        int alpha = (int) (notice.broadcastBgTransparencyStart * 1.0f / 100 * 255);
                        int[] colorArr = new int[2];
                        colorArr[0] = ColorUtil.applyAlpha(ColorUtil.parseColor(notice.broadcastBgColorStart, R.color.room_talk_start), alpha);
                        // The end color gets alpha 0, so the gradient runs from the tinted start
                        // color on the left to fully transparent on the right.
                        colorArr[1] = ColorUtil.applyAlpha(ColorUtil.parseColor(notice.broadcastBgColorEnd, R.color.room_talk_start), 0);
                        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorArr);
                        bgLayout.setBackground(drawable);
                    }
                    // Logged on every bind of a themed notice, so scrolling the same row back into
                    // view reports it again.
                    reportGiftShow(idGiftBean);
                }
                // With no prefix the title is cleared explicitly, since the recycled TextView may
                // still hold clickable spans from an earlier message.
                if (!TextUtils.isEmpty(contentPrefix)) {
                    applyNoticeText(message, data, contentPrefix, titleText);
                } else {
                    titleText.setText(null);
                }
                // The body text is set whether or not the gift has theme data.
                contentText.setText(message.getContent());
            }
            // A new listener replaces the old one on every bind and captures this bind's message.
            // It looks the gift up again at tap time, so it uses the gift list as it stands when
            // tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TalkBean data = message.getData();
                    if (data == null) {
                        return;
                    }
                    GiftService2 giftService = ServiceHelper.getService(GiftService2.class);
                    GiftsBean giftItem = giftService.getIdGiftBean(data.getGiftId());
                    if (giftItem == null || giftItem.getNoticeData() == null) {
                        return;
                    }
                    // isCard chooses between the full card screen and a dialog; both receive the
                    // sender, receiver and content of this message.
                    if (giftItem.getNoticeData().isCard) {
                        openNoticeCard(data, message);
                    } else {
                        IGiftModuleService iGiftModuleService = ServiceHelper.getService(IGiftModuleService.class);
                        iGiftModuleService.showNoticeCardDialog(data.getGiftId(), message.getContent(), data.getName(),
                                data.getToName(), message.getId(), data.getToId());
                    }
                    // The click report is sent after either path, and only for gifts that have
                    // notice data.
                    reportGiftClick(giftItem);
                }
            });
        }

        private void reportGiftShow(GiftsBean giftsBean) {
            // The show and click reports differ only in their event id and carry the same three
            // gift fields.
            ReportEntry reportEntry = new ReportEntry("gift0410");
            reportEntry.addIntParam("k2", giftsBean.getGiftId())
                    .addParam("k3", giftsBean.getName())
                    .addIntParam("k4", giftsBean.getCategoryId());

            ReportProvider service = ServiceHelper.getService(ReportProvider.class);
            service.reportEntry(reportEntry);
        }

        private void reportGiftClick(GiftsBean giftsBean) {
            ReportEntry reportEntry = new ReportEntry("gift0411");
            reportEntry.addIntParam("k2", giftsBean.getGiftId())
                    .addParam("k3", giftsBean.getName())
                    .addIntParam("k4", giftsBean.getCategoryId());
            ReportProvider reportProvider = ServiceHelper.getService(ReportProvider.class);
            reportProvider.reportEntry(reportEntry);
        }

        private void openNoticeCard(TalkBean data, TalkMessage noticeMsg) {
            // Passes the message id as fromId and a fixed fromType of 2. Every other extra comes
            // from the message's data or content.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/gift/noticeCardActivity")
                    .withInt("giftId", data.getGiftId())
                    .withString("fromName", data.getName())
                    .withString("toName", data.getToName())
                    .withLong("fromId", noticeMsg.getId())
                    .withLong("toId", data.getToId())
                    .withString("fromIcon", data.getSenderIcon())
                    .withString("toIcon", data.getReceiveIcon())
                    .withString("noticeContent", noticeMsg.getContent())
                    .withString("roomName", data.getRoomName())
                    .withLong("sendTime", data.getSendTime())
                    .withInt("fromType", 2)
                    .navigation();
        }

        /**
         * Fills %from_id, %to_id, %from_name and %to_name in the prefix template, then turns each
         * inserted name into a clickable span tied to that user's id.
         */
        private void applyNoticeText(TalkMessage msg, TalkBean data, String contentPrefix, TextView textView) {
            // The sender's name position is read after the ids are replaced, and moved by the
            // receiver name when that comes first.
            contentPrefix = contentPrefix.replace("%from_id", String.valueOf(msg.getId()));
            contentPrefix = contentPrefix.replace("%to_id", String.valueOf(data.getToId()));
            int fromNamePos = contentPrefix.indexOf("%from_name");
            String fromName = data.getName();
            String toName = data.getToName();
            if (fromNamePos != -1) {
                // String.replace swaps every occurrence, but the span is placed only at the first
                // %from_name position that was recorded.
                contentPrefix = contentPrefix.replace("%from_name", fromName);
            }

            int toNamePos = contentPrefix.indexOf("%to_name");
            if (toNamePos != -1) {
                contentPrefix = contentPrefix.replace("%to_name", toName);
                // Example: in "%to_name thanks %from_name" the sender sits at 16. Replacing the
                // 8-character %to_name with a 2-character name shifts it by 2 - 8 = -6, to 10.
                // When the sender comes first no shift is needed, because %to_name is searched
                // after the sender name is already in place.
                if (fromNamePos > toNamePos) {
                    fromNamePos += toName.length() - "%to_name".length();
                }
            }
            SpannableStringBuilder spb = new SpannableStringBuilder(contentPrefix);
            if (fromNamePos != -1) {
                // The span end comes from the inserted name's length, not the placeholder's, so it
                // covers exactly the name.
                addUserSpan(spb, msg.getId(), fromNamePos, fromNamePos + fromName.length());
            }
            if (toNamePos != -1) {
                addUserSpan(spb, data.getToId(), toNamePos, toNamePos + toName.length());
            }
            // Without a LinkMovementMethod the TextView would not pass taps to the ClickableSpans,
            // and the names would not respond.
            textView.setMovementMethod(new LinkMovementMethod());
            textView.setText(spb);
        }

        /**
         * The logo, showing the message's gift image, appears only when the theme has no thumbnail
         * URL and is not a card. Otherwise the small card shows the thumbnail resolved through
         * ImageUrls.resourceUrl, with rounded corners.
         */
        private void bindNoticeImages(GiftMessages.Theme notice, String url, ImageView smallCard, ImageView logo) {
            if (TextUtils.isEmpty(notice.cardThumbnailUrl) && !notice.isCard) {
                logo.setVisibility(View.VISIBLE);
                loadImage(url, logo, false);
            } else {
                smallCard.setVisibility(View.VISIBLE);
                loadImage(ImageUrls.resourceUrl(notice.cardThumbnailUrl), smallCard, true);
            }
        }

        private void loadImage(String url, final ImageView imageView, boolean cornerRadius) {
            // Loads through the application context, and shows the same drawable as the
            // placeholder and on error.
            BitmapRequestBuilder<String, Bitmap> bitmap = Glide
                    .with(BaseApp.getContext())
                    .load(url)
                    .asBitmap()
                    .error(R.drawable.mysterious)
                    .placeholder(R.drawable.mysterious);
            if (cornerRadius) {
                // Only the small card image is loaded with rounded corners, via CornerTransform
                // with 3 as its corner argument.
                bitmap.transform(new BitmapTransformation[]{new CornerTransform(BaseApp.getContext(), 3)});
            }
            bitmap.into(new BitmapImageViewTarget(imageView) {

                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    // A bitmap of width 0 would leave the aspect ratio undefined, so such results
                    // keep the current layout size.
                    if (resource == null || resource.getWidth() == 0) {
                        return;
                    }
                    // keep the width and scale the height to the bitmap's aspect ratio
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // Example: a 200x100 bitmap in a view 300 wide gives 100 / 200 * 300 = 150
                    // high. This needs layoutParams.width to hold a pixel size rather than a
                    // match_parent or wrap_content constant.
                    layoutParams.height = (int) ((resource.getHeight() * 1.0f / resource.getWidth()) * layoutParams.width);
                    imageView.setLayoutParams(layoutParams);
                }
            });
        }

        /**
         * Makes builder[startPos, endPos) a tappable name drawn in a fixed color with no
         * underline.
         */
        private void addUserSpan(SpannableStringBuilder builder, final long userId, int startPos, int endPos){
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // An id of zero or less leaves the name styled but inert: the tap posts
                    // nothing.
                    if (userId > 0) {
                        CoreEvents.post(new EnterRoomKit.EnterOptions(userId, true));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(BaseApp.gContext.getResources().getColor(R.color.color_FEC700));
                }
            }, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
