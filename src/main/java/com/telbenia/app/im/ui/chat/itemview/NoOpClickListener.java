package com.telbenia.app.im.ui.chat.itemview;

import android.view.View;

// Consumes clicks on the item without doing anything
final class NoOpClickListener implements View.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every row.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
