/*
 * Shows one profile section as a single RecyclerView item. Its ZoneItemWidget hosts a nested grid
 * adapter for gifts, photos, medals or intimate friends, chosen by the viewType given to the
 * constructor (80, 50, 60 or 40). onCreateViewHolder builds the matching nested adapter and its
 * empty placeholder. Each data setter stores its list, clears the empty flag and refreshes.
 * onBindViewHolder then either shows the placeholder or pushes the stored list into the nested
 * adapter, and showEmptyState switches the section back to the placeholder.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.room.RoomMessages2;

import com.telbenia.telbenia.service.effect.bean.EffectBean;
import com.telbenia.telbenia.service.gift.data.GiftWallBean;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.app.me.bean.ImageBean;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.ui.mewo.view.ZoneItemWidget;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ZoneAdapter extends BaseUserAdapter {

    private GiftWallAdapter giftAdapter;
    private ArrayList<GiftWallBean> gifts;

    private PhotoAdapter photoAdapter;
    private ArrayList<ImageBean> images;

    private MedalAdapter medalAdapter;
    private ArrayList<EffectBean> effects;

    private UserIntimateAdapter intimateAdapter;

    /**
     * Returns the stored list, which stays null until setIntimateItems is called.
     */
    public List<RoomMessages2.FriendIntimacyInfo> getIntimateItems() {
        return intimateItems;
    }

    private ArrayList<RoomMessages2.FriendIntimacyInfo> intimateItems;
    private UserInfo userInfo;
    /**
     * Starts true, so the placeholder shows until a setter supplies data. Any setter clears it,
     * even one whose list this section's viewType never displays.
     */
    private boolean showEmpty = true;

    public ZoneAdapter(Context context, LayoutHelper layoutHelper, int count, int viewType, long uid) {
        super(context, layoutHelper, count, viewType, uid);
    }

    /**
     * Each setter keeps the reference it is given. notifyDataSetChanged then leads to
     * onBindViewHolder, which hands the nested adapter only the list that matches viewType.
     */
    public void setGifts(ArrayList<GiftWallBean> gifts) {
        showEmpty = false;
        this.gifts = gifts;
        notifyDataSetChanged();
    }

    public void setImages(ArrayList<ImageBean> images) {
        showEmpty = false;
        this.images = images;
        notifyDataSetChanged();
    }

    public void setEffects(ArrayList<EffectBean> effects) {
        showEmpty = false;
        this.effects = effects;
        notifyDataSetChanged();
    }

    public void setIntimateItems(ArrayList<RoomMessages2.FriendIntimacyInfo> intimateItems) {
        showEmpty = false;
        this.intimateItems = intimateItems;
        notifyDataSetChanged();
    }

    /**
     * Builds the gift grid with three columns, 23dp between rows and 10dp between columns,
     * converted to pixels by dp2px. The nested adapter gets the same type number 80 and this
     * adapter's user id.
     */
    private void initGiftAdapter() {
        GridLayoutHelper config = new GridLayoutHelper(3);
        config.setVGap(DensityUtil.dp2px(context, 23.0F));
        config.setHGap(DensityUtil.dp2px(context, 10.0F));
        config.setAutoExpand(false);
        giftAdapter = new GiftWallAdapter(context, config, R.layout.meow_gift_item, 80, userId);
    }

    /**
     * Builds a single-column list inset 20dp on both sides with 10dp between rows, for the
     * intimate-friend section.
     */
    private void initIntimateAdapter() {
        GridLayoutHelper config = new GridLayoutHelper(1);
        config.setMarginLeft(DensityUtil.dp2px(context, 20.0F));
        config.setMarginRight(DensityUtil.dp2px(context, 20.0F));
        config.setVGap(DensityUtil.dp2px(context, 10.0F));
        config.setAutoExpand(false);
        intimateAdapter = new UserIntimateAdapter(context, config, R.layout.user_intimate_item, 40, userId);
    }

    /**
     * The photo grid has four columns and a narrower 4dp column gap than the other grids.
     */
    private void initPhotoAdapter() {
        GridLayoutHelper config = new GridLayoutHelper(4);
        config.setVGap(DensityUtil.dp2px(context, 10.0F));
        config.setHGap(DensityUtil.dp2px(context, 4.0F));
        config.setAutoExpand(false);
        photoAdapter = new PhotoAdapter(context, config, R.layout.meow_photo_item, 50, userId);
    }

    private void initMedalAdapter() {
        GridLayoutHelper config = new GridLayoutHelper(3);
        config.setAutoExpand(false);
        config.setVGap(DensityUtil.dp2px(context, 10.0F));
        config.setHGap(DensityUtil.dp2px(context, 10.0F));
        medalAdapter = new MedalAdapter(context, config, R.layout.meow_medal_item, 60, userId);
    }

    /**
     * Each call replaces the section's nested adapter field with a new instance; getItemCount is
     * 1, so normally only one holder exists. The branch reads the viewType field set at
     * construction, not the parameter. The inflated root must be a ZoneItemWidget or the cast
     * throws. For a type outside the four, no nested adapter is created, and binding then shows
     * content with nothing pushed into it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ZoneItemWidget itemWidget = (ZoneItemWidget) view;

        if (this.viewType == 80) {
            initGiftAdapter();
            itemWidget.getAdapter().addAdapter(giftAdapter);
            // The placeholder text differs for the profile owner and for visitors; the medal
            // branch below uses one text for both.
            itemWidget.setEmptyContent(isSelf() ? R.string.meownest_nogift_prompt : R.string.meownest_other_nogift_prompt, R.drawable.zone_gift_empty_icon);
        } else if (this.viewType == 50) {
            initPhotoAdapter();
            itemWidget.getAdapter().addAdapter(photoAdapter);
            itemWidget.setEmptyContent(isSelf() ? R.string.empty_photo_mine : R.string.empty_photo_other, R.drawable.zone_photo_empty_icon);
        } else if (this.viewType == 60) {
            initMedalAdapter();
            itemWidget.getAdapter().addAdapter(medalAdapter);
            itemWidget.setEmptyContent(R.string.empty_medal, R.drawable.zone_medal_empty_icon);
        } else if (this.viewType == 40) {
            initIntimateAdapter();
            itemWidget.getAdapter().addAdapter(intimateAdapter);
            // Only this section removes the widget's recycler background and padding, so the
            // list's own 20dp side margins set its inset.
            itemWidget.setRecyclerBackground(R.color.transparent);
            itemWidget.setRecyclerPadding(0);
            itemWidget.setEmptyContent(isSelf() ? R.string.empty_friend_zone_mine : R.string.empty_friend_zone_other, R.drawable.zone_friend_empty_icon);
        }

        return new ZoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ZoneViewHolder) {
            if (showEmpty) {
                ((ZoneItemWidget) (holder.itemView)).showEmpty();
            } else {
                ((ZoneItemWidget) (holder.itemView)).showContent();
                if (viewType == 80) {
                    giftAdapter.setItems(gifts);
                } else if (viewType == 60) {
                    medalAdapter.setItems(effects);
                } else if (viewType == 50) {
                    photoAdapter.setItems(images);
                } else if (viewType == 40) {
                    // setUserInfo does not touch showEmpty, so new user info reaches the intimate
                    // adapter only while the section is showing content.
                    intimateAdapter.setUserInfo(userInfo);
                    intimateAdapter.setItems(intimateItems);
                }
            }
        }
    }

    /**
     * The stored lists are kept. Any later setter shows content again, and the list bound is
     * whichever one matches viewType.
     */
    public void showEmptyState() {
        showEmpty = true;
        notifyDataSetChanged();
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        notifyDataSetChanged();
    }

    /**
     * Always one row; every item of the section lives inside the nested adapter.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * The holder casts the widget once at creation, but onBindViewHolder casts itemView again
     * rather than using this field.
     */
    public class ZoneViewHolder extends BaseUserAdapter.BaseViewHolder {

        ZoneItemWidget itemWidget;

        ZoneViewHolder(View itemView) {
            super(itemView);
            itemWidget = (ZoneItemWidget) itemView;
        }
    }
}
