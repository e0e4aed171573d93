/*
 * Lists every navigable page as a row of path, class name and route type, and feeds those rows to
 * ARouter lazily. register passes class names to ARouter's private LogisticsCenter.register. Root
 * then maps each first path segment to a Group class. When ARouter first needs a group, it
 * instantiates that class, and its loadInto calls loadGroup to turn the matching rows into
 * RouteMeta entries in ARouter's route map. Target classes are resolved by Class.forName only at
 * that moment, not when register runs.
 */
package com.telbenia.app.init;

import android.util.Log;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.telbenia.app.common.router.LoginInterceptor;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The ARouter route table, written out in the form arouter-compiler generates (a root that maps each
 * group to its group class, and one interceptor group). register() hands the root and the
 * interceptor group to LogisticsCenter the way the arouter-register plugin does, before ARouter.init.
 * Targets are named by class name; a route whose class is absent is left out.
 */
public final class AppRoutes {
    /**
     * Log tag for the error in register and the per-row warnings in loadGroup.
     */
    private static final String TAG = "AppRoutes";

    /** path, target class, route type */
    static final String[][] ROUTES = {
            {"/charge/charge_activity", "com.talrelin.miya.charge.activity.ChargeActivity", "ACTIVITY"},
            {"/com/dalsarel/widgets/chat/ShowBigImage", "com.telbenia.app.widgets.chat.ShowBigImage", "ACTIVITY"},
            {"/common/webview/FirstRechargeDialog", "com.telbenia.app.activitys.webview.FirstRechargeDialog", "FRAGMENT"},
            {"/common/webview/WebViewFragment", "com.telbenia.app.activitys.webview.WebViewFragment", "FRAGMENT"},
            {"/common/webview/XWebViewActivity", "com.telbenia.app.activitys.webview.XWebViewActivity", "ACTIVITY"},
            {"/common/webview/XWebViewDialogFragment", "com.telbenia.app.activitys.webview.XWebViewDialogFragment", "FRAGMENT"},
            {"/community/CommubityShareFriendActivity", "com.telbenia.telbenia.community.ui.share.CommubityShareFriendActivity", "ACTIVITY"},
            {"/community/group/COMMUNITY_GROUP_APPLY_LIST", "com.telbenia.telbenia.community.ui.group.member.GroupApplyListActivity", "ACTIVITY"},
            {"/community/group/GroupCreateStepOneActivity", "com.telbenia.telbenia.community.ui.group.create.GroupCreateStepOneActivity", "ACTIVITY"},
            {"/community/group/GroupCreateStepTwoActivity", "com.telbenia.telbenia.community.ui.group.create.GroupCreateStepTwoActivity", "ACTIVITY"},
            {"/community/group/GroupCreateSuccessActivity", "com.telbenia.telbenia.community.ui.group.create.GroupCreateSuccessActivity", "ACTIVITY"},
            {"/community/group/GroupCreateTempActivity", "com.telbenia.telbenia.community.ui.group.create.GroupCreateTempActivity", "ACTIVITY"},
            {"/community/group/GroupDetailActivity", "com.telbenia.telbenia.community.ui.group.info.GroupDetailActivity", "ACTIVITY"},
            {"/community/group/GroupInfoActivity", "com.telbenia.telbenia.community.ui.group.info.GroupInfoActivity", "ACTIVITY"},
            {"/community/group/GroupMemberActivity", "com.telbenia.telbenia.community.ui.group.member.GroupMemberActivity", "ACTIVITY"},
            {"/community/group/GroupSettingActivity", "com.telbenia.telbenia.community.ui.group.setting.GroupSettingActivity", "ACTIVITY"},
            {"/community/group/MyCollectGroupsActivity", "com.telbenia.telbenia.community.ui.group.mygroups.MyCollectGroupsActivity", "ACTIVITY"},
            {"/community/group/MyGroupsActivity", "com.telbenia.telbenia.community.ui.group.mygroups.MyGroupsActivity", "ACTIVITY"},
            {"/dispatch/DispatchDialogFragment", "com.telbenia.app.order.ui.dispatch.DispatchDialogFragment", "FRAGMENT"},
            {"/dispatch/DispatchingDialogFragment", "com.telbenia.app.order.ui.dispatch.DispatchingDialogFragment", "FRAGMENT"},
            {"/gift/blackgold", "com.telbenia.app.gift.blackgoldphoto.BlackGoldBigPhotoActivity", "ACTIVITY"},
            {"/gift/buydialog", "com.telbenia.app.gift.view.GiftBuyDialog", "FRAGMENT"},
            {"/gift/noticeCardActivity", "com.telbenia.app.gift.notice.card.NoticeCardActivity", "ACTIVITY"},
            {"/gift/noticeDialog", "com.telbenia.app.gift.notice.dialog.NoticeGiftInputDialog", "FRAGMENT"},
            {"/hall/BroadCastDialog", "com.telbenia.app.hall.friend.WebViewFriendDialog", "FRAGMENT"},
            {"/hall/HallActivity", "com.telbenia.app.hall.hall.HallActivity", "ACTIVITY"},
            {"/hall/HallRoomActivity", "com.telbenia.app.hall.hall.room.HallRoomActivity", "ACTIVITY"},
            {"/hall/MakeFriendActivity", "com.telbenia.app.hall.friend.MakeFriendActivity", "ACTIVITY"},
            {"/hall/MyRecordActivity", "com.telbenia.app.hall.friend.myRecord.MyRecordActivity", "ACTIVITY"},
            {"/hall/RankActivity", "com.telbenia.app.hall.rank.RankActivity", "ACTIVITY"},
            {"/hall/RankFragment", "com.telbenia.app.hall.rank.RankFragment", "FRAGMENT"},
            {"/hall/RankGiftSecondLevelActivity", "com.telbenia.app.hall.rank.gift.secondLevel.RankGiftSecondLevelActivity", "ACTIVITY"},
            {"/hall/SearchActivity2", "com.telbenia.app.hall.search.SearchActivity2", "ACTIVITY"},
            {"/hall/SearchPlayerActivity", "com.telbenia.app.hall.search.searchPlayer.SearchPlayerActivity", "ACTIVITY"},
            {"/hall/YuleMoreActivity", "com.telbenia.app.hall.hall.submore.YuleMoreActivity", "ACTIVITY"},
            {"/hall/YuleMoreOrderActivity", "com.telbenia.app.hall.hall.submore.order.YuleOrderActivity", "ACTIVITY"},
            {"/hall/YuleNearbyActivity", "com.telbenia.app.hall.hall.submore.nearby.YuleNearbyActivity", "ACTIVITY"},
            {"/hall/yule/HallYulePageFragment", "com.telbenia.app.hall.hall.yule.page.HallHomeFragment", "FRAGMENT"},
            {"/hall/friendDialog", "com.telbenia.app.hall.friend.BroadcastFriendDialog", "FRAGMENT"},
            {"/im/ui/BlackActivity", "com.telbenia.app.im.ui.chat.BlackActivity", "ACTIVITY"},
            {"/im/ui/ChatActivity", "com.telbenia.app.im.ui.chat.ChatActivity", "ACTIVITY"},
            {"/im/ui/ChatDialog", "com.telbenia.app.im.ui.chat.fragment.ChatFragmentDialog", "FRAGMENT"},
            {"/im/ui/ChatBigImageActivity", "com.telbenia.app.im.image.ChatBigImageActivity", "ACTIVITY"},
            {"/im/ui/FansActivity", "com.telbenia.app.im.ui.chat.FansActivity", "ACTIVITY"},
            {"/im/ui/FollowsActivity", "com.telbenia.app.im.ui.chat.FollowsActivity", "ACTIVITY"},
            {"/im/ui/ImFragment", "com.telbenia.app.im.ui.main.fragment.ImFragment", "FRAGMENT"},
            {"/im/ui/SysMsgController", "com.telbenia.app.im.ui.message.system.SysMsgActivity", "ACTIVITY"},
            {"/login/SMSConfirmActivity", "com.telbenia.app.user.login.phone.SMSConfirmActivity", "ACTIVITY"},
            {"/login/UserProtocolActivity", "com.telbenia.app.user.login.UserProtocolActivity", "ACTIVITY"},
            {"/login/countrycode/CountryListActivity", "com.telbenia.app.user.login.countrycode.CountryListActivity", "ACTIVITY"},
            {"/login/id/IDLoginActivity", "com.telbenia.app.user.login.id.IDLoginActivity", "ACTIVITY"},
            {"/login/login/BindPhoneActivity", "com.telbenia.app.user.ui.setting.bindphone.BindPhoneActivity", "ACTIVITY"},
            {"/login/login/LoginBySMSActivity", "com.telbenia.app.user.login.login.LoginBySMSActivity", "ACTIVITY"},
            {"/login/login/LoginInitialActivity", "com.telbenia.app.user.login.login.LoginInitialActivity", "ACTIVITY"},
            {"/login/login/LoginInspectActivity", "com.telbenia.app.user.login.login.LoginInspectActivity", "ACTIVITY"},
            {"/login/phone/BindPhoneResultActivity", "com.telbenia.app.user.login.phone.BindPhoneResultActivity", "ACTIVITY"},
            {"/login/phone/PhoneRegisterActivity", "com.telbenia.app.user.login.phone.PhoneRegisterActivity", "ACTIVITY"},
            {"/login/phone/PlatformAccountActivity", "com.telbenia.app.user.login.phone.PlatformAccountActivity", "ACTIVITY"},
            {"/music/report/ReportSongActivity", "com.telbenia.app.music.ui.report.ReportSongActivity", "ACTIVITY"},
            {"/music/song", "com.telbenia.app.music.ui.MusicActivity", "ACTIVITY"},
            {"/order/OrderDialogFragment", "com.telbenia.app.order.ui.order.panel.OrderDialogFragment", "FRAGMENT"},
            {"/order/appeal/OrderAppealActivity", "com.telbenia.app.order.ui.appeal.OrderAppealActivity", "ACTIVITY"},
            {"/order/appeal/OrderAppealStatusActivity", "com.telbenia.app.order.ui.appeal.OrderAppealStatusActivity", "ACTIVITY"},
            {"/order/certification/OrderSkillCertificationStepFourActivity", "com.telbenia.app.order.ui.certification.OrderSkillCertificationStepFourActivity", "ACTIVITY"},
            {"/order/certification/OrderSkillCertificationStepOneActivity", "com.telbenia.app.order.ui.certification.OrderSkillCertificationStepOneActivity", "ACTIVITY"},
            {"/order/certification/OrderSkillCertificationStepThreeActivity", "com.telbenia.app.order.ui.certification.OrderSkillCertificationStepThreeActivity", "ACTIVITY"},
            {"/order/certification/OrderSkillCertificationStepTwoActivity", "com.telbenia.app.order.ui.certification.OrderSkillCertificationStepTwoActivity", "ACTIVITY"},
            {"/order/history/OrderHistoryListActivity", "com.telbenia.app.order.ui.history.OrderHistoryListActivity", "ACTIVITY"},
            {"/order/message/MessageOrderActivity", "com.telbenia.app.order.ui.order.message.OrderMessageActivity", "ACTIVITY"},
            {"/order/orderInfo/detail/OrderDetailActivity", "com.telbenia.app.order.ui.detail.OrderDetailActivity", "ACTIVITY"},
            {"/order/setting/OrderHomeActivity", "com.telbenia.app.order.ui.setting.OrderHomeActivity", "ACTIVITY"},
            {"/order/setting/OrderSkillIntroduceActivity", "com.telbenia.app.order.ui.setting.OrderSkillIntroduceActivity", "ACTIVITY"},
            {"/order/setting/OrderSkillLevelActivity", "com.telbenia.app.order.ui.setting.OrderSkillLevelActivity", "ACTIVITY"},
            {"/order/setting/OrderSkillSettingActivity", "com.telbenia.app.order.ui.setting.OrderSkillSettingActivity", "ACTIVITY"},
            {"/order/setting/OrderVoiceRecordActivity", "com.telbenia.app.order.ui.setting.OrderVoiceRecordActivity", "ACTIVITY"},
            {"/order/skill/OrderMySkillListSortActivity", "com.telbenia.app.order.ui.skill.OrderMySkillListSortActivity", "ACTIVITY"},
            {"/order/skill/OrderMySkillsActivity", "com.telbenia.app.order.ui.skill.OrderMySkillsActivity", "ACTIVITY"},
            {"/order/skill/SkillDetailsActivity", "com.telbenia.app.order.ui.skill.SkillDetailsActivity", "ACTIVITY"},
            {"/order/ui/im/RefuseOrderDialog", "com.telbenia.app.order.ui.im.RefuseOrderDialog", "FRAGMENT"},
            {"/order/ui/im/ServerOrderPanelFragment", "com.telbenia.app.order.ui.im.toppanel.ServerOrderPanelFragment", "FRAGMENT"},
            {"/order/ui/im/OrderStatusPanelFragment", "com.telbenia.app.order.ui.im.toppanel.OrderStatusPanelFragment", "FRAGMENT"},
            {"/room/RoomList/RoomListActivity", "com.telbenia.app.room.activitys.roomlist.RoomListActivity", "ACTIVITY"},
            {"/room/RoomView/RoomActivity", "com.telbenia.app.room.RoomActivity", "ACTIVITY"},
            {"/room/VoteRecordController", "com.telbenia.app.room.plugin.vote.VoteRecordActivity", "ACTIVITY"},
            {"/room/roomSettings/RoomSettingActivity", "com.telbenia.app.room.setting.RoomSettingActivity", "ACTIVITY"},
            {"/room/roomSettings/SetRoomNameActivity", "com.telbenia.app.room.setting.setroomname.SetRoomNameActivity", "ACTIVITY"},
            {"/room/roomSettings/SetGreetActivity", "com.telbenia.app.room.setting.RoomReceptionActivity", "ACTIVITY"},
            {"/room/setting/preview/RoomIntimatePreViewActivity", "com.telbenia.app.room.setting.preview.RoomIntimatePreViewActivity", "ACTIVITY"},
            {"/room/settings/RoomBlackListActivity", "com.telbenia.app.room.setting.RoomBlackListActivity", "ACTIVITY"},
            {"/room/theme/RoomThemeBuyDialogFragment", "com.telbenia.app.room.home.theme.RoomThemeBuyDialog", "FRAGMENT"},
            {"/room/theme/RoomThemeDialogFragment", "com.telbenia.app.room.home.theme.RoomThemeDialogFragment", "FRAGMENT"},
            {"/room/theme/RoomThemePreviewActivity", "com.telbenia.app.room.home.theme.RoomThemePreviewActivity", "ACTIVITY"},
            {"/server/ServerChoiceActivity", "com.telbenia.app.user.server.ServerChoiceActivity", "ACTIVITY"},
            {"/shop/ui/IntimateBackMoreController", "com.telbenia.app.shop.ui.IntimateBackMoreActivity", "ACTIVITY"},
            {"/shop/ui/IntimateShopActivity", "com.telbenia.app.shop.ui.IntimateShopActivity", "ACTIVITY"},
            {"/shop/ui/ShopPreviewActivity", "com.telbenia.app.shop.ui.ShopPreviewActivity", "ACTIVITY"},
            {"/ui/homepage/CommunityFragment", "com.telbenia.telbenia.community.ui.homepage.CommunityMainFragment", "FRAGMENT"},
            {"/ui/homepage/subpage/CommunityMoreActivity", "com.telbenia.telbenia.community.ui.homepage.subpage.CommunityMoreActivity", "ACTIVITY"},
            {"/ui/homepage/subpage/TrendTagDetailActivity", "com.telbenia.telbenia.community.ui.homepage.subpage.TrendTagDetailActivity", "ACTIVITY"},
            {"/ui/trend/CommentDetailsActivity", "com.telbenia.telbenia.community.ui.trend.comment.CommentDetailsActivity", "ACTIVITY"},
            {"/ui/trend/MenuDialogFragment", "com.telbenia.telbenia.community.ui.trend.menu.MenuDialogFragment", "FRAGMENT"},
            {"/ui/trend/TrendDetailsActivity", "com.telbenia.telbenia.community.ui.trend.details.TrendDetailsActivity", "ACTIVITY"},
            {"/ui/trend/TrendLikeListActivity", "com.telbenia.telbenia.community.ui.trend.like.TrendLikeListActivity", "ACTIVITY"},
            {"/ui/trend/publish/TrendPublishActivity", "com.telbenia.telbenia.community.ui.trend.publish.TrendPublishActivity", "ACTIVITY"},
            {"/user/login/resetpsw/ResetPswActivity", "com.telbenia.app.user.login.resetpsw.ResetPswActivity", "ACTIVITY"},
            {"/user/ui/InfoFragment", "com.telbenia.app.user.ui.UserInfoFragment", "FRAGMENT"},
            {"/user/ui/LevelConroller", "com.telbenia.app.user.ui.level.LevelActivity", "ACTIVITY"},
            {"/user/ui/MeowControl/RecentVisitorActivity", "com.telbenia.app.user.ui.mewo.recentvisitor.RecentVisitorActivity", "ACTIVITY"},
            {"/user/ui/SendCoinDialog", "com.telbenia.app.user.ui.coin.SendCoinDialog", "FRAGMENT"},
            {"/user/ui/UserDetailBestFriendControl", "com.telbenia.app.user.ui.mewo.bestFriendHistory.BestFriendDetailActivity", "ACTIVITY"},
            {"/user/ui/collect/UserCollectRoomActivity", "com.telbenia.app.user.ui.collect.UserCollectRoomActivity", "ACTIVITY"},
            {"/user/ui/goodaccount/NiceNumActivity", "com.telbenia.app.user.ui.goodaccount.NiceIdActivity", "ACTIVITY"},
            {"/user/ui/invite/InviteActivity", "com.telbenia.app.user.ui.invite.InviteActivity", "ACTIVITY"},
            {"/user/ui/invite/InviteBillActivity", "com.telbenia.app.user.ui.invite.InviteBillActivity", "ACTIVITY"},
            {"/user/ui/mall/UserMallActivity", "com.telbenia.app.user.ui.mall.UserMallActivity", "ACTIVITY"},
            {"/user/ui/personal/PersonalInfoActivity", "com.telbenia.app.user.ui.personal.PersonalInfoActivity", "ACTIVITY"},
            {"/user/ui/setting/AboutActivity", "com.telbenia.app.user.ui.setting.AboutActivity", "ACTIVITY"},
            {"/user/ui/setting/DecoratorActivity", "com.telbenia.app.user.ui.decorate.DecoratorActivity", "ACTIVITY"},
            {"/user/ui/setting/FeedActivity", "com.telbenia.app.user.ui.setting.FeedActivity", "ACTIVITY"},
            {"/user/ui/setting/IdLoginInitPassword", "com.telbenia.app.user.ui.setting.idsetting.IDPasswordInitActivity", "ACTIVITY"},
            {"/user/ui/setting/IdLoginUpdatePassword", "com.telbenia.app.user.ui.setting.idsetting.IDPasswordUpdateActivity", "ACTIVITY"},
            {"/user/ui/setting/PrivacyActivity", "com.telbenia.app.user.ui.setting.privacy.PrivacyActivity", "ACTIVITY"},
            {"/user/ui/setting/SetActivity", "com.telbenia.app.user.ui.setting.SetActivity", "ACTIVITY"},
            {"/user/ui/setting/SetUserTagActivity", "com.telbenia.app.user.ui.mewo.tag.SetUserTagActivity", "ACTIVITY"},
            {"/user/ui/setting/changeaccount/ChangeAccountActivity", "com.telbenia.app.user.ui.setting.changeaccount.ChangeAccountActivity", "ACTIVITY"},
            {"/user/ui/testh5/H5UnifiedPortalActivity", "com.telbenia.app.user.ui.testh5.H5UnifiedPortalActivity", "ACTIVITY"},
            {"/user/ui/visitingcard/ReportActivity", "com.telbenia.app.user.ui.visitingcard.ReportActivity", "ACTIVITY"},
            {"/user/zone/AlbumDetailActivity", "com.telbenia.app.user.ui.mewo.album.AlbumDetailActivity", "ACTIVITY"},
            {"/user/zone/MedalDetailActivity", "com.telbenia.app.user.ui.mewo.medal.MedalDetailActivity", "ACTIVITY"},
            {"/user/zone/MyZoneActivity", "com.telbenia.app.user.ui.mewo.zone.MyZoneActivity", "ACTIVITY"},
            {"/user/zone/gift/GrayGiftWallActivity", "com.telbenia.app.user.ui.mewo.zone.gift.GrayGiftWallActivity", "ACTIVITY"},
    };

