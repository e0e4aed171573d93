/*
 * Keeps the main tab list in memory and persists the last server reply as bytes in ConfigStore,
 * which it reloads on construction. The constructor loads the cached tabs and then decides whether
 * to ask the server again. refresh sends the request, and its handler replaces the in-memory tabs,
 * rewrites the cache and, when a login token exists, posts MainTabUpdateEvent. getTabs returns
 * whatever array is current, which is null until a cache load or a reply has set it.
 */
package com.telbenia.app.hall.service;

import android.content.Context;
import android.text.TextUtils;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.rpc.PHomeExtRequest;
import com.telbenia.serviceapi.hall.manager.MainTabMgr;
import com.telbenia.serviceapi.hall.model.HallBroadcastEvents;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.connect.service.ConnectController;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.util.ConfigStore;

import app.trends.ConfigProtos;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainTabManager implements MainTabMgr {
    public static final Companion Companion = new Companion(null);
    /**
     * Replaced as a whole by a cache load or a server reply; the code here never edits its
     * elements.
     */
    private ConfigProtos.TabInfo[] mainTabs;

    @Override
    public void refresh() {
        Logger.i("MainTabManager", "reqMainTabs run!");
        ConfigProtos.TabListRequest request = new ConfigProtos.TabListRequest();
        new PHomeExtRequest.GetMainTabRequest(request) {
            @Override
            public void onResponse(ConfigProtos.TabConfig response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.i("MainTabManager", "reqMainTabs tabList: " + response);
                Logger.i("MainTabManager", "reqMainTabs tabList size: " + response.tabList.length);
                // Order: the in-memory tabs are set first, then the cache is rewritten, and only
                // then are listeners told, so a listener calling getTabs sees the new array.
                MainTabManager.access$setMainTabs(MainTabManager.this, response.tabList);
                MainTabManager.access$saveMainTabsCache(MainTabManager.this, response);
                if (MainTabManager.access$checkLoggedIn(MainTabManager.this)) {
                    CoreEvents.post(new HallBroadcastEvents.MainTabUpdateEvent());
                } else {
                    // When logged out, this reloads the tabs from the cache instead of posting,
                    // without sending another request.
                    MainTabManager.access$reinitMainTabs(MainTabManager.this);
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.e("MainTabManager",
                        new StringBuilder().append("reqMainTabs error: ").append(error != null ? error.getMessage() : null)
                        .toString());
                // On failure mainTabs keeps its previous value; the update event is still posted
                // while logged in, and nothing is posted when logged out.
                if (MainTabManager.access$checkLoggedIn(MainTabManager.this)) {
                    CoreEvents.post(new HallBroadcastEvents.MainTabUpdateEvent());
                }
            }
        }.execute();
    }

    public MainTabManager() {
        initMainTabs();
    }

    /**
     * Sends a request only in two cases: no cached tabs and no login token, or cached tabs and a
     * live long-link connection. Example: a cache is present but the link is down, so it returns
     * without a request; there is no cache but a token exists, so it also returns.
     */
    private final void initMainTabs() {
        loadCachedTabs();
        ConfigProtos.TabInfo[] tabInfoArr = this.mainTabs;
        if (tabInfoArr == null) {
            if (isLoggedIn()) {
                return;
            }
        } else if (tabInfoArr != null && !isConnected()) {
            return;
        }
        refresh();
    }

    private final boolean isLoggedIn() {
        UserServiceApi iUserService = SC.get(UserServiceApi.class);
        UserSession userSession = iUserService.getUserSession();
        // A null or empty token counts as logged out.
        return !TextUtils.isEmpty(userSession.getToken());
    }

    private final boolean isConnected() {
        ConnectController iConnectService = SC.get(ConnectController.class);
        return iConnectService.isLongLinkConnected();
    }

    private final void saveMainTabsCache(ConfigProtos.TabConfig tabConfig) {
        // Stores the whole TabConfig, not just tabList, under the key that loadCachedTabs reads
        // back.
        ConfigStore.getDefault((Context) CoreEnv.app).putBytes("mm_dynamic_main_tab", MessageNano.toByteArray(tabConfig));
    }

    private final void loadCachedTabs() {
        try {
            byte[] mainTabBytes = ConfigStore.getDefault((Context) CoreEnv.app).getBytes("mm_dynamic_main_tab");
            // Parses only non-empty bytes. Null or zero-length data leaves mainTabs unchanged and
            // just logs.
            if ((mainTabBytes == null || mainTabBytes.length == 0 ? 1 : 0) == 0) {
                ConfigProtos.TabConfig tabConfig = MessageNano.mergeFrom(new ConfigProtos.TabConfig(), mainTabBytes);
                if (tabConfig != null) {
                    this.mainTabs = tabConfig.tabList;
                }
                return;
            }
            Logger.i("MainTabManager", "queryDyConfig mainTabBytes null");
        } catch (Throwable thrown) {
            // Any failure, including a parse error, is rethrown unchecked out of the constructor
            // or the response handler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ConfigProtos.TabInfo[] getTabs() {
        return this.mainTabs;
    }

    /**
     * These static helpers let the anonymous request class in refresh reach private members.
     * access$reinitMainTabs only reloads the cache and never calls refresh.
     */
    public static final void access$saveMainTabsCache(MainTabManager mainTabManager, ConfigProtos.TabConfig tabConfig) {
        mainTabManager.saveMainTabsCache(tabConfig);
    }

    public static final void access$setMainTabs(MainTabManager mainTabManager, ConfigProtos.TabInfo[] tabInfoArr) {
        mainTabManager.mainTabs = tabInfoArr;
    }

    public static final boolean access$checkLoggedIn(MainTabManager mainTabManager) {
        return mainTabManager.isLoggedIn();
    }

    public static final void access$reinitMainTabs(MainTabManager mainTabManager) {
        mainTabManager.loadCachedTabs();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
