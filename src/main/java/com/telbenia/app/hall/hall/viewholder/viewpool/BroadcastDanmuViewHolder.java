/*
 * Shows friend broadcast messages as a strip that scrolls on its own in a three-row horizontal
 * grid, and opens the make-friend page when the card is tapped. bindCard takes the head friend
 * from the card's data and fills the adapter with the list built from getPreviousStyleId. While
 * HallActivity is on top, pushed broadcasts update either the head friend or the first list entry.
 * An EventBus event removes entries by record id.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telbenia.app.hall.bean.HallBroadCastFriend;
import com.telbenia.app.hall.hall.HallActivity;
import com.telbenia.app.hall.hall.viewholder.viewpool.card.DanmuAdapter;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.telbenia.app.widgets.recyclerview.LoopScrollRecyclerView;
import com.telbenia.serviceapi.hall.model.HallEvents;
import com.fenlario.module.hallpage.card.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcastDanmuViewHolder extends BaseBroadCastOption {
    DanmuAdapter danmuAdapter;
    LoopScrollRecyclerView danmuList;
    HallBroadCastFriend headFriend;
    /**
     * Given to the adapter through setItems and changed in place by push and delete handling, so
     * bindCard must set it before either of those runs.
     */
    List<HallBroadCastFriend> friends;

    @Override
    protected int getContentLayoutId() {
        return R.layout.hall_card_broadcast_danmu;
    }

    @Override
    protected void bindRecyclerView(View recyclerView, BaseHallCardFactory.CardViewHolder holder) {
        danmuList = recyclerView.findViewById(R.id.hall_card_danmu_rv);
        // Three rows laid out horizontally, so items flow sideways in three lanes.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
        // The two spacing values, 3 dp and 9 dp, are converted to pixels with the app context.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(DensityUtil.dip2px(BaseApp.getContext(), 3.0F), DensityUtil.dip2px(BaseApp.getContext(), 9.0F), false);
        danmuList.addItemDecoration(gridSpacingItemDecoration);

        danmuList.setLayoutManager(layoutManager);
        danmuAdapter = new DanmuAdapter(context);
        danmuList.setAdapter(danmuAdapter);
        // This interval and the 0.5 dp step set below together decide how fast the strip scrolls.
        danmuList.setAutoScrollTimeInterval(14L);
        danmuList.setDirection(0);
        danmuList.setIntervalScrollDistance(DensityUtil.dip2px(context, 0.5f));
        // The listener goes on the holder's whole content layout, so a tap anywhere on the card
        // opens the page.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMakeFriendPage();
            }
        });
    }

    @Override
    protected void bindCard(HallModBean cardData, BaseHallCardFactory.CardViewHolder holder) {
        // The head friend comes from this card's own data, while the scrolling list comes from the
        // data returned by getPreviousStyleId.
        headFriend = HallBroadCastFriend.getHeadBcFriend(HallBroadCastFriend.toList(cardData.getData()));
        friends = HallBroadCastFriend.toList(getPreviousStyleId(cardData));
        danmuAdapter.setItems(friends);
    }

    @Override
    protected void onBroadcastPush(HallResult.FriendBroadcastResult broadcast) {
        // Pushes are ignored unless HallActivity is the top activity on the stack.
        if (BaseApp.gStack.getTopActivity() instanceof HallActivity) {
            // Type 1 replaces the head friend and writes into the model so the next bind keeps it.
            // Other types overwrite the first entry, or add it when the list is empty.
            if (broadcast.getHallFriendBroadcast().type == 1) {
                headFriend = HallBroadCastFriend.convert(broadcast.getHallFriendBroadcast());
                HallBroadCastFriend.setHeadBcFriend(hallModel.getData(), broadcast.getHallFriendBroadcast());
                refresh();
            } else {
                if (friends.isEmpty()) {
                    friends.add(HallBroadCastFriend.convert(broadcast.getHallFriendBroadcast()));
                } else {
                    friends.set(0, HallBroadCastFriend.convert(broadcast.getHallFriendBroadcast()));
                }
                danmuAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs on the main thread, so the list and the adapter are changed on the UI thread. An empty
     * id array returns early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HallEvents.StringArrayHolder holder) {
        if (holder.getValues().length <= 0) {
            return;
        }
        // Each friend's record id is checked against every id in this list.
        List<String> delRecordIds = Arrays.asList(holder.getValues());
        // Removing through the iterator lets entries be dropped during the loop without a
        // ConcurrentModificationException.
        Iterator<HallBroadCastFriend> iterator = friends.iterator();
        while (iterator.hasNext()) {
            if (delRecordIds.contains(iterator.next().getRecordId())) {
                iterator.remove();
            }
        }
        // Passes the pruned list back to the adapter.
        danmuAdapter.setItems(friends);
    }

    private void refresh() {
    }
}
