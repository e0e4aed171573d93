/*
 * Shows the chat line announcing that one user cast a magic item on another, built from a fixed
 * template with three clickable name ranges. bind builds the text in stages and keeps the
 * intermediate strings message1 and message2 so their lengths can serve as span offsets. The
 * sender name links to the message id, and both copies of the receiver name link to toId. A change
 * to the template text must be matched in the offsets, because the first span starts at the
 * hard-coded index 5.
 */
package com.telbenia.app.room.home.talk.messages;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.app.BaseApp;

public class MagicWandFactory extends TalkItemBase {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_magic_wand, parent, false);
        MagicWandHolder holder = new MagicWandHolder(itemView);
        return holder;
    }

    public class MagicWandHolder extends MessageViewHolder<TalkMessage> {

        private TextView contentText;
        /**
         * Refreshed on each bind and read by the span handlers at tap time.
         */
        private long messageId;

        private long toId;

        public MagicWandHolder(View convertView) {
            super(convertView);
            contentText = convertView.findViewById(R.id.tv_onwheat_content);
        }

        @Override
        public void bind(TalkMessage message) {
            super.bind(message);
            if (message == null) {
                return;
            }
            messageId = message.getId();
            TalkBean talkBean = message.getData();
            String fromName = talkBean.getName();
            String toName = talkBean.getToName();
            toId = talkBean.getToId();
            // The message content carries the magic's name, which goes between the receiver name
            // and the closing clause.
            String magicName = message.getContent();
            // The escaped literal at the start is five characters long, so the sender name begins
            // at index 5; message1 ends right where the receiver's first copy begins.
            String message1 = "\u55b5\u54aa\u54aa\u55b5\u557e" + fromName + "对";
            String message2 = message1 + toName + "施展了" + magicName + "，";
            // The receiver name appears a second time here, which is why a third span is needed.
            String appendText = toName + "获得了魔法特效~";
            String contentStr = message2 + appendText;
            SpannableStringBuilder spb = new SpannableStringBuilder(contentStr);
            // Sender span: it starts at index 5 and runs for fromName.length() characters, so a
            // 4-character name covers 5..9.
            spb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showUserCard(messageId);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(BaseApp.gContext.getResources().getColor(com.telbenia.app.R.color.color_FAD201));
                }
            }, 5, 5 + fromName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The first copy of the receiver name starts at message1.length(), directly after the
            // connector that closes message1.
            spb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showUserCard(toId);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(BaseApp.gContext.getResources().getColor(com.telbenia.app.R.color.color_FAD201));
                }
            }, message1.length(), message1.length() + toName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second copy starts at message2.length(), because appendText begins with the
            // receiver name.
            spb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showUserCard(toId);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(BaseApp.gContext.getResources().getColor(com.telbenia.app.R.color.color_FAD201));
                }
            }, message2.length(), message2.length() + toName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(spb);
            // Without the movement method none of the three spans would receive taps.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }
}
