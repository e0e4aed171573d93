/*
 * Runs the egg-cracking flow for a room and reports each outcome by posting events through
 * CoreEvents rather than returning values. start() fetches how long one crack animation lasts;
 * end() cracks an egg, then posts hitRunnable after that delay, and the runnable calls end() again
 * while auto-hit is on and hammers remain. queryEggStatus() reads the round's timing from the
 * server and drives a countdown timer whose finish queries again with opType 1. All of these
 * methods read and write the shared EggStateHolder, so setEggStateHolder must be called before any
 * of them.
 */
package com.telbenia.app.egg.service;

import android.animation.ObjectAnimator;
import android.view.View;

import com.telbenia.telbenia.service.bag.BagApi;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.egg.serviceapi.EggBeans;
import com.telbenia.app.egg.serviceapi.EggMgr;
import com.telbenia.app.egg.serviceapi.bean.EggRewardPool;
import com.telbenia.app.egg.ui.EggResultDialog;
import com.telbenia.app.egg.view.WeakCountDownTimer;
import com.telbenia.app.eggstore.CrackEggRequest;
import com.telbenia.app.eggstore.StoreRequest;
import com.telbenia.app.store.model.StoreApi;
import com.telbenia.app.utils.ActivityStateUtil;
import com.telbenia.app.widgets.animation.BaseAnimator;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.network.NetworkTime;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.SafeHandler;

import app.room.RewardProtos;
import app.room.RoomMessages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

class EggManager implements WeakCountDownTimer.TickListener, EggMgr {
    private EggStateHolder eggStateHolder;
    private WeakCountDownTimer countDownTimer;

    private SafeHandler handler;

    /**
     * Builds its own SafeHandler on the looper of the handler passed in, so hitRunnable runs on
     * that thread.
     */
    public EggManager(SafeHandler handler) {
        this.handler = new SafeHandler(handler.getLooper());
    }

    @Override
    public void start() {
        RoomMessages.EmptyRequest request = new RoomMessages.EmptyRequest();
        Logger.info("EggService_EggMgr", "hit Egg queryEggCrackTime  start");
        // The returned time is stored as the whole animation time, which end() later uses as the
        // delay before hitRunnable; if the request fails, the value already in the config is kept.
        new CrackEggRequest.TimeRequest(request) {
            @Override
            public void onResponse(RoomMessages.TimeInfo o, boolean b) {
                handleTimeResponse(o, b);
            }

            public void handleTimeResponse(RoomMessages.TimeInfo timeInfo, boolean fromCache) {
                super.onResponse(timeInfo, fromCache);
                Logger.debug("EggService_EggMgr", "hit Egg queryEggCrackTime  response time:%d ", timeInfo.time);
                eggStateHolder.getConfigInfo().setWholeAnimTime(timeInfo.time);
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler requestHandler) {
                Logger.debug("EggService_EggMgr", "hit Egg queryEggCrackTime errorCode:%d,  errormsg:%s", error.getErrorCode(), error.getMessage());
            }
        }.execute();
    }

    public void queryEggStatus() {
        queryEggStatus(0);
    }

    public void resetEggState() {
        resetEggState2();
    }

    private void resetEggState2() {
        eggStateHolder.resetState();
    }

