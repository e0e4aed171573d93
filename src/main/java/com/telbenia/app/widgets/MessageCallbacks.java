/*
 * Declares a click callback for message items that passes the clicked message and its position.
 */
package com.telbenia.app.widgets;

import com.telbenia.telbenia.service.im.bean.Message;

public interface MessageCallbacks<M extends Message> {

    public static interface OnMessageClickListener<M extends Message> {
        void onItemClick(M message, int pos);
    }
}
