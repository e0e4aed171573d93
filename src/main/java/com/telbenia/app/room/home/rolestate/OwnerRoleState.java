/*
 * RoleState variant that never calls show() or hide(). Both of its methods always set the mic
 * placeholder and icon to 0 and leave the emoji alone. The icon background follows only the muted
 * flag, without the banned check that show() makes.
 */
package com.telbenia.app.room.home.rolestate;

import com.telbenia.app.room.home.operation.RoomOperationPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerRoleState extends RoleState {
    public OwnerRoleState(RoomOperationPresenter presenter) {
        super(presenter);
    }

    @Override
    public void updateOnSeat() {
        // The rank text gets 0 when the ranking is non-empty or rank mic is forbidden, and 8
        // otherwise.
        if (getPresenter().getRankingSize() > 0 || getPresenter().isForbidRankMic()) {
            getPresenter().showRankText(0);
        } else {
            getPresenter().showRankText(8);
        }
        getPresenter().showMicPlaceHolder(0);
        getPresenter().showMikeIcon(0);
        if (getPresenter().isMasterMicMuted()) {
            getPresenter().setMikeIconBackground(true);
        } else {
            getPresenter().setMikeIconBackground(false);
        }
    }

    @Override
    public void updateOffSeat() {
        // Same rule as updateOnSeat, except that with no chair queue the rank text gets 8 even
        // when the ranking is non-empty.
        if (getPresenter().hasChairQueue()) {
            if (getPresenter().getRankingSize() > 0 || getPresenter().isForbidRankMic()) {
                getPresenter().showRankText(0);
            } else {
                getPresenter().showRankText(8);
            }
        } else {
            getPresenter().showRankText(8);
        }
        getPresenter().showMicPlaceHolder(0);
        getPresenter().showMikeIcon(0);
        if (getPresenter().isMasterMicMuted()) {
            getPresenter().setMikeIconBackground(true);
        } else {
            getPresenter().setMikeIconBackground(false);
        }
    }
}
