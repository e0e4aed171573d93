/*
 * Screen contract for a member list of MemberInfo entries, with paging callbacks: first page,
 * appended pages with hasMore, full refresh, errors and leave completion.
 */
package com.telbenia.telbenia.community.ui.group.member;

import app.trends.FeedMessages;

import java.util.List;

public interface MemberListView {
    void showMembers(List<FeedMessages.MemberInfo> members);

    void onLeaveFinished();

    void showError(String message, boolean isLoading);

    void showMoreMembers(List<FeedMessages.MemberInfo> members, boolean hasMore);

    void showFirstPage(List<FeedMessages.MemberInfo> members, boolean hasMore);

    void refreshMembers(List<FeedMessages.MemberInfo> members, boolean hasMore);
}
