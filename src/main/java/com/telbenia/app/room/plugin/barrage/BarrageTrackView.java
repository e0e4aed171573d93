/*
 * Hosts two track containers, top and bottom, from its inflated layout and keeps a busy flag for
 * each. Track number 1 means top and 2 means bottom. getCurTrackViewType and addTrackView both
 * prefer the top track, so a caller that asks for the type and then adds a view gets matching
 * numbers. The flags are set only by addTrackView and cleared only by setTrackAnimFinish, whether
 * or not views are still attached.
 */
package com.telbenia.app.room.plugin.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.telbenia.app.modules.room.R;
import com.dalvenix.core.ui.baseview.LifecycleFrameLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BarrageTrackView extends LifecycleFrameLayout {
    private boolean bottomTrackBusy;
    private boolean topTrackBusy;
    private HashMap viewCache;

    public BarrageTrackView(Context context) {
        this(context, null);
    }

    public BarrageTrackView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BarrageTrackView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(getContext()).inflate(R.layout.talk_barrage_list_view, this);
        initView();
    }

    public final int getCurTrackViewType() {
        if (isBothBusy()) {
            return 0;
        }
        // Returns 0 when both tracks are busy, 1 when top is free, and 2 only when top is busy but
        // bottom is free.
        return this.topTrackBusy ^ true ? 1 : 2;
    }

    /**
     * Any number other than 1 or 2, including the 0 meaning no free track, is ignored.
     */
    public final void setTrackAnimFinish(int trackType) {
        if (trackType == 1) {
            this.topTrackBusy = false;
        } else if (trackType == 2) {
            this.bottomTrackBusy = false;
        }
    }

    /**
     * Removal uses the caller's track number. A view added to top must be removed with 1, or it
     * stays attached.
     */
    public final void removeTrackView(int trackType, View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (trackType == 1) {
            ((FrameLayout) findViewCached(R.id.topTrackView)).removeView(view);
        } else if (trackType == 2) {
            ((FrameLayout) findViewCached(R.id.bottomTrackView)).removeView(view);
        }
    }

    public final void addTrackView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // When both tracks are busy, the view is not added and no flag changes.
        if (!isBothBusy()) {
            if (!this.topTrackBusy) {
                ((FrameLayout) findViewCached(R.id.topTrackView)).addView(view);
                this.topTrackBusy = true;
                return;
            }
            ((FrameLayout) findViewCached(R.id.bottomTrackView)).addView(view);
            this.bottomTrackBusy = true;
        }
    }

    public final boolean isBothBusy() {
        return this.topTrackBusy && this.bottomTrackBusy;
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public final void initView() {
    }
}
