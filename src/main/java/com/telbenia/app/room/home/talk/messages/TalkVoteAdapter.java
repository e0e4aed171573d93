/*
 * Shows a vote result message by parsing its content as a JSON list of VoteResultBean and adding
 * one TextView row per entry to the holder's LinearLayout root. Each row shows the optional name
 * in the name color followed by the content. Tapping a row opens that player's card. For type-1
 * entries with votes, the first entry is labelled as the round's leader, and later entries with
 * the same count are labelled as tied. A "vote result" header row is added on top when the last
 * entry's type is 1.
 */
package com.telbenia.app.room.home.talk.messages;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.data.VoteResultBean;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.google.gson.reflect.TypeToken;
import com.dalsarel.http.internal.Convert;
import com.dalvenix.core.app.BaseApp;

import java.lang.reflect.Type;
import java.util.List;

public class TalkVoteAdapter extends TalkItemBase {

    /**
     * Set in each holder's constructor and shared by the whole adapter; rows created in bind use
     * it.
     */
    private Context context;

    @Override
    public void release() {

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return createVoteHolder(parent);
    }

    public TalkVoteHolder createVoteHolder(ViewGroup parent) {
        View chatView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_vote, parent, false);
        TalkVoteHolder chatHolder = new TalkVoteHolder(chatView);
        return chatHolder;
    }

    /**
     * 投票消息
     */
    public class TalkVoteHolder extends MessageViewHolder<TalkMessage> {
        private LinearLayout voteContainer;
        private int voteType;

        public TalkVoteHolder(View arg0) {
            super(arg0);
            // The inflated root itself is the LinearLayout the rows are added to.
            voteContainer = (LinearLayout) arg0;
            context = arg0.getContext();
        }

        @Override
        public void bind(TalkMessage data) {
            super.bind(data);
            // Clearing first is needed because recycled holders would otherwise keep the rows of
            // the last vote shown.
            voteContainer.removeAllViews();
            String content = data.getContent();
            Type type = new TypeToken<List<VoteResultBean>>() {
            }.getType();
            List<VoteResultBean> result = Convert.fromJson(content, type);
            // When parsing yields null the container stays empty.
            if (result == null) return;
            int firstVoteNum = 0;
            for (int i = 0; i < result.size(); i++) {
                final VoteResultBean messageResult = result.get(i);
                // voteType is overwritten on each pass, so the header check after the loop sees
                // the last entry's type.
                voteType = messageResult.getType();
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                TextView tv = new TextView(context);
                tv.setTextSize(12);
                tv.setTextColor(BaseApp.gContext.getResources().getColor(R.color.room_chat_yellow));
                String name = messageResult.getName();
                if (!TextUtils.isEmpty(name)) {
                    stringBuilder.append(name);
                    stringBuilder.setSpan(new ForegroundColorSpan(BaseApp.gContext.getResources().getColor(R.color.color_chat_name)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                stringBuilder.append(messageResult.getContent());
                // The list order decides the leader. With counts [5, 5, 3], row 0 is marked first,
                // row 1 is marked tied, and row 2 gets no suffix.
                if (messageResult.getType() == 1 && messageResult.getVoteNum() > 0) {
                    if (i == 0) {
                        stringBuilder.append(",获得本轮投票第一");
                        firstVoteNum = messageResult.getVoteNum();
                    } else {
                        if (firstVoteNum == messageResult.getVoteNum()) {
                            stringBuilder.append(",并列本轮投票第一");
                        }
                    }
                }
                tv.setText(stringBuilder);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TalkVoteAdapter.this.showUserCard(messageResult.getPlayerId());
                    }
                });
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                // The top margin of 5 is in raw pixels, not dp.
                llp.topMargin = 5;
                voteContainer.addView(tv, llp);
            }
            if (voteType == 1) {//只有普通投票才需要有结果
                TextView tv = new TextView(context);
                tv.setTextSize(12);
                tv.setTextColor(BaseApp.gContext.getResources().getColor(R.color.room_chat_yellow));
                tv.setText("投票结果：");
                // Inserting at index 0 puts the header above the rows that were already added.
                voteContainer.addView(tv, 0);
            }
        }
    }
}
