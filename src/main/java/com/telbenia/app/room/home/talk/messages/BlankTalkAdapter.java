/*
 * Chat row that shows a line of text under the common header: the base holder builds the name and
 * avatar, then this holder fills tv_blank_content from the message.
 */
package com.telbenia.app.room.home.talk.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.modules.room.R;

public class BlankTalkAdapter extends BaseTalkAdapter {

    @Override
    public BaseTalkHolder createViewHolder10(ViewGroup parent) {
        // Uses the context field that createViewHolder set just before calling this method.
        View view = LayoutInflater.from(context).inflate(R.layout.room_chat_blank_player, parent, false);
        return new BlankTalkHolder(view);
    }

    public class BlankTalkHolder extends BaseTalkHolder {
        TextView textView;

        public BlankTalkHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_blank_content);
        }

        @Override
        public void bind(TalkMessage message) {
            super.bind(message);
            // With no talkBean the text view is left as it was.
            if (talkBean != null) {
                // Flag 8 shows the fixed room_sb_like text. If the sender is not in the room's
                // member list, the text is cleared.
                if (talkBean.getFreeFlag() == 8) {
                    if (roomUser == null) {
                        textView.setText("");
                        return;
                    }
                    String content = context.getResources().getString(R.string.room_sb_like);
                    textView.setText(content);
                } else {
                    // Any other flag shows the message's own content.
                    textView.setText(message.getContent());
                }
            }
        }
    }
}
