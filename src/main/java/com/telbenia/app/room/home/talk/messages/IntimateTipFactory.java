/*
 * Builds the chat line announcing that two users' close-friend level rose, with both names
 * shortened and clickable. bind composes a fixed sentence from the sender name, the receiver name
 * and the level value, then places one span over each name by position. Taps pass the message id
 * or the stored receiver id to showUserCard. The span offsets come from the shortened names, so
 * the text and the offsets have to be built from the same strings.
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

public class IntimateTipFactory extends TalkItemBase {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_talk_intimate_tip_factory, parent, false);
        return new IntimateTipHolder(itemView);
    }

    public class IntimateTipHolder extends MessageViewHolder<TalkMessage> {
        private TextView upLevelText;
        /**
         * Set on each bind and read when a name is tapped, so the spans act for the message most
         * recently bound.
         */
        private long messageId;

        private long toId;

        public IntimateTipHolder(View convertView) {
            super(convertView);
            upLevelText = convertView.findViewById(R.id.tv_intimate_up_level);
        }

        @Override
        public void bind(TalkMessage message) {
            super.bind(message);
            if (message == null) {
                return;
            }
            messageId = message.getId();
            TalkBean talkBean = message.getData();
            toId = talkBean.getToId();
            // Names are shortened before the sentence is assembled, so each span's length matches
            // what is actually displayed.
            String fromName = shortenName(talkBean.getName());
            String toName = shortenName(talkBean.getToName());
            int intimateLevel = talkBean.getValue();
            // Example: names "abcdef" and "xy" with level 3 give a text starting "abc..." plus the
            // connector plus "xy". The sender span then covers 0..6, and the receiver span covers
            // 7..9.
            String contentStr = fromName + "与" + toName + "的挚友升至" + intimateLevel + "级~";
            // the receiver's name follows the sender's name and the one-character connector
            int toNameStart = fromName.length() + 1;
            SpannableStringBuilder spb = new SpannableStringBuilder(contentStr);
            spb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showUserCard(messageId);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(BaseApp.gContext.getResources().getColor(com.telbenia.app.R.color.color_FFB109));
                }
            }, 0, fromName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showUserCard(toId);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(BaseApp.gContext.getResources().getColor(com.telbenia.app.R.color.color_FFB109));
                }
            }, toNameStart, toNameStart + toName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod below is what makes the two spans respond to taps.
            upLevelText.setText(spb);
            upLevelText.setMovementMethod(LinkMovementMethod.getInstance());
        }


        private String shortenName(String fullName) {
            // A name longer than three characters keeps its first three and gains "...", six
            // characters in all; shorter names pass through unchanged.
            return fullName.length() > 3 ? fullName.substring(0, 3) + "..." : fullName;
        }
    }
}
