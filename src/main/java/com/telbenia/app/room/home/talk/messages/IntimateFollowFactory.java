/*
 * Renders the intimate-follow row in the room chat: a public text sent with the message, in which
 * the two users' names become clickable. bind stores the message id and the receiver id in fields
 * that the span click handlers read later. It hides the whole row when the data's value is 0, and
 * otherwise hands the public text to applyNameSpans. Each name is matched at its first occurrence
 * in that text, so a name gets a span only if it appears there exactly as given.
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

public class IntimateFollowFactory extends TalkItemBase {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_intimate_follow_item, parent, false);
        IntimateFollowHolder holder = new IntimateFollowHolder(itemView);
        return holder;
    }

    @Override
    public void release() {

    }

    public class IntimateFollowHolder extends MessageViewHolder<TalkMessage> {
        private TextView tipView;
        /**
         * Overwritten on each bind; the spans read these fields when tapped, not when built, so
         * taps follow the holder's latest bind.
         */
        private long messageId;

        private long toId;

        private FrameLayout layout;

        public IntimateFollowHolder(View convertView) {
            super(convertView);
            tipView = convertView.findViewById(R.id.tv_intimate_tip_content);
            layout = convertView.findViewById(R.id.fl_layout);
        }

        @Override
        public void bind(TalkMessage message) {

            super.bind(message);
            if (message == null) {
                return;
            }
            messageId = message.getId();
            TalkBean talkBean = message.getData();
            // The message's own name is linked to the message id, and the data's name is linked to
            // toId.
            String content = message.getName();
            String reserve1 = talkBean.getName();
            toId = talkBean.getToId();
            // A value of 0 hides the row; the old text is left in place in that case because
            // nothing shows it.
            if (talkBean.getValue() == 0) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                String publicText = talkBean.getPublicText();
                if (!TextUtils.isEmpty(publicText)) {
                    applyNameSpans(publicText, content, reserve1);
                } else {
                    // An empty public text still clears the view, so a recycled holder does not
                    // show the previous message's line.
                    tipView.setText("");
                }
            }
        }

        private void applyNameSpans(final String contentTxt, String content, String reserve1) {
            SpannableStringBuilder spb = new SpannableStringBuilder(contentTxt);
            // Only the first occurrence of each name is linked; if both names are equal, the two
            // spans cover the same characters.
            if (contentTxt.contains(content)) {
                spb.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        showUserCard(messageId);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        // Both names share one color with no underline, so they stand out from the
                        // rest of the text.
                        ds.setColor(ContextCompat.getColor(BaseApp.getContext(), R.color.color_C8C7CC));
                    }
                }, contentTxt.indexOf(content), contentTxt.indexOf(content) + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (contentTxt.contains(reserve1)) {
                spb.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        showUserCard(toId);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(BaseApp.getContext(), R.color.color_C8C7CC));
                    }
                }, contentTxt.indexOf(reserve1), contentTxt.indexOf(reserve1) + reserve1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tipView.setText(spb);
            // The movement method is what lets taps reach the ClickableSpans set just above.
            tipView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }
}
