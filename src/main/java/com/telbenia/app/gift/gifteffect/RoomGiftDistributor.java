/*
 * Incoming gift animations are sorted into three FIFO queues and shown through five
 * GiftShowManager slots that all share one big-animation layer. Small gifts take the first of four
 * slots with nothing visible, big gifts use only slot 1, and gem gifts go to the gem slot, but
 * only when the current user sent them. A big or gem head plays only once its animation file
 * exists; otherwise it is stamped with the time it started waiting, and a delayed handler message
 * is scheduled (0 for big, 1 for gem). If removeHeadGift names that head's gift id first, the
 * message is cancelled and the gift is shown; if the message fires first, the head is discarded
 * and the next one is tried.
 */
package com.telbenia.app.gift.gifteffect;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftAnimBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.gift.util.GiftUserUtil;
import com.telbenia.app.gift.view.GiftAnimContainer;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.FileUtil2;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;

public class RoomGiftDistributor {

    /**
     * Slot 1 serves both small and big gifts, so a big gift waits while a small gift is visible in
     * it, and the reverse.
     */
    private GiftShowManager giftContainer1;
    private GiftShowManager giftContainer2;
    private GiftShowManager giftContainer3;
    private GiftShowManager giftContainer4;
    private GiftShowManager gemContainer;

    //大礼物和宝石礼物用队列保存
    private LinkedBlockingQueue<GiftAnimBean> bigGiftQueue;
    private LinkedBlockingQueue<GiftAnimBean> gemGiftQueue;
    //小礼物同时播
    private LinkedBlockingQueue<GiftAnimBean> smallGiftQueue;

    private GiftAnimContainer giftView;
    private ViewGroup parentContainer;
    private Context context;
    /**
     * Created with the no-argument Handler constructor, so this distributor must be built on a
     * thread that has a Looper, and timeout messages are handled on that thread.
     */
    private Handler handler;
    /**
     * Read only by addSmallGiftItem; null means no filtering of small gifts.
     */
    private GiftAnimBean currentBean;

    public RoomGiftDistributor(ViewGroup container) {
        parentContainer = container;
        context = container.getContext();
        handler = new GiftHandler(this);
        if (smallGiftQueue == null) {
            smallGiftQueue = new LinkedBlockingQueue<>();
        }
        if (bigGiftQueue == null) {
            bigGiftQueue = new LinkedBlockingQueue<>();
        }
        if (gemGiftQueue == null) {
            gemGiftQueue = new LinkedBlockingQueue<>();
        }
        // Adds the animation container view to the parent, so the parent passed in gains a child
        // as a side effect of construction.
        initContainers();
    }

    public void setCurrentBean(GiftAnimBean currentBean) {
        this.currentBean = currentBean;
    }

    /**
     * Peeks without removing, so a head that is not ready blocks every big gift behind it until it
     * is shown or times out.
     */
    public void showNextBigGift() {
        GiftAnimBean bigGiftBean = bigGiftQueue.peek();
        if (bigGiftBean == null) {
            return;
        }
        if (!isGiftReady(bigGiftBean)) {
            // The zero check schedules the timeout once per bean; repeated calls while it
            // downloads return without stacking another message.
            if (bigGiftBean.getTsDownloadWhenShow() == 0) {
                Logger.logFormat("gift_event", "the gift animation downing! id = %d", bigGiftBean.getGiftId());
                bigGiftBean.setTsDownloadWhenShow(System.currentTimeMillis());
                // Example: with a timeout duration of 8000, message 0 arrives 8000 ms later and
                // onBigGiftReady drops this head unless removeHeadGift cancelled the message
                // first.
                handler.sendEmptyMessageDelayed(0, bigGiftBean.getTimeoutDuration());
            }
            return;
        }
        startShowBigGift();
    }

