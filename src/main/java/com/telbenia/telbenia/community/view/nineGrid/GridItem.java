/*
 * Contract for one grid cell: setters configure it, bindData gives it content, and getView returns
 * the Android view to display. Companion is an empty singleton.
 */
package com.telbenia.telbenia.community.view.nineGrid;

import android.view.View;

public interface GridItem {
    Companion COMPANION = Companion.$$INSTANCE;

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    void bindData(Object data);

    View getView();

    void setPosition(int position);

    void setSingle(boolean single);

    void setSize(int width, int height);

    void setUseCover(boolean useCover);
}
