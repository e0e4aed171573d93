/*
 * Gives every position a span of 4, so in the 4-column grid set up by RoomPersonalChairsView each
 * item fills a whole row.
 */
package com.telbenia.app.room.home.chair.personalchair;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PersonalSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    PersonalSpanSizeLookup() {
    }

    @Override
    public int getSpanSize(int position) {
        return 4;
    }
}
