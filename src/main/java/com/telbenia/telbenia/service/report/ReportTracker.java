/*
 * Singleton facade that turns UI moments into named analytics events. Each method looks up
 * `ReportProvider` through `ServiceHelper` and sends the event in one of three ways: a bare name
 * via `reportEvent`, a `ReportEntry` with parameters via `reportEntry`, or a name plus a plain map
 * via `reportValuesEvent`. Loading the class also registers `CacheReportHelper` with
 * `InterceptorRegistry`. Per-key counters kept in `SharedData` can be bumped here and later sent
 * with `reportKeyCount`. None of the entries built here call `startTiming` or `complete`, so they
 * carry neither costTime nor netType.
 */
package com.telbenia.telbenia.service.report;

import com.dalsarel.data.SharedData;

import com.dalvenix.core.intercept.InterceptorRegistry;
import com.dalvenix.core.service.ServiceHelper;

import java.util.HashMap;
import java.util.Map;

public final class ReportTracker {
    /**
     * Assigned in the static block below, before any caller can read it.
     */
    public static final ReportTracker INSTANCE;

    static {
        INSTANCE = new ReportTracker();
        // This runs during class initialization, so the first access to `ReportTracker` triggers
        // the registration, and it happens once per class load.
        InterceptorRegistry.INSTANCE.register(CacheReportHelper.INSTANCE);
    }

    private ReportTracker() {
    }

    public final void incrementCounter(String key) {
        // An absent key reads as 0, so the first call on a new key stores 1.
        int count = SharedData.getInstance().getInt(key, 0);
        SharedData.getInstance().putInt(key, count + 1);
    }

    public final void addToCounter(String key, int addValue) {
        // `addValue` may be negative and lower the count; the int sum wraps around past
        // `Integer.MAX_VALUE`.
        int count = SharedData.getInstance().getInt(key, 0);
        SharedData.getInstance().putInt(key, count + addValue);
    }

    public final void reportPhoneLoginClick() {
        // Every reporting method fetches the provider again through `ServiceHelper`; no reference
        // is kept on this singleton.
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnPhoneLoginClick");
    }

