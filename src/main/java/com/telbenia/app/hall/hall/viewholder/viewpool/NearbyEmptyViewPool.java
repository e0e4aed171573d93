/*
 * Fills the nearby card shown when there is nothing to list, which holds an icon, a title, a
 * message and a button. bindRecyclerView caches the four views from the inflated layout. bindCard
 * relies on those views: it loads the icon and picks the texts by whether location permission is
 * held. The card uses no RecyclerView adapter or empty widget, so those hooks return null or do
 * nothing.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.modules.hall.R;
import com.telbenia.serviceapi.hall.HallService;
import com.telbenia.serviceapi.hall.manager.HallLocationMgr;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.StringUtils;

public final class NearbyEmptyViewPool extends HallCardPage {

    private ImageView emptyIcon;
    private TextView titleText;
    private TextView contentText;
    private Button permissionButton;

    @Override
    public BaseHallAdapter<?, ?> createAdapter() {
        return null;
    }

    @Override
    protected void attachEmptyWidget(FrameLayout cardEmptyViewContainer) {
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.hall_card_item_near_empty;
    }

    @Override
    protected void bindRecyclerView(View itemView, BaseHallCardFactory.CardViewHolder holder) {
        // Cached once per inflated item; bindCard reads these fields, so this must run before it.
        emptyIcon = itemView.findViewById(R.id.hall_card_insert_empty_iv);
        permissionButton = itemView.findViewById(R.id.hall_card_nearby_permission_btn);
        titleText = itemView.findViewById(R.id.hall_card_insert_empty_title_tv);
        contentText = itemView.findViewById(R.id.hall_card_insert_empty_tv);
    }

    @Override
    protected void bindEmptyWidget(HallModBean hallModBean, BaseHallCardFactory.CardViewHolder holder) {
    }

    @Override
    protected void bindCard(HallModBean hallModBean, BaseHallCardFactory.CardViewHolder holder) {
        String url;
        // Falls back to the default image when the mod's own URL is empty, and shows the round
        // default head as a placeholder while the image loads.
        if (!StringUtils.isEmpty(hallModBean.getImageUrl())) {
            url = hallModBean.getImageUrl();
        } else {
            url = hallModBean.getDefaultImageUrl();
        }
        ImageLoaderHolder.getInstance().loadImageUrl(emptyIcon, ImageUrls.buildImageUrl(url), R.drawable.skin_ic_default_round_head);

        Object service = ServiceHelper.getService(HallService.class);

        HallLocationMgr hallLocationMgr = ((HallService) service).getHallLocationMgr();

        // Without location permission, show the hint and the button that asks for it
        if (hallLocationMgr.hasLocationPermission(context)) {

            titleText.setText(context.getResources().getString(R.string.hall_nearby_empty_title_where));

            contentText.setText(context.getResources().getString(R.string.hall_nearby_empty_default));

            // With permission there is nothing to ask for, so the button is hidden; any listener
            // set on an earlier bind stays, but the hidden button cannot be tapped.
            permissionButton.setVisibility(View.GONE);
        } else {
            titleText.setText(context.getResources().getString(R.string.hall_nearby_empty_title_location));

            contentText.setText(context.getResources().getString(R.string.hall_nearby_empty_location));

            permissionButton.setVisibility(View.VISIBLE);

            // The shared listener holds no state, so setting it again on every bind is harmless.
            permissionButton.setOnClickListener(LocationSettingClickListener.INSTANCE);
        }
    }
}