    private void doHitEgg() {
        // A session count of 2 blocks cracking; queryEggStatus also never overwrites a count of 2.
        if (eggStateHolder.getSessionInfo().getCount() == 2) {
            Logger.info("eggHelper", "正在变身  doHitEgg return ");
            return;
        }

        // The open flag sent to the server is the inverse of the user's egg-prompt setting.
        boolean isHit = !ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().isEggPromptSet();
        Logger.info("EggService_EggMgr", "hit Egg is open " + isHit);
        Logger.info("eggHelper", "doHitEgg   ...");
        CoreEvents.post(new EggBeans.EggHitEvent());
        // The old reward pool is cleared and the session marked stopped before the request goes
        // out, so nothing reads the previous round's rewards while this one is pending;
        // hitRunnable clears the stopped flag again.
        eggStateHolder.getSessionInfo().setPool(null);
        Logger.info("EggService_EggMgr", "crack_test init——setCrackEggRecord(null) ");
        eggStateHolder.getSessionInfo().setStopped(true);
        RoomMessages.CrackSetting openRequest = new RoomMessages.CrackSetting();
        openRequest.open = isHit;
        new CrackEggRequest.CrackRequest(openRequest) {
            @Override
            public void onResponse(RoomMessages.AwardsResponse o, boolean b) {
                handleHitResponse(o, b);
            }

            public void handleHitResponse(RoomMessages.AwardsResponse awardsResponse, boolean b) {
                super.onResponse(awardsResponse, b);
                Logger.info("EggService_EggMgr", " crack_test_hit EggResult success gold= " + awardsResponse.gold);
                List<RoomMessages.Award> awardList = new ArrayList<>();
                // A null or empty awards array gives an empty list, so EggRewardPool always gets a
                // non-null list; Arrays.asList returns a fixed-size view backed by the response
                // array.
                if (awardsResponse.awards != null && awardsResponse.awards.length > 0) {
                    awardList = Arrays.asList(awardsResponse.awards);
                }
                EggRewardPool eggRewardPool = new EggRewardPool(awardsResponse.gold, awardList);
                eggStateHolder.getSessionInfo().setPool(eggRewardPool);
                CoreEvents.post(new EggBeans.EggRoundState(true, 0, "砸蛋成功", eggRewardPool));
            }

            @Override
            public void onError(CoreException error, boolean b) {
                super.onError(error, b);
                // On failure the pool stays null and the round state carries the server error code
                // and message.
                eggStateHolder.getSessionInfo().setPool(null);
                Logger.debug("EggService_EggMgr", "crack_test_queryEggResult errorCode:%d,  erroMsg= %s", error.getErrorCode(), error.getMessage());
                CoreEvents.post(new EggBeans.EggRoundState(false, error.getErrorCode(), error.getMessage(), null));
            }
        }.execute();
    }

    @Override
    public void hit(int num) {
        Logger.info("EggService_EggMgr", "buyHammer num = " + num);
        // Hammers are bought as the store goods found under gift id 305; if the store data has not
        // been loaded, a store refresh is started and a failed config event is posted, so the
        // caller has to try again after the store loads.
        RewardProtos.StoreAsset giftItem = ServiceHelper.getService(StoreApi.class).getGoodsByGiftId(305);
        if (giftItem == null) {
            Logger.warn("EggService_EggMgr", " store = null - %b", giftItem == null);
            ServiceHelper.getService(StoreApi.class).queryStoreData();
            CoreEvents.post(new EggBeans.EggRoundConfig(false, "购买失败", null));
            return;
        }

        RewardProtos.ItemReward request = new RewardProtos.ItemReward();
        request.num = num;
        request.id = giftItem.id;
        new StoreRequest.BuyRequest(request) {
            @Override
            public void onResponse(RewardProtos.GoldReward o, boolean b) {
                handleBuyResponse(o, b);
            }

            public void handleBuyResponse(RewardProtos.GoldReward goldReward, boolean b) {
                super.onResponse(goldReward, b);
                Logger.info("EggService_EggMgr", "buyHammer success ");
                CoreEvents.post(new EggBeans.EggRoundConfig(true, "购买成功", goldReward));
            }

            @Override
            public void onError(CoreException error, boolean b) {
                super.onError(error, b);
                Logger.error("EggService_EggMgr", "buyHammer error " + error.getMessage());
                CoreEvents.post(new EggBeans.EggRoundConfig(false, error.getMessage(), null));
            }
        }.execute();
    }

