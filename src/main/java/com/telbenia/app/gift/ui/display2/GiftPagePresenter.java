/*
 * Chooses which gifts a page shows and reacts to bus events by pushing lists and updates into a
 * GiftPageView. A page whose tab is flagged as bag in the gift wall gets its gifts from the bag;
 * any other page gets the room's gifts filtered by room order, bag stock and classification.
 * Handlers run on the main thread: config and pattern events replace the list, animation and bag
 * events redraw single gifts, and flower events drive the view's countdown. getCurrentGifts calls
 * getView() without a null check, so its callers check for a view first.
 */
package com.telbenia.app.gift.ui.display2;

import android.util.SparseArray;

import com.telbenia.telbenia.service.bag.BagApi;
import com.telbenia.telbenia.service.bag.BagEvent;
import com.telbenia.telbenia.service.gift.GiftDataManager;
import com.telbenia.telbenia.service.gift.GiftResult;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.gift.service.GiftServiceData;
import com.telbenia.app.gift.util.GiftUserUtil;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.EffectGroup;
import app.room.GiftMessages;
import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftPagePresenter extends BasePresenter<GiftPageView> {

    /**
     * Taken once at construction; used for gift lookups by id and for room and free gift lists.
     */
    private GiftDataManager giftDataManager ;
    public GiftPagePresenter(){
        giftDataManager = ServiceHelper.getService(GiftService2.class).getGiftDataManager();
    }

    /**
     * Fills the view as soon as it is created, through refreshGiftList so a selection is also set.
     */
    @Override
    public void onCreateView() {
        super.onCreateView();
        if(getView() != null) {
            List<GiftsBean> gifts = getCurrentGifts() ;
            getView().refreshGiftList(gifts);
        }
    }

    /**
     * Replaces the list through setGiftList, which does not re-select a gift.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGiftView(GiftResult.GiftBasicEvent event) {
        if(getView() != null) {
            List<GiftsBean> gifts = getCurrentGifts() ;
            getView().setGiftList(gifts);
        }
    }

    /**
     * Only the first animation bean's gift id is checked against the bag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftAnimation(GiftResult.GiftAnimListHolder event) {
        Logger.warn("GiftNormalDisplayPresenter", "showGiftAnimation");
        if (event == null || event.getAnimBeans() == null || event.getAnimBeans().isEmpty() ) {
            return;
        }
        changeBagGiftNum(event.getAnimBeans().get(0).getGiftId());
    }

    /**
     * 显示全区礼物动画
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGlobalBroadcast(GiftResult.GiftAnimTimedHolder event) {
        Logger.warn("GiftNormalDisplayPresenter", "showGlobalBroadcast event");
        if (event == null || event.getAnimBean() == null) {
            return;
        }

        changeBagGiftNum(event.getAnimBean().getGiftId());
    }

    /**
     * Ignored unless the view's first gift is the flower. Below the maximum, a positive nextTime
     * starts a countdown in seconds and zero asks for fresh state at once; at or above it the
     * countdown is cancelled. For example currCount 2, maxCount 5 and nextTime 30 start a 30 s
     * countdown.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void changeFlowerNum(final GiftResult.FlowerHolder holder) {
        Logger.warn("GiftNormalDisplayPresenter", "OnlineFlowerBroadcastEvent");
        if (holder == null || holder.getFlower() == null || getView() == null) {
            return;
        }
        if (!getView().hasFlower()) {
            return;
        }
        Logger.warn("GiftNormalDisplayPresenter", "OnlineFlowerBroadcastEvent hasFlower");

        RoomMessages3.GiftLimit flower = holder.getFlower();
        getView().updateFlowerProgress(flower);
        if (flower.currCount < flower.maxCount) {
            if (flower.nextTime > 0) {
                getView().startCountdown(flower.nextTime);
            }
            if (flower.nextTime == 0) {
                ServiceHelper.getService(GiftService2.class).queryFlower();
            }
        } else {
            getView().cancelCountdown();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void sendFlowerResult(final GiftResult.GiftSimpleEvent r) {
        Logger.warn("GiftNormalDisplayPresenter", "sendFlowerResult");
        if (r != null && !r.isSuccess()) {
            ToastUtil.showToast(r.getMessage());
        }
    }

    /**
     * 背包礼物刷新，通知界面刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBagGiftChange(BagEvent.BagUpdatedEvent event) {
        BagApi bagSvr = ServiceHelper.getService(BagApi.class);
        SparseArray<EffectGroup.ItemEntry> datas = bagSvr.getBag();
        if(datas.size() <= 0) {
            return;
        }
        for(int i=0;i<datas.size();i++) {
            EffectGroup.ItemEntry data = datas.valueAt(i);
            if(data != null) {
                GiftsBean gift = giftDataManager.getGift(data.giftId);
                if(gift != null && getView() != null ) {
                    if(gift.getClassifyId() == getView().getClassifyId() || isBagClassify()) {
                        getView().refreshGift(gift);
                    }
                }
            }
        }
    }

    /**
     * 房间默认屏切换刷新礼物数据
     *
     * @param pattern
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomPatternChange(RoomBeans.SeatState pattern) {
        if(pattern ==  null) {
            return;
        }
        Logger.info("GiftNormalDisplayPresenter","onRoomPatternChange pattern=%d",pattern.getSeatIndex());
        List<GiftsBean> datas = giftDataManager.getFreeGifts();
        datas = filterByPattern(datas, GiftUserUtil.toGiftType(pattern.getSeatIndex()));
        if(getView() != null){
            getView().setGiftList(datas);
        }
    }

    /**
     * 礼物界面切换刷新背包礼物数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageChange(GiftServiceData.CountHolder event) {
        if(getView() != null) {
            if(event.getValue() == getView().getClassifyId()) {
                if(isBagClassify()) {
                    Logger.warn("GiftNormalDisplayPresenter", "refreshGiftData in bag classify");
                    refreshGifts();
                }
            }
        }
    }

    /**
     * 面板显示，刷新礼物数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftPanelVisibleChange(GiftServiceData.RoomIdHolder event) {
        if(getView() != null) {
            getView().onVisibilityChanged(event.getValue());
        }
    }

    /**
     * Uses refreshGiftList, so the view also restores its selection.
     */
    public void refreshGifts() {
        if(getView() != null) {
            List<GiftsBean> datas = getCurrentGifts() ;
            getView().refreshGiftList(datas);
        }
    }

    /**
     * Nothing happens without a bag entry for the id; otherwise the gift is looked up by the
     * entry's gift id and the view decides whether to redraw or remove it.
     */
    private void changeBagGiftNum(int bagGiftId) {
        EffectGroup.ItemEntry bagGifts = ServiceHelper.getService(BagApi.class).getBagItem(bagGiftId);
        if(bagGifts == null) {
            return;
        }
        Logger.warn("GiftNormalDisplayPresenter", "changeBagGiftNum bagGiftId = " + bagGiftId + " BagGift num = " +bagGifts.amount);
        GiftsBean returnData = giftDataManager.getGift(bagGifts.giftId);
        if (returnData != null && getView() != null) {
            getView().refreshGift(returnData);
        }
    }

    /**
     * Non-bag pages take the room's list for this classification (null becomes empty) and filter
     * it with the room pattern converted by GiftUserUtil.toGiftType.
     */
    private List<GiftsBean> getCurrentGifts()   {
        List<GiftsBean> datas;
        if(isBagClassify()) {
            datas = getRoomBagGifts();
        } else {
            List<GiftsBean> datas1 = giftDataManager.getGiftsByRoom(getView().getClassifyId());
            if(datas1 == null) {
                datas1  = new ArrayList<GiftsBean>();
            }
            int pattern = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomPattern();
            int roomPattern = GiftUserUtil.toGiftType(pattern);
            Logger.debug("GiftNormalDisplayPresenter", "roomPattern =%d, giftPattern=%d", pattern, roomPattern);
            datas = filterByPattern(datas1, roomPattern);
        }
        return datas;
    }

    /**
     * Room gift ids are kept in room order when their bag amount is above 0 and their data is
     * known; bijou gifts with a positive bag amount are then appended. This list is not filtered
     * by classification.
     */
    private List<GiftsBean> getRoomBagGifts() {
        List<GiftsBean> datas = new ArrayList<GiftsBean>();

        long roomId = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().getRoomId();
        List<Integer> giftIds = ServiceHelper.getService(GiftService2.class).getGiftListFromRoomId(roomId);

        if (giftIds != null && giftIds.size() > 0) {
            for (Integer giftId : giftIds) {
                EffectGroup.ItemEntry bagItem = ServiceHelper.getService(BagApi.class).getBagItem(giftId);
                if(bagItem != null && bagItem.amount > 0) {
                    GiftsBean simpleBagGiftInfo = giftDataManager.getGift(giftId);
                    if (simpleBagGiftInfo != null) {
                        datas.add(simpleBagGiftInfo);
                    }
                }
            }
        }
        //添加背包中bijou
        List<GiftsBean> bijouGiftLists = ServiceHelper.getService(GiftService2.class).getBijouDataManager().getGifts();
        if(bijouGiftLists != null) {
            for(GiftsBean bijouGift : bijouGiftLists){
                EffectGroup.ItemEntry bagItem = ServiceHelper.getService(BagApi.class).getBagItem(bijouGift.getGiftId());
                if (bagItem != null && bagItem.amount > 0) {
                    datas.add(bijouGift);
                }
            }
        }
        return datas;
    }

    /**
     * Keeps the room's gift ids that occur among the config item ids of datas, in room order,
     * resolves each through getIdGiftBean, drops bag items without stock and appends all bijou
     * gifts; for example ids {1, 2, 3} with room list [3, 9, 1] keep [3, 1].
     */
    private List<GiftsBean> filterByPattern(List<GiftsBean> datas, int pattern) {
        List<GiftsBean> filterGiftList = new ArrayList<GiftsBean>();
        // Working on a copy keeps the caller's list intact when the fallback below removes entries
        // from it.
        filterGiftList.addAll(datas);
        List<Integer> filterGiftIds = new ArrayList<Integer>();
        for (GiftsBean i : filterGiftList) {
            filterGiftIds.add(i.getGiftConfigItem().giftId);
        }

        long currentRoomId = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().getRoomId();
        List<Integer> oriGiftIds = ServiceHelper.getService(GiftService2.class).getGiftListFromRoomId(currentRoomId);

        List<Integer> tempGiftList = new ArrayList<Integer>();

        if (oriGiftIds != null && oriGiftIds.size() > 0) {
            for (Integer id : oriGiftIds) {
                if (filterGiftIds.contains(id)) {
                    tempGiftList.add(id);
                }
            }

        }
        List<GiftsBean> convertGiftList = new ArrayList<GiftsBean>();

        GiftService2 giftModule = ServiceHelper.getService(GiftService2.class);
        if (giftModule != null) {
            for (Integer str : tempGiftList) {
                GiftsBean temp = giftModule.getIdGiftBean(str);
                if (temp != null && hasBagStock(temp)) {
                    convertGiftList.add(temp);
                }
            }
        }
        if(giftModule != null && giftModule.getBijouDataManager() != null){
            //添加bijou礼物
            convertGiftList.addAll(giftModule.getBijouDataManager().getGifts());
        }
        // If nothing survived the room match, the unmatched copy of datas is filtered by
        // classification instead.
        if (convertGiftList.size() > 0) {
            return filterByClassify(convertGiftList);
        }
        return  filterByClassify(filterGiftList);
    }

    /**
     * Only gifts with dynamic 1 need a positive bag amount; all others pass.
     */
    private boolean hasBagStock(GiftsBean gift){
        boolean returnState = false ;
        if(gift.getDynamic() == 1) { // 背包道具
            EffectGroup.ItemEntry bagitem = ServiceHelper.getService(BagApi.class).getBagItem(gift.getGiftId());
            if(bagitem != null && bagitem.amount > 0) {
                returnState = true ;
            }
        } else {
            returnState = true ;
        }
        return returnState ;
    }

    /**
     * Removes entries in place through the iterator; without a view the list is returned
     * unchanged.
     */
    private List<GiftsBean>  filterByClassify(List<GiftsBean> datas) {
        if(getView() != null){
            Iterator gotgift = datas.iterator();
            while (gotgift.hasNext()) {
                GiftsBean newgift = (GiftsBean) gotgift.next();
                if (getView().getClassifyId() != newgift.getClassifyId()){
                    gotgift.remove();
                }
            }
        }
        return datas;
    }

    /**
     * False when there is no view, no gift wall tabs or no tab with this page's classification id.
     */
    public boolean isBagClassify() {
        if(getView() != null) {
            List<GiftMessages.Tab> datas = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGiftWallList();
            if(datas != null)  {
                for(GiftMessages.Tab classify : datas) {
                    if(classify.id == getView().getClassifyId()) {
                        return classify.isBag ;
                    }
                }
            }
        }
        return false ;
    }

    /**
     * Reports entry gift0103 with the gift id, name, page name and position as params k2 to k5.
     */
    public void reportGiftClick(GiftsBean gifts, String gifdtype, int postion) {
        ReportEntry reportentry = new ReportEntry("gift0103");
        reportentry.addIntParam("k2", gifts.getGiftId()).addParam("k3", gifts.getName()).addParam("k4", gifdtype).addIntParam("k5", postion);
        ServiceHelper.getService(ReportProvider.class).reportEntry(reportentry);
    }
}
