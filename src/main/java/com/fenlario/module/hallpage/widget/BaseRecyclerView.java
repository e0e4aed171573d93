/*
 * A RecyclerView that, once registered as a lifecycle observer, drops its adapter when the
 * observed lifecycle is destroyed.
 */
package com.fenlario.module.hallpage.widget;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerView extends RecyclerView implements LifecycleObserver {
    protected BaseRecyclerView(Context context) {
        super(context);
    }

    // Releases the adapter when the observed lifecycle is destroyed
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        // Setting a null adapter detaches the current adapter and its views from this list.
        setAdapter(null);
    }
}
