/*
 * Shows the "more" list for one hall module. The base activity calls refreshData on every resume
 * and showCondition on each load-more gesture. Loaded data comes back through showMod, which here
 * remaps some module types and registers a style card factory before the base class displays the
 * bean.
 */
package com.telbenia.telbenia.community.ui.homepage.subpage;

import android.view.View;

import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.style.HallStyleManager;
import com.dalvenix.core.service.ServiceHelper;

import java.util.HashMap;

/**
 * 更多页
 */
public final class CommunityMoreActivity extends CommunityMoreBaseActivity {
    private HashMap _$_findViewCache;

    @Override
    public void showCondition() {
        // Load-more goes through the shared HallPageController service rather than through this
        // screen's presenter.
        ServiceHelper.getService(HallPageController.class).requestHallModMoreData2(getHallTabBean());
    }

    @Override
    public void refreshData() {
        ((HallModPresenter) getPresenter()).requestHallModData(getHallTabBean());
    }

    @Override
    public void showMod(HallModBean modBean) throws IllegalAccessException, InstantiationException {
        if (getHallTabBean().getStyle() != 0) {
            // 先转换部分模块类型，再按样式注册卡片
            if (modBean.getModType() == 36) {
                modBean.setModType(30);
            } else if (modBean.getModType() == 31) {
                modBean.setModType(20000);
            }

            Class aClass = HallStyleManager.getInstance().getStyleClass(modBean.getStyle());
            if (aClass != null) {
                getTabAdapter().registerFactory(getHallTabBean().getModType(), aClass);
            }
        }
        super.showMod(modBean);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A stored null reads back as a miss, so an id with no matching view is searched again on
        // every call.
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

}
