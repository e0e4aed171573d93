/*
 * Base fragment for room pages, pairing a view interface with a RoomBasePresenter through
 * MVPCacheFragment.
 */
package com.telbenia.app.room.common;

import com.dalvenix.core.ui.mvp.MVPCacheFragment;

public abstract class RoomBaseFragment<UIInterface, Presenter extends RoomBasePresenter<UIInterface>> extends MVPCacheFragment<UIInterface, Presenter> {
}
