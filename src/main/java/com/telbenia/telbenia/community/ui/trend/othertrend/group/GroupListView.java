package com.telbenia.telbenia.community.ui.trend.othertrend.group;

import app.trends.FeedMessages;

import java.util.List;

/**
 * 圈子列表页面回调
 */
public interface GroupListView {
    /**
     * 显示圈子
     *
     * @param list      圈子数据
     * @param nextIndex 下一个索引
     */
    void showGroups(List<FeedMessages.GroupStat> list, int nextIndex);
}
