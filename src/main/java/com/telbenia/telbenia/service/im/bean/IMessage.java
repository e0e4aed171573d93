/*
 * Contract for chat items: whether the item was sent by self, and rendering into a holder.
 */
package com.telbenia.telbenia.service.im.bean;

import android.content.Context;

public interface IMessage {

    public boolean isSelf();

    public void showMessage(ChatAdapterViewHolder viewHolder, Context context);

}
