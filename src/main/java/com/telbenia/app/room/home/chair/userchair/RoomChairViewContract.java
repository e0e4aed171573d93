package com.telbenia.app.room.home.chair.userchair;

import com.telbenia.telbenia.service.room.bean.ChairBean;

import app.room.EffectGroup;
import app.room.RoomMessages3;

import java.util.List;

/**
 * 房间内座位列表区域的view
 */
public interface RoomChairViewContract extends ChairEmojiCallback, ChairSeatCallback {

    /**
     * In RoomChairsView this always pushes the list and may trigger the one-shot welcome popup.
     */
    void updateChairs(List<ChairBean> chairBeans);

    /**
     * Same as updateChairs, but nothing happens while the seat grid is hidden, and the popup never
     * shows.
     */
    void updateChairsIfVisible(List<ChairBean> chairBeans);

    void resetDatingView();

    /**
     * Redraws every seat from the adapter's current data.
     */
    void notifyChairsChanged();

    void setTvDatingCountVisibility(int visibility);

    /**
     * Re-enables the coordinate report that runs after each layout pass.
     */
    void onEnterRoomSuccess();

    void setDatingContainerVisibility(int visibility);

    void setDatingStartIconBackground(int res);

    void setDatingStartIconClickble(boolean isAlpha);

    void setDatingStartIconVisibility(int visibility);

    /**
     * 座位
     *
     * @param visible 是否可见
     */
    void setGvPlayersVisibility(boolean visible);

    /**
     * 显示道具
     *
     * @param type 座位位置
     */
    void showDragonBall(boolean visibility, int[] dragonBallArry, int targetId, int type);


    /**
     * 座位声音状态更新
     *
     * @param info 座位
     */
    void chairSoundUpdate(RoomMessages3.ChairInfo info);

    /**
     * 更新座位特效
     *
     * @param playerId      玩家ID
     * @param effects       特效列表
     * @param chairPosition 座位位置
     */
    void updateChairEffect(long playerId, List<EffectGroup.Effect> effects, int chairPosition);

    /**
     * 刷新座位视图
     *
     * @param chairId 座位号
     */
    void refreshChair(int chairId, boolean lock);

    /**
     * 显示座位操作菜单
     *
     * @param chairId   座位号
     */
    void showChairMenu(boolean admin, boolean mute, int chairId, int sitResult);

    /**
     * 显示座位操作菜单
     *
     * @param chairId   座位号
     */
    void showChairOperationMenu(boolean isSelf, boolean isMute, int chairId, int sitResult);

    /**
     * 弹提示框
     *
     * @param msg 提示
     */
    void showTipDialog(String msg);

    /**
     * 刷新座位魅力值
     */
    void refreshChairCharm(int targetId);

    /**
     * 隐藏座位弹窗
     */
    void hideChairPopup(int targetId);

    /**
     * 助理模式
     */
    void setAssistModeVisible(boolean visibility, int fromType);

    /**
     * 跳转到资料信息
     *
     * @param chairId
     * @param playerId
     */
    void jumpToUserInfo(int chairId, long playerId);

    /**
     * RoomChairsView leaves this empty, so callers cannot rely on any visible change.
     */
    void onAccompanyChanged(boolean accompanyOnoff);


}
