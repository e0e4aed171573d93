/*
 * Fills BarrageTrack's top and bottom BarrageView fields by looking them up by id in the given
 * root view, and clears both fields again in unbind.
 */
package com.telbenia.app.gift.track;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.telbenia.app.gift.R;
import com.telbenia.app.gift.view.BarrageView;

public final class BarrageTrack_ViewBinding implements Unbinder {

    private BarrageTrack target;

    public BarrageTrack_ViewBinding(BarrageTrack target, View view) {
        this.target = target;

        this.target.mBarrageTopView = Utils.findRequiredViewAsType(view, R.id.gift_barrage_top_track_view, "field 'mBarrageTopView'", BarrageView.class);
        this.target.mBarrageBottomView = Utils.findRequiredViewAsType(view, R.id.gift_barrage_bottom_track_view, "field 'mBarrageBottomView'", BarrageView.class);
    }

    @Override
    public void unbind() {
        BarrageTrack target = this.target;

        // Unbinding works once: target is nulled below, so a second call throws instead of
        // clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mBarrageTopView = null;
        target.mBarrageBottomView = null;
    }

}
