/*
 * Renders a hall broadcast card made of two parts: a vertically auto-scrolling list of broadcast
 * rows and a head card that shows one broadcast's icon, name and content. bindRecyclerView finds
 * the views, wires the list and makes the whole content area open the make-friend page. bindCard
 * loads the rows and sizes the list to the model's line count. A type 1 push fills the head card
 * and animates it in; the base class can later hide it at its end time, and the hide callback then
 * pulls the normal broadcast strip back up. Other pushes overwrite the first row, and a
 * main-thread event removes rows by record id.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.hall.bean.HallBroadCastFriend;
import com.telbenia.app.hall.hall.HallActivity;
import com.telbenia.app.hall.hall.viewholder.viewpool.card.ScrollBroadcastAdapter;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.WrapContentLinearLayoutManager;
import com.telbenia.app.widgets.recyclerview.LoopScrollRecyclerView;
import com.fenlario.module.hallpage.card.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.telbenia.serviceapi.hall.model.HallEvents;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadCastScrollHolder extends BaseBroadCastOption {
    /**
     * Height of one scrolling row, converted from 32dp once when the class loads.
     */
    public static final int ITEM_HEIGHT = DensityUtil.dp2px(BaseApp.getContext(), 32.0f);

    ImageView iconView;
    LinearLayout containerLayout;
    TextView contentView;
    TextView nameView;
    TextView makeFriendView;
    ScrollBroadcastAdapter scrollAdapter;
    LinearLayout cardLayout;
    /**
     * Set from the model on bind and replaced by type 1 pushes; refreshCard reads it, so it has to
     * be non-null before showCard runs.
     */
    HallBroadCastFriend headFriend;
    List<HallBroadCastFriend> friendList;
    LoopScrollRecyclerView scrollRecyclerView;
    WrapContentLinearLayoutManager layoutManager;
    LinearLayout normalBroadcastLayout;

    /**
     * 获取布局
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.hall_card_broadcast_scroll;
    }


    @Override
    protected void bindRecyclerView(View itemView, BaseHallCardFactory.CardViewHolder holder) {
        cardLayout = itemView.findViewById(R.id.hall_card_broadcast_ll);
        normalBroadcastLayout = itemView.findViewById(R.id.hall_normal_broadcast_ll);
        iconView = itemView.findViewById(R.id.hall_card_broadcast_iv);
        contentView = itemView.findViewById(R.id.hall_card_broadcast_content_tv);
        nameView = itemView.findViewById(R.id.hall_card_broadcast_name_tv);
        makeFriendView = itemView.findViewById(R.id.hall_card_make_friend_tv);
        containerLayout = itemView.findViewById(R.id.hall_card_broadcast_contanier);
        scrollRecyclerView = itemView.findViewById(R.id.hall_card_make_friend_rv);

        layoutManager = new WrapContentLinearLayoutManager(context,RecyclerView.VERTICAL, false);
        scrollRecyclerView.setLayoutManager(layoutManager);
        scrollRecyclerView.setEnabled(false);
        // A tap anywhere in the content area opens the make-friend page, not only a tap on the
        // head card.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMakeFriendPage();
            }
        });

        scrollAdapter = new ScrollBroadcastAdapter(context);
        scrollRecyclerView.setAdapter(scrollAdapter);
        scrollRecyclerView.setDirection(RecyclerView.VERTICAL);
        // The list steps every 5000 ms; bindCard sets the step distance again to the full list
        // height.
        scrollRecyclerView.setAutoScrollTimeInterval(5 * 1000);
        scrollRecyclerView.setIntervalScrollDistance(DensityUtil.dp2px(BaseApp.getContext(), 64));
    }

    /**
     * 绑定内部的资源
     */
    @Override
    protected void bindCard(HallModBean homeModel, BaseHallCardFactory.CardViewHolder holder) {
        // On hide, the strip returns to a zero top margin and 8dp padding above and below, undoing
        // the 43dp margin and 18dp top padding that refreshCard applies.
        setEndCallback(new HideCallback() {
            @Override
            public void onHidden() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) normalBroadcastLayout.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dp2px(BaseApp.getContext(), 0);
                normalBroadcastLayout.setPadding(0, DensityUtil.dp2px(BaseApp.getContext(), 8), 0, DensityUtil.dp2px(BaseApp.getContext(), 8));
                normalBroadcastLayout.setLayoutParams(layoutParams);
            }
        });
        // The head comes from the whole data list, while the rows come from getPreviousStyleId, so
        // the two sources can differ.
        headFriend = HallBroadCastFriend.getHeadBcFriend(HallBroadCastFriend.toList(homeModel.getDataList()));
        friendList = HallBroadCastFriend.toList(getPreviousStyleId(homeModel));
        // An empty data list leaves the adapter's previous rows in place.
        if (homeModel.getDataList().size() > 0) {
            scrollAdapter.setItems(friendList);
        }
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) scrollRecyclerView.getLayoutParams();
        // With a line count of 0 the list is 4 × 32dp = 128dp tall, and each scroll step moves
        // that same distance, so a whole window of rows turns over per step.
        layoutParams1.height = ITEM_HEIGHT * rowCount(homeModel);
        scrollRecyclerView.setLayoutParams(layoutParams1);
        scrollRecyclerView.setIntervalScrollDistance(ITEM_HEIGHT * rowCount(homeModel));
    }


    /**
     * Pushes the normal strip down 43dp to make room for the head card, fills the card from
     * headFriend and makes it visible; a hide is scheduled at the broadcast's end time only while
     * isAliveTopBroadCast holds.
     */
    private void refreshCard() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) normalBroadcastLayout.getLayoutParams();
        layoutParams.topMargin = DensityUtil.dp2px(BaseApp.getContext(), 43);
        normalBroadcastLayout.setLayoutParams(layoutParams);
        normalBroadcastLayout.setPadding(0, DensityUtil.dp2px(BaseApp.getContext(), 18), 0, DensityUtil.dp2px(BaseApp.getContext(), 8));
        contentView.setText(headFriend.getContent());
        nameView.setText(headFriend.getName());
        // Loads the thumbnail URL built from the head's icon, passing the round default head
        // drawable alongside it.
        ImageLoaderHolder.getInstance().loadImageUrl(iconView, ImageUrls.buildThumbnailUrl(headFriend.getIcon(), 0), R.drawable.skin_ic_default_round_head);
        cardLayout.setVisibility(View.VISIBLE);
        if (isAliveTopBroadCast(headFriend)) {
            scheduleHide(cardLayout, headFriend.getEndTime());
        }
    }

    /**
     * The scale-in animation runs only when the card is gone, so a push that arrives while the
     * card is already visible just refreshes its contents.
     */
    private void showCard() {
        if (cardLayout.getVisibility() == View.GONE) {
            scaleIn(cardLayout);
        }
        refreshCard();
    }

    /**
     * A zero line count means four rows; other values are used unchanged.
     */
    private int rowCount(HallModBean hallModBean) {
        return hallModBean.getLineCount() == 0 ? 4 : hallModBean.getLineCount();
    }

    @Override
    protected void onBroadcastPush(HallResult.FriendBroadcastResult event) {
        // Pushes are ignored unless the hall activity is on top of the stack.
        if (!(BaseApp.gStack.getTopActivity() instanceof HallActivity)) {
            return;
        }
        // Type 1 updates the head both here and in the model's data list before the card is shown.
        if (event.getHallFriendBroadcast().type == 1) {
            headFriend = HallBroadCastFriend.convert(event.getHallFriendBroadcast());
            HallBroadCastFriend.setHeadBcFriend(hallModel.getDataList(), event.getHallFriendBroadcast());
            showCard();
        } else {
            // Any other type overwrites the first row instead of adding one; an empty friendList
            // gets it as its only row.
            if (friendList.isEmpty()) {
                friendList.add(HallBroadCastFriend.convert(event.getHallFriendBroadcast()));
            } else {
                friendList.set(0, HallBroadCastFriend.convert(event.getHallFriendBroadcast()));
            }
            scrollAdapter.setItems(friendList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HallEvents.StringArrayHolder overLastEvent) {
        // An empty array is ignored; otherwise each row whose record id is listed is removed from
        // friendList in place, and the adapter is reset with that list.
        if (overLastEvent.getValues().length > 0) {
            List<String> ids = Arrays.asList(overLastEvent.getValues());
            Iterator<HallBroadCastFriend> iterator = friendList.iterator();
            while (iterator.hasNext()) {
                if (ids.contains(iterator.next().getRecordId())) {
                    iterator.remove();
                }
            }
            scrollAdapter.setItems(friendList);
        }
    }

}
