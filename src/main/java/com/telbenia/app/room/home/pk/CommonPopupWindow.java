/*
 * Builds a PopupWindow through a Builder that stores content view, width, height and focus and
 * hands them to a new window only in build(). Each build call makes a fresh window from the values
 * set so far, so one Builder can produce several windows.
 */
package com.telbenia.app.room.home.pk;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window put together by its Builder: content view, size and focus.
 */
public class CommonPopupWindow extends PopupWindow {

    public CommonPopupWindow(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private int width;
        private int height;
        private boolean focusable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        /**
         * Values never set keep the Java defaults, so an unsized build gets width and height 0, a
         * non-focusable window, and a null content view.
         */
        public CommonPopupWindow build() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(context);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.setFocusable(focusable);
            return popupWindow;
        }
    }
}
