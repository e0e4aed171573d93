/*
 * Shared base for hall card adapters: it turns a tapped room card into a navigation and builds
 * sized cover image URLs. The three enterRoom overloads all funnel into the seven-argument one.
 * That method drops throttled taps, then picks a route from the inherited hallModel's jump type,
 * the room type and the hall parameter, and finally reports the click. The cover helpers take the
 * first non-empty URL in a fixed order and pass it to ImageUrls with a size from imageSize.
 */
package com.telbenia.app.hall.hall.yule.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.common.router.RouterHelper;
import com.telbenia.app.room.enter.RoomNavigator;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.StringUtils;

import app.trends.ConfigProtos;

/**
 * 提供跳转房间等公共方法
 */

public abstract class BaseCardListAdapter<VH extends BaseHallViewHolder, T> extends BaseHallAdapter<VH, T> {

    public BaseCardListAdapter(final Context context, int pageId) {
        super(context, pageId);
    }

    /**
     * Fills the full overload from a protobuf room. Room type is always 1, the player name is null
     * when the room has no player, and the room's pattern is passed through.
     */
    protected void enterRoom(ConfigProtos.RoomInfo roomInfo) {
        enterRoom(roomInfo.ownerId, roomInfo.roomId,
                roomInfo.player == null ? null : roomInfo.player.name,
                roomInfo.name, roomInfo.coverPic, 1, roomInfo.pattern);
    }

    /**
     * Short form for callers without cover data: room name and cover stay null and pattern is 0.
     */
    protected void enterRoom(long ownerId, long roomId, String playerName, int roomType) {
        enterRoom(ownerId, roomId, playerName, null, null, roomType, 0);
    }

    protected void enterRoom(long ownerId, long roomId, String playerName, String roomName, String coverPic, int roomType, int pattern) {
        // When the throttle check on this adapter with 1000 trips, the method returns before
        // navigating or reporting anything.
        if (util.isThrottled(this, 1000)) {
            return;
        }

        Logger.info("hallRouterUrl", "id:%d ,inRoomId:%d ", ownerId, roomId);
        // Jump type 1 goes to a router URL and 0 to native room entry. Any other value navigates
        // nowhere but still reaches the click report at the end.
        boolean jumpFlutterRoom = hallModel.getJumpType() == 1;

        if (jumpFlutterRoom) {
            String routerUrl = hallModel.getJumpUrl();
            // The _playid_ placeholder in the configured URL is replaced by the owner id, so owner
            // 42 turns "..._playid_..." into "...42...". The arrival callback does nothing.
            RouterHelper.openUriWithoutTitle(Uri.parse(routerUrl.replace("_playid_", ownerId + "")), context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }
            });
        } else if (hallModel.getJumpType() == 0) {
            if (roomType == 1) {
                // Without a hall parameter the room opens through the plain entry, with source 1
                // in the bundle. With one, the hall entry also carries owner, player, source type,
                // the constant 3, room name, cover and extra type.
                if (TextUtils.isEmpty(hallModel.getHallParam())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("source", 1);
                    ServiceHelper.getService(RoomNavigator.class).enterRoom(roomId, false, bundle, pattern);
                } else {
                    ServiceHelper.getService(RoomNavigator.class).enterHallRoom(roomId, ownerId, playerName,
                            hallModel.getSourceType(), 3, hallModel.getHallParam(), roomName, coverPic, hallModel.getExtraType(), pattern);
                }

            } else if (roomType == 2) {
                // Room type 2 enters through the member manager by owner id, not room id. Any room
                // type other than 1 or 2 does nothing here.
                ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getMemberMgr()
                        .enter(ownerId, playerName, hallModel.getModuleId(), hallModel.getSourceType(), hallModel.getHallParam());
            }
        }
        // Sent for every tap that passed the throttle, whether or not a route was taken.
        ReportTracker.INSTANCE.reportHomeStarRoomClick((hallModel.getModuleId()), roomId);
    }


    /**
     * A non-empty baoDiUrl wins and is resized. Otherwise the icon URL is built from
     * intelligentSizeIconUrl with both the type and its size, so type 2 gives size 240.
     */
    protected String getCoverUrl(String baoDiUrl, String intelligentSizeIconUrl, int type) {
        if (!StringUtils.isEmpty(baoDiUrl)) {
            return ImageUrls.buildResizedUrl(baoDiUrl, imageSize(type));
        } else {
            return ImageUrls.buildSizedIconUrl(intelligentSizeIconUrl, type, imageSize(type));
        }
    }

    /**
     * Same fallback with one more step: intellServiceUrl first, then busiUrl, then the icon URL
     * built from intelligentSizeIconUrl.
     */
    protected String getRoomCoverUrl(String intellServiceUrl,
                              String busiUrl,
                              String intelligentSizeIconUrl, int type) {
        if (!StringUtils.isEmpty(intellServiceUrl)) {
            return ImageUrls.buildResizedUrl(intellServiceUrl, imageSize(type));
        } else if (!StringUtils.isEmpty(busiUrl)) {
            return ImageUrls.buildResizedUrl(busiUrl, imageSize(type));
        } else {
            return ImageUrls.buildSizedIconUrl(intelligentSizeIconUrl, type, imageSize(type));
        }
    }


    /**
     * Card type 0 gives 150, 2 gives 240 and 5 gives 300. Every other value, such as 1 or 3, gives
     * 400.
     */
    private static int imageSize(int type) {
        switch (type) {
            case 0:
                return 150;
            case 2:
                return 240;
            case 5:
                return 300;
            default:
                return 400;
        }
    }
}
