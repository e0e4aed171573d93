/*
 * Presenter base for HallPageView; subclasses must handle onPositionChanged with the new position.
 */
package com.fenlario.module.hallpage.card;

import com.fenlario.module.hallpage.ui.home.HallPageView;
import com.dalvenix.core.ui.mvp.BasePresenter;

public abstract class HallPagePresenter extends BasePresenter<HallPageView> {
    public abstract void onPositionChanged(int position);
}
