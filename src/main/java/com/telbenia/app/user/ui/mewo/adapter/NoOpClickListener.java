/*
 * A click listener that does nothing, with a shared INSTANCE for rows that must ignore taps.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
