/*
 * Abstract base for track views that show fly-screen data: subclasses report whether they are
 * active, toggle their visibility and receive a FlyScreenBean through bindData. It holds one
 * TrackListener, which subclasses reach through the protected accessors and outside code sets
 * through setTrackListener. findCachedView looks up each child view by id once and reuses the
 * result.
 */
package com.telbenia.app.gift.track;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.telbenia.app.common.data.FlyScreenBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Base fly-screen track view.
 */
public abstract class BaseTrackView extends FrameLayout {

    // Default-argument constructor: bit 2 of the mask drops the attributes, bit 4 the style
    public BaseTrackView(Context context, AttributeSet attributeSet, int originDefStyleAttr, int defaultMask, DefaultConstructorMarker marker) {
        this(context, (defaultMask & 2) != 0 ? (AttributeSet) null : attributeSet, (defaultMask & 4) != 0 ? 0 : originDefStyleAttr);
    }

    /**
     * Maps view ids to looked-up child views; it is created on the first findCachedView call.
     */
    private HashMap viewCache;
    private TrackListener trackListener;

    public abstract boolean isTrackActive();

    public abstract void setTrackVisible(boolean visible);

    public abstract void bindData(FlyScreenBean data);

    protected final TrackListener getMTrackListener() {
        return trackListener;
    }

    protected final void setMTrackListener(TrackListener listener) {
        trackListener = listener;
    }

    /**
     * Unlike setMTrackListener, this public setter rejects a null listener through the Kotlin
     * parameter check.
     */
    public final void setTrackListener(TrackListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        trackListener = listener;
    }

    public BaseTrackView(Context context) {
        // Mask 6 sets both bit 2 and bit 4, so the attributes become null and the style 0 whatever
        // values are passed.
        this(context, null, 0, 6, null);
    }

    public BaseTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A stored null also counts as a miss, so a lookup that found nothing is retried on the
        // next call.
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


    public interface TrackListener {

        void onTrack();
    }
}
