package com.dalvenix.core.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: when the visible part of the window shrinks
 * by more than a quarter of its height the keyboard is taken as shown, with that difference as its
 * height; when it grows back the keyboard is taken as hidden.
 */
public class KeyboardHelper {

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }

    private KeyboardListener listener;
    private boolean shown;

    public void attach(Activity activity) {
        if (activity == null) {
            return;
        }
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight() - visible.bottom;
                boolean nowShown = height > root.getRootView().getHeight() / 4;
                if (nowShown == shown) {
                    return;
                }
                shown = nowShown;
                if (listener == null) {
                    return;
                }
                if (nowShown) {
                    listener.onKeyboardShown(height);
                } else {
                    listener.onKeyboardHidden();
                }
            }
        });
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
