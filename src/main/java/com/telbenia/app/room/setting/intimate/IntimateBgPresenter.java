/*
 * Presenter behind the intimate background dialog. It reads the background list, the in-use image
 * id and the chairs from the room session, and it sends background changes through the chat
 * manager. Setting a background uses the chosen image's friend id and image id; clearing sends
 * image id 0 with the player id of chair 1. Each label from a LabelPair event is shown as a toast
 * on the main thread.
 */
package com.telbenia.app.room.setting.intimate;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.RoomMessages3.ChairInfo;
import app.room.RoomMessages3.ImageInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntimateBgPresenter extends BasePresenter<Object> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryRoomImageSuccess(RoomBeans.LabelPair event) {
        ToastUtil.showToast(event.getLabel());
    }

    public void setIntimateBg(ImageInfo imageInfo) {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().changeRoomImages(imageInfo.friendId, imageInfo.imageId);
    }

    public List<ImageInfo> getIntimateBgList() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomGift().getRoomImages();
    }

    public void clearIntimateBg() {
        ChairBean targetChair = getTargetChair();
        ChairInfo chair = targetChair != null ? targetChair.getChair() : null;
        // Nothing is sent when there are fewer than two chairs, when the chair or player is
        // missing, or when the player id is zero or below.
        if (chair != null && chair.player != null && chair.player.id > 0) {
            ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().changeRoomImages(chair.player.id, 0L);
        }
    }

    // The chair at index 1, or null if there is none
    public ChairBean getTargetChair() {
        List chairs = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr().getChairs();
        return chairs.size() > 1 ? (ChairBean) chairs.get(1) : null;
    }

    public long getCurrentImageId() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getImageId();
    }
}
