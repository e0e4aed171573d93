/*
 * Reads a view's start and end padding in a way that works across API levels. The implementation
 * is picked once, when the class loads. On API 17 and above it uses the view's own start and end
 * padding, which follow layout direction; below that it falls back to left and right padding.
 */
package com.telbenia.app.widgets.wraplayout;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

class PaddingCompat {

    private static PaddingProvider impl;

    static {
        if (Build.VERSION.SDK_INT >= 17) {
            impl = new PaddingApi17();
        } else {
            impl = new PaddingBase();
        }
    }

    private interface PaddingProvider {
        int getPaddingStart(View view);

        int getPaddingEnd(View view);
    }

    /**
     * Overrides both methods, so on API 17 and above nothing from PaddingBase is used.
     */
    @TargetApi(17)
    private static class PaddingApi17 extends PaddingBase {

        @Override
        public int getPaddingStart(View view) {
            return view.getPaddingStart();
        }

        @Override
        public int getPaddingEnd(View view) {
            return view.getPaddingEnd();
        }
    }

    private static class PaddingBase implements PaddingProvider {

        @Override
        public int getPaddingStart(View view) {
            return view.getPaddingLeft();
        }

        @Override
        public int getPaddingEnd(View view) {
            return view.getPaddingRight();
        }
    }

    static int getPaddingStart(View view) {
        return impl.getPaddingStart(view);
    }

    static int getPaddingEnd(View view) {
        return impl.getPaddingEnd(view);
    }
}
