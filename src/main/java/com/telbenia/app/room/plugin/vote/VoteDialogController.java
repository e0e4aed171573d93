/*
 * Drives the room's vote dialog: it shows the candidates in a grid, lets the user pick one and
 * vote, and lets a room owner or admin publish the result. show() builds the dialog once and binds
 * its views. Each VoteDetail passed to updateVoteInfo fills the grid, and the first one after
 * show() also sets the title, the button state and the countdown. Event-bus handlers run on the
 * main thread and share the position fields with the click listeners, so the grid is redrawn
 * whenever those fields change. After a successful vote, a value kept in SharedData marks that
 * this user has voted in this vote, across dialog openings.
 */
package com.telbenia.app.room.plugin.vote;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.app.common.MessageDialog;
import com.telbenia.app.timer.CountdownTimer;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.base.BindingAdapter;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.vote.VoteApi;
import com.telbenia.telbenia.service.vote.VoteEvents;
import com.telbenia.serviceapi.hall.model.HallEvents;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalsarel.AppEnvironment;
import com.dalsarel.data.SharedData;
import com.dalsarel.util.CircleTransform;
import com.dalsarel.util.DateUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.ThrottleHelper;

import app.room.RoomMessages3.VoteDetail;
import app.room.RoomMessages3.VoteEntry;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投票
 *
 */
public class VoteDialogController {

    private BottomViewDialog dialog;
    private TextView titleView;
    private ImageView refreshView;
    private VoteGridView playerGrid;
    private TextView ownRoomTip;
    private TextView voteButton;
    private MessageDialog deleteDialog;
    private LinearLayout voteTimeLayout;
    private TextView voteTimeText;


    /**
     * Created on the first refresh tap and reused after that; it is cancelled and cleared when the
     * dialog is dismissed.
     */
    private RotateAnimation refreshAnimation;

    /**
     * Number of timestamp events since the last vote-info request. Both the fifth event and every
     * updateVoteInfo call reset it to 0.
     */
    private int tickCount = 0;
    /**
     * Grid index marked for removal, or -1 for none. Tapping the item at this index opens the
     * removal prompt instead of changing the selection.
     */
    private int deletePosition = -1;
    /**
     * Grid index the user has picked to vote for, or -1 for none. When it is -1, owner/admin taps
     * outside the items restore defaultPosition.
     */
    private int selectedPosition = -1;
    private int defaultPosition = -1;

    private BindingAdapter<VoteEntry> playerAdapter;
    private Activity activity;
    /**
     * Set by show() and cleared by the first updateVoteInfo call or by dismissal, so the one-time
     * setup runs once per opening.
     */
    private boolean needInit;

    /**
     * Vote id taken from the first detail after show(). It is added to the user's profile id to
     * form the "voted" marker kept in SharedData.
     */
    private long voteId;
    private ThrottleHelper clickFilter = new ThrottleHelper();

    private CountdownTimer countDownTimer;
    private long voteDuration;

    /**
     * Registers on the core event bus right away, so unregister() must be called to stop this
     * instance from receiving events.
     */
    public VoteDialogController(Activity activity) {
        CoreEvents.register(this);
        this.activity = activity;
    }

