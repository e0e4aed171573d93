/*
 * Receives gift, broadcast and intimacy events from the event bus on the main thread and routes
 * each one to a display path. In-room gift animations are queued in a RoomGiftDistributor as gem,
 * big or small items. Seat-to-seat flying icons are built by startChairAnim. Top banners go
 * through a lazily created GiftTrackManager, and black-gold banners wait in flyScreenQueue while
 * blackGoldRunning is set. Intimacy notices go to a NoticeQueue. currentBigGift is shared state:
 * while it is set, canShowGift can suppress chair flights. The constructor registers on the bus
 * and release unregisters, so release must be the last call.
 */
package com.telbenia.app.gift.gifteffect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telbenia.telbenia.service.gift.GiftResult;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftAnimBean;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.intimate.IntimateBase;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairCoordinateBean;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.common.data.FlyScreenBean;
import com.telbenia.app.common.data.notice.NoticeBean;
import com.telbenia.app.common.data.notice.NoticeQueue;
import com.telbenia.app.gift.R;
import com.telbenia.app.gift.gifteffect.blackgold.BlackGoldAnimManager;
import com.telbenia.app.gift.service.GiftModuleService;
import com.telbenia.app.gift.service.GiftServiceEvents;
import com.telbenia.app.gift.track.GiftTrackManager;
import com.telbenia.app.gift.util.GiftUserUtil;
import com.telbenia.app.gift.view.GiftAnimContainer;
import com.telbenia.app.room.holder.RoomHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import app.room.GiftMessages;
import app.room.RoomMessages2;
import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼物特效管理器，处理轨道、黑金和包厢动画的展示
 */

public class GiftEffectManager {

    /**
     * Created on the first black-gold banner, added to the container once and hidden, then handed
     * to BlackGoldAnimManager.
     */
    private BigGiftShadowLayout shadowLayout;
    /**
     * Set when a big gift starts and cleared by the EmptyGiftEvent handlers. While it is non-null,
     * canShowGift decides whether chair flights from other senders run.
     */
    private GiftAnimBean currentBigGift;

    private ViewGroup container;
    private Context context;

    /**
     * Created on the first banner, so no track view exists until something is shown.
     */
    private GiftTrackManager flyScreenTrack;

    private RoomStateProvider roomSession;

    private UserSession userSession;

    /**
     * Set to true just before a black-gold animation starts and overwritten by BoolFlagHolder
     * events. While it is true, new 108 banners stay queued, and each banner passes the current
     * value to the track.
     */
    private boolean blackGoldRunning = false;
    private BlackGoldAnimManager blackGoldAnimator;

    /**
     * Owns the gem, big and small gift queues; release sets it to null.
     */
    private RoomGiftDistributor animPlayer;


    /**
     * Index of the last child that is a GiftAnimContainer, found by the scan in startChairAnim.
     * The value is kept between calls, and while it is 0 the flying view is not added.
     */
    private int giftViewIndex;

    /**
     * Created on the first intimacy notice that is not of type 2000.
     */
    private NoticeQueue noticeManager;

    /**
     * Gift-108 banners waiting for the running black-gold animation to report that it has
     * finished. release sets it to null.
     */
    private List<FlyScreenBean> flyScreenQueue = new ArrayList<>();

    /**
     * The parent must be the view group that hosts the gift layer, because all overlays are added
     * to it. Registration comes last, so no handler runs before the fields are set.
     */
    public GiftEffectManager(ViewGroup parent) {
        this.container = parent;
        this.context = container.getContext();
        this.animPlayer = new RoomGiftDistributor(parent);
        this.roomSession = ServiceHelper.getService(RoomServiceApi.class).getRoomSession();
        this.userSession = ServiceHelper.getService(UserServiceApi.class).getUserSession();
        ServiceHelper.getService(GiftService2.class).reqGiftConfig();
        CoreEvents.register(this);
    }

