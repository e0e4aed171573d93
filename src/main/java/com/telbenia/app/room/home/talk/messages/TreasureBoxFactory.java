/*
 * Renders a treasure-box chat line. It shows the opener's avatar and name, then one styled
 * sentence that renderBox builds piece by piece from string resources, the box name, the
 * receiver's name, the prize gift image with its count and, when present, an extra gift with its
 * count. Each appended piece records its start and end offsets before its span is set. The
 * receiver-name span posts EnterRoomKit.EnterOptions for the toId field when that id is positive.
 * Tapping the avatar or name calls the enclosing factory's showUserCard with the message id.
 */
package com.telbenia.app.room.home.talk.messages;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.NetImageSpan;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.telbenia.app.widgets.view.CircleImageView;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

/**
 * @Description: 房间宝箱
 */
public class TreasureBoxFactory extends TalkItemBase {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_chat_treasure_box, parent, false);
        return new TreasureBoxHolder(view);
    }

    class TreasureBoxHolder extends MessageViewHolder<TalkMessage> {
        private CircleImageView headImage;
        private TextView nameText;
        TextView treasureBoxText;
        private long toId;

        private TreasureBoxHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tvName);
            headImage = view.findViewById(R.id.ivHead);
            treasureBoxText = view.findViewById(R.id.tv_treasure_box);
        }

        @Override
        public void bind(TalkMessage message) {
            super.bind(message);
            // A null message or null data leaves the views unchanged; super.bind has already run.
            if (message == null || message.getData() == null) {
                return;
            }
            final TalkBean data = message.getData();
            //设置内容
            toId = data.getToId();
            renderBox(data);
            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TreasureBoxFactory.this.showUserCard(message.getId());
                }
            });
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TreasureBoxFactory.this.showUserCard(message.getId());
                }
            });
        }

        /**
         * 渲染宝箱消息
         */
        private void renderBox(TalkBean data) {
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(headImage, ImageUrls.buildThumbnailUrl(data.getIcon(), 0), R.drawable.skin_ic_default_round_head);
            nameText.setText(data.getName());
            // The first resource string fills the builder, so start1 is its full length and the
            // white span covers exactly that text; start2 equals start1.
            SpannableStringBuilder builder = new SpannableStringBuilder(itemView.getContext().getString(R.string.room_talk_gift_box1));
            int start1 = builder.length();
            // 0x11 is SPAN_INCLUSIVE_EXCLUSIVE and 0x21 is SPAN_EXCLUSIVE_EXCLUSIVE; with an
            // exclusive end, text appended later does not stretch a span that is already set.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, start1, 0x11);
            int start2 = builder.length();
            builder.append(data.getTreasureBoxName());
            int end2 = builder.length();
            ForegroundColorSpan receiveNameSpan = new ForegroundColorSpan(BaseApp.gContext.getResources().getColor(R.color.room_chat_gift_receiver_name));
            // The box name is styled like a link, but its click does nothing.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(BaseApp.gContext.getResources().getColor(R.color.room_chat_gift_receiver_name));
                }

                @Override
                public void onClick(View widget) {
                }
            }, start2, end2, 0x21);
            int start3 = builder.length();
            builder.append(itemView.getContext().getString(R.string.room_talk_gift_box2));
            int end4 = builder.length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start3, end4, 0x21);
            int start4 = builder.length();
            builder.append(data.getToName());
            int end5 = builder.length();
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (toId > 0) {
                        CoreEvents.post(new EnterRoomKit.EnterOptions(toId, true));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(BaseApp.gContext.getResources().getColor(R.color.room_chat_gift_receiver_name));
                }
            }, start4, end5, 0x21);

            int start5 = builder.length();
            builder.append(itemView.getContext().getString(R.string.room_talk_gift_box3));
            int end6 = builder.length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start5, end6, 0x21);

            // These eleven characters (five spaces, a star, five spaces) form the range
            // start6..end6_, and the 20dp gift-image NetImageSpan is set on that range at the end
            // of this method.
            int start6 = builder.length();
            builder.append("     ");
            builder.append("★");
            builder.append("     ");
            int end6_ = builder.length();

            int countStart = builder.length();
            // With a gift count of 3 this appends "×3", coloured like the receiver's name.
            builder.append(String.format("×%d", data.getGiftNum()));
            int countEnd = builder.length();
            builder.setSpan(receiveNameSpan, countStart, countEnd, 0x21);

            // An extra-gift id of 0 means there is no extra prize, so the whole block is skipped.
            if (data.getBoxExtraId() != 0) {
                int start7_ = builder.length();
                builder.append(itemView.getContext().getString(R.string.room_talk_gift_box4));
                int end7_ = builder.length();
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start7_, end7_, 0x21);

                // The extra gift's icon comes from GiftService2, looked up by id, not from the
                // message itself.
                final GiftService2 giftService = ServiceHelper.getService(com.telbenia.telbenia.service.gift.GiftService2.class);
                GiftsBean idGiftBean = giftService.getIdGiftBean(data.getBoxExtraId());
                int start7 = builder.length();
                builder.append("★");
                int end7 = builder.length();
                int countStart2 = builder.length();
                builder.append(String.format("×%d", data.getBoxExtraNum()));
                int countEnd2 = builder.length();
                builder.setSpan(new ForegroundColorSpan(BaseApp.gContext.getResources().getColor(R.color.COLOR_DT14)), countStart2, countEnd2, 0x21);
                // The single star between start7 and end7 carries a 40dp icon span, twice the size
                // of the main gift image.
                builder.setSpan(new NetImageSpan(treasureBoxText, idGiftBean.getGiftIcon(), DensityUtil.dpToPx(BaseApp.getContext(), 40.0F), DensityUtil.dpToPx(BaseApp.getContext(), 40.0F)), start7, end7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            builder.setSpan(new NetImageSpan(treasureBoxText, data.getGiftImg(), DensityUtil.dpToPx(BaseApp.getContext(), 20.0F), DensityUtil.dpToPx(BaseApp.getContext(), 20.0F)), start6, end6_, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            treasureBoxText.setText(builder);
            // Needed so the ClickableSpans on the box and receiver names respond to taps.
            treasureBoxText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