    public final void reportQqLoginClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnQQLoginClick");
    }

    public final void reportWechatLoginClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnWechatLoginClick");
    }

    public final void reportReqCodeBtnClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnReqCodeBtnClick");
    }

    public final void reportAccLoginBtnClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnAccLoginBtnClick");
    }

    public final void reportSkipBtnClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnSkipBtnclick");
    }

    public final void reportBdBtnClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnBdBtnClick");
    }

    public final void reportBindPhone(int isBind) {
        // The flag is sent as its decimal text; for example, 1 becomes "1".
        ReportEntry entry = new ReportEntry("OnBindPhone").addParam("isBind", String.valueOf(isBind));
        ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
    }

    public final void showLoginPage() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowLoginPage");
    }

    public final void showCodeLoginPage() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowCodeLoginPage");
    }

    public final void showMpBdPage() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowMPBdPage");
    }

    public final void showPerfectingPage() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowPerfectingPage");
    }

    public final void showInvtCdPage() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowInvtCdPage");
    }

    public final void showHomePage() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowHomePage");
    }

    public final void reportQuickLoginClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnQuickLoginClick");
    }

    public final void reportPkBtnClick(int tabName) {
        // The int tab value is stored under "tabName" as its decimal text, whereas
        // `reportEnttmtTabClick` passes a string under the same key.
        ReportEntry entry = new ReportEntry("OnPKBtnClick").addParam("tabName", String.valueOf(tabName));
        ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
    }

    public final void reportPkStatus(int status) {
        // Here the parameter key is the same as the event name, "OnPKStatus".
        ReportEntry entry = new ReportEntry("OnPKStatus").addParam("OnPKStatus", String.valueOf(status));
        ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
    }

    public final void showPrivatePage() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowPrivatePage");
    }

    public final void showStopRelationshipPage() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowStopRelationshipPage");
    }

    public final void reportFriendDetailClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnFriendDetailClick");
    }

    public final void reportAlterTitleClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnAlterTitleClick");
    }

    public final void reportStopRelationshipClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnStopRelationshipClick");
    }

    public final void reportHomeStarRoomClick(long moduleId, long roomId) {
        // The map is a `HashMap`, so the order of these two puts does not matter; the IDs go out
        // as decimal text under "roomid" and "moduleid".
        ReportEntry entry = new ReportEntry("OnHomeStarRoomClick").addParam("roomid", String.valueOf(roomId)).addParam("moduleid", String.valueOf(moduleId));
        ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
    }

    public final void reportEnttmtTabClick(String tabName) {
        // `tabName` is put as given; a null value is stored as null because `HashMap` accepts null
        // values.
        ReportEntry entry = new ReportEntry("OnEnttmtTabClick").addParam("tabName", tabName);
        ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
    }

    public final void reportRankBtnClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnRankBtnClick");
    }

    public final void reportHomeMakeFriendMoreClick() {
        // Sent through the entry path, but with an empty parameter map.
        ReportEntry entry = new ReportEntry("OnHomeMakeFriendMoreClick");
        ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
    }

    public final void reportHomeBottomTabClick(String name) {
        ReportEntry entry = new ReportEntry("OnHomeBottomTabClick").addParam("name", name);
        ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
    }

    public final void reportReqListHp() {
        ReportEntry entry = new ReportEntry("ReqListHP");
        ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
    }

    public final void reportBannerClick(String name) {
        String reportName = name;
        if (reportName == null) {
            // Only null is replaced by the fixed fallback label; an empty string is sent as is.
            reportName = "\u672a\u77e5name";
        }
        ReportEntry entry = new ReportEntry("OnBannerClick").addParam("name", reportName);
        ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
    }

    public final void showBannerHp(String name) {
        String reportName = name;
        if (reportName == null) {
            // Same null fallback as `reportBannerClick`, so both banner events use the same label
            // for a missing name.
            reportName = "\u672a\u77e5name";
        }
        ReportEntry entry = new ReportEntry("ShowBannerHP").addParam("name", reportName);
        ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
    }

    public final void reportHalfRechargeOptionClick(int gold) {
        // Takes the `reportValuesEvent` path with a bare map instead of a `ReportEntry`.
        Map<String, String> params = new HashMap<>();
        params.put("gold", String.valueOf(gold));
        ServiceHelper.getService(ReportProvider.class).reportValuesEvent("OnHalfRechargeOptionClick", params);
    }

    public final void showHalfGiftPage() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowHalfGiftPage");
    }

    public final void reportBottomGiftBtnClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnBottomGiftBtnClick");
    }

    public final void showHalfGiftPageFromMic() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowHalfGiftPageFromMic");
    }

    public final void reportRechargeBtnClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnRechargeBtnClick");
    }

    public final void reportInfoBtnClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnInfoBtnClick");
    }

    public final void reportBossMicTimes() {
        // Only reports the event; it does not touch any `SharedData` counter.
        ServiceHelper.getService(ReportProvider.class).reportEvent("TimesOfOnBossMic");
    }

    public final void reportSendGift(boolean isAllMic, int sendGiftPersonCount, int micUserCount, int giftId) {
        // For example, (true, 3, 5, 42) gives allMic "1", numberOfPeople "3", numberOfGift "5"
        // (taken from `micUserCount`) and giftId "42".
        ReportEntry entry = new ReportEntry("TimesSendGift").addIntParam("allMic", isAllMic ? 1 : 0).addIntParam("numberOfPeople", sendGiftPersonCount).addIntParam("numberOfGift", micUserCount).addIntParam("giftId", giftId);
        ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
    }

    public final void reportKeyCount(String key) {
        // The counter key serves as both the event name and the parameter key, with the stored
        // count as its value (0 if never set); the stored count is left unchanged, not reset.
        ReportEntry entry = new ReportEntry(key).addIntParam(key, SharedData.getInstance().getInt(key, 0));
        ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
    }

    public final void showHalfRechargePage() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowHalfRechargePage");
    }

    public final void quitFromHalfRechargePage() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("QuitFromHalfRechargePage");
    }

    public final void reportRechargeBannerClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnRechargeBannerClick");
    }

    public final void reportChoiceRechargeClick(int type) {
        Map<String, String> params = new HashMap<>();
        // Only type 0 maps to the first payment label; every other value, including 1 or -1, maps
        // to the second.
        params.put("payType", type == 0 ? "支付宝" : "微信");
        ServiceHelper.getService(ReportProvider.class).reportValuesEvent("OnChoiceRechargeClick", params);
    }

    public final void reportBetween2tRechargeClick(int clickCount) {
        Map<String, String> params = new HashMap<>();
        // The count goes out as decimal text under "clickCount", through the map-based path.
        params.put("clickCount", String.valueOf(clickCount));
        ServiceHelper.getService(ReportProvider.class).reportValuesEvent("OnBetween2tRechargeClick", params);
    }

    public final void reportWelcomeWindowClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnWelcomeWindowClick");
    }

    public final void showWelcomeWindow() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowWelcomeWindow");
    }

    public final void reportFollowTogetherWindowClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnFollowTogetherWindowClick");
    }

    public final void showFollowTogetherWindow() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowFollowTogetherWindow");
    }

    public final void reportCommonWindowClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnCommonWindowClick");
    }

    public final void showCommonWindow() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowCommonWindow");
    }

    public final void reportUserInfoFollowClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnUserInfoFollowClick");
    }

    public final void reportUserInfoHomePageClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnUserInfoHomePageClick");
    }

    public final void reportUserInfoHeadPicClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnUserInfoHeadPicClick");
    }

    public final void reportUserInfoChatClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnUserInfoChatClick");
    }

    public final void reportUserInfoGiftPresentClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnUserInfoGiftPresentClick");
    }

    public final void reportUserInfoReportClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnUserInfoReportClick");
    }

    public final void showUserInfoCard() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowUserInfoCard");
    }

    public final void reportGiftUserDataClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnGiftUserDataClick");
    }

    public final void reportMusicPlayerClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnMusicPlayerClick");
    }

    public final void reportPlayRgltionClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnPlayRgltionClick");
    }

    public final void reportFriendRecmdClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnFriendRecmdClick");
    }

    public final void reportChatTimingWindowClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnChatTimingWindowClick");
    }

    public final void showSelfPage() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowSelfPage");
    }

    public final void showMakeFriendsPage() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowMakeFriendsPage");
    }

    public final void reportSystemAnnouncementClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("OnSystemAnnouncementClick");
    }

    public final void showSystemOnOff() {
        // This show event and the click event below use the same "System…On_Off" naming pattern,
        // so both can be found by one name filter.
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowSystemOn_Off");
    }

    public final void reportSystemOnOffClick() {
        ServiceHelper.getService(ReportProvider.class).reportEvent("SystemOn_OffClick");
    }

    public final void showRoomPage() {
        // Like the other show methods, this sends a bare event name with no parameters.
        ServiceHelper.getService(ReportProvider.class).reportEvent("ShowRoomPage");
    }

    public final void reportBlindSceneLottieResult(int id, int result) {
        // Both ints are stored as decimal text under "id" and "result".
        ReportEntry entry = new ReportEntry("DownloadBlindSceneLottieResult").addIntParam("id", id).addIntParam("result", result);
        ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
    }
}
