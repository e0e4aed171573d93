/*
 * Loads the hall page's navigation, tab module lists and per-module route data over the core
 * request layer, and answers every call by posting a result event on CoreEvents instead of
 * returning data. Navigation results are kept in a two-level map keyed by home type and then by
 * that type's current page id, so setCurrentPageId decides which stored bean getHallNavigation can
 * see. onStart must run first: it creates that map, subscribes to push id 1 and preloads home type
 * 0, whose response then requests the selected tab's modules. Failures become the same event types
 * carrying localized error text.
 */
package com.fenlario.module.hallpage.service;

import com.qualara.module.hallpage.hallimpl.R;
import com.google.protobuf.nano.MessageNano;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.fenlario.module.hallpage.hallapi.api.bean.Flag;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallItemInfo;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModelData;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.fenlario.module.hallpage.service.request.HallBaseRequest;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.http2.CachePolicy;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.util.ConfigStore;
import com.dalvenix.core.util.StringUtils;
import app.trends.ConfigProtos;

import java.util.HashMap;
import java.util.Map;

/**
 * 大厅页面/导航页面服务
 */
public class HallSvr extends BaseService implements HallPageController, PushListener {

    private static final String TAG = "HallSvr";
    /**
     * Prefix of the navigation cache key; the home type is appended, so home type 1 uses
     * "cachekey_1". requestHallNavigation and sendRefreshRequest build the same key, so a refresh
     * and a normal load of one home type share one cache entry.
     */
    private static final String CACHEKEY = "cachekey_";
    /**
     * Outer key is the home type, inner key the page id for that type at store time. Each
     * navigation response replaces the whole inner map with a single entry, so at most one bean
     * per home type is kept.
     */
    private HashMap<Integer, HashMap<Integer, HallBean>> mHallBeanHashMap;
    /**
     * Passed to HallBean.create as the last selected sub navigation and returned by
     * getHallSubNavigationDefaultId; its only assignment in this class is this initializer.
     */
    private volatile int mSubNavigationLastSelected = -1;
    /**
     * Page id for home types other than 1 and 2; also the only page id getCurrentPageId returns.
     */
    private int mCurrentPageId;
    /**
     * Chosen by getPageIdForType, sendRefreshRequest and setCurrentPageId when homeType is 1.
     */
    private int mCurrentCommunityPageId = 0;//社群pageId
    /**
     * Chosen by the same three methods when homeType is 2.
     */
    private int mCurrentDiscoverPageId = 0;//找人pageId

    @Override
    public void onStart(ManagedService... managedServices) {
        super.onStart(managedServices);

        // Created before the listener is registered and the preload is sent, because push handling
        // and every navigation response read or write this map.
        mHallBeanHashMap = new HashMap<>();

        // Push id 1 here matches the id that onPush filters on; RoomNotice is the message type
        // expected for it.
        PushDispatcher.getInstance().registerPushListener(
                this, 1, ConfigProtos.RoomNotice.class);

        // Uses home type 0, so the preload fills the main page entry and, through the preload
        // flag, also fetches its modules.
        requestHallNavigation(true); // 预加载
    }

    @Override
    public void onLogin() {
        super.onLogin();
    }

    /**
     * Convenience form for the main hall, home type 0.
     */
    public void requestHallNavigation(boolean isPreLoad) {
        requestHallNavigation(isPreLoad, 0);
    }

