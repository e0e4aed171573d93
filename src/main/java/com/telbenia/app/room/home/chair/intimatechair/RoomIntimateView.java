/*
 * Runs a room's two-seat intimate chair area: an owner header, an intimate header, a background
 * image with two name plates, and a collapsible list of background choices. Clicks go to a
 * RoomIntimatePresenter, obtained by casting getPresenter, and the presenter pushes updates back
 * through RoomIntimateUi. Chair changes reload the owner state and background, or clear them when
 * the second chair is missing. Once the view has been visible, every layout pass posts the screen
 * positions of both seat badges, plus a fixed screen point, as CoreEvents.
 */
package com.telbenia.app.room.home.chair.intimatechair;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.bean.ChairCoordinateBean;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.chair.ChairCoordinates;
import com.telbenia.app.room.data.EmojiConfigData;
import com.telbenia.app.room.home.chair.intimatechair.bgadapter.IntimateImageAdapter;
import com.telbenia.app.room.home.chair.intimatechair.bgadapter.RoomIntimateItemView;
import com.telbenia.app.room.home.chair.userchair.ChairOperationDialog;
import com.telbenia.app.room.plugin.emoji.EmojiView;
import com.telbenia.app.widgets.dialog.ActionCallback;
import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.util.ImageUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup;
import com.dalvenix.core.util.DensityUtil;

import app.room.EffectGroup;
import app.room.RoomMessages3;

import java.util.List;

public class RoomIntimateView extends MVPBaseViewGroup implements RoomIntimateUi {
    private String tag = "RoomIntimateView";
    @BindView(R.id.room_cv_owner_header)
    public RoomIntimateItemView mOwnerHeader;
    @BindView(R.id.room_cv_intimate_header)
    public RoomIntimateItemView mIntimateHeader;
    @BindView(R.id.tv_gv_head_name)
    public TextView mTvNameLeft;
    @BindView(R.id.room_tv_name_right)
    public TextView mTvNameRight;
    @BindView(R.id.room_intimate_bg)
    public ImageView mIvBg;
    @BindView(R.id.tv_intimate_text_bg)
    public TextView mTvTextBg;
    @BindView(R.id.up_arrow)
    public View mUpArrow;
    @BindView(R.id.room_rv_right_bg_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.down_arrow)
    public View mDownArrow;
    @BindView(R.id.room_owner_leave_status)
    public View mLeaveStatus;
    @BindView(R.id.room_llt_bg_preview)
    public View mLltBgPreview;
    /**
     * Created in setView; setListener, setBgList and the arrow handlers dereference it, so they
     * need setView to have run first.
     */
    private IntimateImageAdapter adapter;
    /**
     * Turns true the first time the view reports VISIBLE and is never set back to false, so
     * coordinates keep being posted after that.
     */
    private boolean mIsVisible = false;
    /**
     * Last heartbeat strings from onHeartbeatChanged, "0" until the first call.
     */
    private String heartbeatMan = "0";
    private String heartbeatWoman = "0";

    /**
     * Delegates to the protected newPresenter so a subclass can supply a different presenter by
     * overriding that method.
     */
    @Override
    protected BasePresenter createPresenter() {
        return RoomIntimateView.this.newPresenter();
    }

    public RoomIntimateView(Context context) {
        super(context);
    }

