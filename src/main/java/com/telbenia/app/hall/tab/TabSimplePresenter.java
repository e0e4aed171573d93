/*
 * Presents one hall tab: it asks HallPageController for the tab's modules and passes the
 * HallResult events it handles to a TabSimpleView. The request methods store navId and subNavId
 * first, and the result handlers compare each event's ids against them, so only this tab's results
 * are used. hallTabBean is the shared state: the first successful navigation result sets it, and
 * load-more, merging and per-module refresh all depend on it. onCreateView registers with
 * CoreEvents and detachView unregisters. postDelayRefresh debounces refreshes through a Handler
 * message that issues a non-cached module request.
 */
package com.telbenia.app.hall.tab;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telbenia.telbenia.service.report.ReportTracker;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModelData;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TabSimplePresenter extends BasePresenter<TabSimpleView> {

    /**
     * Companion instance that holds the nested RefreshHandler type and carries no state.
     */
    public static final Companion companion = new Companion(null);
    /**
     * navName and subNavName are set by loadTabData and written onto hallTabBean as its name and
     * key after each successful navigation result.
     */
    private String navName = "";
    private String subNavName = "";
    /**
     * navId and subNavId identify this tab. Every request method updates them first, and the
     * result handlers drop events whose ids differ.
     */
    private int navId;
    private int subNavId;
    private int subNavClassify = 1;
    private int refreshClassify;
    private HallTabBean hallTabBean;
    /**
     * Created together with the presenter, so Handler's no-argument constructor binds it to the
     * Looper of the thread that constructs the presenter.
     */
    private Companion.RefreshHandler refreshHandler = new Companion.RefreshHandler(this);

    @Override
    public void detachView() {
        // The view is kept: MVPCacheFragment attaches it only in onCreate. onCreateView registers
        // again when the view is rebuilt.
        CoreEvents.unregister(this);
    }

    @Override
    public void onCreateView() {
        // This pairs with the unregister in detachView, so events are handled only between view
        // creation and detach.
        super.onCreateView();
        CoreEvents.register(this);
    }

    public final void loadTabData(int nav, int subNav, String navName,
            String subNavName, int index, boolean cacheFirst) {
        Intrinsics.checkParameterIsNotNull(navName, "navName");
        Intrinsics.checkParameterIsNotNull(subNavName, "subNavName");
        // The ids are stored before the request so the matching NavigationResult passes the id
        // check in onHallModelsData, which also uses the names.
        this.navId = nav;
        this.subNavId = subNav;
        this.navName = navName;
        this.subNavName = subNavName;
        this.subNavClassify = index;
        Logger.info("HallFun_TabSimplePresenter",
                "requestModeData cacheFirst navid=" + nav + "subNavId=" + subNav);
        ServiceHelper.getService(HallPageController.class).requestHallMods(
                nav, subNav, index, cacheFirst);
    }

    /**
     * Updates the tab ids, requests a refresh for the given classify value, and then records a
     * list request through ReportTracker.
     */
    public final void refreshData(int nav, int subNav, int index, int classify) {
        this.navId = nav;
        this.subNavId = subNav;
        this.subNavClassify = index;
        this.refreshClassify = classify;
        Logger.info("HallFun_TabSimplePresenter", "refreshData navid=" + nav + "subNavId=" + subNav);
        ServiceHelper.getService(HallPageController.class).requestRefresh(nav,
                subNav, index, classify);
        ReportTracker.INSTANCE.reportReqListHp();
    }

    public final void loadMoreData() {
        // hallTabBean stays null until a successful NavigationResult for this tab has been
        // handled, so an earlier call only logs an error.
        if (this.hallTabBean == null) {
            Logger.error("HallFun_TabSimplePresenter",
                    "requestMoreModeData error: hallTabBean is null!");
            return;
        }
        (ServiceHelper.getService(HallPageController.class))
                .requestHallMoreMods(this.hallTabBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHallModelsData(HallResult.NavigationResult event)
            throws IllegalAccessException, InstantiationException {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Logger.info("HallFun_TabSimplePresenter",
                "onHallModelsData=,navid=" + this.navId + ",subNavid=" + this.subNavId
                        + ",event navid=" + event.getNavId() + ",event subnavid="
                        + event.getSubNavId());
        // Events for other tabs are ignored. For example, a presenter with navId 3 and subNavId 0
        // ignores an event carrying subNavId 1.
        if (event.getNavId() == this.navId && event.getSubNavId() == this.subNavId) {
            // A failure only shows the error text and leaves hallTabBean unchanged.
            if (!event.isSuccess()) {
                TabSimpleView view = getView();
                if (view != null) {
                    view.showError(event.getErrorMessage());
                }
            } else {
                HallTabBean tabBean;
                // On a reload the existing bean is updated in place: placeNewMod runs for each
                // incoming module against the current bean before setMods replaces its list.
                if (this.hallTabBean != null) {
                    // A successful event has to carry a tab. If it does not, Intrinsics.throwNpe
                    // throws a NullPointerException.
                    if (event.getTab() == null) {
                        Intrinsics.throwNpe();
                    }
                    for (HallModBean mod : event.getTab().getMods()) {
                        tabBean = this.hallTabBean;
                        if (tabBean == null) {
                            Intrinsics.throwNpe();
                        }
                        tabBean.placeNewMod(mod);
                    }
                    tabBean = this.hallTabBean;
                    if (tabBean == null) {
                        Intrinsics.throwNpe();
                    }
                    if (event.getTab() == null) {
                        Intrinsics.throwNpe();
                    }
                    tabBean.setMods(event.getTab().getMods());
                    if (event.getTab() != null) {
                        if (event.getTab() == null) {
                            Intrinsics.throwNpe();
                        }
                        // showTab, subIndex and selectedIndex are copied only when the incoming
                        // tab reports hasMods. Otherwise the earlier values stay.
                        if (event.getTab().getHasMods()) {
                            tabBean = this.hallTabBean;
                            if (tabBean == null) {
                                Intrinsics.throwNpe();
                            }
                            if (event.getTab() == null) {
                                Intrinsics.throwNpe();
                            }
                            tabBean.setShowTab(event.getTab().getShowTab());
                            tabBean = this.hallTabBean;
                            if (tabBean == null) {
                                Intrinsics.throwNpe();
                            }
                            if (event.getTab() == null) {
                                Intrinsics.throwNpe();
                            }
                            tabBean.setSubIndex(event.getTab().getSubIndex());
                            tabBean = this.hallTabBean;
                            if (tabBean == null) {
                                Intrinsics.throwNpe();
                            }
                            if (event.getTab() == null) {
                                Intrinsics.throwNpe();
                            }
                            tabBean.setSelectedIndex(event.getTab().getSelectedIndex());
                        }
                    }
                } else {
                    // On the first successful result, the event's tab object itself becomes
                    // hallTabBean.
                    this.hallTabBean = event.getTab();
                }
                tabBean = this.hallTabBean;
                if (tabBean == null) {
                    Intrinsics.throwNpe();
                }
                // Name and key are overwritten on every successful result with the values stored
                // by loadTabData.
                tabBean.setName(this.navName);
                tabBean = this.hallTabBean;
                if (tabBean == null) {
                    Intrinsics.throwNpe();
                }
                tabBean.setKey(this.subNavName);
                Logger.info("HallFun_TabSimplePresenter", "navName = %s, subNavName = %s", this.navName,
                        this.subNavName);
                TabSimpleView view = getView();
                if (view != null) {
                    if (event.getTab() == null) {
                        Intrinsics.throwNpe();
                    }
                    // The view receives the event's module list directly rather than reading it
                    // back from hallTabBean.
                    view.showModels(event.getTab().getMods());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHallMoreModelsData(HallResult.SubNavigationResult event)
            throws IllegalAccessException, InstantiationException {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (event.getNavId() != this.navId || event.getSubNavId() != this.subNavId) {
            return;
        }
        // While hallTabBean is still null, a successful result is dropped without touching the
        // view. A failure shows the error in either case.
        if (!event.isSuccess() || this.hallTabBean == null) {
            if (!event.isSuccess()) {
                TabSimpleView view = getView();
                if (view != null) {
                    view.showError(event.getErrorMessage());
                }
            }
        } else {
            if (event.getTab() == null) {
                Intrinsics.throwNpe();
            }
            // An empty page tells the view there is nothing more to load.
            if (event.getTab().isEmpty()) {
                TabSimpleView view = getView();
                if (view != null) {
                    view.showNoMore();
                }
            } else {
                if (this.hallTabBean == null) {
                    Intrinsics.throwNpe();
                }
                if (event.getTab() == null) {
                    Intrinsics.throwNpe();
                }
                // The result of mergeTab decides the redraw: true redraws the whole merged list,
                // and false appends only the incoming modules.
                if (this.hallTabBean.mergeTab(event.getTab())) {
                    TabSimpleView view = getView();
                    if (view != null) {
                        if (this.hallTabBean == null) {
                            Intrinsics.throwNpe();
                        }
                        view.showModels(this.hallTabBean.getMods());
                    }
                } else {
                    TabSimpleView view = getView();
                    if (view != null) {
                        if (event.getTab() == null) {
                            Intrinsics.throwNpe();
                        }
                        view.appendModels(event.getTab().getMods());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHallModRefreshData(HallResult.MoreDataResult event)
            throws IllegalAccessException, InstantiationException {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // MoreDataResult carries pageId and tabId, which are matched against navId and subNavId.
        if (event.getPageId() != this.navId || event.getTabId() != this.subNavId) {
            return;
        }
        if (!event.isSuccess() || this.hallTabBean == null) {
            if (!event.isSuccess()) {
                TabSimpleView view = getView();
                if (view != null) {
                    view.showError(event.getErrorMessage());
                }
            }
        } else {
            if (this.hallTabBean == null) {
                Intrinsics.throwNpe();
            }
            // Every module whose id equals the event's modId gets the new data, not only the first
            // match. A null moreData leaves the modules unchanged.
            for (HallModBean mod : this.hallTabBean.getMods()) {
                if (mod.getModId() == event.getModId()) {
                    HallModelData moreData = event.getMoreData();
                    if (moreData != null) {
                        mod.setModelData(moreData);
                    }
                }
            }
            // The full list is redrawn even when no module matched.
            TabSimpleView view = getView();
            if (view != null) {
                if (this.hallTabBean == null) {
                    Intrinsics.throwNpe();
                }
                view.showModels(this.hallTabBean.getMods());
            }
        }
    }

    /**
     * No tab id check happens here, so every HallModParamResult reaches the view. The same holds
     * for ValueResult in onSubClassifyChange.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAttachedToWindow(HallResult.HallModParamResult event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        TabSimpleView view = getView();
        if (view != null) {
            view.showModParam(event.getHallMode());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSubClassifyChange(HallResult.ValueResult event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        TabSimpleView view = getView();
        if (view != null) {
            view.setSubClassify(event.getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSelectNearbyPageEvent(HallResult.IntResult event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Boolean selected;
        // Only the value 1 marks the nearby page as selected, and any other value clears it.
        if (event.getValue() == 1) {
            selected = true;
        } else {
            selected = false;
        }

        this.nearbyPageSelected = selected;
    }


    /**
     * Starts false, so location reports cause no refresh until an IntResult with value 1 arrives.
     */
    private Boolean nearbyPageSelected = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLocationReportSuccess(HallResult.PageIdResult event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (this.nearbyPageSelected == null) {
            Intrinsics.throwNpe();
        }

        // The view refreshes only while the nearby page is marked selected. For example, after
        // values 1 and then 0, the flag is false and nothing refreshes.
        if (this.nearbyPageSelected!=null&&this.nearbyPageSelected) {
            TabSimpleView view = getView();
            if (view != null) {
                view.refreshView();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onForceRefreshTabFragment(HallResult.EmptyResult event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        TabSimpleView tempView = this.getView();
        boolean tempBisVisible;
        if (tempView != null) {
            tempBisVisible = tempView.isPageVisible();
        } else {
            tempBisVisible = false;
        }

        // The refresh happens only when a view is attached and reports itself visible, so hidden
        // tabs ignore the forced refresh.
        if (tempBisVisible) {
            tempView = this.getView();
            if (tempView != null) {
                tempView.refreshView();
            }
        }
    }

    public final void postDelayRefresh(int nav, int subNav, int subNavClassify) {
        Message msg = Message.obtain();
        msg.what = 1;
        Bundle data = new Bundle();
        // The ids go into the Bundle under the keys RefreshHandler reads, and also into the
        // fields, so the later result passes the id checks.
        data.putInt("tab_nav_id", nav);
        data.putInt("tab_sub_nav_id", subNav);
        data.putInt("arg_sub_nav_classify", subNavClassify);
        Intrinsics.checkExpressionValueIsNotNull(msg, "msg");
        msg.setData(data);
        this.navId = nav;
        this.subNavId = subNav;
        this.subNavClassify = subNavClassify;
        Logger.info("HallFun_TabSimplePresenter", "postDelayRefresh msg navid=" + nav + "subNavId=" + subNav);
        // Cancelling first debounces the refresh: calls at 0 ms and 200 ms leave only the second
        // message, which fires at 550 ms, so just one request is made.
        removeDelayRefresh();
        this.refreshHandler.sendMessageDelayed(msg, 350L);
    }

    public final void removeDelayRefresh() {
        Logger.info("HallFun_TabSimplePresenter",
                "removeDelayRefresh navid=" + this.navId + "subNavId=" + this.subNavId);
        // Drops every pending message with code 1, the only code postDelayRefresh posts.
        this.refreshHandler.removeMessages(1);
    }

    /**
     * Holder for the nested handler type. The public constructor taking DefaultConstructorMarker
     * only delegates to the private one.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }


        // Re-requests the tab's modules when the delayed refresh message arrives
        public static final class RefreshHandler extends Handler {


            public static final TabSimplePresenter.Companion.RefreshHandler.HandlerCompanion companion =
                    new TabSimplePresenter.Companion.RefreshHandler.HandlerCompanion(null);
            /**
             * Holds the presenter weakly, so a queued message does not keep the presenter strongly
             * reachable.
             */
            private final WeakReference<TabSimplePresenter> presenterRef;

            public RefreshHandler(TabSimplePresenter tabSimplePresenter) {
                Intrinsics.checkParameterIsNotNull(tabSimplePresenter, "tabSimplePresenter");
                this.presenterRef = new WeakReference<>(tabSimplePresenter);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Null messages and any code other than 1 are ignored.
                if (msg == null || msg.what != 1) {
                    return;
                }
                // The ids come from the message Bundle rather than the presenter, so the request
                // uses the values captured at post time. A missing key reads as 0.
                int navid = msg.getData().getInt("tab_nav_id");
                int subNavId = msg.getData().getInt("tab_sub_nav_id");
                int subNavClassify = msg.getData().getInt("arg_sub_nav_classify");
                Logger.info("HallFun_TabSimplePresenter",
                        "RefreshHandler:navid=" + navid + "subnavid=" + subNavId);
                HallPageController controller = ServiceHelper
                        .getService(HallPageController.class);
                // Unlike loadTabData, this always passes false for cacheFirst.
                controller.requestHallMods(navid, subNavId, subNavClassify, false);
            }

            public static final class HandlerCompanion {

                public HandlerCompanion(DefaultConstructorMarker $constructor_marker) {
                    this();
                }

                private HandlerCompanion() {
                }


            }
        }
    }
}
