/*
 * Fills the room info dialog's PK history and score views from a recent PK result, running as the
 * no-argument function that HistoryCallback hands to the main thread. It reads only the first
 * RoomScoreInfo. That entry's status codes become the history text through
 * RoomInfoCell.historyTextFor, and its score goes to scoreTv. With no entries, the history view
 * shows the empty-win string instead.
 */
package com.telbenia.app.room.home.roominfo;

import android.content.Context;
import android.widget.TextView;

import com.telbenia.app.modules.room.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.room.PkMessages.RoomInfoList;
import app.room.PkMessages.RoomScoreInfo;

import java.util.List;

final class HistoryBinder extends Lambda implements Function0 {
   final RoomInfoList record;
   final HistoryCallback callback;

   @Override
   public Object invoke() {
      this.bindHistory();
      return Unit.INSTANCE;
   }

   public final void bindHistory() {
      RoomScoreInfo[] infoList = this.record.infoList;
      // A null array and a zero-length array both take the empty branch below.
      boolean isEmpty = infoList == null || infoList.length == 0;
      List<Integer> results = null;

      if (!isEmpty) {
         RoomScoreInfo first = this.record.infoList[0];
         TextView historyView = this.callback.cell.findViewById(R.id.roomHistoryTv);
         RoomInfoCell cell = this.callback.cell;
         if (first != null) {
            int[] status = first.status;
            if (status != null) {
               // Stays null when the first entry or its status array is null, and buildHistoryText
               // then gives the empty-win string.
               results = kotlin.collections.ArraysKt.toList(status);
            }
         }

         // historyTextFor is used because buildHistoryText is private to the dialog.
         historyView.setText(RoomInfoCell.historyTextFor(cell, results));
         TextView scoreView = this.callback.cell.findViewById(R.id.scoreTv);
         scoreView.setText(String.valueOf(first.score));
      } else {
         TextView historyView = this.callback.cell.findViewById(R.id.roomHistoryTv);
         Context context = this.callback.cell.getContext();
         historyView.setText(context != null ? context.getString(R.string.room_info_cell_empty_win) : null);
      }

   }

   HistoryBinder(RoomInfoList record, HistoryCallback callback) {
      super(0);
      this.record = record;
      this.callback = callback;
   }
}