    private void startShowBigGift() {
        Logger.log("gift_event", "realStartShowBigGift");
        GiftAnimBean bigGiftBean = bigGiftQueue.peek();
        Logger.log("gift_event", "realStartShowBigGift--\u300b" + bigGiftBean);
        if (bigGiftBean == null) {
            return;
        }
        // If slot 1 is busy the bean stays at the head; this class schedules no retry, so it plays
        // only on a later showNextBigGift or removeHeadGift call.
        if (!giftContainer1.hasVisibleGift()) {
            GiftAnimBean giftAnimBean = bigGiftQueue.poll();
            if (giftAnimBean != null) {
                giftContainer1.showGift(giftAnimBean);
            }
        }
    }

    /**
     * Runs when timeout message 0 fires. A positive timestamp means the head was still waiting for
     * its file, so it is discarded and the next big gift is tried; a head with no timestamp was
     * ready on arrival and is left alone.
     */
    private void onBigGiftReady() {
        GiftAnimBean bigGiftBean = bigGiftQueue.peek();
        if (bigGiftBean == null) {
            return;
        }
        if (bigGiftBean.getTsDownloadWhenShow() > 0) {
            bigGiftQueue.poll();
            showNextBigGift();
        }
    }

    /**
     * Same rule as onBigGiftReady, applied to the gem queue on message 1.
     */
    private void onGemGiftReady() {
        GiftAnimBean gemGiftBean = gemGiftQueue.peek();
        if (gemGiftBean == null) {
            return;
        }
        if (gemGiftBean.getTsDownloadWhenShow() > 0) {
            gemGiftQueue.poll();
            showNextGem();
        }
    }

    public void showNextGem() {
        GiftAnimBean giftBean = gemGiftQueue.peek();
        if (giftBean == null) {
            return;
        }
        if (!isGiftReady(giftBean)) {
            if (giftBean.getTsDownloadWhenShow() == 0) {
                Logger.logFormat("gift_event", "the gem animation downing! id = %d", giftBean.getGiftId());
                giftBean.setTsDownloadWhenShow(System.currentTimeMillis());
                handler.sendEmptyMessageDelayed(1, giftBean.getTimeoutDuration());
            }
            return;
        }
        startShowGem();
    }

    /**
     * Gem effects play only for gifts the current user sent. A gem from another sender is dropped
     * and the next gem is tried.
     */
    private void startShowGem() {
        Logger.log("gift_event", "realStartShowGem");
        GiftAnimBean gemGiftBean = gemGiftQueue.peek();
        if (gemGiftBean != null) {
            long senderId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
            // Through showNextGem, this keeps discarding other senders' gems until it reaches the
            // user's own gem, an empty queue, or a gem still waiting for its file.
            if (gemGiftBean.getSenderId() != senderId) {
                // 如果不是自己，不用播放宝石效果
                gemGiftQueue.poll();
                showNextGem();
                return;
            }

            GiftAnimBean giftAnimBean = gemGiftQueue.poll();
            if (giftAnimBean != null) {
                // enqueueNormal hands the gem to the gem slot's own queue, so unlike big gifts it
                // leaves this queue even while that slot is still playing.
                gemContainer.enqueueNormal(giftAnimBean);
            }
        }
    }

    /**
     * Starts a download when the file is missing; the add methods ignore the result and re-check
     * readiness through their showNext call.
     */
    private boolean checkOrRequestGift(GiftAnimBean animBean) {
        if (!isGiftReady(animBean)) {
            requestGiftDownload(animBean);
            return false;
        }
        return true;
    }

    /**
     * Example: a box gift (nonzero box id) whose data manager returns an empty path counts as
     * ready; any other gift is ready only if a file exists at the returned path.
     */
    private boolean isGiftReady(GiftAnimBean animBean) {
        GiftService2 giftService = ServiceHelper.getService(GiftService2.class);
        String animPath = giftService.getGiftDataManager().getGiftIconUrl(animBean.getGiftId());
        // 没有动画路径的宝箱礼物直接视为可播放
        if (TextUtils.isEmpty(animPath) && animBean.getBoxId() != 0) {
            return true;
        }
        return FileUtil2.isFileExists(animPath);
    }

