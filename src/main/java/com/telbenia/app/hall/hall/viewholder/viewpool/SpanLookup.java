/*
 * Repeats span sizes of 21, 21 and 27. Position 2 gets 27 because (2 + 1) % 3 == 0.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.GridLayoutManager;

    public final class SpanLookup extends GridLayoutManager.SpanSizeLookup {
        SpanLookup() {
        }

        @Override
        public int getSpanSize(int position) {
            return  (position + 1) % 3 == 0 ? 27 : 21;
        }
    }
