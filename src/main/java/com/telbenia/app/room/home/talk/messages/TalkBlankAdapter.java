/*
 * Renders a "blank" chat message into one of two text views, picking the style from the message
 * bean's free flag. Flag 0 shows the content as HTML with working links. Flag 1 shows it as plain
 * tip text. Any other value builds three clickable regions from fixed character offsets: the
 * sender's name opens the sender's card, the receiver's name opens the receiver's card, and a
 * trailing segment asks the room navigator to jump to a room. Each bind shows one view and hides
 * the others, so a recycled holder never shows two layouts at once.
 */
package com.telbenia.app.room.home.talk.messages;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.room.enter.flow.FlowPayloads;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.dalsarel.util.StringUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;

public class TalkBlankAdapter extends TalkItemBase {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return createBlankHolder(parent);
    }

    public TalkBlankHolder createBlankHolder(ViewGroup parent) {
        // Inflating with the parent but attachToRoot false gives correct layout params and leaves
        // attaching the row to the RecyclerView.
        View chatView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_blank, parent, false);
        TalkBlankHolder chatHolder = new TalkBlankHolder(chatView);
        return chatHolder;
    }

    /**
     * 文本消息
     */
    public class TalkBlankHolder extends MessageViewHolder<TalkMessage> {
        /**
         * The three views share one row, and bind makes exactly one of contentView or tipView
         * visible; textView is hidden in every branch.
         */
        public TextView contentView;
        public TextView tipView;
        public TextView textView;

        public TalkBlankHolder(View arg0) {
            super(arg0);
            contentView = arg0.findViewById(R.id.tv_blank_content);
            tipView = arg0.findViewById(R.id.tv_blank_tip);
            textView = arg0.findViewById(R.id.tv_blank_text);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click posts the same reset payload whatever message the holder is
                    // showing.
                    CoreEvents.post(new FlowPayloads.ResetPayload());
                }
            });
        }

        @Override
        public void bind(final TalkMessage data) {
            super.bind(data);
            TalkBean talkBean = data.getData();
            // With no bean the method returns before touching any view, so the row keeps whatever
            // the previous bind left on it.
            if (talkBean == null) return;
            int freeFlag = talkBean.getFreeFlag();
            if (freeFlag == 0) {//文字
                contentView.setTextColor(BaseApp.gContext.getResources()
                        .getColor(R.color.room_chat_yellow));
                Spanned text = Html.fromHtml(data.getContent());
                contentView.setText(text);
                contentView.setVisibility(View.VISIBLE);
                // Without LinkMovementMethod, links that Html.fromHtml turned into URL spans would
                // draw but not respond to taps.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
                tipView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
            } else if (freeFlag == 1) {
                tipView.setVisibility(View.VISIBLE);
                tipView.setTextColor(
                        BaseApp.gContext.getResources()
                                .getColor(R.color.room_chat_yellow));
                tipView.setText(data.getContent());
                contentView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
            } else {
                tipView.setVisibility(View.VISIBLE);
                tipView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.room_chat_yellow));
                // The ids and names are copied into finals so the span callbacks created below can
                // capture them.
                final long sendId = talkBean.getSendId();
                final long receiveId = talkBean.getReceiveId();
                final String name = talkBean.getName();
                final String toName = talkBean.getToName();
                SpannableString ss = new SpannableString(data.getContent());
                ClickableSpan clickIntroduce = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // A non-positive id means there is no user to show, so the tap does
                        // nothing.
                        if (sendId > 0) {
                            TalkBlankAdapter.this.showUserCard(sendId);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(BaseApp.gContext.getResources()
                                .getColor(R.color.notice_999999));
                        ds.setUnderlineText(false); //去除下划线
                    }
                };
                ClickableSpan clickTo = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (receiveId > 0) {
                            TalkBlankAdapter.this.showUserCard(receiveId);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(BaseApp.gContext.getResources()
                                .getColor(R.color.notice_999999));
                        ds.setUnderlineText(false); //去除下划线
                    }
                };
                ClickableSpan clickEnter = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ServiceHelper.getService(
                                RoomNavigator.class).jumpRoom(data.getId());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(BaseApp.gContext.getResources()
                                .getColor(R.color.room_chat_yellow));
                        ds.setUnderlineText(false); //去除下划线
                    }
                };
                // The offsets assume fixed-length text around the names; for name "Ann" and toName
                // "Bo" the sender span covers 3..6 and the receiver span covers 9..11. Null names
                // count as length 0.
                ss.setSpan(clickIntroduce, 3, 3 + StringUtils.nullToEmpty(name).length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(clickTo, StringUtils.nullToEmpty(name).length() + 6,
                        StringUtils.nullToEmpty(name).length() + 6 + StringUtils.nullToEmpty(toName).length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The room link covers the seven characters before the last one. For content of
                // length 30 that is 23..29. The content must be at least 7 characters long or
                // setSpan throws.
                ss.setSpan(clickEnter, data.getContent().length() - 7,
                        data.getContent().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipView.setMovementMethod(LinkMovementMethod.getInstance());
                tipView.setText(ss);
                contentView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
            }
        }
    }
}
