/*
 * Callbacks the group detail presenter draws through: the group header, a role-specific layout,
 * trend lists that are replaced or appended with a has-more flag, errors and badges.
 * Defaults.showApplyNum fills in the text argument for callers that leave it out.
 */
package com.telbenia.telbenia.community.ui.group.info;

import app.trends.FeedMessages.GroupInfo3;
import app.trends.FeedMessages.Trend;

import java.util.List;

public interface GroupInfoView {

    void refreshGroupInfo(GroupInfo3 info);

    void showApplyNum(boolean visible, String text);

    void showErrorMessage(String msg, boolean scrollTrendsTop);

    void appendTrends(List<Trend> trends, boolean hasMore);

    void refreshTrends(List<Trend> trends, boolean hasMore);

    void showGuestView(GroupInfo3 info);

    void showPendingBadge(boolean enable, String msg);

    void showMemberView(GroupInfo3 info);

    void showAdminView(GroupInfo3 info);

    void showCollectError(String msg);

    final class Defaults {

        public static void showApplyNum(GroupInfoView v, boolean visibility, String msg, int i, Object var) {
            // A non-null last argument is rejected with an exception.
            if (var != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showApplyNum");
            }
            // Bit value 2 in i discards msg, so a call with i = 2 and null text shows "" rather
            // than null.
            if ((i & 2) != 0) {
                msg = "";
            }
            v.showApplyNum(visibility, msg);
        }
    }
}
