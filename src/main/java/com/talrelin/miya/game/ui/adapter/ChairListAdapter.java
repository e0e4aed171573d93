/*
 * Supplies the first row of seat tiles from the game session that ServiceHelper returns for
 * GameManager. getItemCount clamps the session's chair count into the range 2 to 4. Each bind
 * looks up the room's chair list at the same position and passes that player, or null, to the
 * tile's updateView with mode 2. The adapter stores no data and re-reads the session on every
 * call, so a row shows the session as it was at its last bind. ExtraChairListAdapter covers chair
 * indices from 4 onward.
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

public final class ChairListAdapter extends RecyclerView.Adapter<ChairViewHolder> {
    @Override
    public void onBindViewHolder(final ChairViewHolder holder, final int position) {
        bindChairHolder(holder, position);
    }

    @Override
    public ChairViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createChairHolder(parent, viewType);
    }

    public ChairViewHolder createChairHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        final GameUserPrepareItemView gameUserPrepareView = new GameUserPrepareItemView(context);
        return new ChairViewHolder(gameUserPrepareView);
    }

    // The first row always shows between two and four chairs.
    @Override
    public int getItemCount() {
        int m = ServiceHelper.getService(GameManager.class).getGameSession().getChairCount();
        // Worked cases: 6 chairs gives 4 tiles, with the rest shown by ExtraChairListAdapter; 3
        // gives 3; 0 or 1 gives 2. A one-chair session therefore still shows two tiles, and the
        // second one is bound with null.
        if (m > 4) {
            m = 4;
        }
        else if (m == 0 || m < 2) {
            m = 2;
        }
        return m;
    }

    /**
     * The tile count can exceed the chair list's length. For example, a count of 2 with a
     * one-entry list binds position 1 with null, and so does every position when the room info or
     * its chair list is null.
     */
    public void bindChairHolder(final ChairViewHolder chairViewHolder, final int n) {
        Intrinsics.checkParameterIsNotNull(chairViewHolder, "holder");
        final GameRoomProto.GameRoomInfo roomInfo = ServiceHelper.getService(GameManager.class).getGameSession().getRoomInfo();
        GameRoomProto.ChairPlayerInfo[] gameChairList;
        int length;
        if (roomInfo != null && (gameChairList = roomInfo.gameChairList) != null) {
            length = gameChairList.length;
        }
        else {
            length = 0;
        }
        if (n < length) {
            // Room info is read a second time instead of being reused. The length test has already
            // shown that both values were non-null, so these checks throw only if the second read
            // returns null.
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
