/*
 * Shows a chat line announcing a black-gold event, with three tappable regions inside one
 * TextView. createViewHolder inflates the item layout and wraps it in BlackGoldNoticeHolder. bind
 * copies the ids out of the TalkBean into holder fields, builds the sentence from the two names
 * and a room id, and lays ClickableSpans over the sender name, the recipient name and the trailing
 * link text. The name spans read the holder fields at tap time, so they act on whatever message
 * was bound last.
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
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;

public class BlackGoldNoticeAdapter extends TalkItemBase {

    @Override
    public void release() {

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View view = LayoutInflater
                .from(parent.getContext()).inflate(R.layout.room_chat_blackgoldallnotice_item, parent, false);
        return new BlackGoldNoticeHolder(view);
    }

    public class BlackGoldNoticeHolder extends MessageViewHolder<TalkMessage> {

        private TextView contentView;

        /**
         * Filled with the same value as sendId in bind; the sender-name span reads this field.
         */
        private long senderId;

        private long toUserId;
        /**
         * Room id printed in the sentence; bind prefers getRoomId2 and falls back to getRoomId.
         */
        long roomId;
        private long sendId;

        public BlackGoldNoticeHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_blackgold_tip_content);
        }

        @Override
        public void bind(TalkMessage msg) {
            super.bind(msg);
            final TalkBean data = msg.getData();
            if (data != null) {
                toUserId = data.getToId();
                sendId = data.getSendId();
                senderId = data.getSendId();
                String name = data.getName();
                String toName = data.getToName();
                // Example: getRoomId2 of 0 fails the positive test, so the text shows getRoomId
                // instead.
                if (data.getRoomId2() > 0) {
                    roomId = data.getRoomId2();
                } else {
                    roomId = data.getRoomId();
                }

                // The span offsets below come from the lengths of these prefixes, so name and
                // toName must be non-null. Example: name "Ann" and roomId 42 give a 20-character
                // prefix (3 + 6 + 2 + 9), so the recipient span runs from 20 to 20 +
                // toName.length().
                String defaultColorPart = name + "  在ID:" + roomId + "房间挥洒万金，让 ";
                String defaultStr = defaultColorPart + toName;
                String str = defaultStr + " 登上了传说中的黑金头条，瑰丽无双，诸君快前去围观这令人窒息的操作吧！[点击前往]";
                SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                // First span covers characters 0 to name.length(), the sender name at the start of
                // the sentence.
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        showUserCard(senderId);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Runs at draw time: it keeps the base link styling, then drops the
                        // underline and paints the span gray.
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(BaseApp.gContext.getResources().getColor(R.color.gray));
                    }
                }, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Second span starts right after defaultColorPart and ends after toName, and it
                // taps through to the recipient's card.
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        showUserCard(toUserId);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(BaseApp.gContext.getResources().getColor(R.color.gray));
                    }
                }, defaultColorPart.length(), defaultColorPart.length() + toName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The link span navigates with data.getRoomId() from the captured TalkBean, not
                // with the roomId field chosen above.
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ServiceHelper.getService(RoomNavigator.class).jumpRoom(data.getRoomId());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(BaseApp.gContext.getResources().getColor(R.color.room_chat_yellow));
                    }
                }, str.length() - 6, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentView.setText(ssb);
                // ClickableSpans only receive taps when the TextView has a LinkMovementMethod.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
