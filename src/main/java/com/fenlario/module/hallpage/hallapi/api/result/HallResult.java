/*
 * Holds the outcome types passed back from hall page requests. HallResult itself is a success flag
 * plus an error message: the no-arg constructor means success with an empty message, and the
 * String constructor means failure. Subclasses add the page, tab, module or nav ids a request was
 * about, plus a payload that is set only on success, so callers should check isSuccess before
 * reading it. The other nested classes are plain holders of one or two values, and several have no
 * fields at all.
 */
package com.fenlario.module.hallpage.hallapi.api.result;

import app.trends.ConfigProtos.DistanceInfo;
import app.trends.ConfigProtos.RoomNotice;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModParam;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModelData;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for results that can fail; its fields are private with no setters, so the state is fixed
 * once constructed.
 */
public class HallResult {
    /**
     * Empty on success and non-null on failure, so getErrorMessage never returns null.
     */
    private String errorMessage = "";
    private boolean success = true;

    public HallResult() {
    }

    /**
     * Marks the result failed; a null message throws before any field is set.
     */
    public HallResult(String errMsg) {
        Intrinsics.checkParameterIsNotNull(errMsg, "errMsg");
        this.errorMessage = errMsg;
        this.success = false;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    /**
     * Not a HallResult, so it has no success state; it only carries a page id.
     */
    public static class PageIdResult {
        private int pageId;

        public final int getPageId() {
            return this.pageId;
        }

        public PageIdResult(int pageId) {
            this.pageId = pageId;
        }
    }

    /**
     * Same ids and payload as ModRefreshResult, but only the bean has a getter.
     */
    public static class ModRefreshBeanResult extends HallResult {
        private final int modId;
        private HallModBean modRefreshBean;
        private final int pageId;
        private final int tabId;

        public final HallModBean getModRefreshBean() {
            return this.modRefreshBean;
        }

        public ModRefreshBeanResult(int pageId, int tabId, int modId, HallModBean modRefreshBean) {
            super();
            Intrinsics.checkParameterIsNotNull(modRefreshBean, "modRefreshBean");
            this.pageId = pageId;
            this.tabId = tabId;
            this.modId = modId;
            this.modRefreshBean = modRefreshBean;
        }

        /**
         * Failure path: modRefreshBean stays null. A null err is already rejected inside
         * super(err), so the check after it never gets to throw.
         */
        public ModRefreshBeanResult(int pageId, int tabId, int modId, String err) {
            super(err);
            Intrinsics.checkParameterIsNotNull(err, "err");
            this.pageId = pageId;
            this.tabId = tabId;
            this.modId = modId;
        }
    }

    /**
     * Result of refreshing one module of a tab on a page; the three ids are set on both the
     * success and the failure path, so their getters return them either way.
     */
    public static class ModRefreshResult extends HallResult {
        private final int modId;
        private HallModBean modRefreshBean;
        private final int pageId;
        private final int tabId;

        public final int getPageId() {
            return this.pageId;
        }

        public final int getTabId() {
            return this.tabId;
        }

        public final int getModId() {
            return this.modId;
        }

        /**
         * Null when the result was built with an error message.
         */
        public final HallModBean getModRefreshBean() {
            return this.modRefreshBean;
        }

        public ModRefreshResult(int pageId, int tabId, int modId, HallModBean modRefreshBean) {
            super();
            Intrinsics.checkParameterIsNotNull(modRefreshBean, "modRefreshBean");
            this.pageId = pageId;
            this.tabId = tabId;
            this.modId = modId;
            this.modRefreshBean = modRefreshBean;
        }

        public ModRefreshResult(int pageId, int tabId, int modId, String errMsg) {
            super(errMsg);
            Intrinsics.checkParameterIsNotNull(errMsg, "err");
            this.pageId = pageId;
            this.tabId = tabId;
            this.modId = modId;
        }
    }

    /**
     * Wraps one non-null RoomNotice and has no success state.
     */
    public static final class FriendBroadcastResult {
        private RoomNotice hallFriendBroadcast;

        public final RoomNotice getHallFriendBroadcast() {
            return this.hallFriendBroadcast;
        }

        public FriendBroadcastResult(RoomNotice hallFriendBroadcast) {
            Intrinsics.checkParameterIsNotNull(hallFriendBroadcast, "hallFriendBroadcast");
            this.hallFriendBroadcast = hallFriendBroadcast;
        }
    }

    /**
     * On success holds the built HallBean together with its position.
     */
    public static final class HallBeanResult extends HallResult {
        private int position;
        public HallBean hallBean;

        /**
         * Throws instead of returning null when the failure constructor was used, since that path
         * leaves hallBean unset; reading the public field directly gives null in that case.
         */
        public final HallBean getHallBean() {
            HallBean cBean = this.hallBean;
            if (cBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHallBean");
            }
            return cBean;
        }

        public final int getPosition() {
            return this.position;
        }

        /**
         * A null hallBean throws here, so results built this way never throw from getHallBean.
         */
        public HallBeanResult(HallBean hallBean, int position) {
            super();
            Intrinsics.checkParameterIsNotNull(hallBean, "hallBean");
            this.hallBean = hallBean;
            this.position = position;
        }

        /**
         * position is stored on this path too, so getPosition returns the failing item's position.
         */
        public HallBeanResult(int position, String errMsg) {
            super(errMsg);
            Intrinsics.checkParameterIsNotNull(errMsg, "err");
            this.position = position;
        }
    }

    /**
     * Holds a boolean and a DistanceInfo that is not null-checked, so it may be null; neither
     * field has a getter.
     */
    public static final class HallStateResult {
        private boolean flag;
        private DistanceInfo state;

        public HallStateResult(boolean flag, DistanceInfo state) {
            this.flag = flag;
            this.state = state;
        }
    }

    /**
     * No fields, so instances differ only by their type.
     */
    public static final class EmptyResult {
    }

    /**
     * Wraps one non-null HallModParam.
     */
    public static final class HallModParamResult {
        private HallModParam hallMode;

        public final HallModParam getHallMode() {
            return this.hallMode;
        }

        public HallModParamResult(HallModParam hallMode) {
            Intrinsics.checkParameterIsNotNull(hallMode, "hallMode");
            this.hallMode = hallMode;
        }
    }

    /**
     * IntResult and ValueResult below have the same shape: one int fixed at construction.
     */
    public static final class IntResult {
        private int value;

        public final int getValue() {
            return this.value;
        }

        public IntResult(int value) {
            this.value = value;
        }
    }

    public static final class ValueResult {
        private int value;

        public final int getValue() {
            return this.value;
        }

        public ValueResult(int value) {
            this.value = value;
        }
    }

    /**
     * BooleanResult and FlagResult below are identical single-boolean holders.
     */
    public static final class BooleanResult {
        private boolean flag;

        public final boolean getFlag() {
            return this.flag;
        }

        public BooleanResult(boolean flag) {
            this.flag = flag;
        }
    }

    public static final class FlagResult {
        private boolean flag;

        public final boolean getFlag() {
            return this.flag;
        }

        public FlagResult(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * Only value has a getter; flag is stored but has no accessor.
     */
    public static final class IntBoolResult {
        private boolean flag;
        private int value;

        public final int getValue() {
            return this.value;
        }

        public IntBoolResult(int value, boolean flag) {
            this.value = value;
            this.flag = flag;
        }
    }

    /**
     * Result of loading more data for one module; moreData is null when built with an error
     * message, while the three ids are set either way.
     */
    public static final class MoreDataResult extends HallResult {
        private final int modId;
        private HallModelData moreData;
        private final int pageId;
        private final int tabId;

        public final int getPageId() {
            return this.pageId;
        }

        public final int getTabId() {
            return this.tabId;
        }

        public final int getModId() {
            return this.modId;
        }

        public final HallModelData getMoreData() {
            return this.moreData;
        }

        /**
         * moreData must be non-null here; the ids are not range-checked, so any int, negatives
         * included, is kept.
         */
        public MoreDataResult(int pageId, int tabId, int modId, HallModelData moreData) {
            super();
            Intrinsics.checkParameterIsNotNull(moreData, "moreData");
            this.pageId = pageId;
            this.tabId = tabId;
            this.modId = modId;
            this.moreData = moreData;
        }

        public MoreDataResult(int pageId, int tabId, int modId, String errMsg) {
            super(errMsg);
            Intrinsics.checkParameterIsNotNull(errMsg, "err");
            this.pageId = pageId;
            this.tabId = tabId;
            this.modId = modId;
        }
    }

    /**
     * Same fields as MoreDataResult, but only moreData is readable.
     */
    public static final class MoreDataOnlyResult extends HallResult {
        private final int modId;
        private HallModelData moreData;
        private final int pageId;
        private final int tabId;

        public final HallModelData getMoreData() {
            return this.moreData;
        }

        public MoreDataOnlyResult(int pageId, int tabId, int modId, HallModelData moreData) {
            super();
            Intrinsics.checkParameterIsNotNull(moreData, "moreData");
            this.pageId = pageId;
            this.tabId = tabId;
            this.modId = modId;
            this.moreData = moreData;
        }

        public MoreDataOnlyResult(int pageId, int tabId, int modId, String errMsg) {
            super(errMsg);
            Intrinsics.checkParameterIsNotNull(errMsg, "err");
            this.pageId = pageId;
            this.tabId = tabId;
            this.modId = modId;
        }
    }

    /**
     * Result of loading one navigation tab; it is not final, unlike SubNavigationResult, so it can
     * be subclassed.
     */
    public static class NavigationResult extends HallResult {
        private final int navId;
        private final int subNavId;
        private HallTabBean tab;

        public final int getNavId() {
            return this.navId;
        }

        public final int getSubNavId() {
            return this.subNavId;
        }

        public final HallTabBean getTab() {
            return this.tab;
        }

        public NavigationResult(int navId, int subNavId, HallTabBean tabBean) {
            super();
            Intrinsics.checkParameterIsNotNull(tabBean, "tabBean");
            this.navId = navId;
            this.subNavId = subNavId;
            this.tab = tabBean;
        }

        /**
         * Failure path: tab stays null and getTab returns null, while navId and subNavId are still
         * set.
         */
        public NavigationResult(int navId, int subNavId, String errMsg) {
            super(errMsg);
            Intrinsics.checkParameterIsNotNull(errMsg, "err");
            this.navId = navId;
            this.subNavId = subNavId;
        }
    }

    public static final class SilentResult {
    }

    public static final class BlankResult {
    }

    /**
     * Same fields and null checks as NavigationResult.
     */
    public static final class SubNavigationResult extends HallResult {
        private final int navId;
        private final int subNavId;
        private HallTabBean tab;

        public final int getNavId() {
            return this.navId;
        }

        public final int getSubNavId() {
            return this.subNavId;
        }

        public final HallTabBean getTab() {
            return this.tab;
        }

        public SubNavigationResult(int navId, int subNavId, HallTabBean tabBean) {
            super();
            Intrinsics.checkParameterIsNotNull(tabBean, "tabBean");
            this.navId = navId;
            this.subNavId = subNavId;
            this.tab = tabBean;
        }

        public SubNavigationResult(int navId, int subNavId, String errMsg) {
            super(errMsg);
            Intrinsics.checkParameterIsNotNull(errMsg, "err");
            this.navId = navId;
            this.subNavId = subNavId;
        }
    }

    /**
     * Like EmptyResult, this and the three classes below carry no data.
     */
    public static final class VoidResult {
    }

    public static final class PlainResult {
    }

    public static final class MarkerResult {
    }

    public static final class SignalResult {
    }
}
