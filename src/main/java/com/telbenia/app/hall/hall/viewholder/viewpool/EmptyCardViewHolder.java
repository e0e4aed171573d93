/*
 * A card that takes a slot in the hall list but is never shown. createViewHolder hides its item
 * view with GONE, so it takes no space, and bindCard does nothing.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

/**
 * 隐藏的卡片
 */
public class EmptyCardViewHolder extends HallCardPage {
    @Override
    public BaseHallAdapter createAdapter() {
        return null;
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // The base holder is created first and only its visibility is changed.
        RecyclerView.ViewHolder holder = super.createViewHolder(parent);
        holder.itemView.setVisibility(View.GONE);
        return holder;
    }

    @Override
    protected void bindCard(HallModBean cardData, BaseHallCardFactory.CardViewHolder holder) {

    }
}