    /**
     * Never instantiated. All shared state is the static ROUTES table, and everything else is
     * static methods or nested classes.
     */
    private AppRoutes() {
    }

    /**
     * Must run once, before ARouter.init. LogisticsCenter.register takes a class name, loads and
     * instantiates that class, and files it by the interface it implements: root, providers or
     * interceptor group.
     */
    public static void register() {
        try {
            // getDeclaredMethod is needed because register is private. Without setAccessible the
            // invoke calls would throw IllegalAccessException, and that would land in the catch
            // below.
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter").getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // Once anything is registered through this method, ARouter treats its map as
            // plugin-loaded and skips scanning the APK. arouter-api's own root table therefore has
            // to be named here too.
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
            // arouter-api's own provider table, registered for the same reason as its root table.
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
            // The app's own root is registered after the library's tables. It only fills the group
            // index; no route row is read yet.
            register.invoke(null, Root.class.getName());
            // The interceptor group goes last. If an earlier invoke throws, this line and any
            // others after the failure never run.
            register.invoke(null, Interceptors.class.getName());
        } catch (Exception e) {
            Log.e(TAG, "route table not registered", e);
        }
    }

    /**
     * atlas is the route map ARouter passes to a group's loadInto, and group is a path's first
     * segment. Each call scans the whole ROUTES table and keeps only the rows whose path falls
     * under that group.
     */
    static void loadGroup(Map<String, RouteMeta> atlas, String group) {
        for (String[] route : ROUTES) {
            // The trailing slash makes the match exact per segment. For "com" the prefix is
            // "/com/", which matches "/com/dalsarel/widgets/chat/ShowBigImage" but rejects
            // "/common/webview/..." and "/community/...".
            if (!route[0].startsWith("/" + group + "/")) {
                continue;
            }
            try {
                // RouteType.valueOf accepts only exact constant names such as "ACTIVITY" or
                // "FRAGMENT". Any other text throws IllegalArgumentException, which is not caught
                // here and leaves loadInto. Class.forName also initializes the target class. The
                // meta carries no parameter-type map, priority -1 and extra Integer.MIN_VALUE. A
                // repeated path would keep its last row.
                atlas.put(route[0], RouteMeta.build(RouteType.valueOf(route[2]), Class.forName(route[1]), route[0], group, null, -1, Integer.MIN_VALUE));
            } catch (ClassNotFoundException e) {
                // Only this row is skipped and the loop goes on with the next one. The path then
                // has no entry in the atlas, so navigating to it finds no route.
                Log.w(TAG, "no class for " + route[0] + ": " + route[1]);
            }
        }
    }

