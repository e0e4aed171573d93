/*
 * Wraps a TIMMessage as an intro-type chat entry whose summary is the fixed text "简介"
 * (introduction). It draws nothing itself and exposes a public sections array of SkillBillInfo.
 */
package com.telbenia.app.im.ui.chat.message;

import android.content.Context;
import android.widget.RelativeLayout;

import com.telbenia.telbenia.service.im.bean.ChatAdapterViewHolder;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.tencent.imsdk.TIMMessage;

import app.room.GameMessages2;

public class IntroMessage extends TMessage {

    public GameMessages2.SkillBillInfo[] sections;

    public IntroMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapterViewHolder viewHolder, Context context) {

    }

    @Override
    public RelativeLayout getBubbleView(ChatAdapterViewHolder viewHolder) {
        return null;
    }

    @Override
    public String getSummary() {
        return "简介";
    }
}
