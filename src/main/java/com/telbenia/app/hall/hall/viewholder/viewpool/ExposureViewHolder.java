/*
 * Base for hall cards that ask the room effect manager for its next time once the card has stayed
 * on screen. onShow posts a delayed check when the session has exposure info and the app session
 * flag it tests is set. When exposureTime has passed, the check calls requestNextTime only if the
 * card's position is among the configured positions and the card is still visible. onHide removes
 * the pending check once the card is off screen.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.graphics.Rect;

import app.room.GameMessages2;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.room.RoomConfig;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.dalvenix.core.network.NetworkTime;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

public abstract class ExposureViewHolder extends HallCardPage {
    /**
     * Set from the session's exposureTime in onShow and used as the postDelayed delay.
     */
    protected long exposureDelay = 0;

    Runnable exposureRunnable = new Runnable() {
        @Override
        public void run() {
            RoomConfig roomConfig = ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getEffectMgr().getSessionData();
            // The session and visibility are checked again when the delay ends, since either may
            // have changed while the check was waiting.
            if (roomConfig != null && NetworkTime.now() / 1000 - roomConfig.roomType > 0
                    && containsPosition(hallModel.getPosition())
                    && isVisibleOnScreen()) {
                ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getEffectMgr().requestNextTime();
            }
        }
    };

    @Override
    public void onHide() {
        // Callbacks are removed only when the card is off screen, so an onHide while the card is
        // still visible leaves the pending check in place.
        if (!isVisibleOnScreen()) {
            this.currentHolder.itemView.removeCallbacks(exposureRunnable);
        }
    }

    @Override
    public void onShow() {
        if (isVisibleOnScreen()) {
            RoomConfig roomConfig = ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getEffectMgr().getSessionData();
            GameMessages2.ExposureInfo exposureInfo = roomConfig != null ? roomConfig.getConfig() : null;
            if (exposureInfo != null && ServiceHelper.getService(AppProvider.class).getAppSession().getFlag(78)) {
                this.exposureDelay = exposureInfo.exposureTime;
                // The check is posted on the card's item view, and removeCallbacks in onHide
                // cancels it on that same view.
                this.currentHolder.itemView.postDelayed(this.exposureRunnable, this.exposureDelay);
            }
        }
    }

    private boolean isVisibleOnScreen() {
        // The rect starts at full screen size, but getLocalVisibleRect overwrites it and returns
        // whether any part of the view is visible.
        Rect rect = new Rect(0, 0, DensityUtil.getScreenWidth(context), DensityUtil.getScreenHeight(context));
        return currentHolder.itemView.getLocalVisibleRect(rect);
    }

    private boolean containsPosition(int pos) {
        // Compares pos with every configured exposure position and returns false when there is no
        // exposure info.
        GameMessages2.ExposureInfo exposureInfo = ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getEffectMgr().getSessionData().getConfig();
        if (exposureInfo != null) {
            int[] positions = exposureInfo.positions;
            for (int i = 0; i < positions.length; i++) {
                if (positions[i] == pos) {
                    return true;
                }
            }
        }
        return false;
    }
}
