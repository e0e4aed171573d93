package com.telbenia.app.room.home.toolbar;

/**
 * Description 房间内的工具栏
 */

public interface RoomToolBarContract {


    /**
     * 设置人数
     */
    void setViewerNum(int viewerNum);

    /**
     * 设置房间收藏
     */
    void setCollected(boolean isCollected);

    /**
     * 显示更多弹窗
     */
    void showMorePopup();


    /**
     * 设置网络状态
     */
    void setNetWorkStatus(int level);

    /**
     * 更新房间设置
     */
    void updateRoomSetting(boolean isSeatShopDown);


    /**
     * 进入房间成功
     */
    void onEnterRoomSuccess();

    /**
     * 邀请分享
     */
    void onInviteShared();


    /**
     * 标识好Account
     */
    void updateGoodAccount(long start, long end);

}