    /**
     * 播放大礼物的gift
     *
     * @param giftAnimHolder 礼物数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayBigGiftAnim(GiftResult.GiftAnimWrapper giftAnimHolder) {
        // This runs on the main thread. The stored bean is what canShowGift checks on the main
        // thread.
        Logger.info("GiftEffectManager", "receive big gift");
        currentBigGift = giftAnimHolder.getAnimBean();
        if (animPlayer != null) {
            animPlayer.setCurrentBean(currentBigGift);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftSendBigFinish(GiftResult.EmptyGiftEvent emptyGiftEvent) {
        // Clearing the bean lets canShowGift pass every chair flight again.
        currentBigGift = null;
        animPlayer.setCurrentBean(currentBigGift);
    }

    /**
     * 展示礼物播放
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftAnimation(GiftResult.GiftAnimListHolder msgEvent) {
        Logger.info("GiftEffectManager", "showGiftAnimation");
        if (msgEvent == null) {
            return;
        }
        if (msgEvent.getAnimBeans() == null || msgEvent.getAnimBeans().isEmpty()) {
            return;
        }
        // The first bean decides the route for the whole list. Gem lists go bean by bean through
        // the room and sender checks in dispatchGiftAnim; other lists are shown at once.
        if (msgEvent.getAnimBeans().get(0).isGemAnim()) {
            for (GiftAnimBean giftAnimBean : msgEvent.getAnimBeans()) {
                dispatchGiftAnim(giftAnimBean);
            }
        } else {
            showGiftList(msgEvent.getAnimBeans());
        }
    }

    /**
     * 全局扭蛋机中奖通知
     *
     * @param giftAnimNotice 扭蛋中奖广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGlobalEggBroadcast(GiftResult.GiftAnimNotice giftAnimNotice) {
        FlyScreenBean bean = new FlyScreenBean(giftAnimNotice.getAnimBean());
        bean.setType(3);
        showFlyScreen(bean);
    }

    /**
     * 主播Pk结果广播
     *
     * @param gemResult 结果数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPkResultBroadcast(GiftResult.GiftRecordHolder gemResult) {
        FlyScreenBean bean = new FlyScreenBean(gemResult.getRecord());
        bean.setType(4);
        showFlyScreen(bean);
    }

    /**
     * 全服广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGlobalBroadcast(GiftResult.GiftAnimTimedHolder msgEvent) {
        Logger.info("GiftEffectManager", "showGlobalBroadcast event");
        if (msgEvent == null || msgEvent.getAnimBean() == null) {
            return;
        }
        // Prefers getRoomId2 and falls back to getRoomId when it is not positive. For example,
        // roomId2 0 and roomId 500 give 500. The bean's room id below is resolved the same way.
        long currentRoom = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId2();
        if (currentRoom <= 0) {
            currentRoom = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        }
        long roomId = msgEvent.getAnimBean().getRoomId2();
        if (roomId <= 0) {
            roomId = msgEvent.getAnimBean().getRoomId();
        }
        // Inside an activity room, only broadcasts from that same room pass; outside activity
        // rooms every broadcast continues.
        if (ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getThemeMgr().isInActivityRoom(currentRoom) && currentRoom != roomId) {
            return;
        }
        //与当前房间一致时直接显示
        GiftAnimBean bean = msgEvent.getAnimBean();
        final FlyScreenBean flyScreenBean = new FlyScreenBean(bean);

        // In-room playback compares getRoomId only, without the roomId2 fallback used above.
        if (bean.getRoomId() == ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId()) {

            if (bean.isGemAnim()) {
                dispatchGiftAnim(bean);
            } else {
                showSingleGift(bean);
            }
        }
        // Category 11 gifts play only inside the room and never get a banner.
        if (msgEvent.getAnimBean().getGiftCategory() == 11) {
            return;
        }
        // Gift 108 goes through the black-gold queue. A gem gift's banner waits boxCountDown ms,
        // the same delay dispatchGiftAnim gives to other senders' gifts.
        if (bean.getGiftId() == 108) {
            enqueueFlyScreen(flyScreenBean);
        } else {
            if (bean.isGemAnim()) {
                //延时播放
                BaseApp.gMainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFlyScreen(flyScreenBean);
                    }
                }, bean.getBoxCountDown());
            } else {
                showFlyScreen(flyScreenBean);
            }
        }

    }

    /**
     * 展示顶部飘屏
     *
     * @param msgEvent 飘屏数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNoticeGiftTrack(GiftResult.GiftAnimResult msgEvent) {
        Logger.info("GiftEffectManager", "showNoticeGiftTrack event");
        GiftAnimBean animBean = msgEvent.getAnimBean();
        // Beans replayed from cache skip the room check and can show a banner from any room.
        if (animBean.getRoomId() != ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId()
                && !msgEvent.isFromCache()) {
            Logger.info("GiftEffectManager", "the gift isn't global");
            return;
        }
        GiftAnimBean bean = msgEvent.getAnimBean();
        GiftsBean giftBean = ServiceHelper.getService(GiftService2.class).getIdGiftBean(bean.getGiftId());
        // A showType of 1 or 2 becomes banner type 1 or 2. Any other non-zero value shows the
        // banner without calling setType, and 0 shows nothing.
        if (giftBean != null && giftBean.getNoticeData() != null && giftBean.getNoticeData().showType != 0) {
            // showType=0： 不展示
            FlyScreenBean flyScreenBean = new FlyScreenBean(msgEvent.getAnimBean());
            GiftMessages.Theme commonTheme = giftBean.getNoticeData();
            if (commonTheme.showType == 1) {
                flyScreenBean.setType(1);
            } else if (commonTheme.showType == 2) {
                flyScreenBean.setType(2);
            }
            showFlyScreen(flyScreenBean);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftAnimationFinish(GiftServiceEvents.HideEvent animFinishEvent) {
        Logger.info("GiftEffectManager", "giftGemAnimationFinish");
        if (animPlayer != null) {
            // A HideEvent advances the distributor to its next gem item.
            animPlayer.showNextGem();
        }
    }


    /**
     * 移除状态礼物状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftReloadFinishAction(GiftResult.GiftIdHolder idHolder) {
        if (animPlayer != null) {
            animPlayer.removeHeadGift(idHolder.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenBoxGiftAction(GiftServiceEvents.AnimBeanHolder animBeanHolder) {
        Logger.debug("GiftEffectManager", "OpenBoxGiftAction");
        if (animBeanHolder != null && animBeanHolder.getAnimBean() != null) {
            GiftAnimBean bean = animBeanHolder.getAnimBean();

            if (bean.getRoomId() != ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
                return;
            }
            //自己发送的大礼物，取消宝石动画，直接展示
            if (bean.getSenderId() == userSession.getProfile().getId() && bean.getGiftType() == 1) {
                Logger.info("GiftEffectManager", "OpenBoxGiftAction  addGiftToView ");
                bean.setIsGemAnim(false);
                addGiftAnim(bean);
            }
        }
    }

    /**
     * 麦上送花动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFlowerAnimation(GiftResult.GiftAnimHolder msgEvent) {
        Logger.info("GiftEffectManager", "showFlowerAnimation");
        if (msgEvent == null || msgEvent.getAnimBean() == null) {
            return;
        }

        GiftAnimBean bean = msgEvent.getAnimBean();
        List<GiftAnimBean> beans = new ArrayList<>();
        beans.add(bean);

        showChairGifts(beans);
    }

    /**
     * 清空礼物状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftAnimationFinish(GiftServiceEvents.ClearEvent animFinishEvent) {
        Logger.info("GiftEffectManager", "giftAnimationFinish");
        if (animPlayer != null) {
            // A ClearEvent advances the big-gift queue.
            animPlayer.showNextBigGift();
        }
    }


    /**
     * 显示礼物控件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftAnimationFinish(GiftServiceEvents.ShowEvent animFinishEvent) {
        Logger.info("GiftEffectManager", "giftAnimationFinish");
        if (animPlayer != null) {
            // A ShowEvent advances the small-gift queue.
            animPlayer.showNextSmallGift();
        }
    }

    /**
     * 展示亲密关系动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBijouAnimation(IntimateBase.IntimateGiftAnimHolder intimateGiftAnimHolder) {
        Logger.info("GiftEffectManager", "showBijouAnimation");
        if (intimateGiftAnimHolder == null || intimateGiftAnimHolder.getAnim() == null) {
            return;
        }
        GiftAnimBean bean = intimateGiftAnimHolder.getAnim();
        // The overlay animation is queued only for the current room. The chair flight and banner
        // below run regardless, and the chair flight only finds seats among the current room's
        // players.
        if (bean.getRoomId() == ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
            addGiftAnim(bean);
        }
        ArrayList<GiftAnimBean> list = new ArrayList<>();
        list.add(bean);
        showChairGifts(list);
        //展示轨道信息
        RoomMessages2.RoomStyle roomStyle = ServiceHelper.getService(IntimateService2.class).getIntimateByType(bean.getGiftId());
        if (roomStyle != null) {
            // A banner is built only when the intimacy style for this gift id asks for one; its
            // count is always 1.
            if (roomStyle.showRoomBanner) {
                FlyScreenBean flyScreenBean = new FlyScreenBean();
                flyScreenBean.setRoomCornet(bean.getSpecificRoomId());
                flyScreenBean.setSceneId(bean.getRoomId());
                flyScreenBean.setFromName(bean.getSenderName());
                flyScreenBean.setToId(bean.getReceiverId());
                flyScreenBean.setToName(bean.getReceiverName());
                flyScreenBean.setGiftName(bean.getGiftName());
                flyScreenBean.setGiftNumber(1);
                flyScreenBean.setGiftIcon(bean.getGiftIconUrl());
                showFlyScreen(flyScreenBean);
            }
        }
    }

    /**
     * 展示亲密关系通知
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showIntimateToSeatAnimation(IntimateBase.IntimateRoomHolder intimateRoomHolder) {
        Logger.info("Intimate_event", "showIntimate");
        if (intimateRoomHolder == null || intimateRoomHolder.getRoom() == null) {
            return;
        }
        RoomMessages3.IntimateInfo info = intimateRoomHolder.getRoom();
        int type = info.type;
        long playerId = info.playerId;
        long friendId = info.friendId;
        String playerName = info.playerName;
        String friendName = info.friendName;
        String publicText = info.publicText;


        // Type 2000 notices are dropped. Others are queued, and tipShowFinish advances the queue
        // when one finishes.
        if (type != 2000) {
            NoticeBean bean = new NoticeBean();
            bean.setType(type);
            bean.setOneId(playerId);
            bean.setTwoId(friendId);
            bean.setOneName(playerName);
            bean.setTwiName(friendName);
            bean.setPublicText(publicText);
            if (noticeManager == null) {
                noticeManager = new NoticeQueue(container);
            }
            noticeManager.enqueue(bean);
        }
    }

    /**
     * 动画效果展示  发送者座位--》屏幕中央--》接收者座位
     *
     * @param giftAnimBean  GiftAnimBean
     * @param senderCoor    ChairCoordinateBean
     * @param coordinateBeans List<ChairCoordinateBean>
     */
    public void startChairAnim(GiftAnimBean giftAnimBean, ChairCoordinateBean senderCoor, final
    List<ChairCoordinateBean> coordinateBeans) {
        try {


            // Stops here when the user is sending a big gift and this bean comes from someone
            // else.
            if (!canShowGift(giftAnimBean)) {
                return;
            }

            if (senderCoor == null) {
                Logger.warn("launchCoor is null");
                return;
            }

            // Animators are collected and started after the loop, so every receiver's flight
            // begins together with the same 1500 ms duration.
            List<ObjectAnimator> animators = new ArrayList<>();
            //发送者、中间、接受者
            for (ChairCoordinateBean receiverCoor : coordinateBeans) {
                // One flying view is inflated for each receiver.
                View inflate = LayoutInflater.from(context).inflate(R.layout.gift_float_anim_view, null);
                ImageView ivGiftIcon = inflate.findViewById(R.id.ivGiftIcon);
                ImageView ivGiftNum = inflate.findViewById(R.id.ivGiftNum);

                // The count badge appears only for more than one gift. setGiftNumImage sets an
                // image only for the counts it lists, so a count of 5 shows the badge view without
                // setting its image.
                if (giftAnimBean.getGiftNum() > 1) {
                    ivGiftNum.setVisibility(View.VISIBLE);
                    setGiftNumImage(ivGiftNum, giftAnimBean.getGiftNum());
                } else {
                    ivGiftNum.setVisibility(View.GONE);
                }

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

                //先获取礼物层的索引,然后加上
                for (int i = 0; i < container.getChildCount(); i++) {
                    if (container.getChildAt(i) instanceof GiftAnimContainer) {
                        giftViewIndex = i;
                    }
                }
                if (giftViewIndex > 0) {
                    // Inserting at giftViewIndex - 1 places the view beneath the gift layer and
                    // the child just before it. For example, a gift layer at 3 puts the view at 2,
                    // and the old children 2 and 3 shift to 3 and 4.
                    container.addView(inflate, giftViewIndex - 1, params);
                }
                int giftId = giftAnimBean.getGiftId();
                // Gift 8 uses the bundled flower drawable; every other gift loads its small
                // animation URL and falls back to the mysterious drawable.
                if (giftId == 8) {
                    Glide.with(KerryEnvironment.getContext())//
                            .load(R.drawable.gift_flower)//
                            .error(R.drawable.gift_flower)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT).into(ivGiftIcon);
                } else {
                    Logger.info("GiftEffectManager", "startSmallGift, playerId = " + ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()
                            + ", giftId = " + giftId + ", giftIconUrl =" + " " + giftAnimBean.getImgSmallAnimUrl());
                    Glide.with(KerryEnvironment.getContext())
                            .load(giftAnimBean.getImgSmallAnimUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESULT).error(R.drawable.mysterious).into(ivGiftIcon);
                }

                //屏幕中心
                GiftModuleService service = ServiceHelper.getBaseService(GiftModuleService.class);
                ChairCoordinateBean centerPointCoordinate = service.getmScreenCenterCoordinateBean();


                // Without a center or receiver coordinate, no animator is created for this
                // receiver.
                if (centerPointCoordinate == null || receiverCoor == null) {
                    Logger.warn("chairCoordinateBean or ownerCoor = null");
                    continue;
                }
                // Four keyframes per property give sender to center, a hold at center (two equal
                // middle values), then center to receiver. Scale goes 1 to 2, holds, then back to
                // 1, and alpha goes 0.3 to 1, holds, then ends at 0.5. Over 1500 ms each segment
                // takes about 500 ms.
                PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("translationX", senderCoor.getX(), centerPointCoordinate.getX(), centerPointCoordinate.getX(), receiverCoor.getX());
                PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("translationY", senderCoor.getY(), centerPointCoordinate.getY(), centerPointCoordinate.getY(), receiverCoor.getY());
                PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("Alpha", 0.3f, 1f, 1f, 0.5f);
                PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("ScaleX", 1f, 2f, 2f, 1f);
                PropertyValuesHolder holder4 = PropertyValuesHolder.ofFloat("ScaleY", 1f, 2f, 2f, 1f);
                ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(inflate, holder, holder1, holder2, holder3, holder4);
                animators.add(oa);
                oa.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        CoreEvents.post(new GiftServiceEvents.RefreshEvent());
                        container.removeView(inflate);
                    }
                });


            }
            //执行属性动画
            for (ObjectAnimator animator : animators) {
                animator.setDuration(1500).start();
            }

        } catch (Exception e) {
            CoreEvents.reportError("GiftEffectManager %s", e);
            CrashProxy.postCatchedException(e);
        }
    }

    /**
     * Maps the preset counts 1, 10, 30, 66, 188, 520 and 1314 to badge images; other counts leave
     * the view unchanged.
     */
    private void setGiftNumImage(ImageView ivGiftNum, int giftNum) {

        switch (giftNum) {
            case 1:
                ivGiftNum.setImageResource(R.drawable.gift_num_one);
                break;
            case 10:
                ivGiftNum.setImageResource(R.drawable.gift_num_ten);
                break;
            case 30:
                ivGiftNum.setImageResource(R.drawable.gift_num_30);

                break;
            case 66:
                ivGiftNum.setImageResource(R.drawable.gift_num_six_six);

                break;
            case 188:
                ivGiftNum.setImageResource(R.drawable.gift_num_one_eight_eight);

                break;
            case 520:
                ivGiftNum.setImageResource(R.drawable.gift_num_five_two_zero);

                break;
            case 1314:
                ivGiftNum.setImageResource(R.drawable.gift_num_one_three_one_four);

                break;
            default:
                break;
        }
    }

    /**
     * Ignores other rooms. The user's own gems are queued at once; other senders' gems wait
     * boxCountDown ms and are then shown as a single gift.
     */
    private void dispatchGiftAnim(final GiftAnimBean bean) {
        if (bean.getRoomId() != roomSession.getRoomBaseInfo().getRoomId()) {
            return;
        }
        if (bean.getSenderId() == userSession.getProfile().getId()) {
            playOwnGift(bean);
        } else {
            //他人发送时延时展示
            BaseApp.gMainHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSingleGift(bean);
                }
            }, bean.getBoxCountDown());
        }
    }

    private void showSingleGift(GiftAnimBean animBean) {
        List<GiftAnimBean> beanList = new ArrayList<>();
        beanList.add(animBean);
        showGiftList(beanList);
    }

    /**
     * 背景类型不为0时，逐个添加礼物动画
     *
     * @param animBeans animBeans
     */
    private void showGiftList(List<GiftAnimBean> animBeans) {
        // The first bean's background type decides for the batch: when it is 0, no overlay is
        // queued and only the chair flights run.
        if (animBeans.get(0).getAnimBgType() != 0) {
            for (GiftAnimBean giftAnimBean : animBeans) {
                addGiftAnim(giftAnimBean);
            }
        }
        showChairGifts(animBeans);
    }

    private void showChairGifts(List<GiftAnimBean> animBeans) {
        GiftModuleService service = ServiceHelper.getBaseService(GiftModuleService.class);
        // The gift module's chair-animation switch disables every seat flight.
        boolean boo = service.isChairGiftAnimation();
        if (!boo) {
            return;
        }
        List<Integer> targetChairIndexs = new ArrayList<>();
        for (GiftAnimBean giftAnimBean : animBeans) {
            // Seat indices outside 0..max are filtered out later in launchChairAnim.
            targetChairIndexs.add(roomSession.getRoomAttr().indexOfPlayer(giftAnimBean.getReceiverId()));
        }
        // The batch is treated as having one sender, taken from the first bean.
        int launchPostion = roomSession.getRoomAttr().indexOfPlayer(animBeans.get(0).getSenderId());
        launchChairAnim(false, animBeans.get(0), launchPostion, targetChairIndexs);
    }

    private boolean canShowGift(GiftAnimBean bean) {
        if (currentBigGift == null) {
            return true;
        }

        long myId = GiftUserUtil.getCurrentUserId();
        if (myId == bean.getSenderId()) {
            return true;
        }
        if (myId != bean.getSenderId()) {
            return myId != currentBigGift.getSenderId();
        }
        return true;
    }

    /**
     * 播放某个个人礼物动画
     */
    private void playOwnGift(GiftAnimBean animBean) {
        if (animPlayer != null) {
            animPlayer.addGemGiftItem(animBean);
        }
    }

    /**
     * 播放某个ID礼物动画
     */
    public void addGiftAnim(GiftAnimBean animBean) {
        if (animPlayer != null) {
            // giftType 1 goes to the big-gift queue; any other type goes to the small one.
            if (animBean.getGiftType() == 1) {
                animPlayer.addBigGiftItem(animBean);
            } else {
                animPlayer.addSmallGiftItem(animBean);
            }
        }
    }

    /**
     * 发礼物动画——普通礼物
     *
     * @param receiveCoordinateBean 接收者座位索引
     */
    private void launchChairAnim(boolean needCenter, GiftAnimBean giftAnimBean, int
            launchPostion, List<Integer> receiveCoordinateBean) {
        List<ChairCoordinateBean> coordinateBeans = new ArrayList<>();
        for (Integer integer : receiveCoordinateBean) {
            // Out-of-range seats are skipped. With 8 chairs the maximum index is 7, so index 8 and
            // -1 both drop out.
            if (integer < 0 || integer > getMaxChairIndex()) {
                continue;
            }
            GiftModuleService service = ServiceHelper.getBaseService(GiftModuleService.class);
            ChairCoordinateBean coor = service.getChairCoordinates(integer);
            coordinateBeans.add(coor);
        }
        if (coordinateBeans.isEmpty()) {
            return;
        }
        ChairCoordinateBean senderCoor = null;
        // A sender who is not seated launches from the bottom of the screen.
        if (launchPostion < 0 || launchPostion > getMaxChairIndex()) {
            GiftModuleService service = ServiceHelper.getBaseService(GiftModuleService.class);
            senderCoor = service.getScreenBottoomCoordinate();
        } else {
            GiftModuleService service = ServiceHelper.getBaseService(GiftModuleService.class);
            senderCoor = service.getChairCoordinates(launchPostion);
        }
        startChairAnim(giftAnimBean, senderCoor, coordinateBeans);
    }

    /**
     * Returns chairCount - 1. With 0 chairs it returns -1, so every index fails the range check
     * and no flight starts.
     */
    private int getMaxChairIndex() {
        int Chair_MaxIndex;
        int chairCount = ServiceHelper.getService(RoomServiceApi.class).getRoomTemplate().getItemCount();
        if (chairCount > 0) {
            Chair_MaxIndex = chairCount - 1;
        } else {
            Chair_MaxIndex = -1;
        }
        return Chair_MaxIndex;
    }

    /**
     * 播放轨道展示
     *
     * @param flyScreenBean flyScreenBean
     */
    private void showFlyScreen(FlyScreenBean flyScreenBean) {
        Logger.debug("GiftEffectManager", "mBlackGoldAnimRunning=%b， showAward data %s ",
                blackGoldRunning, flyScreenBean.toString());
        if (flyScreenTrack == null) {
            flyScreenTrack = new GiftTrackManager(container);
        }
        // The track receives the current black-gold flag before each banner is added.
        flyScreenTrack.setEnabled(blackGoldRunning);
        flyScreenTrack.addFlyScreen(flyScreenBean);
    }

    /**
     * 入队列等待黑金动画的结束
     */
    private void enqueueFlyScreen(FlyScreenBean flyScreenBean) {
        // Appends the banner and starts it at once if no black-gold animation is running. For
        // example, with two 108 gifts in a row, the first is removed and shown while the second
        // waits for a false BoolFlagHolder.
        flyScreenQueue.add(flyScreenBean);

        if (!blackGoldRunning) {
            showBlackGoldAnim(flyScreenQueue.remove(0));
        }
    }

    private void showBlackGoldAnim(FlyScreenBean gemResult) {
        if (shadowLayout == null) {
            shadowLayout = new BigGiftShadowLayout(container.getContext());
        }
        // The shadow is attached only once and starts hidden.
        if (shadowLayout.getParent() == null) {
            container.addView(shadowLayout);
            shadowLayout.setVisibility(View.GONE);
        }
        if (blackGoldAnimator == null) {
            blackGoldAnimator = new BlackGoldAnimManager(container, shadowLayout);
        }
        // The flag is set before starting, so banners enqueued meanwhile wait their turn.
        blackGoldRunning = true;
        blackGoldAnimator.showFrameAnim(gemResult);
        Logger.info("showBlackGoldAnim %s", gemResult.toString());
        // The frame animation always plays; the black-gold effect is added only when the banner's
        // room is the current room.
        if (gemResult.getRoomId() == ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
            blackGoldAnimator.showBlackGold(gemResult);
        }
    }

    /**
     * EventBus 黑金动画状态变化的事件监听
     *
     * @param holder holder
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackGoldAnimRunning(GiftServiceEvents.BoolFlagHolder holder) {
        // A state event with the flag false takes the next queued banner.
        // showBlackGoldAnim then sets the flag back to true.
        if (holder != null) {
            blackGoldRunning = holder.getFlag();
            if (!blackGoldRunning && flyScreenQueue != null && flyScreenQueue.size() > 0) {
                FlyScreenBean remove = flyScreenQueue.remove(0);
                showBlackGoldAnim(remove);
            }
            Logger.debug("GiftEffectManager", "onBlackGoldAnimRunning %b ", blackGoldRunning);
        }
    }

    /**
     * 以按流水轨道走的全服广播
     *
     * @param msgEvent 广播数据
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUniformFlowBannerBroadcast(GiftResult.GiftPayloadHolder msgEvent) {
        FlyScreenBean bean = new FlyScreenBean();
        // Type 5 banners carry the uniform flow banner payload instead of gift data.
        bean.setType(5);
        bean.setUniformFlowBanner(msgEvent.info);
        showFlyScreen(bean);
    }

    /**
     * 展示下一条公屏提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tipShowFinish(RoomHolder.EmptyHolder emptyHolder) {
        if (noticeManager != null) {
            noticeManager.showNext();
        }
    }

    /**
     * 礼物发送完毕，切换成普通模式
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGlobalBroadcast(GiftResult.EmptyGiftEvent event) {
        // Does the same as giftSendBigFinish, and both subscribe to EmptyGiftEvent, so each such
        // event clears the bean twice.
        currentBigGift = null;
        animPlayer.setCurrentBean(currentBigGift);
    }

    /**
     * 释放资源
     */
    public void release() {
        // Stops the distributor and the black-gold animation, drops queued banners and clears
        // GiftEffectState. Unregistering comes last.
        if (animPlayer != null) {
            animPlayer.release();
            animPlayer = null;
        }

        if (blackGoldAnimator != null) {
            blackGoldAnimator.destroy();
        }
        if (flyScreenQueue != null) {
            flyScreenQueue.clear();
            flyScreenQueue = null;
        }
        GiftEffectState.getInstance().clear();

        CoreEvents.unregister(this);
    }
}
