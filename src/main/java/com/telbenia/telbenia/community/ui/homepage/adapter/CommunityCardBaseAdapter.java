/*
 * Abstract adapter base for community homepage cards that adds nothing of its own, only forwarding
 * a context, and optionally a layout id, to BaseHallAdapter's constructors.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.content.Context;

import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;

/**
 * 社群卡片Adapter基类
 */
public abstract class CommunityCardBaseAdapter<VH extends BaseHallViewHolder<?>, T> extends BaseHallAdapter<VH, T> {
    public CommunityCardBaseAdapter(Context context) {
        super(context);
    }

    public CommunityCardBaseAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
}
