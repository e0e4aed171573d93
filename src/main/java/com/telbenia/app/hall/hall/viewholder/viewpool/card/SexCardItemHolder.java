/*
 * Adds nothing to SexListHolder, so it binds and responds to taps identically.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;

public class SexCardItemHolder extends SexListHolder {

    public SexCardItemHolder(Context context) {
        super(context);

    }
}