    @Override
    public void end() {
        doHitEgg();
        // Cracks now and schedules hitRunnable once the configured animation time has passed;
        // together with hitRunnable this forms the auto-hit loop.
        handler.runOrPostDelayed(hitRunnable, eggStateHolder.getConfigInfo().getWholeAnimTime());
    }

    public void queryEggStatus(int opType) {
        Logger.info("EggService_EggMgr", "queryEggStatus");
        RoomMessages.OpTypeRequest req = new RoomMessages.OpTypeRequest();
        req.opType = opType;
        new CrackEggRequest.ShiftRequest(req) {
            @Override
            public void onResponse(RoomMessages.ShiftOpRequest o, boolean b) {
                handleStatusResponse(o, b);
            }

            public void handleStatusResponse(RoomMessages.ShiftOpRequest shiftOpRequest, boolean b) {
                super.onResponse(shiftOpRequest, b);
                Logger.info("EggService_EggMgr", "queryEggStatus success " + (shiftOpRequest.shift == null ? "is null" : shiftOpRequest.shift.toString()));
                // A null shift ends the handling without posting EggRoundInfo, so listeners get no
                // event for that response.
                if (shiftOpRequest.shift == null) {
                    return;
                }
                // End time arrives in seconds; turn it into the remaining milliseconds.
                shiftOpRequest.shift.timeout = shiftOpRequest.shift.timeout * 1000L - NetworkTime.now();
                if (shiftOpRequest.shift.timeout > 0) {
                    // A positive remaining time marks the session as counting down (count 1)
                    // unless it is in state 2.
                    if (eggStateHolder.getSessionInfo().getCount() != 2) {
                        eggStateHolder.getSessionInfo().setCount(1);
                    }

                    updateCountDownText(shiftOpRequest.shift.timeout / 1000L);
                    startCountDownTimer2(shiftOpRequest.shift.timeout);
                } else {
                    if (eggStateHolder.getSessionInfo().getCount() != 2) {
                        eggStateHolder.getSessionInfo().setCount(0);
                        // When the time has passed, the count is taken from maxNum; the 0 set just
                        // before is replaced at once.
                        eggStateHolder.getSessionInfo().setCount((int) shiftOpRequest.shift.maxNum);
                    }
                    eggStateHolder.getSessionInfo().setEndTime(shiftOpRequest.shift.num);
                }
                CoreEvents.post(new EggBeans.EggRoundInfo(true, "获取奖励成功", shiftOpRequest.opType, shiftOpRequest.shift));
            }

            @Override
            public void onError(CoreException error, boolean b) {
                super.onError(error, b);
                Logger.error("EggService_EggMgr", "queryEggStatus error " + error.getMessage());
                String msg;
                // Error code -1 is shown as a fixed network-error message; any other code passes
                // the server's message through.
                if (error.getErrorCode() == -1) {
                    msg = "网络异常，请稍后重试";
                } else {
                    msg = error.getMessage();
                }
                CoreEvents.post(new EggBeans.EggRoundInfo(false, msg, 0, null));
            }
        }.execute();
    }

    @Override
    public void showResult(RoomMessages.AwardList awardList, int crackCount) {
        // Nothing is shown if the top activity is already destroyed, because the dialog needs a
        // live activity.
        if (ActivityStateUtil.isActivityDestroyed(BaseApp.gStack.getTopActivity())) {
            return;
        }
        List<RoomMessages.Award> awards = Arrays.asList(awardList.awards);
        ArrayList<GiftsBean> result = new ArrayList<>();
        for (RoomMessages.Award item : awards) {
            // Awards whose giftId has no local gift bean are dropped from the dialog; each bean
            // that is found gets its award attached before it is added.
            GiftsBean bean = ServiceHelper.getService(GiftService2.class).getIdGiftBean(item.giftId);
            if (bean != null) {
                bean.setAward(item);
                result.add(bean);
            }
        }

        EggResultDialog eggResultDialog = new EggResultDialog(Objects.requireNonNull(BaseApp.gStack.getTopActivity()), result, crackCount);
        BaseAnimator animator = createDialogAnimator();
        eggResultDialog.setShowAnimator(animator);
        eggResultDialog.show();
    }


