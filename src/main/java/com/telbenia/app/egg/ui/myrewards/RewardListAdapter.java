/*
 * Adapter for crack records. Each row shows the record's formatted winning time, its message and a
 * four-column grid of that record's gifts. Binding the row at the last data position runs the
 * load-more callback while paging is enabled; MyRewardListView supplies the callback and disables
 * paging after an empty page. The inner GiftListAdapter binds each CrackLogItem to an icon, a name
 * and an "x"-prefixed count. A new GiftListAdapter is built on every row bind.
 */
package com.telbenia.app.egg.ui.myrewards;

import kotlin.collections.ArraysKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.egg.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.app.widgets.recyclerview.adapter.BaseRecyclerAdapter;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.DateUtils;
import com.tencent.mars.comm.PlatformComm;

import app.room.RoomMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardListAdapter extends BaseRecyclerAdapter<RoomMessages.CrackRecord> {
    /**
     * Starts true so the first arrival at the last row can ask for a page before any response has
     * been seen.
     */
    private boolean loadMoreEnabled = true;
    /**
     * Run from onBindItem when the final row is bound; when it is null, no page is requested.
     */
    private Function0<Unit> onLastItemShown;

    public final class GiftListAdapter extends SimpleRecyclerAdapter<RoomMessages.CrackLogItem, GiftListAdapter.GiftViewHolder> {
        public GiftListAdapter(Context context) {
            super(context);
        }

        @Override
        public GiftViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
            return createGiftHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(GiftViewHolder giftViewHolder, int i) {
            bindGift(giftViewHolder, i);
        }

        public GiftViewHolder createGiftHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            View inflate2 = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.item_egg_result_gift_1, viewGroup, false);
            return new GiftViewHolder(inflate2);
        }

        /**
         * Each field calls getItem(i) again and tolerates a null item. In that case the name is
         * set to null and the count text reads "xnull".
         */
        public void bindGift(GiftViewHolder giftViewHolder, int i) {
            ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
            View iconView = giftViewHolder.getIconView();
            RoomMessages.CrackLogItem item = getItem(i);
            imageLoader.loadUrl(iconView, ImageUrls.resourceUrl(item != null ? item.giftIcon : null));
            TextView nameView = giftViewHolder.getNameView();
            RoomMessages.CrackLogItem item2 = getItem(i);
            nameView.setText(item2 != null ? item2.giftName : null);
            TextView desView = giftViewHolder.getDesView();
            // For example, a giftNum of 3 is shown as "x3".
            StringBuilder append = new StringBuilder().append('x');
            RoomMessages.CrackLogItem item3 = getItem(i);
            desView.setText(append.append(item3 != null ? Long.valueOf(item3.giftNum) : null).toString());
        }

        public final class GiftViewHolder extends RecyclerView.ViewHolder {
            private final TextView desView;
            private final ImageView giftIconView;
            private final TextView nameView;

            public GiftViewHolder(View view) {
                super(view);
                this.giftIconView = view.findViewById(R.id.ivGift);
                this.nameView = view.findViewById(R.id.tvName);
                this.desView = view.findViewById(R.id.tvDes);
            }

            public final ImageView getIconView() {
                return this.giftIconView;
            }

            public final TextView getNameView() {
                return this.nameView;
            }

            public final TextView getDesView() {
                return this.desView;
            }
        }
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createRewardHolder(viewGroup, i);
    }

    public final void setLoadMoreListener(Function0<Unit> listener) {
        this.onLastItemShown = listener;
    }

    public final void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    @Override
    public void onBindItem(BaseViewHolder2 holder, RoomMessages.CrackRecord itemData, int i) {
        // The cast holds because createRewardHolder builds only RewardViewHolder. The record is
        // read through getItem(i) rather than the itemData argument.
        RewardViewHolder rewardViewHolder = (RewardViewHolder) holder;
        RoomMessages.CrackRecord item = getItem(i);
        rewardViewHolder.getTimeView().setText(DateUtils.formatChatTimestamp(item.winningTime));
        rewardViewHolder.getTypeView().setText(item.msg);
        RoomMessages.CrackLogItem[] crackLog = item.crackLog;
        // A new gift adapter and GridLayoutManager are set on every bind, replacing whatever the
        // recycled holder's nested list showed before.
        GiftListAdapter giftListAdapter = new GiftListAdapter(holder.itemView.getContext());
        giftListAdapter.setItems(ArraysKt.toList(crackLog));
        // Four cells per row, so for example 6 gifts fill one row and two cells of a second.
        rewardViewHolder.getContainerView().setLayoutManager(new GridLayoutManager(PlatformComm.context, 4));
        rewardViewHolder.getContainerView().setAdapter(giftListAdapter);
        // Reaching the last item asks for the next page
        if (i == getData().size() - 1 && this.loadMoreEnabled) {
            // With 10 records only position 9 gets here. The listener runs again each time that
            // row is rebound, for example after scrolling away and back.
            Function0<Unit> listener = this.onLastItemShown;
            if (listener != null) {
                listener.invoke();
            }
        }
    }

    public BaseViewHolder2 createRewardHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.egg_my_reward_list_item, parent, false);
        Context context = parent.getContext();
        return new RewardViewHolder(context, view);
    }

    /**
     * Looks up its three views once by id and casts them, so the layout must declare TextViews for
     * tvTime and tvType and a RecyclerView for flContainer.
     */
    public static final class RewardViewHolder extends BaseViewHolder2 {
        private final RecyclerView containerView;
        private final TextView timeView;
        private final TextView typeView;

        public RewardViewHolder(Context context, View view) {
            super(context, view);
            View findViewById = view.findViewById(R.id.tvTime);
            this.timeView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.tvType);
            this.typeView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.flContainer);
            this.containerView = (RecyclerView) findViewById3;
        }

        public final TextView getTimeView() {
            return this.timeView;
        }

        public final TextView getTypeView() {
            return this.typeView;
        }

        public final RecyclerView getContainerView() {
            return this.containerView;
        }
    }
}
