/*
 * Shows an order row in the room chat with the sender name, the receiver name and a number derived
 * from the data's free flag. The constructor attaches the click listeners once per inflated view.
 * bind refreshes the three texts and the toId field that the receiver listener reads when tapped.
 */
package com.telbenia.app.room.home.talk.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.chat.MessageViewHolder;

public class OrderFactory extends TalkItemBase {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_order_item, parent, false);
        OrderHolder holder = new OrderHolder(itemView);
        return holder;
    }

    @Override
    public void release() {

    }

    public class OrderHolder extends MessageViewHolder<TalkMessage> {

        /**
         * Each name and the number sit in their own TextView, so the receiver name can take a
         * click listener of its own.
         */
        private TextView nameText, otherText, numText;
        private long messageId;

        private long toId;

        public OrderHolder(View convertView) {
            super(convertView);
            nameText = convertView.findViewById(R.id.order_name);
            otherText = convertView.findViewById(R.id.other_text);
            numText = convertView.findViewById(R.id.num_text);
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            otherText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads toId at tap time, so once the holder is rebound the tap acts for the
                    // new message.
                    showUserCard(toId);
                }
            });

        }

        @Override
        public void bind(TalkMessage message) {
            super.bind(message);
            if (message == null) {
                return;
            }
            messageId = message.getId();
            TalkBean talkBean = message.getData();
            // Stored for the receiver name's listener set in the constructor.
            toId = talkBean.getToId();
            nameText.setText(talkBean.getName());
            otherText.setText(talkBean.getToName());
            // The number shown is getFreeFlag() divided by 100, turned into a string by
            // concatenating it with an empty string.
            numText.setText(talkBean.getFreeFlag() / 100 + "");
        }
    }
}
