/*
 * Screen callbacks GroupMemberPresenter drives: group header, first and later member pages with a
 * hasMore flag, full refresh after removal, errors and leave completion.
 */
package com.telbenia.telbenia.community.ui.group.member;

import app.trends.FeedMessages;

import java.util.List;

public interface GroupMemberView {
    void onMemberRemoved();

    void showError(String message, boolean isLoading);

    void showGroupInfo(FeedMessages.GroupInfo3 info);

    void showMoreMembers(List<FeedMessages.Liker> members, boolean hasMore);

    void showFirstPage(List<FeedMessages.Liker> members, boolean hasMore);

    void onLeaveFinished();

    void refreshMembers(List<FeedMessages.Liker> members, boolean hasMore);
}
