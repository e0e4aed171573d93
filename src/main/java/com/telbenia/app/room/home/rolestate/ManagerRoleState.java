/*
 * RoleState variant that RoleStateFactory returns for admins and room owners. Whenever the ranking
 * size is positive, it uses that size as the operation text.
 */
package com.telbenia.app.room.home.rolestate;

import com.telbenia.app.room.home.operation.RoomOperationPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ManagerRoleState extends RoleState {
    public ManagerRoleState(RoomOperationPresenter presenter) {
        super(presenter);
    }

    @Override
    public void updateOnSeat() {
        if (getPresenter().isOnChair()) {
            show();
            // With, for example, 3 ranked entries the text becomes "3". With none, the rank text
            // gets 8 and no text is set.
            if (getPresenter().getRankingSize() > 0) {
                getPresenter().showOperationIcon(0);
                getPresenter().showRankText(0);
                getPresenter().showOperationText(String.valueOf(getPresenter().getRankingSize()));
                return;
            }
            getPresenter().showOperationIcon(0);
            getPresenter().showRankText(8);
            return;
        }
        // Off the chair the icon still gets 0, and an empty ranking leaves both the rank and
        // operation texts untouched.
        hide();
        getPresenter().showOperationIcon(0);
        if (getPresenter().getRankingSize() > 0) {
            getPresenter().showRankText(0);
            getPresenter().showOperationText(String.valueOf(getPresenter().getRankingSize()));
        }
    }

    @Override
    public void updateOffSeat() {
        if (getPresenter().getRankingSize() > 0) {
            getPresenter().showOperationIcon(0);
            getPresenter().showRankText(0);
            getPresenter().showOperationText(String.valueOf(getPresenter().getRankingSize()));
        } else {
            getPresenter().showRankText(8);
            // With an empty ranking the icon gets 0 only when the user is off the chair and a
            // chair queue exists.
            if (getPresenter().isOnChair() || !getPresenter().hasChairQueue()) {
                getPresenter().showOperationIcon(8);
            } else {
                getPresenter().showOperationIcon(0);
            }
        }
        // Mic controls follow only the chair state, apart from the ranking branch above.
        if (getPresenter().isOnChair()) {
            show();
        } else {
            hide();
        }
    }
}
