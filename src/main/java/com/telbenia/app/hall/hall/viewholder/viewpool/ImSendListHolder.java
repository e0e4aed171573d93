/*
 * Shows a card of user profiles as a three-column grid with 4dp spacing, on a COLOR_B2 background,
 * with the quick-action row always reported as visible. bindCard styles the card and wires the
 * quick-action text to openImChat. openImChat passes every profile id in the model to the IM
 * system-message manager's updateMessagesState with a state of 1. When a collection request
 * completes, the holder asks HallPageController to refresh this card's page and module.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.app.hall.hall.viewholder.viewpool.card.OnkeyFocusCardAdapter;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

import java.util.List;

import app.trends.ConfigProtos;

public class ImSendListHolder extends HallCardPage {
    /**
     * Holder from the most recent bindCard call.
     */
    protected BaseHallCardFactory.CardViewHolder headerHolder;
    /**
     * The same instance that createAdapter returns to the base class.
     */
    protected BaseHallAdapter sendAdapter;
    protected boolean firstShow = true;

    @Override
    public BaseHallAdapter createAdapter() {
        sendAdapter = new OnkeyFocusCardAdapter(context);
        return sendAdapter;
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(BaseApp.getContext(), 4), false));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected int getBackgroundColor() {
        return context.getResources().getColor(R.color.COLOR_B2);
    }

    @Override
    protected void bindCard(HallModBean hallModBean, BaseHallCardFactory.CardViewHolder holder) {
        // The base bind runs first, so the styling below is applied on top of whatever the base
        // bind sets.
        super.bindCard(hallModBean, holder);
        headerHolder = holder;
        // An empty data list hides the quick-action text, but its click listener is still
        // attached.
        if (hallModBean.getDataList().size() == 0) {
            holder.quickCollectionText.setVisibility(View.GONE);
        }
        holder.quickCollectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImChat();
            }
        });
        // Content is inset 10dp on each side; the cast requires the content layout's parent to be
        // a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dp2px(BaseApp.getContext(), 10);
        layoutParams.rightMargin = DensityUtil.dp2px(BaseApp.getContext(), 10);

        holder.contentLayout.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.moreContainer.getLayoutParams();
        // A negative 17dp top margin pulls the more row up into the content above it, and its
        // background is then removed.
        layoutParams1.topMargin = DensityUtil.dp2px(BaseApp.getContext(), -17);
        holder.moreContainer.setLayoutParams(layoutParams1);
        holder.moreContainer.setBackgroundResource(0);
        holder.cardLayout.setBackgroundColor(context.getResources().getColor(R.color.COLOR_B2));
        setBottomMargin(15);
    }

    /**
     * Runs when the quick-action text is tapped; the ids come from collectUserIds, so any data
     * item that is not a profile makes this throw.
     */
    public void openImChat() {
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().updateMessagesState(collectUserIds(), 1);
    }

    /**
     * Every data item must be a ConfigProtos.UserProfile, or the cast throws. An empty list gives an empty
     * array.
     */
    private long[] collectUserIds() {
        List<Object> items = hallModel.getDataList();
        long[] ids = new long[items.size()];
        for (int i = 0; i < items.size(); i++) {
            ids[i] = ((ConfigProtos.UserProfile) items.get(i)).id;
        }
        return ids;
    }

    @Override
    protected void onCollectionRequest(HallResult.VoidResult result) {
        // Every collection result asks for a refresh of this page and module, whether or not the
        // request succeeded, since the result is not inspected.
        ServiceHelper.getService(HallPageController.class).requestRefresh(hallModel.getPageId(), hallModel.getModId());
    }

    @Override
    protected boolean isQuickRowVisible() {
        return true;
    }
}