    /**
     * Fetches one home type's page config and posts a HallBeanResult only when the navigation
     * differs from what is stored. isPreLoad selects short link instead of long link and, on
     * success, also triggers the module request for the selected tab.
     */
    @Override
    public void requestHallNavigation(final boolean isPreLoad, final int homeType) {
        Logger.debug(TAG, "requestHallNavigation run preLoad: %b  homeType: %d", isPreLoad, homeType);

        ConfigProtos.PageRequest pageRequestBuf = new ConfigProtos.PageRequest();
        // Page id depends on the home type: 1 and 2 have their own ids, every other value uses
        // mCurrentPageId.
        pageRequestBuf.pageId = getPageIdForType(homeType);
        pageRequestBuf.type = homeType;

        final HallBaseRequest.HomeNavRequest request = new HallBaseRequest.HomeNavRequest(pageRequestBuf) {
            @Override
            public String getCacheKey() {
                return CACHEKEY + homeType;
            }

            @Override
            public void onResponse(ConfigProtos.PageConfig pageConfig, boolean isCache) {
                super.onResponse(pageConfig, isCache);

                Logger.debug(TAG, "requestHallNavigation onResponse, isPreLoad = %b, is_remember=%b, homeType=%d fromCache=%b", isPreLoad,pageConfig.isRemember,homeType,isCache);

                Logger.debug(TAG, "requestHallNavigation onResponse! isPreLoad = %b, response=%s!", isPreLoad, pageConfig);

                // Saved tab position for this home type from ConfigStore, or -1 when none was
                // saved.
                final int defaultPosition = getHallNavigationDefaultPos(homeType);

                HallBean hallBean = HallBean.create(defaultPosition, mSubNavigationLastSelected, pageConfig);
                //检查数据一致性
                if(isNavigationChanged(homeType, hallBean) == false){
                    // Same title as the stored bean: nothing is stored, no modules are requested
                    // and no event is posted, so listeners keep their current data. A first
                    // response for a home type always passes, since no bean is stored yet.
                    Logger.debug(TAG, "no update list fromCache=%s!, md5=%s", isCache,hallBean.getTitle());
                    return;
                }else{
                    if(getHallNavigation(homeType) != null){
                        Logger.debug(TAG, " update list fromCache=%s!,new_md5=%s, old_md5=%s", isCache,hallBean.getTitle(),getHallNavigation(homeType).getTitle());
                    }else{
                        Logger.debug(TAG, "update list fromCache=%s!, md5=%s", isCache,hallBean.getTitle());
                    }
                }
                // Stored under the page id current at response time; if setCurrentPageId changes
                // it later, getHallNavigation for this type returns null until the next response.
                HashMap<Integer, HallBean> map = new HashMap<>();
                map.put(getPageIdForType(homeType), hallBean);
                mHallBeanHashMap.put(homeType, map);//刷新要用到

                if (isPreLoad) { // 启动时立刻请求一次mod

                    Logger.debug(TAG, "preLoad requestHallMods: navId=%d, subNavId=%d", hallBean.getSelectedSubNav(), hallBean.getSelectedModel());

                    // Uses the two-argument overload, so modules are requested with classify 1 and
                    // network-first policy; the result arrives later as a NavigationResult.
                    requestHallMods(hallBean.getSelectedSubNav(), hallBean.getSelectedModel());
                }

                // Posted after the bean is stored, so a listener calling
                // getHallNavigation(homeType) from the event already sees the new bean.
                CoreEvents.post(new HallResult.HallBeanResult(hallBean,homeType)); // 返回navs
            }

            @Override
            public boolean shortLinkSupport() {
                // Preload goes only over the short link, later loads only over the long link; the
                // two flags are always opposite.
                return isPreLoad; // 启动时，网络优先
            }

            @Override
            public boolean longLinkSupport() {
                return !isPreLoad;
            }

            @Override
            public void onError(CoreException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                Logger.warn(TAG, "requestHallNavigation onError: %s", exception.getMessage());
                // Error code -1 maps to the network-error text and any other code to the
                // data-error text. Both events carry the home type, as the success event does.
                if (exception.getErrorCode() == -1) {
                    CoreEvents.post(new HallResult.HallBeanResult(homeType, BaseApp.getContext().getString(R.string.hall_net_error)));
                } else {
                    CoreEvents.post(new HallResult.HallBeanResult(homeType, BaseApp.getContext().getString(R.string.hall_data_error)));
                }
            }
        };
        request.execute(CachePolicy.NetFirst); // 网络优先
    }

    /**
     * Convenience form for the main hall, home type 0.
     */
    public HallBean getHallNavigation() {
        return getHallNavigation(0);
    }

    @Override
    public HallBean getHallNavigation(int homeType) {
        // Null when the home type was never loaded, when the stored inner map was emptied by
        // removeCache, or when the type's page id changed since the bean was stored.
        HashMap<Integer, HallBean> map = mHallBeanHashMap.get(homeType);
        return map != null ? map.get(getPageIdForType(homeType)) : null;
    }

    /**
     * Defaults to classify 1 and network-first policy.
     */
    public void requestHallMods(int navId, int subNavId) {
        requestHallMods(navId, subNavId, false);
    }

    /**
     * Keeps the given classify and uses network-first policy.
     */
    public void requestHallMods(int navId, int subNavId, int classify) {
        requestHallMods(navId, subNavId, classify, false);
    }

    /**
     * Defaults to classify 1; the flag only picks the cache policy.
     */
    public void requestHallMods(int navId, int subNavId, boolean useCacheFirst) {
        requestHallMods(navId, subNavId, 1, useCacheFirst);
    }

