/*
 * Supplies the default room-home behaviour on top of BasePattern. Chair binding and setup delegate
 * to the chair view and presenter. A chair tap is routed by seat state and the viewer's role. The
 * background comes from the room theme's URL or falls back to BasePattern's default, and
 * RoomHomeThemeStyle reuses that fallback through applyDefaultBackground.
 */
package com.telbenia.app.room.home.style;

import android.text.TextUtils;
import android.widget.ImageView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.RoomPresenter;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.home.chair.userchair.UserChairPresenter;
import com.telbenia.app.room.home.chair.userchair.UserChairView;
import com.telbenia.app.room.home.operation.RoomOperationPresenter;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtil;

import app.room.RoomMessages3;
import app.room.RoomMessages3.PlayerInfo3;

import kotlin.jvm.internal.Intrinsics;

public class RoomHomeStyle extends BasePattern {
    @Override
    public void refresh() {
    }

    @Override
    public void updateChairMode(RoomOperationPresenter roomOperationPresenter) {
        Intrinsics.checkParameterIsNotNull(roomOperationPresenter, "presenter");
        super.updateChairMode(roomOperationPresenter);
    }

    @Override
    public void bindChairItem(UserChairView userChairView, ChairBean chairBean, int position) {
        Intrinsics.checkParameterIsNotNull(userChairView, "chairItemView");
        Intrinsics.checkParameterIsNotNull(chairBean, "item");
        userChairView.bindChair(chairBean, position);
    }

    @Override
    public void onInitChairs(UserChairPresenter userChairPresenter) {
        Intrinsics.checkParameterIsNotNull(userChairPresenter, "roomChairViewPresent");
        userChairPresenter.refreshPlayers();
        userChairPresenter.hideDatingViews();
    }

    /**
     * Routes a tap in this order: ignore a missing chair, send a logged-out viewer to login, then
     * branch on occupant, status and role. For example, an ordinary viewer tapping empty seat 3
     * with status 0, outside rank mode and not seated, calls sitChair(3, own id); if already
     * seated, the same viewer calls requestSitChair(3) instead.
     */
    @Override
    public void onChairClick(UserChairPresenter userChairPresenter, int position) {
        Intrinsics.checkParameterIsNotNull(userChairPresenter, "presenter");
        ChairBean chairInfo = userChairPresenter.getChairInfo(position);
        if (chairInfo == null || chairInfo.getChair() == null) {
            return;
        }
        if (!userChairPresenter.isLogin()) {
            userChairPresenter.goLogin();
            return;
        }
        PlayerInfo3 player = chairInfo.getChair().player;
        if (player != null) {
            // A tap on someone else's seat by a viewer who is neither admin nor owner posts that
            // player as a RoomTarget and reports the half gift page. The viewer's own seat, or any
            // occupied seat tapped by an admin or owner, updates the chair player instead.
            if (!userChairPresenter.isMe(player.id) && !userChairPresenter.isMeAdmin() && !userChairPresenter.isMeRoomOwner()) {
                CoreEvents.post(new EnterRoomKit.RoomTarget(player));
                ReportTracker.INSTANCE.showHalfGiftPageFromMic();
                return;
            }
            userChairPresenter.updateChairPlayer(position, player.id);
        } else if (chairInfo.getChair().status == 1) {
            // For status 1, ordinary viewers post a CountHolder in rank mode, get a toast when
            // isOnlyRank holds, and otherwise nothing happens.
            if (!userChairPresenter.isMeAdmin() && !userChairPresenter.isMeRoomOwner()) {
                if (userChairPresenter.isRoomChairRankMode()) {
                    CoreEvents.post(new RoomBeans.CountHolder(position));
                } else if (userChairPresenter.isOnlyRank()) {
                    ToastUtil.showToast("房管已禁止排麦");
                }
            } else {
                // Speaking counts as enabled when statusSpeak is 0. The last argument is 1 when
                // the viewer is seated, else 0.
                boolean speakEnabled = chairInfo.getChair().statusSpeak == 0;
                userChairPresenter.updateChairFlags(true, speakEnabled, position, userChairPresenter.isOnChair() ? 1 : 0);
            }
        } else if (userChairPresenter.isMeAdmin() || userChairPresenter.isMeRoomOwner()) {
            boolean speakEnabled = chairInfo.getChair().statusSpeak == 0;
            userChairPresenter.updateChairFlags(false, speakEnabled, position, userChairPresenter.isOnChair() ? 1 : 0);
        } else if (position == 0) {
            ToastUtil.showToast("您不是管理员，不能上此麦");
        } else if (userChairPresenter.isRoomChairRankMode()) {
            CoreEvents.post(new RoomBeans.CountHolder(position));
        } else if (userChairPresenter.isOnChair()) {
            userChairPresenter.requestSitChair(position);
        } else {
            userChairPresenter.sitChair(position, userChairPresenter.getMyUserId());
        }
    }

    @Override
    public void loadBackground(ImageView imageView, RoomPresenter roomPresenter) {
        Intrinsics.checkParameterIsNotNull(imageView, "roomBgView");
        Intrinsics.checkParameterIsNotNull(roomPresenter, "presenter");
        RoomMessages3.DecorateInfo roomThemeNormalPattern = roomPresenter.getRoomThemeNormalPattern();
        // A missing theme or an empty bgUrl falls back to BasePattern's background.
        if (roomThemeNormalPattern == null || TextUtils.isEmpty(roomThemeNormalPattern.bgUrl)) {
            applyDefaultBackground(imageView, roomPresenter);
            return;
        }
        Logger.logFormat("intimateBg", "roomTheme:%s", roomThemeNormalPattern.bgUrl);
        // Clears any color filter on the view, then loads the theme image with the default
        // drawable as placeholder.
        imageView.clearColorFilter();
        ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(imageView, ImageUrls.buildImageUrl(roomThemeNormalPattern.bgUrl), R.drawable.room_load_bg_default);
    }

    /**
     * Calls BasePattern's loadBackground even when a subclass overrides it, so subclasses reach
     * the fallback without this class's theme lookup.
     */
    protected final void applyDefaultBackground(ImageView imageView, RoomPresenter roomPresenter) {
        super.loadBackground(imageView, roomPresenter);
    }
}