    /**
     * Handles each timer event. The timestamp is multiplied by 1000 and shown as mm:ss, and every
     * fifth event asks the server for fresh vote info. For example, events 1 to 4 only update the
     * text, and event 5 resets the count and calls getVoteInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartTime(HallEvents.TimestampEvent event) {
        // The counting and polling only happen once the dialog's views are bound, that is, after
        // show() has built the dialog.
        if (voteTimeText != null) {
            voteTimeText.setText(DateUtils.formatMillis("mm:ss", event.getTimestamp() * 1000L));
            tickCount++;
            if (tickCount >= 5) {
                tickCount = 0;
                ServiceHelper.getService(VoteApi.class).getVoteInfo();
            }
        }
        if (voteTimeLayout != null) {
            voteTimeLayout.setVisibility(View.VISIBLE);
        }
        Logger.info("记时 返回-------value=----" + event.getTimestamp() * 1000L);
    }

    /**
     * When the timer stops, the countdown is hidden and the button is switched by role. Owners and
     * admins get an active result button, and everyone else gets a disabled vote button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndTime(HallEvents.StopEvent event) {
        if (voteTimeLayout != null) {
            voteTimeLayout.setVisibility(View.INVISIBLE);
        }
        if (voteButton != null) {
            if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isRoomOwner() || ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isAdmin()) {
                voteButton.setText(AppEnvironment.getString(R.string.vote_result_button));
                voteButton.setBackgroundResource(R.drawable.app_btn_style_2);
                voteButton.setClickable(true);
                return;
            }
            voteButton.setText(AppEnvironment.getString(R.string.vote_button));
            voteButton.setBackgroundResource(R.drawable.ok_noclick_bg);
            voteButton.setClickable(false);
        }
    }

    /**
     * Overloads the timestamp handler's name. EventBus chooses between them by the event parameter
     * type, so this one only receives vote results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartTime(VoteEvents.VoteResultEvent event) {
        if (event.isSuccess()) {
            if (voteButton != null) {
                voteButton.setBackgroundResource(R.drawable.ok_noclick_bg);
                voteButton.setClickable(false);
                // Stores voteId plus the user's profile id as the "voted" marker. For example,
                // vote 100 and user 7 give 107, and updateVoteInfo compares against that sum to
                // lock the button on later openings.
                SharedData.getInstance().putLong("room_vote_id", voteId + ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
                // The chosen player's id is only saved when a selection exists. It is used to
                // restore the selection ring the next time the dialog opens.
                if (-1 != selectedPosition && playerAdapter != null) {
                    VoteEntry voteEntry = playerAdapter.getItem(selectedPosition);
                    SharedData.getInstance().putLong("room_vote_playerId;", playerAdapter != null && voteEntry != null ? voteEntry.playerId : 0);
                }
                ToastUtil.showToast("投票成功");
            }
        } else {
            ToastUtil.showToast("投票失败");
        }
    }

    /**
     * Refreshes the grid from a server detail. Only the first call after show() resets the
     * positions and sets the title, the button and the countdown. Later calls, such as polling or
     * refresh, only replace the items and keep the user's selection.
     */
    public void updateVoteInfo(VoteDetail detail) {
        tickCount = 0;
        VoteEntry[] details = detail.vote;

        if (needInit) {
            needInit = false;
            deletePosition = -1;
            selectedPosition = -1;
            defaultPosition = -1;
            voteId = detail.voteId;

            titleView.setText(detail.voteName);
            // A negative span (end before begin) is treated as a closed vote. There is no
            // countdown in that case, and only owners and admins get an active result button.
            if (detail.endAt - detail.beginAt < 0) {
                voteTimeLayout.setVisibility(View.INVISIBLE);
                if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isRoomOwner() || ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isAdmin()) {
                    voteButton.setText(AppEnvironment.getString(R.string.vote_result_button));
                    voteButton.setBackgroundResource(R.drawable.app_btn_style_2);
                    voteButton.setClickable(true);
                } else {
                    voteButton.setText(AppEnvironment.getString(R.string.vote_button));
                    voteButton.setBackgroundResource(R.drawable.ok_noclick_bg);
                    voteButton.setClickable(false);
                }
            } else {
                // While the vote runs, the button is disabled if the saved marker equals voteId
                // plus the user's id, which means this user already voted in this vote.
                if (SharedData.getInstance().getLong("room_vote_id", -1) == voteId + ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
                    voteButton.setText(AppEnvironment.getString(R.string.vote_button));
                    voteButton.setBackgroundResource(R.drawable.ok_noclick_bg);
                    voteButton.setClickable(false);
                } else {
                    voteButton.setText(AppEnvironment.getString(R.string.vote_button));
                    voteButton.setBackgroundResource(R.drawable.app_btn_style_2);
                    voteButton.setClickable(true);
                }
                // The span between the two fields is passed to startCountDown, which multiplies it
                // by 1000 when it creates or updates the timer.
                voteDuration = detail.endAt - detail.beginAt;
                startCountDown();
            }

            // If the user already voted here, the saved player id is looked up among the new
            // entries so the earlier choice is shown as selected.
            if (SharedData.getInstance().getLong("room_vote_id", -1) == voteId + ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
                markSelectedPlayer(details, SharedData.getInstance().getLong("room_vote_playerId;", 0));
            }
        }