    /**
     * Requests the first page of a tab's module list and posts it as a NavigationResult keyed by
     * navId and subNavId; both success and failure are reported through that event type.
     */
    @Override
    public void requestHallMods(final int navId, final int subNavId, final int classify, final boolean useCacheFirst) {
        Logger.info(TAG, "requestHallMods run!navid=" + navId + ",subNavId=" + subNavId+",useCacheFirst="+useCacheFirst);

        ConfigProtos.ModuleListRequest moduleRequest = new ConfigProtos.ModuleListRequest();
        moduleRequest.navId = navId;
        moduleRequest.subNavId = subNavId;
        // modId 0, index 0 and isEnd false describe the start of the list; requestHallMoreMods
        // fills these from the tab bean to continue paging.
        moduleRequest.modId = 0;
        moduleRequest.index = 0;
        moduleRequest.isEnd = false;
        moduleRequest.classify = classify;

        final HallBaseRequest.HomeModRequest request = new HallBaseRequest.HomeModRequest(moduleRequest) {

            @Override
            public void onResponse(ConfigProtos.ModuleList moduleList, boolean isCache) {
                super.onResponse(moduleList, isCache);
                Logger.debug(TAG, "requestHallMods onResponse! fromCache = %b", isCache);

                HallTabBean sub = new HallTabBean();
                sub.setNavId(navId);
                sub.setTabType(subNavId);
                // A fresh tab bean is built per response rather than reusing a stored one, so each
                // event carries only this response's modules.
                sub.applyMods(moduleList.list);
                CoreEvents.post(new HallResult.NavigationResult(navId, subNavId, sub));

            }

            @Override
            public void onError(CoreException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                Logger.warn(TAG, "requestHallMods onError: %s", exception.getMessage());
                // Same error split as the navigation request, with the error event still keyed by
                // navId and subNavId so the right tab can show it.
                if (exception.getErrorCode() == -1) {
                    CoreEvents.post(new HallResult.NavigationResult(navId, subNavId, BaseApp.getContext().getString(R.string.hall_net_error)));
                } else {
                    CoreEvents.post(new HallResult.NavigationResult(navId, subNavId, BaseApp.getContext().getString(R.string.hall_data_error)));
                }
            }

            @Override
            public String getCacheKey() {
                // Each tab gets its own cache entry; navId 3 and subNavId 7 append "_3_7" to the
                // base key.
                return super.getCacheKey() + "_" + navId + "_" + subNavId;
            }
        };
        // Cache-first lets a tab show stored modules before the network answers; otherwise the
        // network is tried first.
        request.execute(useCacheFirst ? CachePolicy.CacheFirst : CachePolicy.NetFirst);
    }

    /**
     * Loads a further page of a tab's modules, continuing from the paging state held in the given
     * tab bean, and posts a SubNavigationResult so listeners can tell appended pages from first
     * loads.
     */
    @Override
    public void requestHallMoreMods(HallTabBean bean) {
        // A null bean only logs; no event is posted, so a listener waiting for this page gets no
        // answer.
        if (bean == null) {
            Logger.error(TAG, "requestHallMoreMods error: tabBean is null!");
            return;
        }

        Logger.info(TAG, "requestHallMoreMods run!");

        final int navId = bean.getNavId();
        final int subNavId = bean.getTabType();

        ConfigProtos.ModuleListRequest moduleRequest = new ConfigProtos.ModuleListRequest();
        moduleRequest.navId = navId;
        moduleRequest.subNavId = subNavId;
        // The tab's selected index is sent as modId, its sub index as index and its showTab flag
        // as isEnd.
        moduleRequest.modId = bean.getSelectedIndex();
        moduleRequest.index = bean.getSubIndex();
        moduleRequest.isEnd = bean.getShowTab();

        HallBaseRequest.HomeModRequest request = new HallBaseRequest.HomeModRequest(moduleRequest) {
            @Override
            public void onResponse(ConfigProtos.ModuleList moduleList, boolean isCache) {
                super.onResponse(moduleList, isCache);
                Logger.info(TAG, "requestHallMoreMods onResponse!");

                HallTabBean sub = new HallTabBean();
                sub.setNavId(navId);
                sub.setTabType(subNavId);
                sub.applyMods(moduleList.list);
                CoreEvents.post(new HallResult.SubNavigationResult(navId, subNavId, sub));
            }

            @Override
            public void onError(CoreException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                Logger.warn(TAG, "requestHallMoreMods onError: %s", exception.getMessage());
                if (exception.getErrorCode() == -1) {
                    CoreEvents.post(new HallResult.SubNavigationResult(navId, subNavId, BaseApp.getContext().getString(R.string.hall_net_error)));
                } else {
                    CoreEvents.post(new HallResult.SubNavigationResult(navId, subNavId, BaseApp.getContext().getString(R.string.hall_data_error)));
                }
            }
        };
        // No policy argument, so the request layer's default policy and cache key are used.
        request.execute();
    }

