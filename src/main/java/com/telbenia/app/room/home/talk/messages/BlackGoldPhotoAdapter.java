/*
 * Shows a fly-screen photo entry in the chat list. The holder wires both click listeners once in
 * its constructor. Each bind only swaps the FlyScreenBean held in the flyScreen field, so every
 * tap acts on the message bound most recently. bind writes the sender name followed by a
 * full-width colon and shows a wealth badge only for a positive level.
 */
package com.telbenia.app.room.home.talk.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.app.common.BadgeIconHelper;
import com.telbenia.app.common.data.FlyScreenBean;
import com.telbenia.app.common.data.FlyScreenMessage;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.chat.MessageViewHolder;

public class BlackGoldPhotoAdapter extends TalkItemBase {

    @Override
    public void release() {

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View view = LayoutInflater
                .from(parent.getContext()).inflate(R.layout.room_chat_blackgoldphoto_item, parent, false);
        return new BlackGoldPhotoHolder(view);
    }

    public class BlackGoldPhotoHolder extends MessageViewHolder<FlyScreenMessage> {
        public ImageView wealthIcon;
        private TextView roomName;
        private ImageView photoView;
        private LinearLayout photoLayout;
        /**
         * Set on each bind and read by both click listeners. It stays null until the first bind
         * with a non-null message.
         */
        private FlyScreenBean flyScreen;

        public BlackGoldPhotoHolder(View itemView) {
            super(itemView);
            wealthIcon = itemView.findViewById(R.id.wealth);
            roomName = itemView.findViewById(R.id.room_name);
            photoView = itemView.findViewById(R.id.room_blackgoldphoto);
            photoLayout = itemView.findViewById(R.id.Linear_blackgoldphoto);
            // Opens the "/gift/blackgold" route with the current flyScreen passed as the "item"
            // extra. No null check is made here, unlike the name listener.
            photoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ARouter.getInstance().build("/gift/blackgold")
                            .withObject("item", flyScreen)
                            .navigation();
                }
            });

            // Opens the sender's user card only when a message has been bound and its sender id is
            // positive.
            roomName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (flyScreen != null) {
                        long senderId = flyScreen.getSenderId();
                        if (senderId > 0) {
                            showUserCard(senderId);
                        }
                    }
                }
            });
        }

        @Override
        public void bind(FlyScreenMessage msg) {
            super.bind(msg);
            // A null message leaves the previous flyScreen, name and badge in place. A non-null
            // message must carry a non-null FlyScreenBean, because getFromName is called on it
            // directly.
            if (msg != null) {
                flyScreen = msg.getFlyScreen();
                roomName.setText(flyScreen.getFromName() + "：");
                int wealthLevel = flyScreen.getWealthLevel();
                // Both branches set visibility, because a recycled holder would otherwise keep the
                // previous message's badge.
                if (wealthLevel > 0) {
                    wealthIcon.setVisibility(View.VISIBLE);
                    wealthIcon.setImageResource(BadgeIconHelper.getWealthIcon(wealthLevel));
                } else {
                    wealthIcon.setVisibility(View.GONE);
                }
            }
        }
    }
}
