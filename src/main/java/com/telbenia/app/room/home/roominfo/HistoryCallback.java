/*
 * Receives the recent PK result as a one-argument function. When the result is not null, it posts
 * a HistoryBinder holding the result and this callback to the main thread, so the views are only
 * touched there.
 */
package com.telbenia.app.room.home.roominfo;

import com.telbenia.app.utils.ext.UiExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.room.PkMessages.RoomInfoList;

final class HistoryCallback extends Lambda implements Function1 {

    final com.telbenia.app.room.home.roominfo.RoomInfoCell cell;

    @Override
    public Object invoke(Object record) {
        this.bindPkRecord((RoomInfoList) record);
        return Unit.INSTANCE;
    }

    public final void bindPkRecord(final RoomInfoList record) {
        if (record != null) {
            // HistoryBinder reaches the dialog's views through this callback's cell field.
            UiExtKt.runOnMainThread(this.cell, new HistoryBinder(record, this));
        }

    }

    HistoryCallback(com.telbenia.app.room.home.roominfo.RoomInfoCell cell) {
        super(1);
        this.cell = cell;
    }
}
