/*
 * Shows a chat line for a game ticket: the sender's name with a colon, an optional wealth badge,
 * and a tappable area that posts a FlowPayloads.NamePayload carrying the message's game glory
 * value. Both click handlers read holder fields that bind refreshes, so a recycled holder acts on
 * whichever message it last bound.
 */
package com.telbenia.app.room.home.talk.messages;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.common.BadgeIconHelper;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.flow.FlowPayloads;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.CoreEvents;

public class GameTicketFactory extends TalkItemBase {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_game_ticket, parent, false);
        return new GameTicketHolder(view);
    }

    @Override
    public void release() {

    }

    /**
     * Inner rather than static, so the name click can call the enclosing factory's showUserCard.
     */
    public class GameTicketHolder extends MessageViewHolder<TalkMessage> {
        private final LinearLayout enterLayout;
        private final LinearLayout sendNameLayout;
        private final TextView gameNameText;
        private final ImageView wealthImage;
        private String gameGlory;
        private long messageId;

        public GameTicketHolder(View view) {
            super(view);
            enterLayout = view.findViewById(R.id.llt_game_enter);
            sendNameLayout = view.findViewById(R.id.llt_send_name);
            gameNameText = view.findViewById(R.id.tv_game_name);
            wealthImage = view.findViewById(R.id.iv_game_wealth);

            // Registered once per holder; it reads messageId at tap time, and bind overwrites that
            // field, so the id belongs to the currently bound message.
            sendNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GameTicketFactory.this.showUserCard(messageId);
                }
            });
        }

        @Override
        public void bind(TalkMessage message) {
            super.bind(message);
            messageId = message.getId();
            //设置内容
            TalkBean data = message.getData();
            // With no data, the views keep what the previous message left in them, while messageId
            // already points at this message.
            if (data == null) return;

            gameGlory = data.getGameGlory();
            //设置点击事件
            enterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap is ignored when the message carried no game glory value.
                    if (!TextUtils.isEmpty(gameGlory))
                        CoreEvents.post(new FlowPayloads.NamePayload(gameGlory));
                }
            });

            gameNameText.setText(data.getName() + "：");
            int wealthLevel = data.getWealthLevel();
            // Levels of zero or below hide the badge; hiding it explicitly matters because a
            // recycled view may still show the last message's badge.
            if (wealthLevel > 0) {
                wealthImage.setVisibility(View.VISIBLE);
                int wealthDrawable = BadgeIconHelper.getWealthIcon(wealthLevel);
                wealthImage.setImageResource(wealthDrawable);
            } else {
                wealthImage.setVisibility(View.GONE);
            }
        }
    }
}
