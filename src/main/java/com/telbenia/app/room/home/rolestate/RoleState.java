/*
 * Base of the role states. It holds the presenter that each subclass reads and drives, and
 * provides show() and hide() to set the mic placeholder, mike icon and emoji together.
 */
package com.telbenia.app.room.home.rolestate;

import com.telbenia.app.room.home.operation.RoomOperationPresenter;

import kotlin.jvm.internal.Intrinsics;

public abstract class RoleState {
    private final RoomOperationPresenter presenter;

    public RoleState(RoomOperationPresenter presenter) {
        // A null presenter is rejected here with an exception, so getPresenter never returns null.
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.presenter = presenter;
    }

    public final RoomOperationPresenter getPresenter() {
        return presenter;
    }

    public abstract void updateOffSeat();

    public abstract void updateOnSeat();

    public void show() {
        this.presenter.showMicPlaceHolder(0);
        this.presenter.showMikeIcon(0);
        this.presenter.showEmoji(true);
        // A banned mic takes precedence: banned and muted together give false, the same as
        // neither.
        if (this.presenter.isMasterMicBanned()) {
            this.presenter.setMikeIconBackground(false);
        } else if (this.presenter.isMasterMicMuted()) {
            this.presenter.setMikeIconBackground(true);
        } else {
            this.presenter.setMikeIconBackground(false);
        }
    }

    public void hide() {
        this.presenter.showMicPlaceHolder(8);
        this.presenter.showMikeIcon(8);
        this.presenter.showEmoji(false);
    }
}
