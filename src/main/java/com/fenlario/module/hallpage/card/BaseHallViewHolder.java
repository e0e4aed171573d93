/*
 * Base row holder whose constructor calls initView, which runs before the subclass's own field
 * initializers and constructor body; bindData does nothing by default.
 */
package com.fenlario.module.hallpage.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseHallViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseHallViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    public abstract void initView(View itemView);

    public void bindData(List<T> items, int pos) {

    }
}
