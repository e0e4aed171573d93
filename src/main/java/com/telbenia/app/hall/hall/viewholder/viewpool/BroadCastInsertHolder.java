/*
 * Renders a hall card whose body is a vertical list of friend broadcasts that auto-scrolls every
 * two seconds. bindRecyclerView wires the list, its layout manager and its adapter; bindCard then
 * feeds each model's rows in and sizes the list to the model's line count. Live pushes either
 * replace the head broadcast or insert a row at the top. A main-thread event removes rows by
 * record id, and the outer scroll callbacks pause the auto-scroll while the hall scrolls and
 * restart it when scrolling stops.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.bean.HallBroadCastFriend;
import com.telbenia.app.hall.hall.HallActivity;
import com.telbenia.app.hall.hall.viewholder.viewpool.card.BroadcastInsertAdapter;
import com.telbenia.app.hall.hall.viewholder.viewpool.widget.LoopInsertRecyclerView;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.WrapContentLinearLayoutManager;
import com.telbenia.app.widgets.recyclerview.MarginItemDecoration;
import com.fenlario.module.hallpage.card.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.telbenia.serviceapi.hall.model.HallEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadCastInsertHolder extends BaseBroadCastOption {
    /**
     * Height of one row, converted from 110dp once when the class loads, using the application
     * context rather than a card's context.
     */
    public static final int CARD_HEIGHT = DensityUtil.dp2px(BaseApp.getContext(), 110.0f);
    LinearLayout containerLayout;
    BroadcastInsertAdapter friendAdapter;
    HallBroadCastFriend headFriend;
    /**
     * Rows given to the adapter; bindCard rebuilds this list and onEvent removes entries from it
     * in place before handing it back.
     */
    List<HallBroadCastFriend> friendList;
    LoopInsertRecyclerView loopRecyclerView;
    LinearLayout normalBroadcastLayout;
    WrapContentLinearLayoutManager layoutManager;

    /**
     * 获取布局
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.hall_card_broadcast_insert;
    }

    @Override
    protected void bindRecyclerView(View itemView, BaseHallCardFactory.CardViewHolder holder) {
        normalBroadcastLayout = itemView.findViewById(R.id.hall_normal_broadcast_ll);
        containerLayout = itemView.findViewById(R.id.hall_card_broadcast_contanier);
        loopRecyclerView = itemView.findViewById(R.id.hall_card_make_friend_rv);

        // Vertical, non-reversed list that is disabled and moves on the loop view's own timer, one
        // step every 2 * 1000 = 2000 ms.
        layoutManager = new WrapContentLinearLayoutManager(context,RecyclerView.VERTICAL, false);
        loopRecyclerView.setLayoutManager(layoutManager);
        loopRecyclerView.setEnabled(false);
        loopRecyclerView.setAutoScrollTimeInterval(2 * 1000);
        friendAdapter = new BroadcastInsertAdapter(context);
        loopRecyclerView.setAdapter(friendAdapter);
        // Each row gets a 12dp bottom margin, and bindCard subtracts one such gap from the list
        // height.
        int space = DensityUtil.dp2px(context, 12f);
        MarginItemDecoration decoration = new MarginItemDecoration(0, 0, 0, space);
        loopRecyclerView.addItemDecoration(decoration);
    }

    /**
     * 绑定内部的资源
     */
    @Override
    protected void bindCard(HallModBean homeModel, BaseHallCardFactory.CardViewHolder holder) {
        // The adapter receives the model before its rows, and the content area is inset 15dp on
        // each side on every bind.
        friendAdapter.setHallModel(homeModel);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.contentLayout.getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dp2px(context, 15);
        layoutParams.rightMargin = DensityUtil.dp2px(context, 15);
        holder.contentLayout.setLayoutParams(layoutParams);
        // When the base class reports the card hidden, the broadcast strip's top margin drops to
        // zero; the cast requires the strip to sit in a RelativeLayout.
        setEndCallback(new HideCallback() {
            @Override
            public void onHidden() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) normalBroadcastLayout.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dp2px(BaseApp.getContext(), 0);

                normalBroadcastLayout.setLayoutParams(layoutParams);
            }
        });
        // The head comes from the full data list, while the rows come from getPreviousStyleId's
        // result, so the two can draw on different items.
        headFriend = HallBroadCastFriend.getHeadBcFriend(HallBroadCastFriend.toList(homeModel.getDataList()));
        friendList = HallBroadCastFriend.toList(getPreviousStyleId(homeModel));
        // With an empty data list the adapter keeps whatever rows it already held instead of being
        // cleared.
        if (homeModel.getDataList().size() > 0) {
            friendAdapter.setItems(friendList);
        }
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) loopRecyclerView.getLayoutParams();
        // Height is rows times 110dp minus one 12dp gap; with a line count of 0, rowCount gives 4,
        // so 4 × 110dp − 12dp = 428dp, with each part converted to pixels separately.
        layoutParams1.height = CARD_HEIGHT * rowCount(homeModel) - DensityUtil.dp2px(context, 12f);
        loopRecyclerView.setLayoutParams(layoutParams1);
    }

    /**
     * A zero line count falls back to four rows; any other value is used as given.
     */
    private int rowCount(HallModBean hallModBean) {
        return hallModBean.getLineCount() == 0 ? 4 : hallModBean.getLineCount();
    }

    @Override
    protected void onBroadcastPush(HallResult.FriendBroadcastResult event) {
        // Pushes are dropped unless the hall activity is on top of the app's activity stack.
        if (!(BaseApp.gStack.getTopActivity() instanceof HallActivity)) {
            return;
        }
        // Type 1 replaces the head both here and inside the model's data list, so a later rebind
        // picks it up again.
        if (event.getHallFriendBroadcast().type == 1) {
            headFriend = HallBroadCastFriend.convert(event.getHallFriendBroadcast());
            HallBroadCastFriend.setHeadBcFriend(hallModel.getDataList(), event.getHallFriendBroadcast());
        } else {
            // Other types are prepended to the adapter's item list, announced as one insertion at
            // index 0, and the list jumps to show that row.
            friendAdapter.getItems().add(0, HallBroadCastFriend.convert(event.getHallFriendBroadcast()));
            friendAdapter.notifyItemInserted(0);
            loopRecyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HallEvents.StringArrayHolder overLastEvent) {
        // An empty id array is ignored; otherwise every row whose record id appears in the array
        // is removed, and the adapter is reset with the shorter list.
        if (overLastEvent.getValues().length > 0) {
            List<String> ids = Arrays.asList(overLastEvent.getValues());
            Iterator<HallBroadCastFriend> iterator = friendList.iterator();
            while (iterator.hasNext()) {
                if (ids.contains(iterator.next().getRecordId())) {
                    iterator.remove();
                }
            }
            friendAdapter.setItems(friendList);
        }
    }

    /**
     * The loop resumes when the hall stops scrolling and is paused by onScrollStart below, so the
     * two overrides have to stay paired.
     */
    @Override
    public void onScrollStop() {
        super.onScrollStop();
        loopRecyclerView.startAutoScroll();
    }

    @Override
    public void onScrollStart() {
        super.onScrollStart();
        loopRecyclerView.pauseAutoScroll();
    }
}
