/*
 * Lists room patterns as clickable GameListItemView rows and reports a click to the caller's
 * three-argument callback. Binding stores the row's RoomPattern in the view's tag, and the click
 * handler installed at creation reads that tag back. This way a recycled view reports the pattern
 * it currently shows. The list is held by reference and may be null, in which case no rows appear.
 */
package com.talrelin.miya.game.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.room.EffectGroup;

import com.talrelin.miya.game.ui.view.GameListItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlayerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<EffectGroup.RoomPattern> users;
    private final Function3<Integer, String, Long, Unit> itemClickListener;

    /**
     * Either argument may be null: a null list yields no rows, and a null listener makes clicks do
     * nothing. The wildcard listener type is narrowed by a cast, and the listener is only ever
     * invoked with an Integer, a String and a Long.
     */
    public PlayerListAdapter(List<EffectGroup.RoomPattern> list, Function3<? super Integer, ? super String, ? super Long, Unit> listener) {
        this.users = list;
        this.itemClickListener = (Function3<Integer, String, Long, Unit>) listener;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        final GameListItemView itemView = new GameListItemView(context);
        // Each created view gets one listener. It reads the tag instead of capturing a position,
        // so it stays correct after the view is rebound to another row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkExpressionValueIsNotNull(view, "it");
                // The tag is null until the view's first bind, so a click before then does
                // nothing.
                final EffectGroup.RoomPattern bean = (EffectGroup.RoomPattern) view.getTag();
                if (bean != null) {
                    final Function3<Integer, String, Long, Unit> listener = PlayerListAdapter.this.itemClickListener;
                    if (listener != null) {
                        final Integer roomPattern = bean.roomPattern;
                        final String name = bean.name;
                        Intrinsics.checkExpressionValueIsNotNull(name, "bean.name");
                        // The arguments are the pattern's roomPattern value, its name (a null name
                        // throws in the check above) and a fixed 0L for the third parameter.
                        listener.invoke(roomPattern, name, 0L);
                    }
                }
            }
        });
        return (RecyclerView.ViewHolder) new PlayerViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        final List<EffectGroup.RoomPattern> users = this.users;
        // A null or empty list both give zero rows.
        final boolean isEmpty = users == null || users.isEmpty();
        if (isEmpty) {
            return 0;
        }
        return this.users.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final List<EffectGroup.RoomPattern> users = this.users;
        // A null list yields a count of zero, so RecyclerView does not bind any rows then; this
        // check matters only for direct calls.
        if (users == null) {
            Intrinsics.throwNpe();
        }
        final EffectGroup.RoomPattern roomPattern = users.get(position);
        // The cast holds because onCreateViewHolder only creates PlayerViewHolder instances.
        final PlayerViewHolder playerViewHolder = (PlayerViewHolder) holder;
        playerViewHolder.getView().setTag(roomPattern);
        playerViewHolder.getView().bindGame(roomPattern);
    }
}
