package com.telbenia.telbenia.community.ctrl;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

import app.trends.FeedMessages;

import java.util.List;

public interface TrendController {
    void clearTrendCache();

    void commentTrend(long trendsId, int type, int position);

    void deleteTrend(long trendsId);

    void doTrendsOperation(int type, long trendsId, int position, String content);

    void loadTrends();

    void likeTrend(long trendsId, int type);

    void loadMoreTrends();

    void publishTrend(String content, List<String> images, List<FeedMessages.PostTag> tags, int type, List<FeedMessages.GroupDetail> groups);

    void refreshTrends();

    void reportTrend(long trendsId, int reason);

    void setTrendPage(int page, int pageSize);

    void setTrendType(int type);

    void getCommunityTrendsDetail(long trendsId, Boolean flag);

    void updateTrendComments(long trendsId, HallModBean hallModBean);

    void updateTrendDetail(long trendsId, HallModBean hallModBean);

    /**
     * Entry points for calls that leave out trailing arguments. A set mask bit replaces that
     * parameter with its default.
     */
    final class TrendControllerDefaults {
        public static void doTrendsOperation(TrendController trendController, int type, long trendsId, int position, String content, int mask, Object obj) {
            // Any non-null final argument throws. Callers must pass null.
            if (obj != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: doTrendsOperation");
            }
            // Bit 4 sets position to 0 and bit 8 sets content to an empty string. type and
            // trendsId are never defaulted. For example, mask 12 replaces both position and
            // content.
            trendController.doTrendsOperation(type, trendsId, (mask & 4) != 0 ? 0 : position, (mask & 8) != 0 ? "" : content);
        }

        public static void getCommunityTrendsDetail(TrendController trendController, long trendsId, Boolean flag, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getCommunityTrendsDetail");
            }
            // Bit 2 replaces flag with false. Otherwise flag passes through unchanged, including
            // null.
            trendController.getCommunityTrendsDetail(trendsId, (mask & 2) != 0 ? Boolean.valueOf(false) : flag);
        }
    }
}
