/*
 * Reports soft-keyboard show and hide changes to a listener by watching global layout passes of an
 * activity's content view. register creates one observer per listener, replacing any earlier one,
 * and keeps it in a static map. unregister removes it from the view tree and from the map. The
 * listener is called on the first layout and afterwards only when the computed visibility changes.
 */
package com.telbenia.app.im.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public class KeyboardVisibilityObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * A static map, so each observer and the view it holds stay reachable until unregister is
     * called.
     */
    private static HashMap<KeyboardVisibilityListener, KeyboardVisibilityObserver> mapObs = new HashMap();
    private KeyboardVisibilityListener listener;
    /**
     * Null until the first layout, so the first check always reports.
     */
    private Boolean keyboardVisible = null;
    private View contentView;
    private float density;

    public interface KeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean visible);
    }

    private KeyboardVisibilityObserver(Activity activity, KeyboardVisibilityListener listener) {
        this.listener = listener;
        // Uses the first child of the content frame, so the activity's content view must already
        // be set.
        this.contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    // The keyboard counts as shown when more than 200dp of the root view is covered
    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(rect);
        // The window height hidden from view, in pixels. For example, a 2000px root, 1200px
        // visible and density 2.5 give 800 / 2.5 = 320dp, which counts as visible.
        float heightDiff = this.contentView.getRootView().getHeight() - (rect.bottom - rect.top);
        boolean isVisible = heightDiff / this.density > 200.0f;
        if (this.listener != null && (this.keyboardVisible == null || isVisible != this.keyboardVisible.booleanValue())) {
            this.keyboardVisible = Boolean.valueOf(isVisible);
            this.listener.onKeyboardVisibilityChanged(this.keyboardVisible.booleanValue());
        }
    }

    public static void register(Activity activity, KeyboardVisibilityListener listener) {
        // Removing any earlier observer first means a listener is never attached twice.
        unregister(listener);
        mapObs.put(listener, new KeyboardVisibilityObserver(activity, listener));
    }

    public static void unregister(KeyboardVisibilityListener listener) {
        if (mapObs.containsKey(listener)) {
            mapObs.get(listener).detach();
            mapObs.remove(listener);
        }
    }

    private void detach() {
        // Clearing the listener also silences any layout callback still pending.
        this.listener = null;
        this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
