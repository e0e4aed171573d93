/*
 * Custom FrameLayout that, in each of its three constructors, calls UiExtKt.inflateInto with
 * itself and the room_hour_rank_list_item layout, so code or XML that creates it through any
 * constructor gets the same child content.
 */
package com.telbenia.app.room.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.utils.ext.UiExtKt;

public final class HourRankItemView extends FrameLayout {
    public HourRankItemView(Context context) {
        super(context);
        UiExtKt.inflateInto(this, R.layout.room_hour_rank_list_item);
    }

    public HourRankItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        UiExtKt.inflateInto(this, R.layout.room_hour_rank_list_item);
    }

    public HourRankItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        UiExtKt.inflateInto(this, R.layout.room_hour_rank_list_item);
    }
}
