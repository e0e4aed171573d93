/*
 * Shows rooms in a SlideLayout and handles taps on them. bindRecyclerView finds the layout and
 * hooks its item clicks, and bindCard hands it the mod's data list. A tapped RoomInfo either opens
 * the mod's jump URL or enters the room, depending on the mod's jump type. The tap is then
 * reported as a selected model.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.common.router.RouterHelper;
import com.telbenia.app.hall.hall.util.ModelReporter;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.hall.view.slide.SlideLayout;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.RoomNavigator;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallCardFactory;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.fenlario.module.hallpage.hallapi.api.HallConstants;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModParam;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.ThrottleHelper;

import app.trends.ConfigProtos;

public final class SlideCardViewPool extends HallCardPage {

    private SlideLayout slideLayout;
    /**
     * Shared across taps, so a second tap within 1000 ms is ignored.
     */
    private ThrottleHelper clickThrottle = new ThrottleHelper();

    @Override
    public BaseHallAdapter<? extends BaseHallViewHolder<?>, ?> createAdapter() {
        return null;
    }

    @Override
    public void onRecyclerReady(RecyclerView rv) {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.hall_card_item_room_list_slide;
    }

    @Override
    protected void bindRecyclerView(View itemView, BaseHallCardFactory.CardViewHolder holder) {
        slideLayout = itemView.findViewById(R.id.hall_card_room_slide_view);
        slideLayout.setOnSlideListener(new SlideLayout.OnSlideListener() {
            @Override
            public void onItemClick(Object item) {
                // Items of any other type are ignored.
                if (item instanceof ConfigProtos.RoomInfo) {
                    handleItemClick((ConfigProtos.RoomInfo) item);
                }
            }
        });
    }

    private void handleItemClick(ConfigProtos.RoomInfo roomInfo) {
        if (clickThrottle.isThrottled(this, 1000)) return;

        // Jump type 1 opens the router url with the room id filled in, 0 enters the room directly
        if (hallModel != null && hallModel.getJumpType() == 1) {
            String url = null;
            if (hallModel != null) {
                url = hallModel.getJumpUrl();
            }
            if (url != null) {
                // Every _playid_ in the URL becomes the room id, so a URL ending in room=_playid_
                // with id 42 ends in room=42; a null URL leads nowhere.
                RouterHelper.openUriWithoutTitle(Uri.parse(url.replace("_playid_", roomInfo.id + "")), context, new RoomArrivalCallback());
            }
        } else if (hallModel != null && hallModel.getJumpType() == 0) {
            Bundle bundle = new Bundle();
            // Marks the entry with source 1 in the bundle passed to enterRoom, along with the
            // room's pattern.
            bundle.putInt("source", 1);
            ServiceHelper.getService(RoomNavigator.class).enterRoom(roomInfo.id,
                false, bundle, roomInfo.pattern);
        }
        // Reached for every jump type, including values other than 0 and 1 that navigate nowhere,
        // so every tap that is not throttled gets reported; the mod id is null when no model is
        // set.
        ModelReporter.reportModel("selected", new HallModParam(HallConstants.emptyText, HallConstants.emptyHint, hallModel != null ? String.valueOf(hallModel.getModId()) : null));
    }

    @Override
    protected void bindCard(HallModBean hallModBean, BaseHallCardFactory.CardViewHolder holder) {
        // Skipped when the mod is null or when bindRecyclerView has not found the layout yet.
        if (hallModBean != null && slideLayout != null) {
            slideLayout.setData(hallModBean.getDataList());
        }
    }
}
