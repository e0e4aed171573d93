/*
 * Supplies the second row of seat tiles, holding chairs from index 4 onward of the same session
 * that ChairListAdapter reads. getItemCount returns the number of chairs beyond four, or zero
 * below five. bindExtraChairHolder shifts each row position by four before reading the room's
 * chair list, so the two rows never show the same index. Nothing is cached, and each call reads
 * the session again.
 */
package com.talrelin.miya.game.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.room.GameRoomProto;

import com.telbenia.telbenia.service.game.GameManager;
import com.talrelin.miya.game.ui.view.GameUserPrepareItemView;
import com.dalvenix.core.service.ServiceHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ExtraChairListAdapter extends RecyclerView.Adapter<ChairViewHolder> {
    @Override
    public void onBindViewHolder(final ChairViewHolder holder, final int position) {
        bindExtraChairHolder(holder, position);
    }

    @Override
    public ChairViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createExtraChairHolder(parent, viewType);
    }

    public ChairViewHolder createExtraChairHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        final GameUserPrepareItemView gameUserPrepareView = new GameUserPrepareItemView(context);
        return new ChairViewHolder(gameUserPrepareView);
    }

    // Chairs beyond the first four go into this second row.
    @Override
    public int getItemCount() {
        // Example: 7 chairs gives 3 extra tiles for indices 4, 5 and 6; 5 chairs gives 1; 4 or
        // fewer gives 0, which leaves the row empty.
        int n = ServiceHelper.getService(GameManager.class).getGameSession().getChairCount();
        if (n < 5) {
            n = 0;
        }
        else {
            n -= 4;
        }
        return n;
    }

    public void bindExtraChairHolder(final ChairViewHolder chairViewHolder, int n) {
        Intrinsics.checkParameterIsNotNull(chairViewHolder, "holder");
        // Converts a row position into a chair index, so position 0 here is chair 4, which matches
        // ChairListAdapter's cap of four.
        n += 4;
        final GameRoomProto.GameRoomInfo roomInfo = ServiceHelper.getService(GameManager.class).getGameSession().getRoomInfo();
        GameRoomProto.ChairPlayerInfo[] gameChairList;
        int length;
        if (roomInfo != null && (gameChairList = roomInfo.gameChairList) != null) {
            length = gameChairList.length;
        }
        else {
            length = 0;
        }
        // If the chair list is shorter than the session's count, a position can fall past its end.
        // For example, with a count of 6 but 5 entries, position 1 maps to index 5 and is bound
        // with null.
        if (n < length) {
            // The second read of room info can only throw if it returns null after the length test
            // has seen both values as non-null.
            final GameRoomProto.GameRoomInfo gameRoomInfo = ServiceHelper.getService(GameManager.class).getGameSession().getRoomInfo();
            if (gameRoomInfo == null) {
                Intrinsics.throwNpe();
            }
            final GameRoomProto.ChairPlayerInfo[] gameChairList2 = gameRoomInfo.gameChairList;
            if (gameChairList2 == null) {
                Intrinsics.throwNpe();
            }
            chairViewHolder.getView().updateView(gameChairList2[n], 2);
        }
        else {
            chairViewHolder.getView().updateView((GameRoomProto.ChairPlayerInfo) null, 2);
        }
    }
}
