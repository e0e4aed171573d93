/*
 * Shows the hall broadcast list with a pinned headline card above it, acting as the BroadcastView
 * that BroadcastPresenter drives from bus events. Each new batch is appended to the broadcasts
 * list, which is the same list the adapter shows; if the user has scrolled far back, a tips bar
 * appears instead of an automatic scroll to the bottom. The headline card runs a CountDownTimer2:
 * the headline's owner gets one countdown over the full show time, while other users first count
 * down the protect time and then the rest with the time text hidden, after which the card hides.
 * Clicks lead into rooms through RoomNavigator or EnterRoomKit events.
 */
package com.telbenia.app.hall.friend.broadcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.common.BadgeIconHelper;
import com.telbenia.app.common.MessageDialog;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.app.widgets.banner.decoration.SpacingItemDecoration;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.app.widgets.view.CountDownTimer2;
import com.telbenia.serviceapi.hall.HallService;
import com.telbenia.serviceapi.hall.bean.BroadcastmakeFriendBean;
import com.telbenia.serviceapi.hall.bean.GetBroadcastListBean;
import com.telbenia.serviceapi.hall.model.HallEvents;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.ThrottleHelper;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BroadcastFragment extends MVPCacheFragment implements BroadcastView
, CountDownTimer2.CountDownListener {

    /**
     * The fragment's master list; it is passed to adapter.setItems after each change, so positions
     * in it match adapter positions.
     */
    private List<BroadcastmakeFriendBean> broadcasts;
    private LinearLayout tipsLayout;
    private RecyclerView recyclerView;
    private BroadcastAdapter adapter;
    private ConstraintLayout topLayout;
    private ImageView avatarView, topSexIcon, levelIcon, charmIcon;
    private TextView goldText, nameText, deleteText, contentText, timeText;
    private CountDownTimer2 countDownTimer;
    /**
     * tipsState is 1 while the tips bar was shown for the latest batch and 0 when the list
     * auto-scrolled; showSeconds holds the show time left after the protect time, and 0 means no
     * second countdown.
     */
    private int tipsState, showSeconds;
    /**
     * Both hold the current headline's player id: headlineUserId is compared with the logged-in
     * user's id, headlinePlayerId is sent on clicks.
     */
    private long headlineUserId, headlinePlayerId;
    private int lastVisiblePosition;
    private RelativeLayout bgLayout;
    /**
     * Created lazily on the first delete request and reused afterwards.
     */
    private MessageDialog confirmDialog;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected BroadcastPresenter newPresenter() {
        return new BroadcastPresenter();
    }

    public BroadcastFragment() {
        broadcasts = new ArrayList<>();
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_fragment_make_friend_all;
    }

    @Override
    public void findView() {
        goldText = (TextView) findViewById(R.id.tv_gold);
        recyclerView = (RecyclerView) findViewById(R.id.rlv_recyclerview);
        tipsLayout = (LinearLayout) findViewById(R.id.llt_msg_tips);
        topLayout = (ConstraintLayout) findViewById(R.id.rl_top);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        topSexIcon = (ImageView) findViewById(R.id.iv_topSex);
        levelIcon = (ImageView) findViewById(R.id.iv_level);
        nameText = (TextView) findViewById(R.id.tv_name);
        deleteText = (TextView) findViewById(R.id.tv_delete);
        timeText = (TextView) findViewById(R.id.tv_time);
        contentText = (TextView) findViewById(R.id.tv_content);
        charmIcon = (ImageView) findViewById(R.id.iv_charm);
        bgLayout = (RelativeLayout) findViewById(R.id.fl_bg);
    }

    @Override
    public void setView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Adds 5 dp of spacing between rows, converted to pixels for the current screen.
        SpacingItemDecoration itemDecor = new SpacingItemDecoration(ScreenUtil.dpToPx(5.0f));
        recyclerView.addItemDecoration(itemDecor);

        adapter = new BroadcastAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Disables item animations, so setItems refreshes change rows without animating them.
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void setListener() {
        adapter.setItemClickListener(new SimpleRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object item, int position, View itemView) {
                Logger.d("hall_log", "onItemClick position=%d", position);
                // Checks the position against the fragment's own list before reading it, and skips
                // null entries.
                if (position >= broadcasts.size() || broadcasts.get(position) == null) return;
                // Row clicks use a 2000 ms throttle window, longer than the 1000 ms used for the
                // headline avatar.
                if (timers.isThrottled(this, 2000)) { return; }
                BroadcastmakeFriendBean Click = broadcasts.get(position);
                enterHallRoom2(Click.room_id  ,Click.player_id ,Click.name );
            }
        });
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timers.isThrottled(this, 1000)) {
                    return;
                }
                // Tapping the headline avatar posts the same EnterOptions event that adapter
                // avatars post, using the stored headline player id.
                CoreEvents.post(new EnterRoomKit.EnterOptions(headlinePlayerId, false));
            }
        });
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card only asks the make-friend manager for a room id; the answer
                // returns as a HallEvents.TimeEvent, which the presenter passes to enterRoom2.
                ServiceHelper.getService(HallService.class).getMakeFriendManager().queryRoomId(headlinePlayerId ,0L ,0L);
            }
        });
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the newest row and hides the tips bar; with an empty adapter the target
                // is -1.
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                tipsLayout.setVisibility(View.GONE);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Refreshes the cached last visible position on every scroll and hides the tips
                // bar once the last row is on screen, e.g. 30 items with position 29 visible gives
                // 29 + 1 >= 30.
                lastVisiblePosition = getLastVisiblePosition();
                if (lastVisiblePosition + 1 >= adapter.getItemCount()) {
                    tipsLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    private void enterHallRoom2(long room_id ,long anchor_id ,String name) {
        // Opens the room through RoomNavigator with the row's room id, player id and name plus the
        // fixed value 43.
        ServiceHelper.getService(RoomNavigator.class).enterHallRoom(room_id ,anchor_id ,name ,43);
    }

    protected ThrottleHelper timers = new ThrottleHelper();

    private void showDeleteDialog() {
        if (confirmDialog == null) {
            confirmDialog = new MessageDialog(getActivity(), new MessageDialog.Listener() {
                @Override
                public void onPositiveClick() {
                    // The positive callback only closes the dialog if it is still showing.
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                }

                @Override
                public void onNegativeClick() {
                    // The negative callback is the one that asks the hall manager to delete the
                    // headline; the dialog is not dismissed here.
                    ServiceHelper.getService(HallService.class).getHallManager().deleteHeadline();
                }
            });
            // Touching outside and the back key are both disabled, so the dialog closes only
            // through its buttons.
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelable(false);
            confirmDialog.setNegativeText("取消");
            confirmDialog.setPositiveText("确定");
            confirmDialog.setMessage("是否删除头条？");
        }
        confirmDialog.show();
    }


    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void initBefore() {

    }


    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showBroadcastList(GetBroadcastListBean bean) {
        setBroadcastData(bean);
    }

    @Override
    public void removeBroadcasts(List<String> removeList) {
        // Removes through the iterator so entries can be dropped while looping; a bean is removed
        // when its id is in removeList, and ids not in the list are ignored.
        Iterator<BroadcastmakeFriendBean> iterator = broadcasts.iterator();
        while (iterator.hasNext()) {
            if (removeList.contains(iterator.next().getId())) {
                iterator.remove();
            }
        }
        // Hands the trimmed list back so the adapter shows the same contents as broadcasts.
        adapter.setItems(broadcasts);
    }

    @Override
    public void showHeadline(RoomMessages3.HeadlineNotice headline) {
        // A missing notice or missing inner headline hides the card and stops any running
        // countdown; a headline shows it again.
        if (headline == null || headline.headline == null) {
            topLayout.setVisibility(View.GONE);
            cancelCountdown();
            return;
        }
        // Resets the card fully for each notice, since the same views are reused for every
        // headline.
        topLayout.setVisibility(View.VISIBLE);
        headlinePlayerId = headline.headline.playerId;
        IconLoader.loadAvatar(KerryEnvironment.getContext(), headline.headline.icon, avatarView, false);
        if (headline.headline.sex == 1) {
            topSexIcon.setImageResource(R.drawable.skin_ic_dark_boy);
        } else {
            topSexIcon.setImageResource(R.drawable.skin_ic_dark_girl);
        }
        nameText.setText(headline.headline.name);
        contentText.setText(headline.headline.content);
        goldText.setText(headline.headline.gold + "");
        int level = headline.headline.wealthLevel;
        // Badges are only shown when the level is below the helper's maximum; otherwise the icon
        // keeps the visibility and image it already had.
        if (level < BadgeIconHelper.getMaxWealthLevel()) {
            levelIcon.setVisibility(View.VISIBLE);
            levelIcon.setImageResource(BadgeIconHelper.getWealthIcon(level));
        }
        int charmLevel = headline.headline.charmLevel;
        if (charmLevel < BadgeIconHelper.getMaxLevel()) {
            charmIcon.setVisibility(View.VISIBLE);
            charmIcon.setImageResource(BadgeIconHelper.getLevelIcon(charmLevel));
        }
        // Only users whose session permission allows deletion see the delete button.
        if (ServiceHelper.getService(UserServiceApi.class).getUserSession().getPermission().canDelete()) {
            deleteText.setVisibility(View.VISIBLE);
        } else {
            deleteText.setVisibility(View.GONE);
        }
        headlineUserId = headline.headline.playerId;
        // When there is a protect time, showSeconds keeps only the part after it, e.g. showTime
        // 300 and protectTime 60 give showSeconds 240; with no protect time it is the full 300.
        if (headline.headline.protectTime <= 0) {
            showSeconds = headline.headline.showTime;
        } else {
            showSeconds = headline.headline.showTime - headline.headline.protectTime;
        }
        timeText.setVisibility(View.VISIBLE);
        // Any earlier headline's timer is stopped before the new one starts, so two timers never
        // update timeText at once.
        cancelCountdown();
        startCountdown(headline.headline.showTime, headline.headline.protectTime, headlineUserId);
    }


    @Override
    public void hideHeadline() {
        topLayout.setVisibility(View.GONE);
        cancelCountdown();
    }

    @Override
    public void enterRoom2(long roomId) {
        if (roomId > 0) {
            ServiceHelper.getService(RoomNavigator.class).enterRoom(roomId);
        }
    }

    /**
     * 倒计时
     */
    private void startCountdown(int showTime, int protectTime, long headlineUserId) {
        // The headline's owner counts the full showTime; if showTime is not positive, no timer is
        // started and timeText stays visible.
        if (ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId() == headlineUserId) {
            if (showTime > 0) {
                // The seconds value is scaled by 1000 before it reaches CountDownTimer2.
                countDownTimer = new CountDownTimer2(showTime * 1000, 300, this);
                countDownTimer.start();
            }
        } else {
            // Other users count the protect time first with timeText visible; onFinish then starts
            // the showSeconds countdown.
            if (protectTime > 0) {
                countDownTimer = new CountDownTimer2(protectTime * 1000, 300, this);
                countDownTimer.start();
            } else {
                timeText.setVisibility(View.GONE);
                //在保护时间过后开始倒计时
                countDownTimer = new CountDownTimer2(showSeconds * 1000, 300, this);
                countDownTimer.start();
                // Zeroed so that when this timer finishes, onFinish hides the card instead of
                // starting another countdown.
                showSeconds = 0;
            }
        }
    }

    private void setBroadcastData(GetBroadcastListBean data) {
        Logger.i("hall_log", "BroadCastFragment setData begin");
        // A status of 0 posts a DelayEvent with the bean's time value.
        if (data.getStatus() == 0){
            CoreEvents.post(new HallEvents.DelayEvent(data.getTime()));
        }
        List<BroadcastmakeFriendBean> newBroadcastMakeFriend = data.getBroadcastMakeFriend();
        ArrayList list = new ArrayList();
        // Beans of view type 2 are filtered out, so only friend rows (types 0 and 1) reach the
        // list from this path.
        for ( BroadcastmakeFriendBean makeFriend : newBroadcastMakeFriend ) {
           if(makeFriend.getViewType() != 2 ) list.add(makeFriend) ;
        }
        if (list.size() > 0) {
            if (adapter != null) {
                // Measured before the new rows are added: e.g. 20 rows with the last visible at 10
                // gives 10 >= 7, so the tips bar shows and the view stays put; 20 rows with 15
                // visible gives 5, so the list scrolls down.
                if (adapter.getItemCount() - getLastVisiblePosition() >= 7) {
                    tipsLayout.setVisibility(View.VISIBLE);
                    tipsState = 1;
                } else {
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    tipsLayout.setVisibility(View.GONE);
                    tipsState = 0;
                }
                if (broadcasts == null) {
                    broadcasts = new ArrayList<>();
                }
                broadcasts.addAll(list);
                adapter.setItems(broadcasts);
                // Scrolls again after setItems so the view lands on the true last row, which only
                // exists after the new items are added.
                if (tipsState == 0) {
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        }
        // The background layout shows only when the adapter ends up with no rows, including when a
        // batch adds nothing to an empty list.
        if(adapter.getItems().size() < 1){
            bgLayout.setVisibility(View.VISIBLE);
        }else{
            bgLayout.setVisibility(View.GONE);
        }
    }

    // 最后一个可见条目的位置；非线性布局时返回条目总数
    public int getLastVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // Also stores the result in lastVisiblePosition; findLastVisibleItemPosition returns
            // -1 when no row is visible.
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            return lastVisiblePosition;
        }
        // With any other layout manager the item count is returned, which makes setBroadcastData
        // treat the list as already at the bottom.
        return adapter.getItemCount();
    }

    @Override
    public void onTick(int showTime, int showTimeSeconds) {
        // Formats the seconds as two-digit minutes and seconds, e.g. 125 becomes 02:05; 6000
        // seconds or more gives three minute digits.
        long minute = showTimeSeconds / 60;
        long second = showTimeSeconds % 60;
        String timeShow = (minute < 10 ? "0" + minute : minute + "") + ":" +
                (second < 10 ? "0" + second : second + "");
        timeText.setText(timeShow);
    }

    @Override
    public void onFinish(int showTime) {
        // The owner's single countdown ends with the card hidden.
        if (ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId() == headlineUserId) {
            topLayout.setVisibility(View.GONE);
            cancelCountdown();
            showSeconds = 0;
        } else {
            // For other users a positive showSeconds means only the protect phase has ended, so a
            // second timer counts the rest with timeText hidden; after that timer, showSeconds is
            // 0 and the card hides.
            if (showSeconds > 0) {
                timeText.setVisibility(View.GONE);
                cancelCountdown();
                countDownTimer = new CountDownTimer2(showSeconds * 1000, 300, this);
                countDownTimer.start();
                showSeconds = 0;
            } else {
                topLayout.setVisibility(View.GONE);
                cancelCountdown();
                showSeconds = 0;
            }
        }
    }

    /**
     * Safe to call repeatedly: the field is nulled after cancel, so later calls do nothing.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the views go away, so no further tick or finish touches the
        // detached views.
        cancelCountdown();
        super.onDestroyView();
    }
}
