/*
 * Builds each H5 page address from getWebHost at the moment of the call. The getters therefore
 * follow the current web host, or HostConfigProvider's base URL while the web host is empty. The
 * web host changes in the same two steps as HostConfigProvider's settings: loadConfig on an
 * instance fills loadedHost, applyConfig makes it current and rebuilds imChatUrl, and saveConfig
 * stores the current value. Only imChatUrl is kept as a field.
 */
package com.telbenia.telbenia.service.app.config;

import android.text.TextUtils;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.ConfigStore;
import com.telbenia.telbenia.service.app.DynamicConfigManager;
import com.telbenia.telbenia.service.app.DynamicServerProfile;

/**
 * The H5 pages the app opens, all under one web host: the dynamic config's mobileHost when one
 * was loaded, else the server of HostConfigProvider. Each page is web host + "/h5/" + its name.
 */
public class WebUrlProvider {
    private static final String KEY_WEB_HOST = "WebUrlProvider_web_host";

    /**
     * An empty value means the app has no web host of its own, so getWebHost uses
     * HostConfigProvider's base URL.
     */
    private static String webHost = "";

    public static String imChatUrl = page("im-chat");

    /**
     * Starts empty on each instance, so calling applyConfig without a loadConfig before it clears
     * the web host.
     */
    private String loadedHost = "";

    public static String getWebHost() {
        return TextUtils.isEmpty(webHost) ? HostConfigProvider.getBaseUrl() : webHost;
    }

    private static String page(String name) {
        return getWebHost() + "/h5/" + name;
    }

    /** Reads the web host of the dynamic config if one was loaded, else the one saved last. */
    public void loadConfig() {
        DynamicServerProfile.NetConfig netConfig = DynamicConfigManager.getInstance().getNetConfig();
        // mobileHost wins only when the dynamic config exists, is enabled and names a non-empty
        // host; in every other case the saved value is used.
        if (netConfig != null && netConfig.enable && !TextUtils.isEmpty(netConfig.mobileHost)) {
            loadedHost = netConfig.mobileHost;
        } else {
            // With nothing saved, the current webHost is the default, so a first run keeps it
            // (empty, which means the base URL).
            loadedHost = ConfigStore.getDefault(BaseApp.getContext()).getString(KEY_WEB_HOST, webHost);
        }
    }

    public void applyConfig() {
        // This must be assigned before imChatUrl is rebuilt, because page reads webHost; the other
        // order would leave imChatUrl on the old host.
        webHost = loadedHost;
        imChatUrl = page("im-chat");
    }

    public void saveConfig() {
        // This stores the current webHost, not loadedHost. An empty value is saved as empty and
        // later loads back as the base-URL fallback.
        ConfigStore.getDefault(BaseApp.getContext()).putString(KEY_WEB_HOST, webHost);
    }

    public static String getAboutUrl() {
        return page("about");
    }

    public static String getActivityIconConfigUrl() {
        return page("activity-icon-config");
    }

    public static String getAlipayUrl() {
        return page("alipay");
    }

    public static String getAnnualActivityUrl() {
        return page("annual-activity");
    }

    public static String getAttestationUrl() {
        return page("attestation");
    }

    public static String getAuthUrl() {
        return page("auth");
    }

    public static String getAutumnAggUrl() {
        return page("autumn-agg");
    }

    public static String getBosomFriendUrl() {
        return page("bosom-friend");
    }

    public static String getCakeRuleUrl() {
        return page("cake-rule");
    }

    public static String getCertificationUrl() {
        return page("certification");
    }

    public static String getChildrenAgreementUrl() {
        return page("children-agreement");
    }

    public static String getCommunityNormsUrl() {
        return page("community-norms");
    }

    public static String getCommunityUrl() {
        return page("community");
    }

    public static String getContactUsUrl() {
        return page("contact-us");
    }

    public static String getCpRegulationUrl() {
        return page("cp-regulation");
    }

    public static String getCreateGroupUrl() {
        return page("create-group");
    }

    public static String getExchangeGoldUrl() {
        return page("exchange-gold");
    }

    public static String getFirstRichUrl() {
        return page("first-rich");
    }