    private void requestGiftDownload(GiftAnimBean animBean) {
        ServiceHelper.getService(GiftService2.class).requestDownloadGiftWhenShow(animBean);
    }

    /**
     * Only a waiting head (timestamp set) with the same gift id is affected. The big queue is
     * checked first and returns on a match, so the gem queue is checked only when the big head
     * does not match. Removing the message keeps the timeout from later discarding the bean now
     * being shown.
     */
    public void removeHeadGift(int giftId) {
        Logger.log("RoomGiftDistribute", "removeHeadGiftAndRunNext");
        GiftAnimBean giftAnimBean = bigGiftQueue.peek();
        if (giftAnimBean != null) {
            Logger.logFormat("RoomGiftDistribute", "peekBig getTsDownloadWhenShow = %d,id = %d, giftId = %d", giftAnimBean.getTsDownloadWhenShow(), giftAnimBean.getGiftId(), giftId);
            if (giftAnimBean.getTsDownloadWhenShow() > 0 && giftId == giftAnimBean.getGiftId()) {
                handler.removeMessages(0);
                giftAnimBean.setDuration(giftAnimBean.getLeftDuration());
                startShowBigGift();
                return;
            }
        }
        giftAnimBean = gemGiftQueue.peek();
        if (giftAnimBean != null) {
            Logger.logFormat("RoomGiftDistribute", "gem getTsDownloadWhenShow = %d,id = %d, giftId = %d", giftAnimBean.getTsDownloadWhenShow(), giftAnimBean.getGiftId(), giftId);
            if (giftAnimBean.getTsDownloadWhenShow() > 0 && giftId == giftAnimBean.getGiftId()) {
                handler.removeMessages(1);
                giftAnimBean.setDuration(giftAnimBean.getLeftDuration());
                // startShowGem still applies the sender filter, so a matched gem from another user
                // is dropped here rather than shown.
                startShowGem();
            }
        }
    }

    /**
     * Example: with slots 1 and 2 visible and slot 3 free, the head goes to slot 3; with all four
     * visible it stays queued until this method is called again.
     */
    public void showNextSmallGift() {
        GiftAnimBean giftBean = smallGiftQueue.peek();
        if (giftBean == null) {
            return;
        }
        if (!giftContainer1.hasVisibleGift()) {
            //没有可见的礼物动画集合
            GiftAnimBean poll = smallGiftQueue.poll();
            if (poll != null) {
                giftContainer1.showGift(poll);
            }
        } else if (giftContainer1.hasVisibleGift() && !giftContainer2.hasVisibleGift()) {
            //礼物动画集合1有正在执行的动画 而动画集合2没有正在执行的动画
            GiftAnimBean poll = smallGiftQueue.poll();
            if (poll != null) {
                giftContainer2.showGift(poll);
            }
        } else if (giftContainer1.hasVisibleGift() && giftContainer2.hasVisibleGift() && !giftContainer3.hasVisibleGift()) {
            GiftAnimBean poll = smallGiftQueue.poll();
            if (poll != null) {
                giftContainer3.showGift(poll);
            }
        } else if (giftContainer1.hasVisibleGift() && giftContainer2.hasVisibleGift() && giftContainer3.hasVisibleGift() && !giftContainer4.hasVisibleGift()) {
            GiftAnimBean poll = smallGiftQueue.poll();
            if (poll != null) {
                giftContainer4.showGift(poll);
            }
        }
    }

    public void addGemGiftItem(GiftAnimBean animBean){
        gemGiftQueue.add(animBean);
        checkOrRequestGift(animBean);
        showNextGem();
    }

    public void addBigGiftItem(GiftAnimBean animBean){
        Logger.log("gift_event", "addBigGiftItem ");
        bigGiftQueue.add(animBean);
        checkOrRequestGift(animBean);
        showNextBigGift();
    }