    /**
     * Each key must equal the first segment of its rows' paths. ARouter takes the group from the
     * text between a path's first two slashes, so "/im/ui/ChatActivity" gives "im", which leads to
     * GroupIm. A row whose first segment has no key here would never be loaded.
     */
    public static class Root implements IRouteRoot {
        @Override
        public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
            // Every first segment that appears in ROUTES has exactly one key in this list. Adding
            // a row under a new segment needs both a key here and a matching Group class.
            routes.put("charge", GroupCharge.class);
            routes.put("com", GroupCom.class);
            routes.put("common", GroupCommon.class);
            routes.put("community", GroupCommunity.class);
            routes.put("dispatch", GroupDispatch.class);
            routes.put("gift", GroupGift.class);
            routes.put("hall", GroupHall.class);
            routes.put("im", GroupIm.class);
            routes.put("login", GroupLogin.class);
            routes.put("music", GroupMusic.class);
            routes.put("order", GroupOrder.class);
            routes.put("room", GroupRoom.class);
            routes.put("server", GroupServer.class);
            routes.put("shop", GroupShop.class);
            routes.put("ui", GroupUi.class);
            routes.put("user", GroupUser.class);
        }
    }

    /**
     * Registered as one interceptor group. ARouter runs it for routes that are not
     * green-channelled; FRAGMENT routes are green-channelled by ARouter, so in this table that
     * means the ACTIVITY rows.
     */
    public static class Interceptors implements IInterceptorGroup {
        @Override
        public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
            // The key is the priority. ARouter orders interceptors by it and rejects a second
            // interceptor at the same priority, so a new interceptor needs a different number.
            interceptors.put(1, LoginInterceptor.class);
        }
    }

    /**
     * ARouter creates each Group class through its public no-arg constructor when a path of that
     * group is first completed. It calls loadInto with its route map and then removes the group
     * from its index, so each loadGroup scan runs once per process.
     */
    public static class GroupCharge implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // The prefix "/charge/" matches only "/charge/charge_activity", which becomes an
            // ACTIVITY route to ChargeActivity.
            loadGroup(atlas, "charge");
        }
    }

    public static class GroupCom implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // The only row matched here is "/com/dalsarel/widgets/chat/ShowBigImage". The longer
            // common and community prefixes fail the "/com/" test and load with their own groups.
            loadGroup(atlas, "com");
        }
    }

    public static class GroupCommon implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // Four webview rows, three of type FRAGMENT and one ACTIVITY. Navigating to a FRAGMENT
            // route returns an instance of the class instead of starting a screen.
            loadGroup(atlas, "common");
        }
    }

    public static class GroupCommunity implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // The prefix "/community/" takes the share activity and every "/community/group/..."
            // page. Path keys are matched exactly, so COMMUNITY_GROUP_APPLY_LIST must be navigated
            // in upper case just as it is written.
            loadGroup(atlas, "community");
        }
    }

    public static class GroupDispatch implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // Both dispatch rows are FRAGMENT routes, so navigation hands back the dialog fragment
            // for the caller to show.
            loadGroup(atlas, "dispatch");
        }
    }

    public static class GroupGift implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // Gift rows mix ACTIVITY rows (blackgold, noticeCardActivity) with FRAGMENT rows
            // (buydialog, noticeDialog). loadGroup takes each row's type from its third column,
            // not from the path.
            loadGroup(atlas, "gift");
        }
    }

    public static class GroupHall implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // Deeper paths such as "/hall/yule/HallYulePageFragment" still land here, because only
            // the first segment decides the group.
            loadGroup(atlas, "hall");
        }
    }

    public static class GroupIm implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // Loaded, for example, the first time a stranger-inbox row is tapped and
            // "/im/ui/ChatActivity" is navigated. Every "/im/" row has its class resolved at that
            // moment, including those not yet used.
            loadGroup(atlas, "im");
        }
    }

    public static class GroupLogin implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // Paths such as "/login/login/LoginBySMSActivity" repeat the group name as a second
            // segment. That segment is just part of the key and plays no part in grouping.
            loadGroup(atlas, "login");
        }
    }

    public static class GroupMusic implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // Two rows match: "/music/song" and "/music/report/ReportSongActivity".
            loadGroup(atlas, "music");
        }
    }

    public static class GroupOrder implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // Covers the order panels, appeal, certification steps, history, message, detail,
            // setting and skill pages, plus the "/order/ui/im/..." fragments. A class missing
            // among them drops only its own row, with a warning.
            loadGroup(atlas, "order");
        }
    }

    public static class GroupRoom implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // Some room paths differ from their class names;
            // "/room/roomSettings/SetGreetActivity", for example, resolves to
            // RoomReceptionActivity. Callers must use the path exactly as it is listed.
            loadGroup(atlas, "room");
        }
    }

    public static class GroupServer implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // A single row, "/server/ServerChoiceActivity".
            loadGroup(atlas, "server");
        }
    }

    public static class GroupShop implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // Three shop activities match, including "/shop/ui/IntimateBackMoreController", which
            // maps to IntimateBackMoreActivity.
            loadGroup(atlas, "shop");
        }
    }

    public static class GroupUi implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // The community homepage and trend pages land here because their paths start with
            // "/ui/", even though their classes sit in the community package. Grouping follows the
            // path, not the package.
            loadGroup(atlas, "ui");
        }
    }

    public static class GroupUser implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // The prefix "/user/" matches "/user/ui/...", "/user/zone/..." and
            // "/user/login/resetpsw/ResetPswActivity" alike. A path starting "/users/" would not
            // match.
            loadGroup(atlas, "user");
        }
    }
}
