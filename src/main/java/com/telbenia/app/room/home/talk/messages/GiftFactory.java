/*
 * Renders a gift-sending chat line: sender avatar and name, receiver name, gift image and count.
 * Tapping the avatar or the sender name goes through openProfile with the message id. Tapping the
 * receiver name uses the toId field stored by the last bind. Each of these posts
 * EnterRoomKit.EnterOptions only for positive ids.
 */
package com.telbenia.app.room.home.talk.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.telbenia.app.widgets.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

/**
 * Description: 送礼消息View
 */
public class GiftFactory extends TalkItemBase {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_gift, parent, false);
        return new GiftHolder(view);
    }

    @Override
    public void release() {

    }

    public class GiftHolder extends MessageViewHolder<TalkMessage> {
        private CircleImageView headImage;
        private TextView nameText;
        private ImageView giftImage;
        private TextView receiverNameText;
        private TextView giftDescText;
        private long toId;

        public GiftHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tvName);
            headImage = view.findViewById(R.id.ivHead);
            receiverNameText = view.findViewById(R.id.tv_gift_receiver_name);
            giftImage = view.findViewById(R.id.iv_gift_img);
            giftDescText = view.findViewById(R.id.tv_gift_desc);

            // Registered once per holder; toId is read at tap time, so it targets whichever
            // receiver bind stored most recently.
            receiverNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (toId > 0) {
                        CoreEvents.post(new EnterRoomKit.EnterOptions(toId, true));
                    }
                }
            });
        }

        /**
         * The long from TalkMessage.getId() is boxed on the way in and unboxed again by the
         * comparison.
         */
        private void openProfile(Long id) {
            if (id > 0) {
                CoreEvents.post(new EnterRoomKit.EnterOptions(id, true));
            }
        }

        @Override
        public void bind(final TalkMessage message) {
            super.bind(message);
            // These listeners are rebuilt on each bind because they capture this message rather
            // than reading a field.
            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openProfile(message.getId());
                }
            });
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openProfile(message.getId());
                }
            });
            TalkBean data = message.getData();
            // The thumbnail URL is built with a size argument of 0, and the default round head
            // serves as the placeholder.
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(headImage, ImageUrls.buildThumbnailUrl(message.getData().getIcon(), 0), R.drawable.skin_ic_default_round_head);
            nameText.setText(data.getName());
            Logger.log("礼物 GiftFactory--bind---调用");
            //设置内容
            toId = data.getToId();
            receiverNameText.setText(data.getToName());
            // A gift id of 0 shows the bundled flower drawable instead of a URL. In both cases
            // nothing is cached on disk, and the fallback drawable appears if loading fails.
            if (data.getGiftId() == 0){
                Glide.with(BaseApp.getContext()).load(Integer.valueOf(R.drawable.gift_flower)).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.mysterious).into(giftImage);
            }else {
                Glide.with(BaseApp.getContext()).load(data.getGiftImg()).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.mysterious).into(giftImage);
            }
            // The count follows a multiplication sign, so 5 shows as "×5".
            giftDescText.setText("×" + data.getGiftNum());
        }
    }
}