        // This runs on every call, so the grid always shows the latest vote counts, even when the
        // setup above is skipped.
        playerAdapter.setItems(Arrays.asList(details));
        Logger.info("返回投票数据" + voteDuration);
    }


    /**
     * Opens the dialog, and the next updateVoteInfo call will run the full setup. The dialog and
     * its listeners are created only once. Each view field is bound only while it is still null,
     * so bindView keeps the first views it found.
     */
    public void show() {
        needInit = true;
        if (dialog == null) {
            dialog = new BottomViewDialog(activity) {
                @Override
                public int getLayoutId() {
                    return R.layout.vote_dialog;
                }

                @Override
                public void bindView(ViewHolder holder) {

                    // Tapping the dialog area lets an owner or admin clear the removal mark and,
                    // if nothing is selected, fall back to defaultPosition.
                    holder.getView(R.id.ll_vote).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isRoomOwner() || ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isAdmin()) {
                                if (-1 == selectedPosition) {
                                    selectedPosition = defaultPosition;
                                }
                                deletePosition = -1;
                                playerAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                    if (titleView == null) {
                        titleView = holder.getView(R.id.txtTitle);
                    }
                    if (refreshView == null) {
                        refreshView = holder.getView(R.id.menu_img);
                        refreshView.setImageResource(R.drawable.vote_refresh);
                        refreshView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Taps closer together than 1000 ms are dropped, so one tap starts
                                // at most one spin and one request.
                                if (clickFilter.isThrottled(this, 1000)) {
                                    return;
                                }
                                startRefreshAnimation();
                                ServiceHelper.getService(VoteApi.class).getVoteInfo();
                            }
                        });
                    }
                    if (playerGrid == null) {
                        playerGrid = holder.getView(R.id.gv_player_list);
                    }
                    if (voteButton == null) {
                        voteButton = holder.getView(R.id.tv_vote);
                        voteButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickFilter.isThrottled(this, 1000)) {
                                    return;
                                }
                                // The button's current label decides the action. The vote label
                                // submits the selected player, and any other label publishes the
                                // result and closes the dialog.
                                if (AppEnvironment.getString(R.string.vote_button).equals(voteButton.getText())) {
                                    submitVote();
                                } else {
                                    ServiceHelper.getService(VoteApi.class).publishVote();
                                    dialog.cancel();
                                }
                            }
                        });
                    }
                    if (ownRoomTip == null) {
                        ownRoomTip = holder.getView(R.id.tv_own_room_tip);
                    }
                    if (voteTimeLayout == null) {
                        voteTimeLayout = holder.getView(R.id.ll_vote_time);
                    }
                    if (voteTimeText == null) {
                        voteTimeText = holder.getView(R.id.tv_vote_time);
                    }

                    //初始化投票对象列表
                    setupGrid();
                }
            };
            // Stops the countdown and the refresh spin when the dialog closes, and drops both so
            // the next opening starts new ones. needInit is also cleared so late server data
            // cannot rerun the setup.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    if (refreshAnimation != null) {
                        refreshAnimation.cancel();
                        refreshAnimation = null;
                    }
                    needInit = false;
                }
            });
        }
        dialog.setWrapContent(true);
        dialog.setWidthRatio(0.9f);
        dialog.setDimBehind(false);
        dialog.showAt(Gravity.BOTTOM, 0, 500);
    }

    /**
     * Sends a vote only for an index inside the adapter's range. A selection of -1 or an index
     * past the end shows the "select one" toast instead.
     */
    private void submitVote() {
        if (playerAdapter == null) {
            return;
        }
        int count = playerAdapter.getCount();
        if (count > selectedPosition && selectedPosition >= 0) {
            VoteEntry voteEntry = playerAdapter.getItem(selectedPosition);
            if (voteEntry != null) {
                ServiceHelper.getService(VoteApi.class).vote(voteEntry.playerId);
            }
        } else {
            ToastUtil.showToast(AppEnvironment.getString(R.string.vote_selected_one_tip));
        }
    }

    /**
     * Spins the refresh icon two full turns (0 to 720 degrees) about its centre over one second.
     * It must run after show() has bound refreshView.
     */
    public void startRefreshAnimation() {
        if (refreshAnimation == null) {
            refreshAnimation = new RotateAnimation(0, 720,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            refreshAnimation.setDuration(1000);
        }
        refreshView.startAnimation(refreshAnimation);
    }

    /**
     * The first call creates and starts a timer for the vote span in milliseconds, with one-second
     * ticks. Later calls pass the new span to onTick instead of creating a second timer.
     */
    private void startCountDown() {
        if (countDownTimer == null) {
            this.countDownTimer = new CountdownTimer(voteDuration * 1000, 1000);
            countDownTimer.start();
        } else {
            countDownTimer.onTick(voteDuration * 1000);
        }
    }


    /**
     * Creates the adapter only once. The listeners are attached each time bindView runs, and the
     * adapter is then attached to the grid.
     */
    private void setupGrid() {
        if (playerAdapter == null) {
            playerAdapter = new BindingAdapter<VoteEntry>(activity, R.layout.vote_chair_gv_item) {
                @Override
                public void bind(com.telbenia.app.widgets.base.ViewHolder holder, VoteEntry entity, int position) {
                    bindPlayerItem(holder.getItemView(), entity, position);
                }
            };
        }

        //点击item
        playerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // A tap on the item marked for removal opens the removal prompt. Other taps change
                // the selection only while the button is active and shows the vote label.
                if (deletePosition == position) {
                    showDeleteDialog();
                } else {
                    if (voteButton.isClickable() && AppEnvironment.getString(R.string.vote_button).equals(voteButton.getText())) {
                        // Tapping the selected item again clears the choice. For example, tapping
                        // 2 then 2 again leaves -1, while tapping 2 then 4 leaves 4.
                        if (selectedPosition == position) {
                            selectedPosition = -1;
                        } else {
                            selectedPosition = position;
                        }

                        playerAdapter.notifyDataSetChanged();
                    }
                }

            }
        });

        //点击无效区域
        playerGrid.setOnTouchInvalidPositionListener(new VoteGridView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onInvalidTouch(int motionEvent) {
                // Touches outside any item act like a tap on the dialog background for owners and
                // admins. Returning false passes the touch on.
                if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isRoomOwner() || ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isAdmin()) {
                    if (-1 == selectedPosition) {
                        selectedPosition = defaultPosition;
                    }
                    deletePosition = -1;
                    playerAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });

        playerGrid.setAdapter(playerAdapter);
    }


    /**
     * Returns the index of the last entry whose player id matches. If none matches,
     * selectedPosition stays as it was.
     */
    private void markSelectedPlayer(VoteEntry[] playersData, long playerId) {
        for (int i = 0; i < playersData.length; i++) {
            if (playersData[i].playerId == playerId) {
                selectedPosition = i;
            }
        }
    }


    /**
     * The prompt is built once and reused. The cancel button clears the removal mark and falls
     * back to defaultPosition when nothing is selected.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new MessageDialog(activity, new MessageDialog.Listener() {
                @Override
                public void onPositiveClick() {
                    if (playerAdapter.getCount() <= deletePosition || deletePosition < 0) {
                        ToastUtil.showToast("请选择一个目标删除");
                    }

                    if (null != deleteDialog && deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }
                }

                @Override
                public void onNegativeClick() {
                    if (-1 == selectedPosition) {
                        selectedPosition = defaultPosition;
                    }
                    deletePosition = -1;
                    playerAdapter.notifyDataSetChanged();
                    if (null != deleteDialog && deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }
                }
            });
        }

        deleteDialog.setMessage("要将其从投票中移除吗?");
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.show();
    }

    /**
     * Binds one grid cell. The selection ring shows only when the position is selected and not
     * marked for removal, and the removal flag follows deletePosition alone.
     */
    public void bindPlayerItem(View view, VoteEntry item, int position) {
        TextView nameView = view.findViewById(R.id.tv_gv_head_name);
        TextView voteNumView = view.findViewById(R.id.tv_vote_num);
        ImageView headView = view.findViewById(R.id.civ_gv_head_img);
        ImageView voteSelectedBgRing = view.findViewById(R.id.vote_select_bg_ring);
        ImageView voteSelectedFlag = view.findViewById(R.id.iv_vote_select_flag);
        ImageView voteDeleteFlag = view.findViewById(R.id.iv_vote_delete_flag);

        nameView.setText(item.nickName);
        voteNumView.setVisibility(View.VISIBLE);
        voteNumView.setText(item.vote + "票");
        if (selectedPosition == position && deletePosition != position) {
            voteSelectedFlag.setVisibility(View.VISIBLE);
            voteSelectedBgRing.setVisibility(View.VISIBLE);
        } else {
            voteSelectedFlag.setVisibility(View.GONE);
            voteSelectedBgRing.setVisibility(View.GONE);
        }

        if (deletePosition == position) {
            voteDeleteFlag.setVisibility(View.VISIBLE);
        } else {
            voteDeleteFlag.setVisibility(View.GONE);
        }

        // Image loading is skipped once the activity is finishing or destroyed, because Glide
        // cannot use a dead activity as its context.
        if (!isActivityFinished()) {
            // An empty icon loads the default round head directly. Otherwise a thumbnail URL is
            // loaded with that same drawable as placeholder and error image. Both paths are
            // cropped to a circle.
            if (!TextUtils.isEmpty(item.icon)) {
                Glide.with(activity).load(ImageUrls.buildThumbnailUrl(item.icon, 0)).centerCrop()
                        .placeholder(R.drawable.skin_ic_default_round_head)
                        .error(R.drawable.skin_ic_default_round_head)
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new BitmapTransformation[]{new CircleTransform()}).into(headView);
            } else {
                Glide.with(activity).load(Integer.valueOf(R.drawable.skin_ic_default_round_head)).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new BitmapTransformation[]{new CircleTransform()}).into(headView);
            }
        }
    }

    /**
     * Treats a missing activity as finished. From API 17 (JELLY_BEAN_MR1) on, a destroyed activity
     * also counts as finished.
     */
    private boolean isActivityFinished() {
        boolean activityIsFinishing = true;
        if (activity != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                activityIsFinishing = activity.isFinishing()
                        || activity.isDestroyed();
            } else {
                activityIsFinishing = activity.isFinishing();
            }
        }
        return activityIsFinishing;
    }


    /**
     * Undoes the constructor's registration and clears this subscriber's sticky events.
     */
    public void unregister() {
        CoreEvents.removeSticky(this);
        CoreEvents.unregister(this);
    }

}
