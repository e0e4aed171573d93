/*
 * RecyclerView that drops its adapter when an observed lifecycle reaches ON_DESTROY.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.widget;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerView extends RecyclerView implements LifecycleObserver {

    /**
     * Runs only after this view has been added as an observer to a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        setAdapter(null);
    }

    protected BaseRecyclerView(Context context) {
        super(context);
    }
}