    private BaseAnimator createDialogAnimator() {
        BaseAnimator animator = new BaseAnimator() {
            @Override
            public void applyAnimation(View view) {
                // The dialog grows from 60% to full size on both axes together, over the 250 ms
                // set below.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1.0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1.0f);
                animatorSet.playTogether(scaleX, scaleY);
            }
        };
        animator.setDuration(250);
        return animator;
    }

    /**
     * Must be called before start, hit, end or any query, since every one of them reads
     * eggStateHolder.
     */
    public void setEggStateHolder(EggStateHolder eggStateHolder) {
        this.eggStateHolder = eggStateHolder;
    }

    // Runs once the crack animation is over; keeps hitting while auto-hit is on and hammers remain.
    Runnable hitRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.info("EggView", "mHitRunnable----->");
            // Clears the stopped flag that doHitEgg set, which marks the crack animation as over.
            eggStateHolder.getSessionInfo().setStopped(false);
            if (eggStateHolder.getSessionInfo().isAutoHit()) {
                if (ServiceHelper.getService(BagApi.class).getHummerNum() > 0) {
                    Logger.debug("EggService_EggMgr", "crack_test_%d s delay hit egg  ", eggStateHolder.getConfigInfo().getWholeAnimTime());
                    end();
                } else {
                    // With no hammers left, auto-hit is switched off and EggStartEvent is posted.
                    eggStateHolder.getSessionInfo().setAutoHit(false);
                    eggStateHolder.getSessionInfo().setPool(null);
                    CoreEvents.post(new EggBeans.EggStartEvent());
                    Logger.info("EggService_EggMgr", "crack_test getHummerNum = 0——setCrackEggRecord(null) ");
                }
            } else {
                eggStateHolder.getSessionInfo().setPool(null);
                Logger.info("EggService_EggMgr", "crack_test mHitRunnable——setCrackEggRecord(null) ");
            }
        }
    };

    private void updateCountDownText(long remainSec) {
        // Minutes are not capped at 59: 3725 s gives minute 62 and second 5, shown as "62:05".
        long minute = remainSec / 60;
        long second = remainSec % 60;
        String text = (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
        eggStateHolder.getSessionInfo().setTitle(text);
    }

    private void startCountDownTimer2(long millisInFuture) {
        Logger.debug("EggService_EggMgr", "startCountDownTimer() - millisInFuture = %d.", millisInFuture);
        // Any running timer is cancelled first, so only one countdown ever drives the title.
        cancelCountDownTimer();
        // Ticks every 250 ms and reports back to this object through onTick2 and onFinish2.
        countDownTimer = new WeakCountDownTimer<>(millisInFuture, 250, this);
        countDownTimer.start();
    }

    private void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onTick2(int timerIndex, int surplusSecond) {
        // Each tick rewrites the session title with the remaining seconds and posts EggFailEvent.
        updateCountDownText(surplusSecond);
        CoreEvents.post(new EggBeans.EggFailEvent());
    }

    @Override
    public void onFinish2(int timerIndex) {
        Logger.debug("EggService_EggMgr", "CountDownTimer.onTimerFinish() - timerIndex = %d.", timerIndex);
        // When the countdown ends, the status is queried again with opType 1; that response may
        // start a new countdown.
        queryEggStatus(1);
    }

    public void stopHitEgg() {
        // Clearing auto-hit means an already posted hitRunnable still runs, but it takes its
        // non-auto branch and does not call end() again.
        eggStateHolder.getSessionInfo().setStopped(false);
        eggStateHolder.getSessionInfo().setAutoHit(false);
        eggStateHolder.getSessionInfo().setPool(null);
        Logger.info("EggService_EggMgr", "crack_test stop——setCrackEggRecord(null) ");
    }
}