    /**
     * Fetches route data for one module at the bean's own index, stores it into the caller's bean
     * and posts that same bean in a ModRefreshResult.
     */
    @Override
    public void requestHallModData(final HallModBean modBean) {
        // Null input only logs and posts nothing.
        if (modBean == null) {
            Logger.error(TAG, "requestHallModData error: modBean is null!");
            return;
        }

        Logger.info(TAG, "requestHallModData run!");

        final int navId = modBean.getNavId();
        final int subNavId = modBean.getSubNavId();
        final int modId = modBean.getModId();

        ConfigProtos.NavEntry navEntryRequest = new ConfigProtos.NavEntry();
        navEntryRequest.navId = navId;
        navEntryRequest.subNavId = subNavId;
        navEntryRequest.modId = modId;
        navEntryRequest.index = modBean.getIndex();
        navEntryRequest.moreRule = modBean.getMoreRule();

        HallBaseRequest.HomeCtrlBtnRequest request = new HallBaseRequest.HomeCtrlBtnRequest(navEntryRequest) {
            @Override
            public void onResponse(ConfigProtos.RouteItem routeItem, boolean isCache) {
                super.onResponse(routeItem, isCache);
                Logger.info(TAG, "requestHallModData onResponse!");

                // Mutates the bean passed by the caller, so any holder of that bean sees the new
                // route item even before the event is handled.
                modBean.setRouteItem(routeItem);
                CoreEvents.post(new HallResult.ModRefreshResult(navId, subNavId, modId, modBean));
            }

            @Override
            public void onError(CoreException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                Logger.warn(TAG, "requestHallModData onError: %s", exception.getMessage());
                if (exception.getErrorCode() == -1) {
                    CoreEvents.post(new HallResult.ModRefreshResult(navId, subNavId, modId, BaseApp.getContext().getString(R.string.hall_net_error)));
                } else {
                    CoreEvents.post(new HallResult.ModRefreshResult(navId, subNavId, modId, BaseApp.getContext().getString(R.string.hall_data_error)));
                }
            }
        };
        request.execute();
    }

    /**
     * Like requestHallModData but sends index -1 and the module's first classify, stores the route
     * item in the caller's bean and posts ModRefreshBeanResult.
     */
    @Override
    public void requestHallModData2(final HallModBean modBean) {
        if (modBean == null) {
            Logger.error(TAG, "requestHallModData2 error: modBean is null!");
            return;
        }

        Logger.info(TAG, "requestHallModData2 run!");

        final int navId = modBean.getNavId();
        final int subNavId = modBean.getSubNavId();
        final int modId = modBean.getModId();

        ConfigProtos.NavEntry navEntryRequest = new ConfigProtos.NavEntry();
        navEntryRequest.navId = navId;
        navEntryRequest.subNavId = subNavId;
        navEntryRequest.modId = modId;
        navEntryRequest.index = -1; // mod切换
        navEntryRequest.moreRule = modBean.getMoreRule();
        // Only the first classify entry is sent; with a null or empty array modClassify keeps its
        // default value.
        if (modBean.getModClassify() != null && modBean.getModClassify().length > 0) {
            navEntryRequest.modClassify = modBean.getModClassify()[0];
        }

        HallBaseRequest.HomeCtrlBtnRequest request = new HallBaseRequest.HomeCtrlBtnRequest(navEntryRequest) {
            @Override
            public void onResponse(ConfigProtos.RouteItem routeItem, boolean isCache) {
                super.onResponse(routeItem, isCache);
                Logger.info(TAG, "requestHallModData2 onResponse!");

                modBean.setRouteItem(routeItem);

                CoreEvents.post(new HallResult.ModRefreshBeanResult(navId, subNavId, modId, modBean));
            }

            @Override
            public void onError(CoreException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                Logger.warn(TAG, "requestHallModData2 onError: %s", exception.getMessage());
                if (exception.getErrorCode() == -1) {
                    CoreEvents.post(new HallResult.ModRefreshBeanResult(navId, subNavId, modId, BaseApp.getContext().getString(R.string.hall_net_error)));
                } else {
                    CoreEvents.post(new HallResult.ModRefreshBeanResult(navId, subNavId, modId, BaseApp.getContext().getString(R.string.hall_data_error)));
                }
            }
        };
        request.execute();
    }

