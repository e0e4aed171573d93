/*
 * Declares trend feed operations: tag lookup, publishing, message loading and state, visibility,
 * likes, comments, publish permission, community stats, trend lists, hall module add and remove,
 * and cache clearing. All methods return void. DefaultImpls supplies replacement values for
 * omitted trailing arguments of doTrendsOperation and setTrendVisible, and refuses calls that pass
 * a non-null obj.
 */
package com.telbenia.telbenia.community.ctrl;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

import app.trends.FeedMessages;

import java.util.List;

public interface TrendController {
    void queryTagList();

    void publishTrend(String content, List<String> imgList, List<FeedMessages.PostTag> chooseTags, int groupType, List<FeedMessages.GroupDetail> chooseGroups);

    void loadMessages(int index, int showType);

    void clearTrendMsg();

    void refreshMessageState();

    void onEnterMsgPage();

    void setTrendVisible(long trendsId, Boolean shouldReport);

    void getLikers(long trendsId, int index);

    void doTrendsOperation(int operType, long trendsId, int commentId, String comment);

    void commentTrend(long trendsId, int index, int commentId);

    void queryPublishPermission(int type);

    void queryCommunityStat(long playerId);

    void queryTrendList(long playerId, int index);

    void addHallMod(long tagId, HallModBean modBean);

    void removeHallMod(long tagId, HallModBean modBean);

    void clearTrendCache();

    final class DefaultImpls {
        public static void doTrendsOperation$default(TrendController trendController, int type, long trendsId, int position, String content, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: doTrendsOperation");
            }
            // Bit 4 replaces the comment id with 0 and bit 8 replaces the comment with "". Mask 12
            // sends (type, trendsId, 0, ""), while mask 4 keeps the given comment but zeroes the
            // id.
            trendController.doTrendsOperation(type, trendsId, (mask & 4) != 0 ? 0 : position, (mask & 8) != 0 ? "" : content);
        }

        public static void setTrendVisible$default(TrendController trendController, long trendsId, Boolean flag, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: setTrendVisible");
            }
            // Bit 2 substitutes Boolean false for the flag; without that bit, the flag is
            // forwarded as given, including null.
            trendController.setTrendVisible(trendsId, (mask & 2) != 0 ? Boolean.valueOf(false) : flag);
        }
    }
}
