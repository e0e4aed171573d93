/*
 * A single shared instance of a click listener whose onClick does nothing.
 */
package com.telbenia.app.room.rank;

import android.view.View;

final class NoOpClickListener  implements View.OnClickListener {

    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