    /**
     * Fetches more route data for a module at the bean's index and posts it wrapped in a new
     * HallModelData; unlike requestHallModData the caller's bean is not changed.
     */
    public void requestHallModMoreData(final HallModBean modBean) {
        if (modBean == null) {
            Logger.error(TAG, "requestHallModMoreData error: modBean is null!");
            return;
        }

        Logger.info(TAG, "requestHallModMoreData run!");

        final int navId = modBean.getNavId();
        final int subNavId = modBean.getSubNavId();
        final int modId = modBean.getModId();

        ConfigProtos.NavEntry navEntryRequest = new ConfigProtos.NavEntry();
        navEntryRequest.navId = navId;
        navEntryRequest.subNavId = subNavId;
        navEntryRequest.modId = modId;
        navEntryRequest.index = modBean.getIndex();
        navEntryRequest.moreRule = modBean.getMoreRule();

        HallBaseRequest.HomeCtrlBtnRequest request = new HallBaseRequest.HomeCtrlBtnRequest(navEntryRequest) {
            @Override
            public void onResponse(ConfigProtos.RouteItem routeItem, boolean fromCache) {
                super.onResponse(routeItem, fromCache);
                Logger.info(TAG, "requestHallModMoreData onResponse!");

                // The new data object carries the ids so listeners can match it to the module it
                // belongs to.
                HallModelData data = new HallModelData(navId, subNavId, modId, routeItem);
                CoreEvents.post(new HallResult.MoreDataResult(navId, subNavId, modId, data));
            }

            @Override
            public void onError(CoreException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                Logger.warn(TAG, "requestHallModMoreData onError: %s", exception.getMessage());
                if (exception.getErrorCode() == -1) {
                    CoreEvents.post(new HallResult.MoreDataResult(navId, subNavId, modId, BaseApp.getContext().getString(R.string.hall_net_error)));
                } else {
                    CoreEvents.post(new HallResult.MoreDataResult(navId, subNavId, modId, BaseApp.getContext().getString(R.string.hall_data_error)));
                }
            }
        };
        request.execute();
    }

    /**
     * Like requestHallModMoreData but also sends the first classify entry when present and posts
     * MoreDataOnlyResult instead.
     */
    @Override
    public void requestHallModMoreData2(final HallModBean modBean) {
        if (modBean == null) {
            Logger.error(TAG, "requestHallModMoreData2 error: modBean is null!");
            return;
        }

        Logger.info(TAG, "requestHallModMoreData2 run!");

        final int navId = modBean.getNavId();
        final int subNavId = modBean.getSubNavId();
        final int modId = modBean.getModId();

        ConfigProtos.NavEntry navEntryRequest = new ConfigProtos.NavEntry();
        navEntryRequest.navId = navId;
        navEntryRequest.subNavId = subNavId;
        navEntryRequest.modId = modId;
        navEntryRequest.index = modBean.getIndex();
        navEntryRequest.moreRule = modBean.getMoreRule();
        // Same first-entry rule as requestHallModData2; a null or empty array leaves modClassify
        // unset.
        if (modBean.getModClassify() != null && modBean.getModClassify().length > 0) {
            navEntryRequest.modClassify = modBean.getModClassify()[0];
        }

        HallBaseRequest.HomeCtrlBtnRequest request = new HallBaseRequest.HomeCtrlBtnRequest(navEntryRequest) {
            @Override
            public void onResponse(ConfigProtos.RouteItem routeItem, boolean fromCache) {
                super.onResponse(routeItem, fromCache);
                Logger.info(TAG, "requestHallModMoreData2 onResponse!");

                HallModelData data = new HallModelData(navId, subNavId, modId, routeItem);
                CoreEvents.post(new HallResult.MoreDataOnlyResult(navId, subNavId, modId, data));
            }

            @Override
            public void onError(CoreException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                Logger.warn(TAG, "requestHallModMoreData2 onError: %s", exception.getMessage());
                if (exception.getErrorCode() == -1) {
                    CoreEvents.post(new HallResult.MoreDataOnlyResult(navId, subNavId, modId, BaseApp.getContext().getString(R.string.hall_net_error)));
                } else {
                    CoreEvents.post(new HallResult.MoreDataOnlyResult(navId, subNavId, modId, BaseApp.getContext().getString(R.string.hall_data_error)));
                }
            }
        };
        request.execute();
    }

