package com.telbenia.telbenia.community.ui.trend.othertrend.list;

import app.trends.FeedMessages;

import java.util.List;

/**
 * 其它动态列表页面回调
 */
public interface TrendListView {

    /**
     * 显示动态
     *
     * @param trends 动态数据
     * @param total  总数
     */
    void showTrends(List<FeedMessages.Trend> trends, int total);

    /**
     * 删除动态
     */
    void removeTrend(long time);
}
