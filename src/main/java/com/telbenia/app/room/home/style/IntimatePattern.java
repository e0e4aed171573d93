/*
 * Handles seats for the intimate room style. Binding and mode updates use the base pattern
 * unchanged, init refreshes players and hides the dating views, and resetChairs does nothing. Taps
 * need a login first. Admins and the owner manage any seat, while other users open a gift target
 * for an occupied seat, or queue for, request or take an empty one depending on rank mode and
 * whether they already sit. The background is the theme decorate matching the room's background
 * id, or a blurred default.
 */
package com.telbenia.app.room.home.style;

import android.text.TextUtils;
import android.widget.ImageView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.room.RoomBasicMgrApi;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.RoomPresenter;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.home.chair.userchair.UserChairPresenter;
import com.telbenia.app.room.home.chair.userchair.UserChairView;
import com.telbenia.app.room.home.operation.RoomOperationPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import app.room.RoomMessages3;

/**
 * 包 com.telbenia.app.room.home.style.
 * <p>
 * 作用：用户交友房主播位处理
 */
public final class IntimatePattern extends BasePattern {
    private final String tag;

    @Override
    public void bindChairItem(UserChairView chairItemView, ChairBean item, int position) {
        super.bindChairItem(chairItemView, item, position);


    }

    @Override
    public void updateChairMode(RoomOperationPresenter presenter) {
        super.updateChairMode(presenter);

    }

    @Override
    public void onInitChairs(UserChairPresenter roomChairViewPresent) {
        roomChairViewPresent.refreshPlayers();
        roomChairViewPresent.hideDatingViews();

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onChairClick(UserChairPresenter presenter, int position) {
        UserChairPresenter mChairViewPresent = presenter;
        ChairBean chairInfo = mChairViewPresent.getChairInfo(position);
        // Taps on seats without data are ignored before the login check, so only real seats send a
        // logged-out user to login.
        if (chairInfo != null && chairInfo.getChair() != null) {
            if (!presenter.isLogin()) {
                presenter.goLogin();
                return;
            }
            RoomMessages3.PlayerInfo3 playerInfo = chairInfo.getChair().player;
            if (playerInfo != null) {
                // Tapping one's own seat, or any occupied seat as admin or owner, calls
                // updateChairPlayer with the occupant's id.
                if (presenter.isMe(playerInfo.id) || presenter.isMeAdmin() || presenter.isMeRoomOwner()) {
                    //我下麦
                    presenter.updateChairPlayer(position, playerInfo.id);

                } else {
                    //点击不是自己麦位且存在用户
                    CoreEvents.post(new EnterRoomKit.RoomTarget(playerInfo));
                    // The event for this player is followed by a ReportTracker call for the half
                    // gift page opened from a seat.
                    ReportTracker.INSTANCE.showHalfGiftPageFromMic();

                }
            } else if (chairInfo.getChair().status == 1) {
                // On a status 1 seat, admins and the owner call updateChairFlags with true and
                // with 1 if already on a chair. Others post a CountHolder for the seat in rank
                // mode and see a toast in rank-only mode; otherwise nothing happens.
                if (presenter.isMeAdmin() || presenter.isMeRoomOwner()) {
                    presenter.updateChairFlags(true, chairInfo.getChair().statusSpeak == 0, position, presenter.isOnChair() ? 1 : 0);
                } else {
                    if (presenter.isRoomChairRankMode()) {
                        CoreEvents.post(new RoomBeans.CountHolder(position));
                    } else if (presenter.isOnlyRank()) {
                        ToastUtil.showToast("房管已禁止排麦");
                    }
                }
            } else {
                if (presenter.isMeAdmin() || presenter.isMeRoomOwner()) {
                    presenter.updateChairFlags(false, chairInfo.getChair().statusSpeak == 0, position,
                            presenter.isOnChair() ? 1 : 0);
                } else {
                    // Non-managers can't take index 0. Rank mode queues through a CountHolder
                    // event even for seated users; otherwise seated users request the seat while
                    // others sit with their own id.
                    if (position == 0) {
                        ToastUtil.showToast("您不是管理员，不能上此麦");
                    } else {
                        if (presenter.isRoomChairRankMode()) {
                            CoreEvents.post(new RoomBeans.CountHolder(position));
                        } else {
                            if (presenter.isOnChair()) {
                                presenter.requestSitChair(position);
                            } else {
                                presenter.sitChair(position, presenter.getMyUserId());
                            }
                        }

                    }

                }
            }
        }
    }

    @Override
    public void loadBackground(ImageView roomBgView, RoomPresenter presenter) {
        // The decorate comes from the player manager's theme config, keyed by the presenter's
        // background id; a missing decorate counts as no background.
        long bgId = presenter.getRoomBgImage();
        Object service = ServiceHelper.getService(RoomServiceApi.class);
        RoomBasicMgrApi roomBasicMgr = ((RoomServiceApi) service).getRoomBasicMgr();
        RoomMessages3.DecorateInfo decorateInfo = roomBasicMgr.getPlayerMgr().getThemeConfig().getDecorate(bgId);
        String intimateRoomBg = decorateInfo != null ? decorateInfo.bgUrl : null;
        Logger.info("intimateBg", "intimateRoomBg:%s", intimateRoomBg);
        // Both null and empty URLs fall back to the blurred intimate drawable; this path keeps any
        // existing colour filter.
        if (intimateRoomBg == null || TextUtils.isEmpty(intimateRoomBg)) {
            //设置默认背景图
            Glide.with(roomBgView.getContext())
                    .load(Integer.valueOf(R.drawable.room_bg_intimate))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .centerCrop()
                    .bitmapTransform(new BlurTransformation(roomBgView.getContext(), 5, 3))
                    .into(roomBgView);
        } else {
            roomBgView.clearColorFilter();
            // Disk caching is off for the theme background, and load errors show the default room
            // drawable.
            Glide.with(KerryEnvironment.getContext()).load(ImageUrls.resourceUrl(intimateRoomBg)).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.room_load_bg_default).into(roomBgView);
        }
    }

    @Override
    public void resetChairs(UserChairPresenter roomChairViewPresent) {
    }

    public IntimatePattern() {
        this.tag = "RoomViewIntimatePattern";
    }
}
