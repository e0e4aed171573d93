/*
 * Service that implements UserHomeNavigator by opening the user zone screen through ARouter. It
 * also declares route-prefix and tag constants and a companion instance built with a null marker.
 */
package com.telbenia.app.flutter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.home.UserHomeNavigator;
import com.dalvenix.core.service.BaseService;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FlutterService extends BaseService implements UserHomeNavigator {
    public static final FlutterServiceCompanion Companion = new FlutterServiceCompanion(null);
    public static final String FLUTTER_ROUTER_PREFIX = "flutter://";
    public static final String NATIVE_ROUTE_PREFIX = "native://";
    public static final String TAG = "FlutterRouter";

    @Override // com.telbenia.telbenia.service.home.UserHomeNavigator
    public void toUserHomePage(long userId, long playerId) {
        // userId is not forwarded. Only playerId is sent, under the key "playerid", while room_id
        // is fixed at 0L and room_type at 0 on every call.
        ARouter.getInstance().build("/user/zone/MyZoneActivity").withLong("playerid", playerId).withLong("room_id", 0L).withInt("room_type", 0).navigation();
    }

    public static final class FlutterServiceCompanion {
        private FlutterServiceCompanion() {
        }

        /**
         * The marker is ignored; this constructor only forwards to the private one, which lets
         * Companion be built with null.
         */
        public FlutterServiceCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
