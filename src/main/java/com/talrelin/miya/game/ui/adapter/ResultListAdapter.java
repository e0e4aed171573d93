/*
 * Shows one GameResultItemView per user in a results list. Each user is paired with the result
 * found in a map keyed by the user's player id. Both collections are supplied at construction and
 * held by reference, so later changes to them appear only in rows bound after the change.
 */
package com.talrelin.miya.game.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.room.EffectGroup;
import app.room.GameRoomProto;

import com.talrelin.miya.game.ui.view.GameResultItemView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class ResultListAdapter extends RecyclerView.Adapter<ResultViewHolder> {
    private final List<EffectGroup.UserDetail> userList;
    private final HashMap<Long, GameRoomProto.PlayerGameResult> gameResult;

    /**
     * Neither argument may be null. A user with no entry in the map still gets a row, and null is
     * passed to the view as that user's result.
     */
    public ResultListAdapter(List<EffectGroup.UserDetail> userList, HashMap<Long, GameRoomProto.PlayerGameResult> gameResult) {
        Intrinsics.checkParameterIsNotNull(userList, "userList");
        Intrinsics.checkParameterIsNotNull(gameResult, "gameResult");
        this.userList = userList;
        this.gameResult = gameResult;
    }

    @Override
    public void onBindViewHolder(final ResultViewHolder holder, final int position) {
        bindItemHolder(holder, position);
    }

    @Override
    public ResultViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ResultViewHolder createItemHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        final GameResultItemView itemView = new GameResultItemView(context);
        // The view is built in code rather than inflated into a parent, so it is given full width
        // and content height here.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ResultViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.userList.size();
    }

    public void bindItemHolder(final ResultViewHolder resultViewHolder, final int n) {
        Intrinsics.checkParameterIsNotNull(resultViewHolder, "holder");
        // The user, their looked-up result and the row position are all passed to the view. The
        // lookup dereferences the user's player, so a user whose player is null throws here.
        resultViewHolder.getView().updateView(this.userList.get(n), this.gameResult.get(this.userList.get(n).player.id), n);
    }
}
