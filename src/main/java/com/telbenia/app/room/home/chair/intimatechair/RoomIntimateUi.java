/*
 * Declares the calls a presenter makes to drive the two-seat intimate chair area. They cover
 * chair, owner and heartbeat changes, per-seat effects and emoji, the background image list and
 * visibility, plus the seat menu and leave-mic confirmation dialogs. RoomIntimateView implements
 * it.
 */
package com.telbenia.app.room.home.chair.intimatechair;

import com.telbenia.app.room.data.EmojiConfigData;

import app.room.EffectGroup;
import app.room.RoomMessages3;

import java.util.List;

public interface RoomIntimateUi {
    void onChairChanged(boolean isMyIntimate);

    void onHeartbeatChanged(String man, String woman);

    void onOwnerChanged(RoomMessages3.PlayerInfo3 player);

    void onPlayerEffectChange(int index, List<EffectGroup.Effect> effectList);

    void onRoomReset();

    /**
     * In RoomIntimateView, chairIndex 0 selects the owner header and any other value selects the
     * intimate header.
     */
    void playEmoji(EmojiConfigData.EmojiBean emoji, int repeat, int chairIndex);

    void playEmojiEffect(boolean visible, int[] location, int repeat, int chairIndex);

    void refreshChairInfo();

    void resetHeaders();

    void setBgList(List<RoomMessages3.ImageInfo> list);

    void setIntimateViewVisibility(int visible);

    void showChairMenu(int seatIndex);

    void showLeaveMikeConfirm(int seatIndex, long memberId);

    void updateChairPlayer(RoomMessages3.ChairInfo chairInfo);
}
