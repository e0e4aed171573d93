/*
 * RecyclerView whose layout is frozen when it is built from XML attributes.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SubRecyclerView extends RecyclerView {

    public SubRecyclerView(Context context) {
        super(context);
    }

    public SubRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor freezes, so layout requests are deferred and scrolling is ignored.
        // Code that uses the other constructors gets a normal RecyclerView.
        setLayoutFrozen(true);
    }

    public SubRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
