/*
 * Base hall page fragment. It sets up the hall layout and rank icon, keeps HallPageController told
 * which page and home type are current, and times the first load. setView starts the
 * index_load_time trace, and the first bindHallBean or the first showMessage ends it. initPage
 * registers the view styles and installs a PageViewFactory for the home type. When the page is
 * hidden it stops the voice player and posts a dismiss event. onDestroy drops the controller's
 * cache for this page. Subclasses change the icon, back action, navigation alignment and factory
 * through the overridable hooks.
 */
package com.telbenia.app.hall.hall.yule.page;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.room.RoomBasicMgrApi;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.hall.hall.yule.customview.orderVoice.OrderVoicePlayer;
import com.telbenia.app.modules.hall.R;
import com.telbenia.serviceapi.hall.model.HallBroadcastEvents;
import com.lansabex.utils.StatusBarUtil;
import com.fenlario.lib.apm.ApmManager;
import com.fenlario.module.hallpage.tab.HallTabFactory;
import com.fenlario.module.hallpage.style.HallStyleManager;
import com.fenlario.module.hallpage.style.HallStyleRegister;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.ui.home.HallPageFragment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public class HallNewFragment extends HallPageFragment {
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);
    /**
     * Makes the success path end the load trace at most once per fragment instance. errorReported
     * does the same for the error path, and the two flags are independent.
     */
    private boolean loadReported;
    private boolean errorReported;
    private HashMap viewCache;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_hall_new;
    }

    @Override
    public boolean isNavCenter() {
        return false;
    }


    /**
     * setView puts this icon on the back image view; HallBackPageFragment returns a back arrow
     * here.
     */
    public int getRankIconRes() {
        return R.drawable.hall_icon_rank;
    }

    @Override
    public boolean hasBackIcon() {
        return false;
    }

    @Override
    public void onBackClick(View view) {
        // In this base class the back view opens the rank screen. Subclasses that show a real back
        // icon override this.
        ARouter.getInstance().build("/hall/RankActivity").navigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only home type 0 fetches, when the page returns, the dispatch window's exposure config.
        if (getHomeType() == 0) {
            RoomServiceApi roomServiceApi = ServiceHelper.getService(RoomServiceApi.class);
            Intrinsics.checkExpressionValueIsNotNull(roomServiceApi, "SC.get(IRoomService::class.java)");
            RoomBasicMgrApi roomBasicMgr = roomServiceApi.getRoomBasicMgr();
            Intrinsics.checkExpressionValueIsNotNull(roomBasicMgr, "SC.get(IRoomService::class.java).roomBasicMgr");
            roomBasicMgr.getEffectMgr().requestRoomData();
        }

        // Set again on each resume, so the controller tracks this page after the user returns from
        // another page.
        ServiceHelper.getService(HallPageController.class).setCurrentPageId(this.getPageId(), this.getHomeType());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        StatusBarUtil.setDarkMode(this.mActivity);
    }


    @Override
    public void setView() {
        // The trace starts before the base setView, ahead of the first result that ends it.
        ApmManager.getTimeTracer().start("index_load_time");
        ServiceHelper.getService(HallPageController.class).setCurrentPageId(this.getPageId(), this.getHomeType());
        super.setView();
        ((ImageView) this._$_findCachedViewById(R.id.iv_hallpage_back_icon)).setImageResource(this.getRankIconRes());
        // With alpha 0 the status bar is fully transparent, and the back icon view is offset below
        // it.
        StatusBarUtil.setTranslucentForImageViewInFragment(this.mActivity, 0, (ImageView) this._$_findCachedViewById(R.id.iv_hallpage_back_icon));
    }

    @Override
    public void initPage() {
        HallStyleManager.Companion.getInstance().register2((HallStyleRegister) (new HallViewStyleRegister()));
        // HallBackPageFragment overrides this with a ToolbarPageViewFactory.
        this.setPageHelper((HallTabFactory) (new PageViewFactory(this.getHomeType())));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // When the page is hidden, the shared voice player stops and listeners are told to dismiss
        // broadcast views.
        OrderVoicePlayer.getInstance().stop();
        CoreEvents.post(new HallBroadcastEvents.DismissEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cache removal is keyed by both page id and home type, the same pair passed to
        // setCurrentPageId.
        ServiceHelper.getService(HallPageController.class).removeCache(this.getPageId(), this.getHomeType());
    }

    @Override
    public void bindHallBean(HallBean hallBean) {
        Intrinsics.checkParameterIsNotNull(hallBean, "hallBean");
        super.bindHallBean(hallBean);
        // Only the first successful bind ends the trace; later refreshes are not timed.
        if (!this.loadReported) {
            ApmManager.getTimeTracer().end("index_load_time");
            this.loadReported = true;
        }

    }

    @Override
    public void showMessage(String errorMsg) {
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        super.showMessage(errorMsg);
        // Only the first error ends the trace from this path.
        if (!this.errorReported) {
            ApmManager.getTimeTracer().end("index_load_time");
            this.errorReported = true;
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Same lookup rule as the other hall fragments: a miss searches the root view, and a
        // missing root returns null without caching.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * Unlike the subclasses' companions, this one has no newInstance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
