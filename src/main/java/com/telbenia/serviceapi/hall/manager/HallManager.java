package com.telbenia.serviceapi.hall.manager;

/**
 * 首页-管理<br/>
 */
public interface HallManager {

    /**
     * 首页话题红点
     *
     * @param topicId 话题id
     * @param time 红点时间
     */
    void setItemTime(int topicId, long time);

    /**
     * 首页话题红点内容
     *
     * @param text 红点内容
     */
    void setItemText(String text, int topicId);

    /**
     * 初始化
     */
    void init();

    /**
     * 重置
     */
    void reset();

    /**
     * 彻底释放
     */
    void release();

    /**
     * 移除首页话题切换头部Item
     */
    void removeItem(int vertionRoomType);

    /**
     * 点击切换tab时
     */
    void onTabSelected(int flag);

    /**
     * 红点数量
     */
    void requestClickCount(int count, int topicId);

    /**
     * 移除话题切换item红点文字
     */
    void removeItemText(String tip, int vertionRoomType);
}
