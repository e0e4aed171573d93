/*
 * Presenter for the mic seat dialog; its body adds nothing to RoomBasePresenter.
 */
package com.telbenia.app.room.home.operation.rankmic;

import com.telbenia.app.room.common.RoomBasePresenter;

public final class MicSeatPresenter extends RoomBasePresenter<Object> {
}
