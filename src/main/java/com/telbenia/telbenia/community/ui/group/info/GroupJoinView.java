package com.telbenia.telbenia.community.ui.group.info;

import app.trends.FeedMessages.GroupInfo3;

/**
 * Join screen contract. onJoinSuccess is called before finishJoin; a failed join calls onJoinFailed.
 */
public interface GroupJoinView {
    void showGroupInfo(GroupInfo3 info);

    void onJoinSuccess();

    void finishJoin();

    void onJoinFailed();
}
