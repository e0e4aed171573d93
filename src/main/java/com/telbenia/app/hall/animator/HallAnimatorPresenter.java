/*
 * Shows or hides a hall panel in response to hall result events on the main thread: a SilentResult
 * hides it and a BlankResult shows it. A BooleanResult with a true flag also hides it, and every
 * BooleanResult records its flag.
 */
package com.telbenia.app.hall.animator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.dalvenix.core.ui.mvp.BasePresenter;

public final class HallAnimatorPresenter extends BasePresenter<HallAnimatorView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAnimatorStop(HallResult.BlankResult placeholderResult) {
        HallAnimatorView view = getView();
        if (view != null) {
            view.showPanel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAnimatorStart(HallResult.SilentResult silentResult) {
        HallAnimatorView hallAnimatorView = getView();
        if (hallAnimatorView != null) {
            hallAnimatorView.hidePanel();
        }
    }

    /**
     * Starts true and follows the latest BooleanResult flag.
     */
    private boolean singleRowSelected = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSelectSingleRow(HallResult.BooleanResult booleanResult) {
        if (booleanResult.getFlag()) {
            this.singleRowSelected = true;
            HallAnimatorView hallAnimatorView = getView();
            if (hallAnimatorView != null) {
                hallAnimatorView.hidePanel();
                return;
            }
            return;
        }
        this.singleRowSelected = false;
    }
}
