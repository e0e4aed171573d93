/*
 * Factory whose createViewHolder always returns null, so it builds no row.
 */
package com.telbenia.app.room.home.talk.messages;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class NullTalkAdapter extends TalkItemBase {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return null;
    }
}
