/*
 * Base RecyclerView holder that keeps the item it shows and, once bindData runs, the adapter that
 * bound it; subclasses read these protected fields and may override the empty onShow and onHide
 * hooks.
 */
package com.fenlario.module.hallpage.hallapi.api;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HallBaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected RecyclerView.Adapter adapter;
    protected T data;
    public Listener listener;

    public HallBaseViewHolder(View view) {
        super(view);
    }

    public void setData(T data) {
        this.data = data;
    }

    public void bindData(T data, RecyclerView.Adapter adapter) {
        this.data = data;
        this.adapter = adapter;
    }

    public T getData() {
        return data;
    }

    public void onShow() {
    }

    public void onHide() {
    }


    public interface Listener<F extends RecyclerView.ViewHolder> {
    }
}
