/*
 * Contract for a view that shows or clears own vote record items.
 */
package com.telbenia.app.room.plugin.vote;

import java.util.List;

public interface VoteOwnRecordView {

    void showOwnRecords(List<? extends VoteRecordOwnItemBean> list);

    void clear();

}