    public RoomIntimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomIntimateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_intimate_view;
    }

    protected RoomIntimatePresenter newPresenter() {
        return new RoomIntimatePresenter();
    }

    @Override
    protected void initDelegate() {
        // Fills the @BindView fields and wires the @OnClick arrows through
        // RoomIntimateView_ViewBinding; setView and setListener use those fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        // The background is sized from the screen: full screen width, and a height of 0.6 times
        // that width.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.mIvBg.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth(RoomIntimateView.this.getContext());
        // Example: a 1080 px wide screen gives a 1080 × 648 px background.
        layoutParams.height = (int) (Float.valueOf(0.6f) * ((float) DensityUtil.getScreenWidth(RoomIntimateView.this.getContext())));
        // Applies the changed layout params on the next layout pass.
        RoomIntimateView.this.mIvBg.requestLayout();
        // Orientation 1 is vertical, and items are not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        this.mRecyclerView.setLayoutManager(linearLayoutManager);
        // Disabling change animations keeps an item from cross-fading each time the adapter
        // reports it changed.
        if (!(this.mRecyclerView.getItemAnimator() == null || !(this.mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator))) {
            ((SimpleItemAnimator) this.mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        this.adapter = new IntimateImageAdapter();
        this.mRecyclerView.setAdapter(this.adapter);
    }

    /**
     * For a positive id, loads the heart background and both name-plate bitmaps from URLs derived
     * from that id; an id of 0 or below clears all three images instead.
     */
    private void loadImageBg(long imageId) {
        Logger.d(this.tag, "loadImageBg imageId：%d", Long.valueOf(imageId));
        if (imageId > 0) {
            Logger.i(this.tag, ImageUrls.friendBgHeartUrl(imageId));
            // DiskCacheStrategy.NONE keeps the image out of the disk cache, so it is fetched again
            // on every load.
            Glide.with(getContext()).load(ImageUrls.friendBgHeartUrl(imageId)).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(this.mIvBg);
            // Each target requests a 116 × 27 dp bitmap and sets it as the background of one name
            // view; the raw target receives Object, which is cast back to Bitmap.
            Glide.with(getContext()).load(ImageUrls.friendBgNameLeftUrl(imageId)).asBitmap().into((SimpleTarget<Bitmap>) new SimpleTarget(DensityUtil.dp(getContext(), 116.0f), DensityUtil.dp(getContext(), 27.0f)) {
                @Override
                public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                    showBitmap((Bitmap) resource, glideAnimation);
                }

                public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    RoomIntimateView.this.mTvNameLeft.setBackground(new BitmapDrawable(bitmap));
                }
            });
            Glide.with(getContext()).load(ImageUrls.friendBgNameRightUrl(imageId)).asBitmap().into((SimpleTarget<Bitmap>) new SimpleTarget(DensityUtil.dp(getContext(), 116.0f), DensityUtil.dp(getContext(), 27.0f)) {
                @Override
                public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                    showBitmap((Bitmap) resource, glideAnimation);
                }

                public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    RoomIntimateView.this.mTvNameRight.setBackground(new BitmapDrawable(bitmap));
                }
            });
            return;
        }
        clearBg();
    }

    /**
     * Header clicks go to the presenter: the owner header opens the first chair's profile, and the
     * intimate header runs the chair-click handling.
     */
    @Override
    protected void setListener() {
        this.mOwnerHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RoomIntimatePresenter) RoomIntimateView.this.getPresenter()).showFirstChairProfile();
            }
        });
        this.mIntimateHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RoomIntimatePresenter) RoomIntimateView.this.getPresenter()).onChairClick();
            }
        });
        this.adapter.setOnItemClickListener(new IntimateImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RoomMessages3.ImageInfo image) {
                // An entry with image id 0 calls leaveChair instead of changing the background;
                // any other id changes the room image for that entry's friend.
                if (image.imageId == 0) {
                    ((RoomIntimatePresenter) RoomIntimateView.this.getPresenter()).leaveChair();
                } else {
                    ((RoomIntimatePresenter) RoomIntimateView.this.getPresenter()).changeRoomImage(image.friendId, image.imageId);
                }
            }
        });
    }

    /**
     * Expands the choices: the list is shown only when the adapter has items, the text label is
     * hidden, and the arrows swap.
     */
    @OnClick(R.id.down_arrow)
    public void downArrowClick(View view) {
        if (this.adapter.getItemCount() > 0) {
            this.mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            this.mRecyclerView.setVisibility(View.GONE);
        }
        this.mUpArrow.setVisibility(View.VISIBLE);
        this.mTvTextBg.setVisibility(View.GONE);
        this.mDownArrow.setVisibility(View.GONE);
    }

    /**
     * Collapses the choices again and restores the label and the down arrow, reversing
     * downArrowClick.
     */
    @OnClick(R.id.up_arrow)
    public void upArrowClick(View view) {
        this.mRecyclerView.setVisibility(View.GONE);
        this.mTvTextBg.setVisibility(View.VISIBLE);
        this.mUpArrow.setVisibility(View.GONE);
        this.mDownArrow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChairChanged(boolean isMyIntimate) {
        refreshChairViews();
    }

    /**
     * With no second chair or no chair info, the presenter's intimate list is reset and the
     * background cleared. Otherwise onOwnerChanged runs with the second chair's player, and the
     * presenter's current background id is loaded.
     */
    private void refreshChairViews() {
        ChairBean secondChair = ((RoomIntimatePresenter) getPresenter()).getSecondChair();
        if (secondChair == null || secondChair.getChair() == null) {
            ((RoomIntimatePresenter) getPresenter()).resetIntimateList();
            clearBg();
            return;
        }
        onOwnerChanged(secondChair.getChair().player);
        loadImageBg(((RoomIntimatePresenter) getPresenter()).getRoomBgImage());
    }

    @Override
    public void refreshChairInfo() {
        refreshChairViews();
    }

    public void setInTimateViewVisible(int visible) {
        setVisibility(visible);
    }

    @Override
    public void setIntimateViewVisibility(int visible) {
        setVisibility(visible);
    }

    @Override
    public void onHeartbeatChanged(String man, String woman) {
        Logger.i(this.tag, "heartbeatMan=" + man + ",heartbeatWoman=" + woman);
        this.heartbeatMan = man;
        this.heartbeatWoman = woman;
        updateSexInfo();
    }

    // Reads the sex of both chair players; the values are not used yet.
    private void updateSexInfo() {
        ChairBean secondChairBean = ((RoomIntimatePresenter) getPresenter()).getSecondChair();
        ChairBean firstChairBean = ((RoomIntimatePresenter) getPresenter()).getFirstChair();
        if (!(secondChairBean == null || secondChairBean.getChair() == null || secondChairBean.getChair().player == null)) {
            int sex = secondChairBean.getChair().player.sex;
        }
        if (!(firstChairBean == null || firstChairBean.getChair() == null || firstChairBean.getChair().player == null)) {
            int sex = firstChairBean.getChair().player.sex;
        }
    }

    public void setNameText(String name) {
        this.mTvNameLeft.setText(name);
    }

    /**
     * Replaces the adapter's items with the given list.
     */
    @Override
    public void setBgList(List<RoomMessages3.ImageInfo> imageInfostemImageBg) {
        this.adapter.setItems(imageInfostemImageBg);
    }

    /**
     * Does nothing while the hosting activity is finishing, so no dialog is shown on a closing
     * window. The context must be an Activity or the cast throws. Cancel dismisses the dialog;
     * confirm asks the presenter to leave the mic for this seat and member.
     */
    @Override
    public void showLeaveMikeConfirm(final int seatIndex, final long memberId) {
        Activity activity = (Activity) getContext();
        if (!activity.isFinishing()) {
            final CertificationDialog dialog = new CertificationDialog(activity);
            dialog.setMessage("您确定要下麦吗？");
            dialog.setOnCancelListener(new ActionCallback() {
                @Override
                public void onAction() {
                    dialog.dismiss();
                }
            });
            dialog.setOnConfirmListener(new SecondaryActionCallback() {
                @Override
                public void onAction() {
                    ((RoomIntimatePresenter) RoomIntimateView.this.getPresenter()).leaveMike(seatIndex, memberId);
                }
            });
            dialog.show();
        }
    }

    @Override
    public void showChairMenu(final int seatIndex) {
        Activity activity = (Activity) getContext();
        if (!activity.isFinishing()) {
            // Menu positions: 0 sits on the mic, 1 locks the seat, 2 cancels.
            String[] items = new String[]{"上麦", "上锁", "取消"};
            final ChairOperationDialog dialog = new ChairOperationDialog(activity, items);
            dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Position 0 seats the current user only if the presenter reports an
                    // intimate-friend tie with the owner, and shows a toast otherwise. Position 1
                    // sets status 1 on the seat. Any other position just dismisses.
                    switch (position) {
                        case 0:
                            if (((RoomIntimatePresenter) RoomIntimateView.this.getPresenter()).isIntimateFriendWithOwner()) {
                                ((RoomIntimatePresenter) RoomIntimateView.this.getPresenter()).sitChair(seatIndex, ((RoomIntimatePresenter) RoomIntimateView.this.getPresenter()).getMyUserId());
                            } else {
                                ToastUtil.showToast("房主的挚友才能上麦哦~");
                            }
                            // Returning here skips the shared dismiss below, so the dialog is
                            // dismissed once on this path.
                            dialog.dismiss();
                            return;
                        case 1:
                            ((RoomIntimatePresenter) RoomIntimateView.this.getPresenter()).setChairStatus(seatIndex, 1);
                            break;
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Chair id 0 updates the owner header and any other id updates the intimate header; chairInfo
     * must not be null. With no player, the header shows not speaking and its frame image is
     * hidden.
     */
    @Override
    public void updateChairPlayer(RoomMessages3.ChairInfo chairInfo) {
        RoomMessages3.PlayerInfo3 player = chairInfo.player;
        RoomIntimateItemView itemView;
        if (chairInfo.id == 0) {
            itemView = this.mOwnerHeader;
        } else {
            itemView = this.mIntimateHeader;
        }
        if (itemView != null) {
            if (player != null) {
                if (itemView.frameImage != null) {
                    itemView.frameImage.setVisibility(player.chairBanSpeak ? View.VISIBLE : View.GONE);
                }
                // A banned player shows the frame image and never shows as speaking, whatever the
                // other flags say.
                if (player.chairBanSpeak) {
                    itemView.setIsSpeaking(false);
                    return;
                }
                // If not banned, speaking follows soundOnoff only when chairSpeakOnoff or
                // accompanyOnoff is set. Example: chairSpeakOnoff false, accompanyOnoff true and
                // soundOnoff true gives speaking; with both flags false it gives not speaking.
                boolean micOpen = player.soundOnoff;
                if (player.chairSpeakOnoff) {
                    itemView.setIsSpeaking(micOpen);
                    return;
                } else if (player.accompanyOnoff) {
                    itemView.setIsSpeaking(micOpen);
                    return;
                } else {
                    itemView.setIsSpeaking(false);
                    return;
                }
            }
            itemView.setIsSpeaking(false);
            if (itemView.frameImage != null) {
                itemView.frameImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds the EmojiView inside the chosen header by id and plays the emoji the given number of
     * times.
     */
    @Override
    public void playEmoji(EmojiConfigData.EmojiBean emoji, int repeat, int chairIndex) {
        ((EmojiView) (chairIndex == 0 ? this.mOwnerHeader : this.mIntimateHeader).findViewById(R.id.emojiImage)).showEmoji(emoji, repeat);
    }

    /**
     * Uses the same header choice as playEmoji, passing visibility, location and repeat count to
     * showDragonBall.
     */
    @Override
    public void playEmojiEffect(boolean visible, int[] location, int repeat, int chairIndex) {
        ((EmojiView) (chairIndex == 0 ? this.mOwnerHeader : this.mIntimateHeader).findViewById(R.id.emojiImage)).showDragonBall(visible, location, repeat);
    }

    /**
     * Only index 0 (owner) and 1 (intimate) are handled, and other indexes are ignored. The
     * running animations are hidden before the new effect list is shown.
     */
    @Override
    public void onPlayerEffectChange(int index, List<EffectGroup.Effect> effectList) {
        Logger.d("RoomIntimateItemView", "setbg playerEffectChange");
        if (index == 0) {
            this.mOwnerHeader.hideAnimations();
            this.mOwnerHeader.showEffects(effectList, true);
        } else if (index == 1) {
            this.mIntimateHeader.hideAnimations();
            this.mIntimateHeader.showEffects(effectList, true);
        }
    }

    /**
     * Offline shows the leave indicator and drops the owner badge saturation to 0.1; online hides
     * the indicator and restores full saturation 1.0.
     */
    public void setOwnerStatus(boolean isOnline) {
        if (isOnline) {
            this.mLeaveStatus.setVisibility(View.GONE);
        } else {
            this.mLeaveStatus.setVisibility(View.VISIBLE);
        }
        if (this.mOwnerHeader.badgeImage != null) {
            ImageUtils.setSaturation(this.mOwnerHeader.badgeImage, isOnline ? 1.0f : 0.1f);
        }
    }

    public void setIntimateNameText(String nicknameFromChairBean) {
        this.mTvNameRight.setText(nicknameFromChairBean);
    }

    /**
     * The background preview list appears only when a player is given and the current user is the
     * room owner; in that case the presenter is also told the chair player's id. Otherwise the
     * list is hidden.
     */
    @Override
    public void onOwnerChanged(RoomMessages3.PlayerInfo3 player) {
        if (player == null || !((RoomIntimatePresenter) getPresenter()).isMeRoomOwner()) {
            this.mLltBgPreview.setVisibility(View.GONE);
        } else {
            this.mLltBgPreview.setVisibility(View.VISIBLE);
            ((RoomIntimatePresenter) getPresenter()).changeChairPlayer(player.id);
        }
        updateSexInfo();
    }

    /**
     * Reloads the background from the presenter's current image id, which clears it when the id is
     * 0 or below.
     */
    @Override
    public void onRoomReset() {
        loadImageBg(((RoomIntimatePresenter) getPresenter()).getRoomBgImage());
    }

    @Override
    public void resetHeaders() {
        if (this.mOwnerHeader != null) {
            this.mOwnerHeader.resetView();
        }
        if (this.mIntimateHeader != null) {
            this.mIntimateHeader.resetView();
        }
    }

    /**
     * Clears the background and image drawable of mIvBg, since Glide fills the image, and the name
     * plates, which were set as backgrounds.
     */
    private void clearBg() {
        this.mIvBg.setBackground(null);
        this.mIvBg.setImageDrawable(null);
        this.mTvNameLeft.setBackground(null);
        this.mTvNameRight.setBackground(null);
    }

    /**
     * Visibility 0 is View.VISIBLE; any other value leaves the flag as it was.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == 0) {
            this.mIsVisible = true;
        }
        Logger.d("可见", "mIsVisible：" + this.mIsVisible);
    }

    /**
     * Coordinates are posted only after the view has been visible once, and then again on every
     * layout pass, whether or not anything changed.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Logger.e("RoomIntimateView", "onLayout changed=%b", Boolean.valueOf(changed));
        Logger.d("可见", "onLayout：" + this.mIsVisible);
        if (this.mIsVisible) {
            sendOwnerCoordinates();
            // The intimate chair position is sent a little later, after layout settles.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    RoomIntimateView.this.sendIntimateCoordinate();
                }
            }, 200);
        }
    }

    /**
     * Posting to the badge's queue reads its rectangle after the current layout pass, then sends
     * the owner position and the fixed screen point, in that order.
     */
    private void sendOwnerCoordinates() {
        if (this.mOwnerHeader != null && this.mOwnerHeader.badgeImage != null) {
            this.mOwnerHeader.badgeImage.post(new Runnable() {
                @Override
                public void run() {
                    RoomIntimateView.this.sendOwnerCoordinateAction();
                    RoomIntimateView.this.sendScreenCoordinateAction();
                }
            });
        }
    }

    /**
     * Posts the intimate seat's badge position as chair index 1.
     */
    private void sendIntimateCoordinate() {
        // A new Rect is all zeros, so without a badge the event carries x = -4 dp in pixels and y
        // = 0.
        Rect rect = new Rect();
        if (this.mIntimateHeader.badgeImage != null) {
            this.mIntimateHeader.badgeImage.getGlobalVisibleRect(rect);
        }
        ChairCoordinateBean chairCoordinateBean = new ChairCoordinateBean();
        // x is shifted left by 4 dp, converted by dip2px; if that returns 12 px, a badge at left
        // 300 gives x = 288.
        chairCoordinateBean.setX(rect.left - KerryEnvironment.dip2px(4));
        chairCoordinateBean.setY(rect.top);
        CoreEvents.post(new ChairCoordinates.ChairPosition(1, chairCoordinateBean));
    }

    /**
     * Posts the owner badge's top-left corner in screen coordinates, without the offset used for
     * the intimate seat.
     */
    private void sendOwnerCoordinateAction() {
        Rect rect = new Rect();
        if (this.mOwnerHeader.badgeImage != null) {
            this.mOwnerHeader.badgeImage.getGlobalVisibleRect(rect);
        }
        ChairCoordinateBean coordinate = new ChairCoordinateBean();
        coordinate.setX(rect.left);
        coordinate.setY(rect.top);
        Logger.e("gift_event", "send RoomOwerCoordinateAction x = %d, y= %d", Integer.valueOf(rect.left), Integer.valueOf(rect.top));
        CoreEvents.post(new ChairCoordinates.ChairBeanWrapperB(coordinate));
    }

    /**
     * Posts a fixed point: 60 px left of the horizontal centre, two thirds down the screen. On a
     * 1080 × 1920 screen that is x = 480, y ≈ 1280.
     */
    private void sendScreenCoordinateAction() {
        ChairCoordinateBean coordinate = new ChairCoordinateBean();
        coordinate.setX((KerryEnvironment.getScreenWidth(getContext()) / 2) - 60);
        coordinate.setY(((float) KerryEnvironment.getScreenHeight(getContext())) * 0.6666667f);
        Logger.d("gift_event", "send ScreenCoordinateAction");
        CoreEvents.post(new ChairCoordinates.ChairBeanWrapperC(coordinate));
    }
}
