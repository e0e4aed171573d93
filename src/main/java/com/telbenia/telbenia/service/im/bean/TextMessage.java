package com.telbenia.telbenia.service.im.bean;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.List;

/**
 * 文本消息: one or more text elements; emoji travel in the text.
 */
public class TextMessage extends TMessage {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    public TextMessage(CharSequence s) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(s.toString());
        message.addElement(elem);
    }

    /** The text of the elements, as shown in a bubble or an input box. */
    public static CharSequence getString(List<TIMElem> elems, Context context, int size, int flag) {
        StringBuilder text = new StringBuilder();
        for (TIMElem elem : elems) {
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        return text;
    }

    @Override
    public void showMessage(ChatAdapterViewHolder holder, Context context) {
        clearView(holder);
        if (checkRevoke(holder)) {
            return;
        }
        TextView tv = new TextView(context);
        tv.setText(getSummary());
        // a row last used by a picture has its bubble hidden (ImageMessage): it shows again
        getBubbleView(holder).setVisibility(View.VISIBLE);
        getBubbleView(holder).addView(tv);
        showStatus(holder);
    }

    @Override
    public String getSummary() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i) instanceof TIMTextElem) {
                text.append(((TIMTextElem) message.getElement(i)).getText());
            }
        }
        return text.toString();
    }

    @Override
    public void save() {
    }
}