    /**
     * With no currentBean, every gift is queued, and the user's own gifts are always queued.
     * Another sender's gift is queued only when currentBean was not sent by the current user, so
     * while the user's own gift is current, other senders' small gifts are dropped and only
     * logged.
     */
    public void addSmallGiftItem(GiftAnimBean animBean) {
        if (currentBean == null) {
            enqueueSmallGift(animBean);
        } else {
            long senderId = animBean.getSenderId();
            long currentUserId = GiftUserUtil.getCurrentUserId();
            if(senderId == currentUserId){
                Logger.logFormat("gift_event", "oneself is send addSmallGiftItem ");
                enqueueSmallGift(animBean);
            } else {
                if (GiftUserUtil.getCurrentUserId() != currentBean.getSenderId()) {
                    enqueueSmallGift(animBean);
                }
                Logger.logFormat("gift_event", "addSmallGiftItem ");
            }
        }
    }

    private void enqueueSmallGift(GiftAnimBean animBean) {
        smallGiftQueue.add(animBean);
        showNextSmallGift();
    }

    /**
     * Each null check makes this idempotent; all five managers get their own slot layout but share
     * giftView's single big-animation layout.
     */
    private void initContainers() {
        if (giftView == null) {
            giftView = new GiftAnimContainer(context);
            parentContainer.addView(giftView);
        }
        if (giftContainer1 == null) {
            giftContainer1 = new GiftShowManager(context, giftView.getGiftContianer1Layout(), giftView.getBigAnimContianerLayout());
        }
        if (giftContainer2 == null) {
            giftContainer2 = new GiftShowManager(context, giftView.getGiftContianer2Layout(), giftView.getBigAnimContianerLayout());
        }
        if (giftContainer3 == null) {
            giftContainer3 = new GiftShowManager(context, giftView.getGiftContianer3Layout(), giftView.getBigAnimContianerLayout());
        }
        if (giftContainer4 == null) {
            giftContainer4 = new GiftShowManager(context, giftView.getGiftContianer4Layout(), giftView.getBigAnimContianerLayout());
        }
        if (gemContainer == null) {
            gemContainer = new GiftShowManager(context, giftView.getGemGiftContainerLayout(), giftView.getBigAnimContianerLayout());
        }
    }

    /**
     * After this the slot fields are null, so no show or add call may follow. The queues are kept,
     * and removing every handler message stops pending timeouts from reaching onBigGiftReady or
     * onGemGiftReady.
     */
    public void release() {
        if (giftContainer1 != null) {
            giftContainer1.clear();
            giftContainer1 = null;
        }
        if (giftContainer2 != null) {
            giftContainer2.clear();
            giftContainer2 = null;
        }
        if (giftContainer3 != null) {
            giftContainer3.clear();
            giftContainer3 = null;
        }
        if (giftContainer4 != null) {
            giftContainer4.clear();
            giftContainer4 = null;
        }
        if (gemContainer != null) {
            gemContainer.clear();
            gemContainer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Message 0 routes to the big-gift timeout and message 1 to the gem timeout; any other value
     * is only logged. The distributor is read through a WeakReference, and a cleared reference is
     * reported as an error instead of dispatched.
     */
    class GiftHandler extends Handler {
        private WeakReference<RoomGiftDistributor> distributorRef;

        public GiftHandler(RoomGiftDistributor distributor) {
            distributorRef = new WeakReference<>(distributor);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.log("RoomGiftDistribute", "handleMessage msg: " + msg.what);
            RoomGiftDistributor roomGiftDistributor = distributorRef.get();
            if (roomGiftDistributor == null) {
                CoreEvents.reportError("RoomGiftDistribute", "GiftHandler ref.get() is null!");
                return;
            }
            switch (msg.what) {
                case 0:
                    roomGiftDistributor.onBigGiftReady();
                    break;
                case 1:
                    roomGiftDistributor.onGemGiftReady();
                    break;
            }
        }
    }

}
