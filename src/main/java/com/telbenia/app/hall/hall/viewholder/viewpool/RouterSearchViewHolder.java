/*
 * Shows a search entry card whose container opens the router of the first FeatureBanner in the
 * card data. bindCard sets the click listener only when there is data. openRouter ignores empty
 * values and reports routing errors instead of throwing. onShow and onHide only defer to the base
 * class.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.common.router.RouterHelper;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.modules.hall.R;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalvenix.core.CoreEvents;

import java.util.List;

import app.trends.ConfigProtos;

public class RouterSearchViewHolder extends HallCardPage {

    FrameLayout container;
    ConfigProtos.FeatureBanner routerData;

    @Override
    protected int getContentLayoutId() {
        return R.layout.hall_card_router_search;
    }

    @Override
    protected void bindRecyclerView(View recyclerView, BaseHallCardFactory.CardViewHolder holder) {
        // Uses the same id as RouterSmallViewHolder, but here it is looked up as a FrameLayout.
        container = recyclerView.findViewById(R.id.ivRouterSmall);
    }

    @Override
    protected void bindCard(HallModBean cardData, BaseHallCardFactory.CardViewHolder holder) {
        List<Object> datas = cardData.getData();
        if (datas.size() > 0) {
            // Only the first item is used, and the cast requires it to be a FeatureBanner.
            routerData = (ConfigProtos.FeatureBanner) datas.get(0);
            // Each bind replaces the listener, which reads routerData at tap time. With empty data
            // the listener from an earlier bind stays in place.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openRouter(routerData.router);
                }
            });
        }
    }

    /**
     * Trims and parses the router value. Exceptions are reported with their message rather than
     * thrown.
     */
    private void openRouter(String routerValue) {
        if (!TextUtils.isEmpty(routerValue)) {
            try {
                RouterHelper.openUriWithoutTitle(Uri.parse(routerValue.trim()), context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                    }
                });
            } catch (Exception e) {
                CoreEvents.reportError(e.getMessage());
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onHide() {
        super.onHide();
    }

    @Override
    public BaseHallAdapter createAdapter() {
        return null;
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {

    }
}
