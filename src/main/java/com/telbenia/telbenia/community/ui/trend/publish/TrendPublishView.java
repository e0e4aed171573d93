package com.telbenia.telbenia.community.ui.trend.publish;

import app.trends.FeedMessages;

import com.telbenia.telbenia.community.b.CommunityDataModels;

import java.util.List;

/**
 * 发布动态页面回调
 */
public interface TrendPublishView {
    /**
     * 显示发布结果
     *
     * @param result 发布结果
     */
    void showPublishResult(CommunityDataModels.MessageContent result);

    /**
     * 展示发动态选择的 tags
     *
     * @param tags 选择的标签
     */
    void showChooseTags(List<FeedMessages.PostTag> tags);


    /**
     * 展示发动态选择的 圈子
     *
     * @param groups 选择的圈子
     */
    void showChooseGroups(List<FeedMessages.GroupDetail> groups);

    /**
     * 显示提示语句
     */
    void showEmptyTips();
}
