/*
 * Builds a player label card from public fields read in showMessage. playerInfo supplies the room
 * flag, intro sign and room entry, roomInfo the room name, and images up to three photo
 * thumbnails. showMessage inflates im_item_player_label, fills it from those fields and wires the
 * follow button to enter the player's room through RoomNavigator. getBubbleView updates the row's
 * time label and hides both chat panels.
 */
package com.telbenia.app.im.ui.chat.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.im.bean.ChatAdapterViewHolder;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.app.im.R;
import com.telbenia.app.me.bean.ImageBean;
import com.telbenia.app.room.enter.RoomNavigator;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.service.ServiceHelper;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.utils.TimeUtil;

import app.room.RoomMessages2;

import java.util.List;

public class PlayerLabelMessage extends TMessage {

    public UserInfo roomInfo;
    public RoomMessages2.PlayerInfo playerInfo;
    public List<ImageBean> images;

    public PlayerLabelMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(final ChatAdapterViewHolder viewHolder, final Context context) {
        if (getBubbleView(viewHolder).getChildAt(0) != null) {
            getBubbleView(viewHolder).removeAllViews();
        }

        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.im_item_player_label, getBubbleView(viewHolder), false);
        View llStatus = layout.findViewById(R.id.llStatus);
        TextView tvIntroduce = layout.findViewById(R.id.tvIntroduce);
        ImageView pic1 = layout.findViewById(R.id.pic1);
        ImageView pic2 = layout.findViewById(R.id.pic2);
        ImageView pic3 = layout.findViewById(R.id.pic3);
        LinearLayout ll_pic = layout.findViewById(R.id.ll_pic);

        TextView tv_room_name = layout.findViewById(R.id.tv_room_name);
        // playerInfo is read without a null check, so it must be set before showMessage. The room
        // status row shows only for a positive roomId.
        llStatus.setVisibility(playerInfo.roomId > 0 ? View.VISIBLE : View.GONE);
        // roomInfo is optional; when it is null the room name view keeps the text from its layout.
        if (roomInfo != null) {
            tv_room_name.setText(roomInfo.getRoomName());
        }

        tvIntroduce.setText(playerInfo.sign);
        // Images load only when the list holds exactly three. A null or empty list hides the
        // strip, while 1, 2, or 4 or more images leave it visible with nothing loaded.
        if (null != images && images.size() == 3) {
            String imageUrl = ImageUrls.dynamicPhotoUrl(images.get(0).getImageUrl(), images.get(0).getId());
            ImageLoaderHolder.getInstance().loadSizedImage(pic1, 5, R.drawable.user_zone_icon_image_load_failed, imageUrl);

            imageUrl = ImageUrls.dynamicPhotoUrl(images.get(1).getImageUrl(), images.get(1).getId());
            ImageLoaderHolder.getInstance().loadSizedImage(pic2, 5, R.drawable.user_zone_icon_image_load_failed, imageUrl);

            imageUrl = ImageUrls.dynamicPhotoUrl(images.get(2).getImageUrl(), images.get(2).getId());
            ImageLoaderHolder.getInstance().loadSizedImage(pic3, 5, R.drawable.user_zone_icon_image_load_failed, imageUrl);
        }

        if (null == images || images.size() == 0) {
            ll_pic.setVisibility(View.GONE);
        }

        layout.findViewById(R.id.room_follow_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // playerInfo fields are read at click time, so the room entered follows this
                // message's playerInfo values at that moment.
                ServiceHelper.getService(RoomNavigator.class).enterRoom(playerInfo.roomId,
                        playerInfo.playerId, playerInfo.name);
            }
        });

        getBubbleView(viewHolder).addView(layout);
    }

    @Override
    public String getSummary() {
        return "简介";
    }

    @Override
    public RelativeLayout getBubbleView(ChatAdapterViewHolder viewHolder) {
        // Each call shows the time label only when hasTime is set, refreshes its text from the
        // message timestamp, and hides both the left and right panels.
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        viewHolder.systemMessage.setText(TimeUtil.getChatTimeStr(message.timestamp()));
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        return null;
    }
}
