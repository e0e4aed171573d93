/*
 * Renders the on-mic follow row in the room chat, where a public text sent with the message names
 * two users and each name links to a user card. bind stores the message id and receiver id for the
 * click handlers, hides the row when the data's value is 0, and otherwise passes the public text
 * to applyNameSpans. Names are located by their first occurrence in that text, so a name that is
 * absent or spelled differently gets no span. The handlers call showUserCard on the enclosing
 * factory, which is why the holder is a non-static inner class.
 */
package com.telbenia.app.room.home.talk.messages;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.app.BaseApp;

public class OnwheatFollowFactory extends TalkItemBase {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_onwheat_follow_item, parent, false);
        OnwheatFollowHolder holder = new OnwheatFollowHolder(itemView);
        return holder;
    }

    @Override
    public void release() {

    }

    public class OnwheatFollowHolder extends MessageViewHolder<TalkMessage> {

        private TextView contentText;

        /**
         * Written on each bind and read only when a span is tapped, so taps act for the message
         * currently bound.
         */
        private long messageId;

        private long toId;
        private FrameLayout layout;
        public OnwheatFollowHolder(View convertView) {
            super(convertView);
            contentText = convertView.findViewById(R.id.tv_onwheat_content);
            layout = convertView.findViewById(R.id.fl_layout);
        }

        @Override
        public void bind(TalkMessage message) {
            super.bind(message);
            if (message == null) {
                return;
            }
            TalkBean talkBean = message.getData();
            messageId = message.getId();
            toId = talkBean.getToId();
            // The message's own name is linked to the message id, and the data's name is linked to
            // toId.
            String mine = message.getName();
            String reserve1 = talkBean.getName();
            // A value of 0 hides the row without touching the text, since nothing shows it while
            // hidden.
            if (talkBean.getValue() == 0) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(talkBean.getPublicText())) {
                    applyNameSpans(talkBean.getPublicText(), mine, reserve1);
                } else {
                    // An empty public text clears the view so a recycled holder does not show the
                    // previous message's line.
                    contentText.setText("");
                }
            }
        }

        private void applyNameSpans(String contentTxt, String mine, String reserve1) {
            SpannableStringBuilder spb = new SpannableStringBuilder(contentTxt);
            // Only the first match of each name gets a span; if both names are equal, the two
            // spans overlap on the same characters.
            if (contentTxt.contains(mine)) {
                spb.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        // The qualified call reaches the enclosing factory's showUserCard from
                        // inside the anonymous span.
                        OnwheatFollowFactory.this.showUserCard(messageId);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(BaseApp.getContext(), R.color.color_FAD201));
                    }
                }, contentTxt.indexOf(mine), contentTxt.indexOf(mine) + mine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (contentTxt.contains(reserve1)) {
                spb.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        OnwheatFollowFactory.this.showUserCard(toId);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(BaseApp.getContext(), R.color.color_FAD201));
                    }
                }, contentTxt.indexOf(reserve1), contentTxt.indexOf(reserve1) + reserve1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            contentText.setText(spb);
            // Taps reach the ClickableSpans only because of this movement method.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }
}
