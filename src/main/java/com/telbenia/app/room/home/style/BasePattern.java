/*
 * Holds the default seat behaviour shared by the room styles, and leaves init, refresh and click
 * handling to subclasses through ChairPatternCallback. It binds seats and turns emoji strings and
 * emotion broadcasts into effects on the sender's seat. It picks the on-seat or off-seat role
 * state from the operation presenter's modes, applies seat id updates for seated players and loads
 * a blurred background. The role state helper is built lazily and kept, so it stays tied to the
 * first operation presenter passed in.
 */
package com.telbenia.app.room.home.style;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.RoomPresenter;
import com.telbenia.app.room.data.EmojiConfigData;
import com.telbenia.app.room.home.chair.intimatechair.RoomIntimatePresenter;
import com.telbenia.app.room.home.chair.intimatechair.RoomIntimateView;
import com.telbenia.app.room.home.chair.userchair.RoomEmojiDelegate;
import com.telbenia.app.room.home.chair.userchair.UserChairPresenter;
import com.telbenia.app.room.home.chair.userchair.UserChairView;
import com.telbenia.app.room.home.operation.RoomOperationPresenter;
import com.telbenia.app.room.home.rolestate.RoleStateFactory;
import com.telbenia.app.room.plugin.emoji.EmojiManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages3;

public abstract class BasePattern implements ChairPatternCallback {
    private RoleStateFactory helper;

    public void bindChairItem(UserChairView userChairView, ChairBean chairBeanData, int position) {
        userChairView.bindChair(chairBeanData, position);
    }


    /*
     * 处理语音房自己的表情传递
     *
     * */
    public void handleEmojiString(String content, RoomEmojiDelegate emojiDelegate) {
        // Content is emojiId#playerId with an optional third id, for example 12#3456#2; without
        // the third part the id stays -1. A part that is not a number throws
        // NumberFormatException, and fewer than two parts throw ArrayIndexOutOfBoundsException.
        String[] icon = content.split("#");
        int emojiId = Integer.parseInt(icon[0]);
        long playerId = Long.parseLong(icon[1]);
        int id = -1;
        if (icon.length > 2) {
            id = Integer.parseInt(icon[2]);
        }
        EmojiConfigData.EmojiBean emoji = EmojiManager.getInstance().findEmojiById(emojiId);
        if (emoji != null) {
            // The emoji is shown only if it is known and the player sits on a chair, a negative
            // position meaning not found.
            int chairPosition = emojiDelegate.findChairPositionByPlayerId(playerId);
            if (chairPosition >= 0) {
                emojiDelegate.showEmoji(emoji, id, chairPosition);
            }
        }
    }

    /*
     * 处理全局表情
     *
     * */
    public void handleEmotionMessage(RoomMessages3.EmotionMessage emotionMessage, RoomEmojiDelegate emojiDelegate) {
        // The emotion is looked up by id in the room's emotion manager; unknown ids and unseated
        // players show nothing.
        RoomMessages3.EmotionInfo emotion = ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getEmotionManager().getEmotions().get(emotionMessage.emotionId);
        if (emotion != null) {
            int position = emojiDelegate.findChairPositionByPlayerId(emotionMessage.playerId);
            if (position >= 0) {
                emojiDelegate.showBroadcastEmoji(emotion, emotionMessage, position);
            }
        }
    }


    public void updateChairMode(RoomOperationPresenter mOperationPresenter) {
        if (helper == null) {
            helper = new RoleStateFactory(mOperationPresenter);
        }
        // Rank mode, rank-only and the clan chair limit all choose the on-seat update; the
        // off-seat update is used only when none of them holds.
        if (mOperationPresenter.isRoomChairRankMode()) {
            helper.selectState().updateOnSeat();
        } else if (mOperationPresenter.isOnlyRank()) {
            helper.selectState().updateOnSeat();
        } else if (mOperationPresenter.isClanChairLimit()) {
            helper.selectState().updateOnSeat();
        } else {
            helper.selectState().updateOffSeat();
        }
    }

    public void onUserSitChair(RoomBeans.ListPayload message, UserChairPresenter mChairViewPresent) {
        // The value of getTimestamp is used here as the player id, both to find the chair and to
        // compare with the user's own id.
        int chairPosition = mChairViewPresent.findChairPositionByPlayerId(message.getTimestamp());
        int pos = chairPosition - 1;
        // Only chair positions 1 to 8 pass, shifted to indexes 0 to 7; position 3 gives index 2,
        // while 0 and the not-found value -1 are skipped.
        if (pos >= 0 && pos <= 7) {
            boolean isMyUserId = mChairViewPresent.getMyUserId() == message.getTimestamp();
            mChairViewPresent.updateChairIds(isMyUserId, message.getIds(), message.getCount(), pos);
        }
    }


    public void hideIntimateChair(boolean isIntimateMode, RoomIntimateView roomIntimateView, RoomIntimatePresenter presenter) {
        // The intimate panel is hidden through the presenter, and refreshView then applies the
        // change.
        presenter.setIntimateVisibility(View.GONE);
        presenter.refreshView();
    }
 public void setIntimateState(RoomIntimatePresenter presenter,boolean state){
 }

    public void resetChairs(UserChairPresenter mChairViewPresent) {
        mChairViewPresent.refreshPlayers();
    }


    /**
     * A non-empty background icon is loaded blurred, falling back to the default drawable. Otherwise
     * the default drawable is loaded.
     */
    public void loadBackground(ImageView bgVIew, RoomPresenter presenter) {
        if (!TextUtils.isEmpty(presenter.getBgIcon())) {
            // The thumbnail URL is built with 0 as its second argument, the blurred result is disk
            // cached, and load errors show the default drawable.
            Glide.with(bgVIew.getContext())
                    .load(ImageUrls.buildThumbnailUrl(presenter.getBgIcon(), 0))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.room_load_bg_default)
                    .centerCrop()
                    .bitmapTransform(new BlurTransformation(bgVIew.getContext(), 5, 3))
                    .into(bgVIew);
        } else {
            Glide.with(bgVIew.getContext()).load(R.drawable.room_load_bg_default).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(bgVIew);
        }
    }
}
