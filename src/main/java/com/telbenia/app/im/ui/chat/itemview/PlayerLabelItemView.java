/*
 * Shows style-30 messages, cast to PlayerLabelMessage, as a player card. The card has a status row
 * shown when the player has a room id, the room name and the player's sign as introduction text.
 * It also has a row of three photos and a follow button that enters the player's room. Text and
 * visibility are set from the message on each bind. The button's listener holds the message itself
 * and reads the room data only at tap time.
 */
package com.telbenia.app.im.ui.chat.itemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.chat.message.PlayerLabelMessage;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;
import com.telbenia.app.widgets.recyclerview.adapter.MessageItemProvider;
import com.dalsarel.image2.ImageLoaderHolder;

/**
 * 类描述：消息item View
 */
public final class PlayerLabelItemView extends MessageItemProvider {
    private Context context;

    public PlayerLabelItemView(Context context) {
        super(context, R.layout.im_item_player_label);
        this.context = context;
    }

    @Override
    public boolean matches(TMessage item, int i) {
        return item.getStyleType() == 30;
    }

    @Override
    public void convert(final BaseViewHolder2 holder, TMessage itemData, int i) {
        View llStatus = holder.getView(R.id.llStatus);
        ImageView pic1 = holder.getView(R.id.pic1);
        ImageView pic2 = holder.getView(R.id.pic2);
        ImageView pic3 = holder.getView(R.id.pic3);
        LinearLayout linearLayout = holder.getView(R.id.ll_pic);
        TextView tvRoomName = holder.getView(R.id.tv_room_name);
        TextView introduce = holder.getView(R.id.tvIntroduce);
        // The message's playerInfo is read with no null check, so it must be non-null for any
        // style-30 message.
        final PlayerLabelMessage playerLabelMessage = (PlayerLabelMessage) itemData;
        // The status row shows only for a positive roomId; 0 or a negative id hides it.
        llStatus.setVisibility(playerLabelMessage.playerInfo.roomId > 0 ? View.VISIBLE : View.GONE);
        // Without userBean the room name text is cleared.
        if (playerLabelMessage.roomInfo != null) {
            UserInfo userBean = playerLabelMessage.roomInfo;
            tvRoomName.setText(userBean.getRoomName());
        } else {
            tvRoomName.setText("");
        }
        introduce.setText(playerLabelMessage.playerInfo.sign);
        // Photos are loaded only when exactly three images are present, one per ImageView in list
        // order. Each URL is built from the image's url and id.
        if (playerLabelMessage.images != null && playerLabelMessage.images.size() == 3) {
            String dynamicPhotoUrl = ImageUrls.dynamicPhotoUrl(playerLabelMessage.images.get(0).getImageUrl(), playerLabelMessage.images.get(0).getId());
            ImageLoaderHolder.getInstance().loadSizedImage(pic1, 5, R.drawable.user_zone_icon_image_load_failed, dynamicPhotoUrl);
            String dynamicPhotoUrl2 = ImageUrls.dynamicPhotoUrl(playerLabelMessage.images.get(1).getImageUrl(), playerLabelMessage.images.get(1).getId());
            ImageLoaderHolder.getInstance().loadSizedImage(pic2, 5, R.drawable.user_zone_icon_image_load_failed, dynamicPhotoUrl2);
            String dynamicPhotoUrl3 = ImageUrls.dynamicPhotoUrl(playerLabelMessage.images.get(2).getImageUrl(), playerLabelMessage.images.get(2).getId());
            ImageLoaderHolder.getInstance().loadSizedImage(pic3, 5, R.drawable.user_zone_icon_image_load_failed, dynamicPhotoUrl3);
        }
        // The photo row is shown for any non-empty list. With one, two, or four or more images it
        // is visible, but none of the three pictures is loaded in this bind.
        if (playerLabelMessage.images == null || playerLabelMessage.images.size() == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
        // A new listener on each bind captures this message, so a tap enters the room of the
        // message the row currently shows.
        holder.getView(R.id.room_follow_tv).setOnClickListener(new RoomEnterClickListener(playerLabelMessage));
    }
}
