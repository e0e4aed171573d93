package com.telbenia.telbenia.service.vote;

/**
 * 关于投票的功能
 */
public interface VoteApi {

    /**
     * 发起投票
     * @param voteName 投票名称
     * @param limitAt 限制时间
     * @param ids 投票对象id列表
     */
    void startVote(String voteName, int limitAt, long[] ids);

    /**
     * 进行投票
     * @param targetId 投票对象的id
     */
    void vote(long targetId);

    /**
     * 公布投票
     */
    void publishVote();

    /**
     * 获取投票信息
     */
    void getVoteInfo();

    /**
     * 获取房间的投票记录
     * @param roomId 房间id
     * @param page 第几页
     * @param pageSize 每页展示多少条
     */
    void getRoomVoteRecord(long roomId, int page, int pageSize);

    /**
     * 获取用户的投票记录
     * @param page 第几页
     * @param pageSize 每页展示多少条
     */
    void getUserVoteRecord(int page, int pageSize);
}
