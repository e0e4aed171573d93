/*
 * Forwards keyboard events from the event bus to the attached game view on the main thread. A
 * raised flag with a positive count sends that count to the view as a position update. Any other
 * event asks the view to show its panel, and nothing happens when no view is attached.
 */
package com.talrelin.miya.game.keyboard;

import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.talrelin.miya.game.ui.view.GameViewListener;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏页面的控制器
 * 监听键盘显示的eventbus事件
 **/
public final class KeyboardPresenter extends BasePresenter<GameViewListener> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onKeyBoardShow(RoomBeans.FlagCount event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // A raised flag with a count of 0 still falls to the else branch, so the panel is shown.
        if (event.flag && event.count > 0) {
            GameViewListener view = getView();
            if (view != null) {
                view.onPositionUpdate(event.count);
            }
        } else {
            GameViewListener view = getView();
            if (view != null) {
                view.showPanel();
            }
        }
    }
}
