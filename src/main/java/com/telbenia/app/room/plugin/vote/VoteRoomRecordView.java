/*
 * Contract for a view that shows or clears room vote record groups.
 */
package com.telbenia.app.room.plugin.vote;

import java.util.List;

public interface VoteRoomRecordView {

    void showRoomRecords(List<? extends VoteExpandlistGroupBean> list);

    void clear();

}
