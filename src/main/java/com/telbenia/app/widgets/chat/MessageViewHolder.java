/*
 * Base holder for chat rows. The adapter stores the bound message, the row position and a click
 * listener on it. dispatchClick passes the message and position to that listener, which in the
 * adapter rebinds the row. ViewHolderFactory builds holders for one view type and has a release
 * hook.
 */
package com.telbenia.app.widgets.chat;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.im.bean.Message;
import com.telbenia.app.widgets.MessageCallbacks;

public abstract class MessageViewHolder<T extends Message> extends RecyclerView.ViewHolder {
    private T message;
    protected MessageCallbacks.OnMessageClickListener listener;
    protected int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public MessageViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(T message) {
        this.message = message;
    }

    public void setListener(MessageCallbacks.OnMessageClickListener l) {
        listener = l;
    }

    public void dispatchClick() {
        // Does nothing if clicked before a listener is set.
        if (listener != null) {
            listener.onItemClick(message,position);
        }
    }

    public interface ViewHolderFactory <F extends RecyclerView.ViewHolder> {
        F createViewHolder(ViewGroup parent);

        void release();
    }
}
