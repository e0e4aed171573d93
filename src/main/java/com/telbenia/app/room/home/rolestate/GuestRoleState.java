/*
 * Guest variant of RoleState. It uses the presenter's chair, queue and master status to decide
 * whether the mic controls are shown and what the operation icon and rank text display.
 */
package com.telbenia.app.room.home.rolestate;

import com.telbenia.app.room.home.operation.RoomOperationPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class GuestRoleState extends RoleState {
    public GuestRoleState(RoomOperationPresenter presenter) {
        super(presenter);
    }

    @Override
    public void updateOnSeat() {
        // Set to 0 before branching, so every path through updateOnSeat leaves the icon at 0.
        getPresenter().showOperationIcon(0);
        if (getPresenter().isOnChair()) {
            show();
            getPresenter().showRankText(8);
        } else if (getPresenter().getMasterStatus() > -1) {
            getPresenter().showRankText(0);
            getPresenter().showOperationText(String.valueOf(getPresenter().getMasterStatus() + 1));
            hide();
        } else {
            getPresenter().showRankText(8);
            hide();
        }
    }

    @Override
    public void updateOffSeat() {
        // While on a chair only show() runs, and the icon and rank text keep their earlier values.
        if (getPresenter().isOnChair()) {
            show();
        } else {
            hide();
            if (getPresenter().hasChairQueue()) {
                getPresenter().showOperationIcon(0);
                if (getPresenter().getMasterStatus() > -1) {
                    getPresenter().showRankText(0);
                    getPresenter().showOperationText(String.valueOf(getPresenter().getMasterStatus() + 1));
                } else {
                    getPresenter().showRankText(8);
                }
            } else {
                getPresenter().showOperationIcon(8);
            }
        }
    }
}