    /**
     * Sends an empty TypeInfo to clear the footprint list and reports the outcome as a Flag event
     * in both cases.
     */
    @Override
    public void requestCleanMyFootPrint() {
        ConfigProtos.TypeInfo typeInfo = new ConfigProtos.TypeInfo();
        HallBaseRequest.ClearHomeFootPrintRequest request = new HallBaseRequest.ClearHomeFootPrintRequest(typeInfo) {
            @Override
            public void onResponse(ConfigProtos.FlagConfig flagConfig, boolean fromCache) {
                super.onResponse(flagConfig, fromCache);
                Logger.info(TAG, "requestCleanMyFootPrint onResponse!");

                // Flag(true) on success and Flag(false) on error, so a listener always gets
                // exactly one Flag per call.
                Flag flag = new Flag(true);
                CoreEvents.post(flag);
            }

            @Override
            public void onError(CoreException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                Flag flag = new Flag(false);
                CoreEvents.post(flag);
                Logger.warn(TAG, "requestCleanMyFootPrint onError: %s", exception.getMessage());
            }
        };
        request.execute();
    }


    /**
     * Refreshes with home type 0 through the three-argument overload.
     */
    @Override
    public void requestRefresh(int navId, int subNavId) {
        requestRefresh(navId, subNavId, 0);
    }

    public void requestRefresh(int navId, int subNavId, int defPos) {
        requestRefresh(navId, subNavId, 1, 0);
    }

    /**
     * 刷新navigation、item
     *
     * @param navId
     * @param subNavId
     */
    @Override
    public void requestRefresh(int navId, int subNavId, int subClassify, int homeType) {
        // Reloads the tab's first page of modules with network-first policy, then re-fetches the
        // page config; the two requests are sent one after the other without waiting for each
        // other.
        requestHallMods(navId, subNavId, subClassify); // 刷新具体的リストtab
        sendRefreshRequest(navId, subNavId, subClassify, homeType);
    }

    /**
     * Re-fetches a home type's page config and stores the result without the title comparison; on
     * success no event is posted, only errors are reported.
     */
    private void sendRefreshRequest(int navId, int subNavId, int subClassify, final int homeType) {

        Logger.debug(TAG, "requestRefresh run navId： %d subNavId: %d  subClassify: %d  homeType: %d", navId, subNavId, subClassify, homeType);

        ConfigProtos.PageRequest pageRequestBuf = new ConfigProtos.PageRequest();
        // Same page id choice as getPageIdForType, written out here.
        if (isCommunityType(homeType)) { // 社群的pageId
            pageRequestBuf.pageId = mCurrentCommunityPageId;
        } else if(isDiscoverType(homeType)){ // 找人的pageId
            pageRequestBuf.pageId = mCurrentDiscoverPageId;
        }else{
            pageRequestBuf.pageId = mCurrentPageId;
        }
        pageRequestBuf.type = homeType;

        HallBaseRequest.HomeNavRequest navRequest = new HallBaseRequest.HomeNavRequest(pageRequestBuf) {
            @Override
            public String getCacheKey() {
                return CACHEKEY + homeType;
            }

            @Override
            public void onResponse(ConfigProtos.PageConfig pageConfig, boolean isCache) {
                super.onResponse(pageConfig, isCache);

                Logger.debug(TAG, "requestRefresh onResponse, is_remember=%b!", pageConfig.isRemember);

                final int defaultPosition = getHallNavigationDefaultPos(homeType);

                // The stored bean is replaced unconditionally, so a later getHallNavigation
                // returns this bean even when nothing changed.
                HallBean hallBean = HallBean.create(defaultPosition, mSubNavigationLastSelected, pageConfig);
                if(getHallNavigation(homeType) != null){
                    Logger.debug(TAG, "update list fromCache=%s!, new_md5=%s, old_md5=%s", isCache,hallBean.getTitle(),getHallNavigation(homeType).getTitle());
                }

                HashMap<Integer, HallBean> map = new HashMap<>();
                map.put(getPageIdForType(homeType), hallBean);
                mHallBeanHashMap.put(homeType, map);
            }

            @Override
            public void onError(CoreException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                Logger.warn(TAG, "requestRefresh onError: %s", exception.getMessage());
                // Errors post HallBeanResult, the same event type requestHallNavigation uses, so a
                // listener cannot tell from the type which request failed.
                if (exception.getErrorCode() == -1) {
                    CoreEvents.post(new HallResult.HallBeanResult(homeType, BaseApp.getContext().getString(R.string.hall_net_error)));
                } else {
                    CoreEvents.post(new HallResult.HallBeanResult(homeType, BaseApp.getContext().getString(R.string.hall_data_error)));
                }
            }
        };
        navRequest.execute();
    }

