/*
 * Base factory for a hall-page card: it builds one card row whose content is an inner RecyclerView
 * fed by a BaseHallAdapter, plus a more widget and an empty widget. The CardViewHolder built by
 * createViewHolder wires these up, and its bindData binds the more widget, the empty widget and
 * then the card. The factory's fields (context, adapter, widgets, current holder, model, tab
 * adapter) are shared and overwritten by each new holder or bind, so they reflect the latest one.
 * While a holder is shown it is registered with CoreEvents and forwards refresh, clean, follow,
 * broadcast, collection and scroll events to the factory's hooks.
 */
package com.fenlario.module.hallpage.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.qualara.module.hallpage.hallimpl.R;
import com.fenlario.module.hallpage.hallapi.api.HallBaseViewHolder;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.fenlario.module.hallpage.hallapi.api.bean.Flag;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.fenlario.module.hallpage.ui.home.attach.AttachListenerView;
import com.fenlario.module.hallpage.ui.home.tab.simple.TabSimpleAdapter;
import com.fenlario.module.hallpage.widget.HallCareLabelView;
import com.fenlario.module.hallpage.widget.HallNoDataView;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseHallCardFactory implements HallBaseViewHolder.Listener {
    protected Context context;
    protected BaseHallAdapter adapter;
    /**
     * Set by each CardViewHolder constructor, so it is the newest holder, not necessarily the one
     * bound last; setBottomMargin and refresh events act on it.
     */
    public BaseHallCardFactory.CardViewHolder currentHolder;
    /**
     * Outer tab adapter taken from bindData; getPreviousStyleId reads the previous card's style
     * from it.
     */
    protected TabSimpleAdapter tabAdapter;
    protected HallModBean hallModel;
    protected HallCareLabelView moreWidget;
    protected HallNoDataView emptyWidget;

    public BaseHallCardFactory() {
        Logger.debug("testest", " BaseHallCardFactory-----");
    }

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // The context must be stored before the holder is built, because the CardViewHolder
        // constructor inflates through it.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_card_common, null, false);
        return new BaseHallCardFactory.CardViewHolder(view, this);
    }


    /**
     * HallCardDelegate calls this only when isMultiLayout returns true, adding the list as
     * sub-adapters followed by the result of createLayoutHelper when that is not null.
     */
    public List<DelegateAdapter.Adapter> createLayoutHelpers(Context context, HallModBean modBean) {
        return null;
    }

    public DelegateAdapter.Adapter createLayoutHelper(Context context, HallModBean modBean) {
        return null;
    }

    public boolean isMultiLayout() {
        return false;
    }

    public void onShow() {
    }

    public void onHide() {
    }

    /**
     * Called from the holder's scroll event when its flag is true; onScrollStop gets the false
     * case.
     */
    public void onScrollStart() {

    }

    public void onScrollStop() {

    }


    public abstract void onRecyclerReady(RecyclerView recyclerView);

    protected void bindRecyclerView(View itemView, BaseHallCardFactory.CardViewHolder holder) {
        //init view
        holder.recyclerView = itemView.findViewById(R.id.hall_card_rv);
        // Runs after the holder has inflated the content layout into contentLayout, so ids from
        // that layout can be found; nested scrolling is off so this inner list stays out of the
        // outer list's nested scrolling, and fixed size tells it its own size does not depend on
        // its contents.
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setFocusableInTouchMode(false);
        holder.recyclerView.setHasFixedSize(true);
        // The subclass hook runs before any adapter is set; bindCard attaches the adapter on the
        // first bind.
        onRecyclerReady(holder.recyclerView);
    }

    private void attachMoreWidget(FrameLayout container) {
        // Replaces any earlier widget in the container and the factory's moreWidget reference, so
        // later binds reach only the newest holder's widget; a more click hands the widget's model
        // to onModelLoaded.
        moreWidget = new HallCareLabelView(container.getContext());
        moreWidget.setMoreClickedListener(new HallCareLabelView.OnMoreClickedListener() {
            @Override
            public void onMoreClick(HallModBean modBean) {
                Logger.debug("BaseHallCardFactory", "doClickAction ----" + getClass().getSimpleName());
                onModelLoaded(modBean);
            }
        });
        container.removeAllViews();
        container.addView(moreWidget);
    }

    protected void attachEmptyWidget(FrameLayout container) {
        emptyWidget = new HallNoDataView(container.getContext());
        container.removeAllViews();
        container.addView(emptyWidget);
    }

    protected void bindMoreWidget(HallModBean modBean, BaseHallCardFactory.CardViewHolder holder) {
        // Passes the style id of the card before this one, or 0 at the first position.
        moreWidget.setPreviousStyleId(getPreviousStyleId(modBean));
        moreWidget.bind(modBean, holder);
    }

    protected void bindEmptyWidget(HallModBean modBean, BaseHallCardFactory.CardViewHolder holder) {
        emptyWidget.bind(modBean, holder);
    }

    /**
     * The adapter is created once per factory and attached to each holder's list. Later binds only
     * reload its items.
     */
    protected void bindCard(HallModBean modBean, BaseHallCardFactory.CardViewHolder holder) {
        if (this.adapter == null) {
            this.adapter = this.createAdapter();
        }
        // Only a different adapter is set, so rebinding a holder that already has it does not
        // reset the inner list.
        if (holder.recyclerView.getAdapter() != this.adapter) {
            holder.recyclerView.setAdapter(this.adapter);
        }

        this.adapter.loadHallModel(modBean);

        holder.quickRow.setVisibility(this.isQuickRowVisible() ? View.VISIBLE : View.GONE);
        holder.cardLayout.setBackgroundColor(this.getBackgroundColor());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.contentLayout.getLayoutParams();
        // Both horizontal margins are reset to 15 dp, converted by DensityUtil, on every bind,
        // overriding the layout's own values.
        params.leftMargin = DensityUtil.dpToPx(this.context, 15.0F);
        params.rightMargin = DensityUtil.dpToPx(this.context, 15.0F);
        holder.contentLayout.setLayoutParams(params);
    }

    public abstract BaseHallAdapter createAdapter();




    /**
     * Resolved through the stored context, so it works only after createViewHolder has run.
     */
    protected int getBackgroundColor() {
        return this.context.getResources().getColor(R.color.color_F7F8FF);
    }

    /**
     * Read by the holder constructor just before bindRecyclerView, which then looks up
     * hall_card_rv in the whole item view.
     */
    protected int getContentLayoutId() {
        return R.layout.hall_card_rv;
    }

    protected boolean isQuickRowVisible() {
        return false;
    }

    protected int getButtonBackgroundRes() {
        return R.drawable.hall_recommed_onkey_btn_bg;
    }

    /**
     * Bottom margin (dp) under the current card's content.
     */
    protected void setBottomMargin(int dp) {
        // Acts on currentHolder, the most recently built holder, and needs the context set by
        // createViewHolder.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) currentHolder.contentLayout.getLayoutParams();
        params.bottomMargin = DensityUtil.dpToPx(this.context, dp);
        currentHolder.contentLayout.setLayoutParams(params);
    }

    private int getPreviousStyleId(HallModBean modBean) {
        HallModBean previousBean;
        // Position of this card in the tab adapter's list, e.g. position 3 returns the style id of
        // item 2; any position above 0 needs tabAdapter set by an earlier bindData with a non-null
        // adapter.
        int previousPosition = modBean.getPosition();
        if (previousPosition > 0) {
            previousBean = this.tabAdapter.getItems().get(previousPosition - 1);
            return previousBean.getStyleId();
        } else {
            return 0;
        }
    }


    /**
     * Subclass hooks, called from the more-widget click and from the holder's event subscribers
     * below.
     */
    protected abstract void onModelLoaded(HallModBean modBean);

    protected abstract void onRuleCleaned(Flag flag);

    protected abstract void onBroadcastPush(HallResult.FriendBroadcastResult result);

    protected abstract void onCollectionRequest(HallResult.VoidResult event);


    public class CardViewHolder extends HallBaseViewHolder<HallModBean> implements AttachListenerView.WindowAttachListener {
        /**
         * True while the holder is not registered for events; onShow and onHide flip it so each
         * registration pairs with one unregistration, e.g. show, show, hide registers once and
         * unregisters once.
         */
        private boolean shown = true;
        public LinearLayout cardLayout;
        public RelativeLayout contentLayout;
        public TextView quickCollectionText;
        public RelativeLayout quickRow;
        public RecyclerView recyclerView;
        public FrameLayout emptyContainer;
        public LinearLayout bottomLayout;
        public FrameLayout moreContainer;

        public CardViewHolder(View itemView, BaseHallCardFactory listener) {
            super(itemView);
            this.listener = listener;
            this.emptyContainer = itemView.findViewById(R.id.hall_card_emptyview_container);
            this.moreContainer = itemView.findViewById(R.id.flt_card_more_view_container);
            this.quickCollectionText = itemView.findViewById(R.id.hall_card_quick_collection_tv);
            this.quickRow = itemView.findViewById(R.id.hall_card_quick_rl);
            this.cardLayout = itemView.findViewById(R.id.hall_card_ll);
            this.contentLayout = itemView.findViewById(R.id.hall_card_content_rl);
            this.bottomLayout = itemView.findViewById(R.id.hall_card_bottom_ll);
            this.quickCollectionText.setBackgroundResource(BaseHallCardFactory.this.getButtonBackgroundRes());
            // Fills contentLayout before bindRecyclerView looks up the inner list, using the
            // factory context set in createViewHolder.
            LayoutInflater.from(BaseHallCardFactory.this.context).inflate(BaseHallCardFactory.this.getContentLayoutId(), this.contentLayout);
            BaseHallCardFactory.this.bindRecyclerView(itemView, this);
            // From here the factory-wide fields point at this holder and its newly attached
            // widgets, replacing those of any earlier holder.
            BaseHallCardFactory.this.currentHolder = this;
            BaseHallCardFactory.this.attachMoreWidget(this.moreContainer);
            BaseHallCardFactory.this.attachEmptyWidget(this.emptyContainer);
            // An AttachListenerView appended to the item view gets this holder as its listener; an
            // item view that is not a ViewGroup gets none.
            if (itemView instanceof ViewGroup) {
                ((ViewGroup) itemView).addView((new AttachListenerView(itemView.getContext())).addListener(this));
            }
        }


        @Override
        public void bindData(HallModBean modBean, RecyclerView.Adapter clazz) {
            super.setData(modBean);
            BaseHallCardFactory.this.hallModel = modBean;
            if (clazz != null) {
                // A non-null adapter must be a TabSimpleAdapter or the cast throws; a null one
                // keeps the previous tab adapter.
                BaseHallCardFactory.this.tabAdapter = (TabSimpleAdapter) clazz;
            }
            BaseHallCardFactory.this.bindMoreWidget(modBean, this);
            BaseHallCardFactory.this.bindEmptyWidget(modBean, this);
            BaseHallCardFactory.this.bindCard(modBean, this);
        }


        @Override
        public void onShow() {
            if (this.shown) {
                CoreEvents.register(this);
                BaseHallCardFactory.this.onShow();
                this.shown = false;
            }
        }

        @Override
        public void onHide() {
            if (!this.shown) {
                CoreEvents.unregister(this);
                BaseHallCardFactory.this.onHide();
                this.shown = true;
            }
        }

        @Subscribe(
                threadMode = ThreadMode.MAIN
        )
        public void onRuleModelData(HallResult.ModRefreshResult resultS) {
            // Only refreshes that match this card's page, tab and mod ids are handled, and
            // hallModel must already be set by bindData.
            if (resultS.getPageId() == BaseHallCardFactory.this.hallModel.getPageId()
                    && resultS.getTabId() == BaseHallCardFactory.this.hallModel.getTabId()
                    && resultS.getModId() == BaseHallCardFactory.this.hallModel.getModId()) {
                if (resultS.getModRefreshBean() != null) {
                    // An empty refresh list sets the model's status to -1 and keeps the current
                    // items; this check comes before isSuccess, so it applies to failed results
                    // too.
                    if (resultS.getModRefreshBean().getList().size() == 0) {
                        Logger.info("BaseHallCardFactory", "onRuleModelData(), event.getHallModeBean().getList().size() == 0");

                        BaseHallCardFactory.this.hallModel.setStatus(-1);
                        return;
                    }

                    if (resultS.isSuccess()) {
                        // Uses the newest holder's inner adapter, which bindCard sets to this
                        // factory's shared adapter; unsuccessful results change nothing.
                        BaseHallAdapter adapter = (BaseHallAdapter) currentHolder.recyclerView.getAdapter();
                        adapter.resetItems(resultS.getModRefreshBean().getList());
                    }

                }

            }
        }

        @Subscribe(
                threadMode = ThreadMode.MAIN
        )
        public void onRuleCleanData(Flag flag) {
            onRuleCleaned(flag);
        }

        @Subscribe(
                threadMode = ThreadMode.MAIN
        )
        public void onPatchFollowEvent(HallResult.SignalResult isFollow){
            // Any follow signal requests a refresh of this card's whole page and tab, without
            // checking which card it concerns.
            ServiceHelper.getService(HallPageController.class).requestRefresh(hallModel.getPageId(), hallModel.getTabId());
        }


        @Subscribe(
                threadMode = ThreadMode.MAIN
        )
        public void onBroadcastPushEvent(HallResult.FriendBroadcastResult result) {
            onBroadcastPush(result);
        }

        @Subscribe(
                threadMode = ThreadMode.MAIN
        )
        public void onRequestCollection(HallResult.VoidResult entity) {
            onCollectionRequest(entity);
        }

        @Subscribe(
                threadMode = ThreadMode.MAIN
        )
        public void onHallRvScrollEvent(HallResult.FlagResult rvState) {
            if (rvState.getFlag()) {
                onScrollStart();
            } else {
                onScrollStop();
            }
        }
    }
}
