package com.telbenia.serviceapi.hall.manager;

/**
 * 首页-管理<br/>
 */
public interface HallManager {

    /**
     * 查询某玩家的礼物记录
     *
     * @param opType 记录类型
     * @param playerId 玩家id
     */
    void requestPlayerGiftRecords(int opType, long playerId);

    /**
     * 发送交友广播
     *
     * @param text 广播内容
     * @param type 广播类型
     */
    void sendText(String text, int type);

    /**
     * 请求头条
     */
    void requestHeadline();

    /**
     * 删除头条
     */
    void deleteHeadline();

    /**
     * 请求头条基础信息
     */
    void refresh();

    /**
     * 查询自己的礼物记录
     */
    void requestGiftRecords(int opType);

    /**
     * 请求交友广播列表
     */
    void requestBroadcastList(int onType);

    /**
     * 红点数量
     */
    void requestClickCount(int count, int topicId);

    /**
     * 抢头条
     *
     * @param content 头条内容
     * @param gold 出价
     */
    void sendTopLine(String content, int gold);
}
