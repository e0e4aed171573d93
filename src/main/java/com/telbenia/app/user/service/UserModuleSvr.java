/*
 * Module service for user features. On start, it registers a ban listener on the event bus and
 * creates the quick-login service; after start, it triggers the level data download. Its EventBus
 * subscribers keep the latest blocking ban info, store received level data in LevelData, and open
 * certification, visit-card and nice-id dialogs or the user home page. BACKGROUND subscribers only
 * update state, while MAIN subscribers handle the UI.
 */
package com.telbenia.app.user.service;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.home.UserHomeNavigator;
import com.telbenia.telbenia.service.user.UserConstants;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.common.LevelData;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.user.model.UserModels;
import com.telbenia.app.user.model.UserMarker;
import com.telbenia.app.user.model.UserObserver;
import com.telbenia.app.user.service.level.LevelJsonDownloader;
import com.telbenia.app.user.ui.goodaccount.NiceIdDialog;
import com.telbenia.app.user.ui.mewo.view.dialog.CertificationDialog;
import com.telbenia.app.user.ui.supermanager.UserBanListener;
import com.telbenia.app.user.ui.visitingcard.VisitBean;
import com.telbenia.app.user.ui.visitingcard.VisitCardPresenter;
import app.room.ImageProtos;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.ThrottleHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserModuleSvr extends BaseService implements UserObserver {
    private static final String TAG = "UserModuleSvr";
    /**
     * Holds the latest ban info whose type counts as blocking. It is null when there is none, or
     * after an AckMarker event. It is written on background threads and read through getBanTip.
     */
    private ImageProtos.BanInfo mBanTip;
    /**
     * Created in onStart and null before that.
     */
    private UserMarker mLPQService;
    private ThrottleHelper mLimitClickUtils = new ThrottleHelper();

    @Override
    public void onStart(ManagedService... services) {
        super.onStart(services);
        Logger.info("UserModuleSvr", "UserModuleSvr Start");
        CoreEvents.register(new UserBanListener());
        mLPQService = new PhoneQuickLoginServiceImpl();
    }

    @Override
    protected void onPostStart() {
        super.onPostStart();
        LevelJsonDownloader.loadLevelJson();
    }

    @Override
    public void onLogin() {
        super.onLogin();
    }

    @Override
    public void onLogout() {
        Logger.info(TAG, "UserModuleSvr onLogout");
    }

    public ImageProtos.BanInfo getBanTip() {
        return mBanTip;
    }

    public UserMarker getPhoneQuickLoginService() {
        return mLPQService;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onClearBanTip(UserModels.AckMarker markerRsp) {
        mBanTip = null;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUserBanRsp(com.telbenia.telbenia.service.user.model.UserModels.ItemHolder itemHolder) {
        // A non-blocking ban type clears any earlier tip, so the field reflects only the newest
        // response.
        if (UserBanListener.isBlockingBanType(itemHolder.getItem().banType)) {
            mBanTip = itemHolder.getItem();
            return;
        }
        mBanTip = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowIntimateAgreeMent(UserModels.UserSummary userSummary) {
        // The dialog is attached to the topmost activity on the app's stack.
        new CertificationDialog(BaseApp.gStack.getTopActivity(), R.style.Visiting_Bottom_Theme, userSummary).show();
    }

    /**
     * 显示访客名片弹窗，已经处理连续点击问题
     *
     * @param bean 访客身份数据
     */
    private void showVisitCardThrottled(VisitBean bean) {
        // Asks the throttle helper with a window of 1000, and returns without showing when it
        // reports throttled. This way, rapid repeated taps open a single card.
        if (mLimitClickUtils.isThrottled(1000)) return;
        new VisitCardPresenter().show(bean);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void downLevelBeanRsp(AppDataHolder.LevelHolder levelHolder) {
        Logger.debug(UserConstants.TAG, " levelBean = null %b", levelHolder.getLevel() == null);
        // A null level is only logged, so any bean stored earlier is kept.
        if (levelHolder.getLevel() != null) LevelData.setBean(levelHolder.getLevel());
    }

    /**
     * 弹出访客名片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showVisitCard(EnterRoomKit.EnterOptions option) {
        // EnterOptions fields map onto VisitBean as follows: room id becomes player id, silent
        // becomes in-room, fast enter becomes from-gift, and entry type becomes chair id.
        VisitBean bean = new VisitBean();
        bean.setPlayerId(option.getRoomId());
        bean.setInRoom(option.isSilent());
        bean.setFromGift(option.isFastEnter());
        bean.setChairId(option.getEntryType());
        showVisitCardThrottled(bean);
    }

    /**
     * 跳转到用户主页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showVisitCard(UserModels.UserRequest event) {
        // Without a current activity there is nothing to navigate from, so the event is dropped.
        if (BaseApp.gStack.getCurrentActivity() == null) return;
        // Passes the signed-in user's own profile id along with the event's target id to the
        // navigator.
        long id = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
        ServiceHelper.getService(UserHomeNavigator.class).toUserHomePage(id, event.getTargetId());
    }

    /**
     * 显示靓号提醒
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNiceId(UserModels.GiftMarker giftEvent) {
        new NiceIdDialog().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSucceed(com.telbenia.telbenia.service.user.model.UserModels.ExtraInfo event) {
    }
}
