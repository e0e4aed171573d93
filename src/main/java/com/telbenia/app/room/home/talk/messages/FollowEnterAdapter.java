/*
 * Chat row saying that one user received another's bubbles, built without the shared avatar
 * header. bind joins the two names from the message's TalkBean with fixed Chinese text and makes
 * the first name a colored, non-underlined link that posts an EnterOptions event for the sender's
 * id.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;

public class FollowEnterAdapter extends TalkItemBase {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflated without a parent, so the root's XML layout params are not applied when the view
        // is created.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.red_envelope_factory, null);
        return new FollowEnterHolder(view);
    }

    @Override
    public void release() {

    }

    static class FollowEnterHolder extends MessageViewHolder<TalkMessage> {

        private final TextView followTextView;

        public FollowEnterHolder(View itemView) {
            super(itemView);
            followTextView = itemView.findViewById(R.id.tv_follow_enter);
        }

        @Override
        public void bind(TalkMessage message) {
            super.bind(message);

            final long userId = message.getId();

            TalkBean data = message.getData();
            // With no data the text view keeps whatever text it showed before.
            if (data != null) {
                String name = data.getName();
                String folloName = data.getFollowName();

                int start = 0;
                // The link covers only the sender's name; a null or empty name gives end 0, so
                // nothing is clickable, and a null name is written as "null" by string
                // concatenation.
                int end = TextUtils.isEmpty(name) ? 0 : name.length();

                String text = name + " 领取了 " + folloName + " 的泡泡";

                SpannableStringBuilder builder = new SpannableStringBuilder(text);

                addClickableSpan(builder, userId, start, end);

                // Without a movement method, taps would not reach the ClickableSpan.
                followTextView.setMovementMethod(new LinkMovementMethod());
                followTextView.setText(builder);
            }
        }

        public void addClickableSpan(SpannableStringBuilder builder, final long userId, int start, int end) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Zero or negative ids post nothing.
                    if (userId > 0) {
                        CoreEvents.post(new EnterRoomKit.EnterOptions(userId, true));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Removes the default link underline so only the color marks the name.
                    ds.setUnderlineText(false);
                    //设置高亮部分的颜色
                    ds.setColor(BaseApp.gContext.getResources().getColor(R.color.color_app_yellow_eight));
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }
}
