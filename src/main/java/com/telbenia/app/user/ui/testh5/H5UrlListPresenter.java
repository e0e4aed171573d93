/*
 * Presenter that builds the fixed catalogue of web pages the list screen shows. Its constructor
 * fetches 25 URLs from WebUrlProvider getters and pairs each with a display label, in the order
 * they appear as rows. publishList hands that list to the attached view. Nothing is refreshed
 * afterwards, so the URLs are those the provider returned when the presenter was constructed.
 */
package com.telbenia.app.user.ui.testh5;

import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.app.user.login.bean.H5Info;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class H5UrlListPresenter extends BasePresenter<H5ListView> {
    /**
     * Owned by the presenter and filled only in the constructor; the same instance is passed to
     * the view on every publish.
     */
    private final ArrayList<H5Info> h5Infos = new ArrayList<>();

    /**
     * Every getter result goes through checkExpressionValueIsNotNull, which throws if the getter
     * returns null, so a single missing URL makes construction fail rather than adding a row
     * without one.
     */
    public H5UrlListPresenter() {
        // Each entry follows the same three steps: alias the list, fetch and null-check the URL,
        // then append an H5Info of label and URL.
        ArrayList<H5Info> infosForWebHost = this.h5Infos;
        String webHost = WebUrlProvider.getWebHost();
        Intrinsics.checkExpressionValueIsNotNull(webHost, "WebUrlProvider.getWebHost()");
        // First row, using the value of getWebHost directly as its URL.
        infosForWebHost.add(new H5Info("主页", webHost));
        ArrayList<H5Info> infosForUserProtocol = this.h5Infos;
        String userProtocolUrl = WebUrlProvider.getUserProtocolUrl();
        Intrinsics.checkExpressionValueIsNotNull(userProtocolUrl, "WebUrlProvider.getUserProtocolUrl()");
        infosForUserProtocol.add(new H5Info("用户协议", userProtocolUrl));
        ArrayList<H5Info> infosForMakeFriend = this.h5Infos;
        String makeFriendUrl = WebUrlProvider.getMakeFriendUrl();
        Intrinsics.checkExpressionValueIsNotNull(makeFriendUrl, "WebUrlProvider.getMakeFriendUrl()");
        // Rows keep this insertion order, so this entry is the third in the list.
        infosForMakeFriend.add(new H5Info("踩房交友说明", makeFriendUrl));
        ArrayList<H5Info> infosForWeeklyStar = this.h5Infos;
        String weeklyStarUrl = WebUrlProvider.getWeeklyStarUrl();
        Intrinsics.checkExpressionValueIsNotNull(weeklyStarUrl, "WebUrlProvider.getWeeklyStarUrl()");
        // Each null-check message names the getter it guards, here
        // "WebUrlProvider.getWeeklyStarUrl()", to identify which value was null.
        infosForWeeklyStar.add(new H5Info("泡泡周星榜", weeklyStarUrl));
        ArrayList<H5Info> infosForAbout = this.h5Infos;
        String aboutUrl = WebUrlProvider.getAboutUrl();
        Intrinsics.checkExpressionValueIsNotNull(aboutUrl, "WebUrlProvider.getAboutUrl()");
        infosForAbout.add(new H5Info("关于我们", aboutUrl));
        ArrayList<H5Info> infosForCommunityNorms = this.h5Infos;
        String communityNormsUrl = WebUrlProvider.getCommunityNormsUrl();
        Intrinsics.checkExpressionValueIsNotNull(communityNormsUrl, "WebUrlProvider.getCommunityNormsUrl()");
        infosForCommunityNorms.add(new H5Info("社区规范", communityNormsUrl));
        ArrayList<H5Info> infosForOrderSetting = this.h5Infos;
        // Getter names are used as WebUrlProvider declares them, including getOrderSetingUrl.
        String orderSettingUrl = WebUrlProvider.getOrderSetingUrl();
        Intrinsics.checkExpressionValueIsNotNull(orderSettingUrl, "WebUrlProvider.getOrderSetingUrl()");
        infosForOrderSetting.add(new H5Info("点单设置", orderSettingUrl));
        ArrayList<H5Info> infosForPresidentInfo = this.h5Infos;
        String roomSettingPresidentInfoUrl = WebUrlProvider.getRoomSettingPresidentInfoUrl();
        Intrinsics.checkExpressionValueIsNotNull(roomSettingPresidentInfoUrl, "WebUrlProvider.getRoomSettingPresidentInfoUrl()");
        infosForPresidentInfo.add(new H5Info("房间主持设置说明地址", roomSettingPresidentInfoUrl));
        ArrayList<H5Info> infosForNewUserDesc = this.h5Infos;
        String newUserDescUrl = WebUrlProvider.getNewUserDescUrl();
        Intrinsics.checkExpressionValueIsNotNull(newUserDescUrl, "WebUrlProvider.getNewUserDescUrl()");
        // Labels are fixed strings in the source, independent of the URL returned.
        infosForNewUserDesc.add(new H5Info("新手单", newUserDescUrl));
        ArrayList<H5Info> infosForCertification = this.h5Infos;
        String certificationUrl = WebUrlProvider.getCertificationUrl();
        Intrinsics.checkExpressionValueIsNotNull(certificationUrl, "WebUrlProvider.getCertificationUrl()");
        // This certification entry and the one from getAuthUrl below are separate rows backed by
        // different getters.
        infosForCertification.add(new H5Info("实名认证", certificationUrl));
        ArrayList<H5Info> infosForBosomFriend = this.h5Infos;
        String bosomFriendUrl = WebUrlProvider.getBosomFriendUrl();
        Intrinsics.checkExpressionValueIsNotNull(bosomFriendUrl, "WebUrlProvider.getBosomFriendUrl()");
        infosForBosomFriend.add(new H5Info("挚友说明", bosomFriendUrl));
        ArrayList<H5Info> infosForMyGuild = this.h5Infos;
        String myGuildUrl = WebUrlProvider.getMyGuildUrl();
        Intrinsics.checkExpressionValueIsNotNull(myGuildUrl, "WebUrlProvider.getMyGuildUrl()");
        infosForMyGuild.add(new H5Info("我的工会", myGuildUrl));
        ArrayList<H5Info> infosForPrivacyPolicy = this.h5Infos;
        String privacyPolicyUrl = WebUrlProvider.getPrivacyPolicyUrl();
        Intrinsics.checkExpressionValueIsNotNull(privacyPolicyUrl, "WebUrlProvider.getPrivacyPolicyUrl()");
        infosForPrivacyPolicy.add(new H5Info("隐私协议", privacyPolicyUrl));
        ArrayList<H5Info> infosForWithdrawIncome = this.h5Infos;
        String withdrawIncomeUrl = WebUrlProvider.getWithdrawIncomeUrl();
        Intrinsics.checkExpressionValueIsNotNull(withdrawIncomeUrl, "WebUrlProvider.getWithdrawIncomeUrl()");
        infosForWithdrawIncome.add(new H5Info("充值提现", withdrawIncomeUrl));
        ArrayList<H5Info> infosForExchangeGold = this.h5Infos;
        String exchangeGoldUrl = WebUrlProvider.getExchangeGoldUrl();
        Intrinsics.checkExpressionValueIsNotNull(exchangeGoldUrl, "WebUrlProvider.getExchangeGoldUrl()");
        infosForExchangeGold.add(new H5Info("房间金币兑换", exchangeGoldUrl));
        ArrayList<H5Info> infosForPayment = this.h5Infos;
        String paymentUrl = WebUrlProvider.getPaymentUrl();
        Intrinsics.checkExpressionValueIsNotNull(paymentUrl, "WebUrlProvider.getPaymentUrl()");
        infosForPayment.add(new H5Info("充值", paymentUrl));
        ArrayList<H5Info> infosForAuth = this.h5Infos;
        String authUrl = WebUrlProvider.getAuthUrl();
        Intrinsics.checkExpressionValueIsNotNull(authUrl, "WebUrlProvider.getAuthUrl()");
        // The 17th row; adding an entry anywhere above shifts every later row's position in the
        // list.
        infosForAuth.add(new H5Info("实名认证地址", authUrl));
        ArrayList<H5Info> infosForYoung = this.h5Infos;
        String youngUrl = WebUrlProvider.getYoungUrl();
        Intrinsics.checkExpressionValueIsNotNull(youngUrl, "WebUrlProvider.getYoungUrl()");
        // Row 18 of 25, counting the host entry as row 1.
        infosForYoung.add(new H5Info("青少年模式", youngUrl));
        ArrayList<H5Info> infosForWrittenOffAccount = this.h5Infos;
        String writtenOffAccountUrl = WebUrlProvider.getWrittenOffAccountUrl();
        Intrinsics.checkExpressionValueIsNotNull(writtenOffAccountUrl, "WebUrlProvider.getWrittenOffAccountUrl()");
        infosForWrittenOffAccount.add(new H5Info("注销帐号", writtenOffAccountUrl));
        ArrayList<H5Info> infosForGroupConvention = this.h5Infos;
        // getGroupConvetionUrl is called by its declared spelling; the null-check message repeats
        // that name so a failure points at this getter.
        String groupConventionUrl = WebUrlProvider.getGroupConvetionUrl();
        Intrinsics.checkExpressionValueIsNotNull(groupConventionUrl, "WebUrlProvider.getGroupConvetionUrl()");
        infosForGroupConvention.add(new H5Info("圈子公约", groupConventionUrl));
        ArrayList<H5Info> infosForQa = this.h5Infos;
        String qaUrl = WebUrlProvider.getQaUrl();
        Intrinsics.checkExpressionValueIsNotNull(qaUrl, "WebUrlProvider.getQaUrl()");
        infosForQa.add(new H5Info("帮助与反馈地址", qaUrl));
        ArrayList<H5Info> infosForQuickCharge = this.h5Infos;
        // getQuickCharge has no Url suffix but its result is still used as the row's URL.
        String quickChargeUrl = WebUrlProvider.getQuickCharge();
        Intrinsics.checkExpressionValueIsNotNull(quickChargeUrl, "WebUrlProvider.getQuickCharge()");
        infosForQuickCharge.add(new H5Info("半窗充值", quickChargeUrl));
        ArrayList<H5Info> infosForChildrenAgreement = this.h5Infos;
        String childrenAgreementUrl = WebUrlProvider.getChildrenAgreementUrl();
        Intrinsics.checkExpressionValueIsNotNull(childrenAgreementUrl, "WebUrlProvider.getChildrenAgreementUrl()");
        infosForChildrenAgreement.add(new H5Info("儿童隐私政策", childrenAgreementUrl));
        ArrayList<H5Info> infosForReChargeTest = this.h5Infos;
        String reChargeTestUrl = WebUrlProvider.getReChargeTest();
        Intrinsics.checkExpressionValueIsNotNull(reChargeTestUrl, "WebUrlProvider.getReChargeTest()");
        // Like every entry, this holds only a label and URL; opening it happens in the adapter's
        // click handler.
        infosForReChargeTest.add(new H5Info("支付测试", reChargeTestUrl));
        ArrayList<H5Info> infosForReChargeBack = this.h5Infos;
        String reChargeBackUrl = WebUrlProvider.getReChargeBackUrl();
        Intrinsics.checkExpressionValueIsNotNull(reChargeBackUrl, "WebUrlProvider.getReChargeBackUrl()");
        // Last of the 25 rows; a new entry added after it appears at the bottom of the screen.
        infosForReChargeBack.add(new H5Info("充值成功回调", reChargeBackUrl));
    }

    /**
     * Does nothing when no view is attached; the view's adapter appends, so each call adds all 25
     * rows again.
     */
    public final void publishList() {
        H5ListView view = getView();
        if (view != null) {
            view.showList(this.h5Infos);
        }
    }
}