    /**
     * Sends the location taken from locationInfo, which must not be null, and posts a PageIdResult
     * with the interval returned by the server.
     */
    @Override
    public void requestPeopleNearby(HallItemInfo locationInfo) {

        ConfigProtos.LocationResult locationResult = new ConfigProtos.LocationResult();

        ConfigProtos.AddressInfo addressInfo = new ConfigProtos.AddressInfo();
        // Each address field is copied from the HallItemInfo getter named beside it.
        addressInfo.latitude = locationInfo.getWeight(); // 定位坐标，北纬
        addressInfo.longitude = locationInfo.getRatio(); // 定位坐标，东经
        addressInfo.province = locationInfo.getTitle(); // 省
        addressInfo.municipality = locationInfo.getSubtitle(); // 市
        addressInfo.county = locationInfo.getIconUrl(); // 县
        addressInfo.addressDetail = locationInfo.getJumpUrl(); // 详细地址
        locationResult.info = addressInfo;

        HallBaseRequest.PeopleNearbyRequest request = new HallBaseRequest.PeopleNearbyRequest(locationResult) {
            @Override
            public void onResponse(ConfigProtos.IntervalConfig intervalConfig, boolean fromCache) {
                super.onResponse(intervalConfig, fromCache);
                Logger.info(TAG, "requestPeopleNearby onResponse!");

                // The posted value is the server's interval for the next refresh.
                HallResult.PageIdResult result = new HallResult.PageIdResult(intervalConfig.interval);

                CoreEvents.post(result); // 返回下次刷新周期
            }

            @Override
            public void onError(CoreException exception, boolean fromCache) {
                // Failures are only logged; no event is posted.
                super.onError(exception, fromCache);
                Logger.warn(TAG, "requestPeopleNearby onError: %s", exception.getMessage());
            }
        };
        request.execute();

    }

    /**
     * Sends a location-off request; neither success nor failure posts an event.
     */
    @Override
    public void requestLocationOff() {

        ConfigProtos.EmptyResponse response = new ConfigProtos.EmptyResponse();

        HallBaseRequest.LocationOffRequest request = new HallBaseRequest.LocationOffRequest(response) {
            @Override
            public void onResponse(ConfigProtos.EmptyRequest emptyRequest, boolean fromCache) {
                super.onResponse(emptyRequest, fromCache);
                Logger.info(TAG, "requestLocationOff onResponse!");
            }

            @Override
            public void onError(CoreException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                Logger.warn(TAG, "requestLocationOff onError: %s", exception.getMessage());
            }
        };
        request.execute();
    }

    /**
     * Asks for the distance to one friend and posts a HallStateResult with a success flag.
     */
    public void requestFriendDistance(long friendId) {
        ConfigProtos.FriendRequest fr = new ConfigProtos.FriendRequest();
        fr.friendId = friendId;
        HallBaseRequest.FriendDistanceRequest request = new HallBaseRequest.FriendDistanceRequest(fr) {
            @Override
            public void onResponse(ConfigProtos.DistanceInfo distanceInfo, boolean fromCache) {
                super.onResponse(distanceInfo, fromCache);
                Logger.info(TAG, "requestFriendDistance onResponse!");
                HallResult.HallStateResult result = new HallResult.HallStateResult(true, distanceInfo);
                CoreEvents.post(result);
            }

            @Override
            public void onError(CoreException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                Logger.warn(TAG, "requestFriendDistance onError: %s", exception.getMessage());
                // On failure the distance is null, so listeners must check the flag before reading
                // it.
                HallResult.HallStateResult result = new HallResult.HallStateResult(false, null);
                CoreEvents.post(result);
            }
        };
        request.execute();
    }

    /**
     * No network call; only posts an empty event for listeners to refresh.
     */
    @Override
    public void requestRefreshCollection() {
        HallResult.VoidResult event = new HallResult.VoidResult();
        CoreEvents.post(event);
    }

    /**
     * Key is the fixed prefix plus the home type, so home type 2 uses
     * "hall_last_select_position2"; each home type keeps its own saved position.
     */
    @Override
    public void setHallNavigationDefaultPos(int homeType, int currentPos) {
        Logger.info(TAG, "setHallNavigationDefaultPos: " + currentPos);
        ConfigStore config = ConfigStore.getDefault(BaseApp.getContext());
        config.putInt("hall_last_select_position" + homeType, currentPos);
    }

