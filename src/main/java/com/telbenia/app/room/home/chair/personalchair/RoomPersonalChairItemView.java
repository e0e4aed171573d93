/*
 * Chair item view for the personal room layout. It changes only the inflated layout,
 * gv_personal_palyer_item, and adds an id-to-view cache created on first use; all other behaviour
 * comes from RoomChairItemView.
 */
package com.telbenia.app.room.home.chair.personalchair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.home.chair.userchair.RoomChairItemView;

import java.util.HashMap;

public final class RoomPersonalChairItemView extends RoomChairItemView {

    /**
     * Attaches the layout's children directly to this view, with attachToRoot set to true, so
     * findViewById on this view finds them.
     */
    @Override public void inflateView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gv_personal_palyer_item, this, true);
    }

    private HashMap viewCache;

    public RoomPersonalChairItemView(Context context) {
        this(context, (AttributeSet) null);
    }

    public RoomPersonalChairItemView(Context context, AttributeSet attrs) {
        // The shorter constructors end in the three-argument one, with null attributes and style
        // 0.
        this(context, attrs, 0);
    }

    public RoomPersonalChairItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null result is stored as null and is therefore searched again on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
