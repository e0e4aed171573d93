/*
 * Text variant of MiYaMessage: decodes the JSON msgContent into MiYaTextBean and shows its text in
 * a freshly built 14sp TextView, using the same decode for the summary.
 */
package com.telbenia.telbenia.service.im.bean;

import android.util.TypedValue;
import android.view.View;
import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalsarel.R;
import com.dalvenix.core.app.BaseApp;

import app.room.RoomMessages2.ChatMessage;

public final class MiYaTextMessage extends MiYaMessage {
    private final ChatMessage msg;

    public MiYaTextMessage(ChatMessage msg) {
        super(msg);
        this.msg = msg;
    }

    public final ChatMessage getMsg() {
        return this.msg;
    }

    @Override
    public void showMessage(ChatAdapterViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        TextView leftTextView = new TextView(BaseApp.getContext());
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        Application application = BaseApp.getContext();
        leftTextView.setTextColor(application.getResources().getColor(R.color.color_333333));
        // The content is parsed again on every bind and on every getSummary call; malformed JSON
        // makes Gson throw, and nothing here catches it.
        String text = new Gson().fromJson(getMiYaMsg().msgDetail.msgContent, MiYaTextBean.class).getMsg();
        leftTextView.setText(text);
        // getBubbleView also toggles the panels and the time text, so the view lands on the side
        // that matches isSelf().
        getBubbleView(viewHolder).setVisibility(View.VISIBLE);
        getBubbleView(viewHolder).addView(leftTextView);
        // Runs last so the error, progress and error-text views end up hidden after the bubble is
        // filled.
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        String text = new Gson().fromJson(getMiYaMsg().msgDetail.msgContent, MiYaTextBean.class).getMsg();
        return text;
    }
}