    public static String getFriendCaveolaeUrl(long uid, long otherUid) {
        // The ids go in as plain decimal numbers with no encoding, e.g. uid 12 and other 34 give
        // ".../h5/friend-caveolae?uid=12&other=34".
        return page("friend-caveolae") + "?uid=" + uid + "&other=" + otherUid;
    }

    public static String getGroupConvetionUrl() {
        return page("group-convetion");
    }

    public static String getGuildUrl() {
        return page("guild");
    }

    public static String getHeadExampleUrl(long skillId) {
        // The skill id is the only parameter, e.g. skill 7 gives ".../h5/head-example?skill_id=7".
        return page("head-example") + "?skill_id=" + skillId;
    }

    public static String getIntroduceExampleUrl(long skillId) {
        return page("introduce-example") + "?skill_id=" + skillId;
    }

    public static String getInviteUrl() {
        return page("invite");
    }

    public static String getJoinGuildUrl() {
        return page("join-guild");
    }

    public static String getLogoutAccountUrl() {
        return page("logout-account");
    }

    public static String getMakeFriendUrl() {
        return page("make-friend");
    }

    public static String getMakeFriendsUrl() {
        return page("make-friends");
    }

    public static String getMyGuildUrl() {
        return page("my-guild");
    }

    public static String getNewUserDescUrl() {
        return page("new-user-desc");
    }

    public static String getOfficialAccountsUrl() {
        return page("official-accounts");
    }

    public static String getOrderExplainUrl() {
        return page("order-explain");
    }

    public static String getOrderSetingUrl() {
        return page("order-seting");
    }

    public static String getPaymentUrl() {
        return page("payment");
    }

    public static String getPkRuleDetailUrl() {
        return page("pk-rule-detail");
    }

    public static String getPrivacyPolicyUrl() {
        return page("privacy-policy");
    }

    public static String getPrivacyUrl() {
        return page("privacy");
    }

    public static String getQaUrl() {
        return page("qa");
    }

    public static String getQuickCharge() {
        return page("quick-charge");
    }

    public static String getQuickRechargeUrl() {
        return page("quick-recharge");
    }

    public static String getRankRuleUrl() {
        return page("rank-rule");
    }

    public static String getRatingRulesUrl() {
        return page("rating-rules");
    }

    public static String getReChargeBackUrl() {
        return page("re-charge-back");
    }

    public static String getReChargeTest() {
        return page("re-charge-test");
    }

    public static String getRechargeAgreementUrl() {
        return page("recharge-agreement");
    }

    public static String getRoomSettingPresidentInfoUrl() {
        return page("room-setting-president-info");
    }

    public static String getShareUrl() {
        return page("share");
    }

    /**
     * These four skill-intro pages add skill_id the same way as getHeadExampleUrl and differ only
     * in the page name.
     */
    public static String getSkillIntroHomePicUrl(long skillId) {
        return page("skill-intro-home-pic") + "?skill_id=" + skillId;
    }

    public static String getSkillIntroLevelPicUrl(long skillId) {
        return page("skill-intro-level-pic") + "?skill_id=" + skillId;
    }

    public static String getSkillIntroSmallPicsUrl(long skillId) {
        return page("skill-intro-small-pics") + "?skill_id=" + skillId;
    }

    public static String getSkillIntroTextUrl(long skillId) {
        return page("skill-intro-text") + "?skill_id=" + skillId;
    }

    public static String getTeenagerUrl() {
        return page("teenager");
    }

    public static String getUserProtocolUrl() {
        return page("user-protocol");
    }

    public static String getWechatPayUrl() {
        return page("wechat-pay");
    }

    public static String getWeekStarUrl() {
        return page("week-star");
    }

    public static String getWeeklyStarUrl() {
        return page("weekly-star");
    }

    public static String getWithdrawIncomeBaseUrl() {
        return page("withdraw-income-base");
    }

    public static String getWithdrawIncomeUrl() {
        return page("withdraw-income");
    }

    public static String getWrittenOffAccountUrl() {
        return page("written-off-account");
    }

    public static String getXuyuanImageUrl() {
        return page("xuyuan-image");
    }

    public static String getXuyuanUrl() {
        return page("xuyuan");
    }

    public static String getYoungUrl() {
        return page("young");
    }
}
