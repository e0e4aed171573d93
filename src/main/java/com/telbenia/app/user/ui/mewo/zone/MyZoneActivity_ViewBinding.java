/*
 * Binds MyZoneActivity's view fields and click handlers to a view hierarchy in the style of
 * Butterknife. The constructor finds each id under source, checks its type, and stores it in the
 * activity's field. For views with handlers, it also attaches a debouncing click listener that
 * calls the matching activity method and keeps a private reference to that view. unbind nulls
 * every activity field and then uses those private references to detach the listeners. unbind can
 * run only once per binding.
 */
package com.telbenia.app.user.ui.mewo.zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.ui.mewo.view.WhaleFloatingView;
import com.telbenia.app.user.ui.mewo.view.ZoneBannerIndicator;
import com.telbenia.app.user.ui.mewo.view.banner.ZoneBanner;
import com.telbenia.app.widgets.view.CircleImageView;
import com.talmero.ui.indicateView.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MyZoneActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the bindings as already
     * cleared.
     */
    private MyZoneActivity target;
    /**
     * This field and the ten below keep the views that received click listeners. unbind can then
     * detach the listeners after the activity's fields are already null.
     */
    private View levelInfoLayout;
    private View visitorLayout;
    private View maskHeadView;
    private View infoEditView;
    private View infoEditView2;
    private View trendPublishView;
    private View followView;
    private View backView;
    private View chatView;
    private View roomView;
    private View roomFollowView;

    /**
     * Every lookup is required, so a missing id or a view of the wrong class makes Utils throw
     * here and stops the binding. The quoted descriptions name the field and method for that error
     * message.
     */
    public MyZoneActivity_ViewBinding(final MyZoneActivity target, View source) {
        this.target = target;
        target.mWhaleFloatView = Utils.findRequiredViewAsType(source, R.id.user_whale_float_view, "field 'mWhaleFloatView'", WhaleFloatingView.class);
        target.mZoneBanner = Utils.findRequiredViewAsType(source, R.id.user_zone_banner, "field 'mZoneBanner'", ZoneBanner.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.user_app_bar_layout, "field 'mAppBar'", AppBarLayout.class);
        target.mDefaultBarRl = Utils.findRequiredViewAsType(source, R.id.zone_default_bar_rl, "field 'mDefaultBarRl'", RelativeLayout.class);
        target.mPlayerNameTv = Utils.findRequiredViewAsType(source, R.id.zone_player_name_tv, "field 'mPlayerNameTv'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mPlayerSexIv = Utils.findRequiredViewAsType(source, R.id.zone_player_sex_iv, "field 'mPlayerSexIv'", ImageView.class);
        target.mPlayerIdTv = Utils.findRequiredViewAsType(source, R.id.zone_player_id_tv, "field 'mPlayerIdTv'", TextView.class);
        target.mPlayerFansTv = Utils.findRequiredViewAsType(source, R.id.zone_player_fans_tv, "field 'mPlayerFansTv'", TextView.class);
        target.mPlayerWealthIv = Utils.findRequiredViewAsType(source, R.id.zone_player_wealth_iv, "field 'mPlayerWealthIv'", ImageView.class);
        target.mPlayerCharmIv = Utils.findRequiredViewAsType(source, R.id.zone_player_charm_iv, "field 'mPlayerCharmIv'", ImageView.class);
        target.mPlayerOrderIv = Utils.findRequiredViewAsType(source, R.id.zone_player_order_iv, "field 'mPlayerOrderIv'", ImageView.class);
        // Lookup and cast are separate steps because the uncast view is also needed as
        // levelInfoLayout. The same two-step pattern is used for every view that gets a click
        // handler.
        View view = Utils.findRequiredView(source, R.id.zone_level_info_ll, "field 'mLevelInfoLl' and method 'onLevelClick'");
        target.mLevelInfoLl = Utils.castView(view, R.id.zone_level_info_ll, "field 'mLevelInfoLl'", LinearLayout.class);
        levelInfoLayout = view;
        // The anonymous listener captures the final target parameter. This is why unbind must
        // detach it, or the view would keep the activity reachable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLevelClick();
            }
        });
        // The handler name onGotoVititorPage must match the activity's method exactly, as written.
        view = Utils.findRequiredView(source, R.id.zone_visitor_ll, "field 'mVisitorLl' and method 'onGotoVititorPage'");
        target.mVisitorLl = Utils.castView(view, R.id.zone_visitor_ll, "field 'mVisitorLl'", LinearLayout.class);
        visitorLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGotoVititorPage();
            }
        });
        target.mVisitorCountTv = Utils.findRequiredViewAsType(source, R.id.zone_visitor_count_tv, "field 'mVisitorCountTv'", TextView.class);
        target.mVisitorIncreaseCountTv = Utils.findRequiredViewAsType(source, R.id.zone_visitor_increase_count_tv, "field 'mVisitorIncreaseCountTv'", TextView.class);
        target.mVisitorIncreaseCountRl = Utils.findRequiredViewAsType(source, R.id.zone_visitor_increase_count_rl, "field 'mVisitorIncreaseCountRl'", RelativeLayout.class);
        target.mMaskBarRl = Utils.findRequiredViewAsType(source, R.id.zone_mask_bar_rl, "field 'mMaskBarRl'", RelativeLayout.class);
        target.mMaskNameTv = Utils.findRequiredViewAsType(source, R.id.zone_mask_name_tv, "field 'mMaskNameTv'", TextView.class);
        // The masked header's avatar must be a CircleImageView. Tapping it calls
        // onShowVisitingCard.
        view = Utils.findRequiredView(source, R.id.zone_mask_head_iv, "field 'mMaskHeadIconIv' and method 'onShowVisitingCard'");
        target.mMaskHeadIconIv = Utils.castView(view, R.id.zone_mask_head_iv, "field 'mMaskHeadIconIv'", CircleImageView.class);
        maskHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShowVisitingCard();
            }
        });
        target.mZoneIndicate = Utils.findRequiredViewAsType(source, R.id.user_zone_indicate, "field 'mZoneIndicate'", MagicIndicator.class);
        target.mZonePager = Utils.findRequiredViewAsType(source, R.id.user_zone_viewpager, "field 'mZonePager'", ViewPager.class);
        // view2 to view6 follow the same pattern as view. Each one is stored in its own field so
        // unbind can reach it later.
        View view2 = Utils.findRequiredView(source, R.id.zone_edit_iv, "field 'mInfoEditIv' and method 'onEditZoneInfoClick'");
        target.mInfoEditIv = Utils.castView(view2, R.id.zone_edit_iv, "field 'mInfoEditIv'", ImageView.class);
        infoEditView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEditZoneInfoClick();
            }
        });
        // The second edit icon has its own handler, onEditZoneInfoClick2, separate from the first
        // icon's handler.
        View view3 = Utils.findRequiredView(source, R.id.zone_edit_iv2, "field 'mInfoEditIv2' and method 'onEditZoneInfoClick2'");
        target.mInfoEditIv2 = Utils.castView(view3, R.id.zone_edit_iv2, "field 'mInfoEditIv2'", ImageView.class);
        infoEditView2 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEditZoneInfoClick2();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.user_zone_trend_publish_iv, "field 'mTrendPublishIv' and method 'onPublishTrend'");
        target.mTrendPublishIv = Utils.castView(view4, R.id.user_zone_trend_publish_iv, "field 'mTrendPublishIv'", ImageView.class);
        trendPublishView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPublishTrend();
            }
        });
        target.mBottomBarLl = Utils.findRequiredViewAsType(source, R.id.user_zone_bottom_bar_ll, "field 'mBottomBarLl'", LinearLayout.class);
        // The follow button is bound as a TextView and also receives a click listener that calls
        // onFollowClick.
        View view5 = Utils.findRequiredView(source, R.id.user_zone_follow_tv, "field 'mFollowBtn' and method 'onFollowClick'");
        target.mFollowBtn = Utils.castView(view5, R.id.user_zone_follow_tv, "field 'mFollowBtn'", TextView.class);
        followView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFollowClick();
            }
        });
        // Plain view bindings without handlers need no private reference, because unbind only
        // nulls their activity fields.
        target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.zone_banner_indicator_view, "field 'mBannerIndicator'", ZoneBannerIndicator.class);
        target.mZoneRefreshIv = Utils.findRequiredViewAsType(source, R.id.user_zone_refresh_iv, "field 'mZoneRefreshIv'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.zone_refresh_ll, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The banner placeholder is a FlexibleLayout. It throws on the first touch unless the
        // activity gives it a target through setTouchTarget.
        target.mBannerPlaceHolder = Utils.findRequiredViewAsType(source, R.id.user_zone_banner_placeholder_view, "field 'mBannerPlaceHolder'", FlexibleLayout.class);
        // The view is assigned without castView, so zone_back_iv takes the view as a plain View
        // and no class check is made.
        View view6 = Utils.findRequiredView(source, R.id.zone_back_iv, "field 'zone_back_iv' and method 'onBackClick'");
        target.zone_back_iv = view6;
        backView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });
        // view6 is reused for the chat button. backView still holds the back view, so both
        // listeners can be detached.
        view6 = Utils.findRequiredView(source, R.id.user_zone_chat_btn, "field 'user_zone_chat_btn' and method 'onChat'");
        target.user_zone_chat_btn = view6;
        chatView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChat();
            }
        });
        // The local view is reused here. Its earlier value is already kept in levelInfoLayout and
        // maskHeadView.
        view = Utils.findRequiredView(source, R.id.zone_player_room, "field 'zone_player_room' and method 'onJumpRoom'");
        target.zone_player_room = Utils.castView(view, R.id.zone_player_room, "field 'zone_player_room'", ImageView.class);
        roomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onJumpRoom();
            }
        });
        target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
        target.clanInfoView = Utils.findRequiredViewAsType(source, R.id.iv_clan_info, "field 'clanInfoView'", TextView.class);
        // followRoomView is bound without a type check and without a listener. Clicks are wired
        // only on room_follow_tv below.
        target.followRoomView = Utils.findRequiredView(source, R.id.rl_follow_room, "field 'followRoomView'");
        target.currentRoomInfoView = Utils.findRequiredViewAsType(source, R.id.zone_room_info, "field 'currentRoomInfoView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.room_follow_tv, "field 'btnRoomFollow' and method 'onFollowRoomClick'");
        target.btnRoomFollow = view;
        roomFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFollowRoomClick();
            }
        });
        // The last two bindings are the tag images. They have no handlers.
        target.ivHeightQualityTag = Utils.findRequiredViewAsType(source, R.id.iv_height_quality_tag, "field 'ivHeightQualityTag'", ImageView.class);
        target.ivSingerTag = Utils.findRequiredViewAsType(source, R.id.iv_singer_tag, "field 'ivSingerTag'", ImageView.class);
    }

    /**
     * Calling unbind a second time throws IllegalStateException, because target is null after the
     * first call.
     */
    @Override
    public void unbind() {
        MyZoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so this binding holds no activity reference once
        // unbind returns.
        this.target = null;
        // Each field assigned in the constructor is nulled so the activity no longer holds any
        // bound view.
        target.mWhaleFloatView = null;
        target.mZoneBanner = null;
        target.mAppBar = null;
        target.mDefaultBarRl = null;
        target.mPlayerNameTv = null;
        target.mAddress = null;
        target.mPlayerSexIv = null;
        target.mPlayerIdTv = null;
        target.mPlayerFansTv = null;
        target.mPlayerWealthIv = null;
        target.mPlayerCharmIv = null;
        target.mPlayerOrderIv = null;
        target.mLevelInfoLl = null;
        target.mVisitorLl = null;
        target.mVisitorCountTv = null;
        target.mVisitorIncreaseCountTv = null;
        target.mVisitorIncreaseCountRl = null;
        target.mMaskBarRl = null;
        target.mMaskNameTv = null;
        target.mMaskHeadIconIv = null;
        target.mZoneIndicate = null;
        target.mZonePager = null;
        target.mInfoEditIv = null;
        target.mInfoEditIv2 = null;
        target.mTrendPublishIv = null;
        target.mBottomBarLl = null;
        target.mFollowBtn = null;
        target.mBannerIndicator = null;
        target.mZoneRefreshIv = null;
        target.mRefreshLayout = null;
        target.mBannerPlaceHolder = null;
        target.zone_back_iv = null;
        target.user_zone_chat_btn = null;
        target.zone_player_room = null;
        target.signature = null;
        target.clanInfoView = null;
        target.followRoomView = null;
        target.currentRoomInfoView = null;
        target.btnRoomFollow = null;
        target.ivHeightQualityTag = null;
        target.ivSingerTag = null;
        // Listeners are detached through the binding's own view references because the activity's
        // fields are already null. Detaching also releases the captured activity.
        levelInfoLayout.setOnClickListener(null);
        levelInfoLayout = null;
        visitorLayout.setOnClickListener(null);
        visitorLayout = null;
        maskHeadView.setOnClickListener(null);
        maskHeadView = null;
        infoEditView.setOnClickListener(null);
        infoEditView = null;
        infoEditView2.setOnClickListener(null);
        infoEditView2 = null;
        trendPublishView.setOnClickListener(null);
        trendPublishView = null;
        followView.setOnClickListener(null);
        followView = null;
        backView.setOnClickListener(null);
        backView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        roomView.setOnClickListener(null);
        roomView = null;
        roomFollowView.setOnClickListener(null);
        roomFollowView = null;
    }
}
