/*
 * Shows style-12 messages, which are cast to IntroMessage, as a horizontal list of skill entries
 * inside the message row. On each bind the row's RecyclerView gets a horizontal layout manager and
 * a spacing decoration the first time only. Its adapter is then cleared, and a new
 * SkillItemAdapter over the message's sections is installed when there are any. The inner adapter
 * inflates one skill row per entry and binds its views through ButterKnife into
 * SkillItemViewHolder.
 */
package com.telbenia.app.im.ui.chat.itemview;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.chat.message.IntroMessage;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;
import com.dalvenix.core.util.DensityUtil;

import app.room.GameMessages2;
import kotlin.collections.ArraysKt;

import java.util.List;

public final class OrderSkillItemView extends com.telbenia.app.widgets.recyclerview.adapter.MessageItemProvider {
    private final RecyclerView.Adapter<?> adapter;
    private final Context context;
    private final FriendBean friendBean;
    /**
     * Shared by all rows this provider binds and overwritten on each convert, so it refers to the
     * list of the row bound most recently.
     */
    private RecyclerView recyclerView;

    public final class SkillItemAdapter extends RecyclerView.Adapter<SkillItemAdapter.SkillItemViewHolder> {
        /**
         * Backs getItemCount, and onBindViewHolder indexes positions straight into this list.
         */
        private final List<GameMessages2.SkillBillInfo> skillInfoList;

        public SkillItemAdapter(List<GameMessages2.SkillBillInfo> skillInfoList) {
            this.skillInfoList = skillInfoList;
        }

        public void onBindViewHolder(final SkillItemViewHolder holder, final int i) {
            GameMessages2.SkillBillInfo skillInfo = this.skillInfoList.get(i);
        }

        @Override
        public int getItemCount() {
            return this.skillInfoList.size();
        }

        @Override
        public SkillItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // Inflated against the parent for layout parameters but not attached, because
            // RecyclerView adds the view itself.
            View inflate = LayoutInflater.from(OrderSkillItemView.getContext(OrderSkillItemView.this)).inflate(R.layout.im_item_order_skill, parent, false);
            return new SkillItemViewHolder(inflate);
        }

        public final class SkillItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.order_item_skill_iv)
            public ImageView skillIv;
            @BindView(R.id.order_item_skill_level_tv)
            public TextView skillLevel;
            @BindView(R.id.order_item_skill_name_tv)
            public TextView skillName;
            @BindView(R.id.order_item_skill_price)
            public TextView skillPrice;
            @BindView(R.id.order_item_skill_price_unit)
            public TextView skillPriceUnit;

            public SkillItemViewHolder(View itemView) {
                super(itemView);
                // Fills the five @BindView fields from itemView, so it must run before any of them
                // is read.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public OrderSkillItemView(Context context, FriendBean friendBean, RecyclerView.Adapter<?> adapter) {
        super(context, R.layout.im_item_message_recyclerview);
        this.context = context;
        this.friendBean = friendBean;
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder2 holder, TMessage itemData, int i) {
        // The horizontal skill list is set up once per holder
        this.recyclerView = holder.getView(R.id.recycler_view);
        // A missing layout manager marks a RecyclerView not yet set up. The manager and decoration
        // are therefore added once per view rather than once per bind, and the spacing does not
        // stack on recycled rows.
        if (this.recyclerView != null && this.recyclerView.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(linearLayoutManager);
            }
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.addItemDecoration(new SpacingDecoration());
            }
        }
        if (this.recyclerView != null) {
            // A message with null or empty skills leaves the list without an adapter.
            this.recyclerView.setAdapter(null);
        }
            // Relies on matches. Any style-12 message that is not an IntroMessage throws
            // ClassCastException here.
            IntroMessage orderSkillInfoMessage = (IntroMessage) itemData;
            if (orderSkillInfoMessage.sections == null) {
                return;
            }
            // The array is copied into a new List for the adapter. For example, three sections
            // give getItemCount 3.
            if (!(orderSkillInfoMessage.sections.length == 0)) {
                GameMessages2.SkillBillInfo[] skillBillInfoArr = orderSkillInfoMessage.sections;
                List<GameMessages2.SkillBillInfo> list = ArraysKt.toList(skillBillInfoArr);
                SkillItemAdapter skillItemAdapter = new SkillItemAdapter(list);
                RecyclerView recyclerView3 = this.recyclerView;
                if (recyclerView3 != null) {
                    recyclerView3.setAdapter(skillItemAdapter);
                }
            }
    }

    public final class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds 2 dp to the right of every item, the last one included. At density 3.0 that is
            // 6 px.
            outRect.set(0, 0, DensityUtil.dpToPx(parent.getContext(), 2.0f), 0);
        }
    }

    /**
     * Static accessor that the inner adapter uses to reach the private context when inflating
     * skill rows.
     */
    public static final Context getContext(OrderSkillItemView orderSkillItemView) {
        return orderSkillItemView.context;
    }

    @Override
    public boolean matches(TMessage item, int i) {
        // Only style type 12 is bound here, and convert expects every such message to be an
        // IntroMessage.
        return item.getStyleType() == 12;
    }
}