    /**
     * Returns -1 when nothing was saved for this home type; the value feeds HallBean.create as the
     * default position.
     */
    public int getHallNavigationDefaultPos(int homeType) {
        ConfigStore store = ConfigStore.getDefault(BaseApp.getContext());
        return store.getInt("hall_last_select_position" + homeType, -1);
    }

    public int getHallSubNavigationDefaultId() {
        return mSubNavigationLastSelected;
    }

    @Override
    public void setHallSubNavigationDefaultPos(int currentPos) {
        Logger.info(TAG, "setHallSubNavigationDefaultPos: " + currentPos);
    }

    /**
     * No network call; these three event methods each post an empty result event of a distinct
     * type.
     */
    @Override
    public void showHomeViewPager() {
        HallResult.PlainResult event = new HallResult.PlainResult();
        CoreEvents.post(event);
    }

    @Override
    public void hiddenHomeViewPager() {
        HallResult.MarkerResult event = new HallResult.MarkerResult();
        CoreEvents.post(event);
    }

    public void pathFollowBack() {
        HallResult.SignalResult event = new HallResult.SignalResult();
        CoreEvents.post(event);
    }

    /**
     * Only push id 1, the id registered in onStart, is dispatched; other ids are logged and
     * dropped.
     */
    @Override
    public void onPush(int id, MessageNano messageNano, Map<String, String> map) {
        Logger.info(TAG, "HallBroadcast success id = " + id);
        if (id == 1) {
            dispatchHallPush(messageNano);
        }
    }

    private void dispatchHallPush(MessageNano messageNano) {
        // Messages of any other type under id 1 are ignored.
        if (messageNano instanceof ConfigProtos.RoomNotice) {
            ConfigProtos.RoomNotice roomNotice = (ConfigProtos.RoomNotice) messageNano;
            HallResult.FriendBroadcastResult event = new HallResult.FriendBroadcastResult(roomNotice);
            // Sent through the inherited postEvent rather than CoreEvents.post used elsewhere
            // here.
            postEvent(event);
        }
    }

    /**
     * Removes the entry for the given page id, which need not be the current one; if it is the
     * current one, getHallNavigation returns null and the next navigation response counts as
     * changed. Unknown home types are ignored.
     */
    @Override
    public void removeCache(int pageId, int homeType) {
        // 删除mHallBeanHashMap中pageId对应的缓存
        HashMap<Integer, HallBean> map = mHallBeanHashMap.get(homeType);
        if (map != null) {
            map.remove(pageId);
        }
    }

    @Override
    public int getCurrentPageId() {
        // Only the page id for home types other than 1 and 2; community and discover ids are not
        // returned here.
        return mCurrentPageId;
    }

    @Override
    public void setCurrentPageId(int pageId, int homeType) {
        // Changes which inner key later stores and lookups for this home type use. For example,
        // setting 5 for home type 1 makes getHallNavigation(1) look up key 5, so a bean stored
        // under 0 is no longer found.
        if (isCommunityType(homeType)) {
            mCurrentCommunityPageId = pageId;
        }else if(isDiscoverType(homeType)){
            mCurrentDiscoverPageId = pageId;
        }else {
            mCurrentPageId = pageId;
        }
    }

    /**
     * Home type 1 maps to the community id, 2 to the discover id, every other value to
     * mCurrentPageId.
     */
    private int getPageIdForType(int type) {
        if (isCommunityType(type)) {
            return mCurrentCommunityPageId;
        }else if(isDiscoverType(type)){
            return mCurrentDiscoverPageId;
        }
        return mCurrentPageId;
    }

    // 导航发生变化时才重新刷新一次
    private boolean isNavigationChanged(int homeType, HallBean newBean) {
        final HallBean oldBean = getHallNavigation(homeType); // 当前已经加载的导航tag获取
        // Defaults to changed so the first response for a home type is always stored; otherwise
        // only the titles are compared, with StringUtils.equals handling null titles.
        boolean changed = true;
        if(oldBean != null){
            String oldTitle = oldBean.getTitle();
            String newTitle = newBean.getTitle();
            changed =  !StringUtils.equals(oldTitle, newTitle);
        }
        return changed;
    }

    private boolean isCommunityType(int homeType){
        // Home type 1 selects the community page id.
        return 1 == homeType;
    }

    private boolean isDiscoverType(int homeType){
        // Home type 2 selects the discover page id.
        return 2 == homeType;
    }
}
