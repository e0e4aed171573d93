/*
 * Runs one community group's detail screen: a collapsing header with the group's cover images,
 * name, description and member and trend counts, a set of action buttons, and a paged list of
 * trends. The activity is the view for GroupInfoPresenter, which it builds from groupId. Taps
 * either go to the presenter or open other screens, and the presenter answers through the show and
 * refresh methods. showMemberView, showAdminView and showGuestView each arrange the buttons one
 * way, refreshGroupInfo fills the header, and refreshTrends and appendTrends feed the list.
 * collectListenerEnabled is shared between those callbacks and the collect box listener, so state
 * set from code is not sent back as a user change.
 */
package com.telbenia.telbenia.community.ui.group.info;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.view.dialog.GroupApplyJoinDialog;
import com.telbenia.telbenia.community.view.popup.GroupCollectTipsPopup;
import com.telbenia.telbenia.community.view.publish.CommunityTrendPublishView;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.app.CommonBaseActivity;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.lansabex.utils.StatusBarUtil;
import com.dalsarel.image2.ImageLoaderHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;

import app.trends.FeedMessages.GroupInfo3;
import app.trends.FeedMessages.Trend;

import java.util.HashMap;
import java.util.List;

public final class GroupDetailActivity extends CommonBaseActivity implements GroupInfoView {
    /**
     * Created on the first apply click and then reused; its listener is attached only once, at
     * creation.
     */
    private GroupApplyJoinDialog applyJoinDialog;
    // Turned off while the collect box is updated from code, so the change is not sent to the presenter
    private boolean collectListenerEnabled = true;
    /**
     * Full image URL built by ImageUrls.buildImageUrl from the group image path; refreshGroupInfo
     * sets it and loads it into all three cover views.
     */
    private String coverUrl = "";
    /**
     * Public so the intent injector can write it. It is read by buildPresenter, the navigation
     * listeners and the publish view. When the extra is missing, the injector keeps whatever value
     * the field already holds.
     */
    public long groupId;
    /**
     * Name from the most recent refreshGroupInfo, handed to the publish view.
     */
    private String groupName = "";
    /**
     * A single instance is kept so removeCallbacks in onDestroy and in TipDismissListener cancel
     * the exact task that showCollectTip posted.
     */
    private final Runnable hideTipTask = new HideTipTask(this);
    /**
     * Set to true the first time refreshGroupInfo runs and never reset here; until then, taps on
     * the group info block do nothing.
     */
    private boolean joined;
    /**
     * Created lazily by showCollectTip and kept for later showings.
     */
    private GroupCollectTipsPopup tipPopup;
    /**
     * Backs the trend list; refreshTrends replaces its contents and appendTrends extends them.
     */
    private final TrendListAdapter trendAdapter = new TrendListAdapter();
    /**
     * Maps view ids to the views found by _$_findCachedViewById; the map is created on the first
     * lookup.
     */
    private HashMap vccache;

    @Override
    public void _$_clearFindViewByIdCache() {
        // Emptying the map makes the next lookup of each id go back to findViewById.
        if (this.vccache != null) {
            this.vccache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.vccache == null) {
            this.vccache = new HashMap();
        }
        // A null here means the id was either never looked up or stored as null, so an id missing
        // from the layout is searched again on every call.
        View view = (View) this.vccache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this.vccache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    /**
     * Static entry point that lets ApplyClickListener open the private join dialog.
     */
    public static final void access$requestApplyJoin(GroupDetailActivity groupDetailActivity) {
        groupDetailActivity.showApplyJoinDialog();
    }

    /**
     * Lets the three share listeners reach the private shareGroupInfo.
     */
    public static final void access$shareGroup(GroupDetailActivity groupDetailActivity, int shareType, GroupInfo3 groupInfo) {
        groupDetailActivity.shareGroupInfo(shareType, groupInfo);
    }

    public static final boolean access$getJoined$p(GroupDetailActivity groupDetailActivity) {
        return groupDetailActivity.joined;
    }

    public static final boolean access$getCollectListenerEnabled$p(GroupDetailActivity groupDetailActivity) {
        return groupDetailActivity.collectListenerEnabled;
    }

    /**
     * Lets ApplyJoinListener offer the collect tip once the dialog closes, whichever way it
     * closes.
     */
    public static final void access$showCollectTip(GroupDetailActivity groupDetailActivity) {
        groupDetailActivity.showCollectTip();
    }

    public static final Runnable access$getHideTipTask$p(GroupDetailActivity groupDetailActivity) {
        return groupDetailActivity.hideTipTask;
    }

    public static final GroupCollectTipsPopup access$getTipPopup$p(GroupDetailActivity groupDetailActivity) {
        return groupDetailActivity.tipPopup;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.group_detail_activity;
    }

    /**
     * The presenter is built with the value groupId holds at this moment, so the intent extra must
     * already be injected when this runs.
     */
    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void findView() {
    }

    /**
     * Wires every control to its nested listener. The outer refresh layout gets only a refresh
     * listener and the inner one only a load-more listener, matching what setView enables on each.
     */
    @Override
    public void setListener() {
        ((AppBarLayout) _$_findCachedViewById(R.id.app_bar_layout)).addOnOffsetChangedListener(new TitleAlphaListener(this));
        ((ImageView) _$_findCachedViewById(R.id.iv_back)).setOnClickListener(new BackClickListener(this));
        ((ImageView) _$_findCachedViewById(R.id.iv_set)).setOnClickListener(new SettingClickListener(this));
        ((GradientButton) _$_findCachedViewById(R.id.gb_apply_list)).setOnClickListener(new ApplyListClickListener(this));
        ((GradientButton) _$_findCachedViewById(R.id.gb_apply)).setOnClickListener(new ApplyClickListener(this));
        ((ImageView) _$_findCachedViewById(R.id.iv_members)).setOnClickListener(new MembersClickListener(this));
        ((ConstraintLayout) _$_findCachedViewById(R.id.cl_group_info)).setOnClickListener(new GroupInfoClickListener(this));
        ((CheckBox) _$_findCachedViewById(R.id.cb_collect)).setOnCheckedChangeListener(new CollectCheckedListener(this));
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.sm_layout)).setOnRefreshListener(new RefreshListener(this));
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.sm_inner)).setOnLoadMoreListener(new LoadMoreListener(this));
    }

    /**
     * Receives the join dialog's outcome; both outcomes end by offering the collect tip, which
     * appears only while the collect box is unchecked.
     */
    static final class ApplyJoinListener implements GroupApplyJoinDialog.JoinMessageListener {

        final GroupDetailActivity activity;

        ApplyJoinListener(GroupDetailActivity groupDetailActivity) {
            this.activity = groupDetailActivity;
        }

        @Override
        public void onCancel() {
            GroupDetailActivity.access$showCollectTip(this.activity);
        }

        /**
         * Hands the typed message to the presenter's applyJoin, then offers the tip.
         */
        @Override
        public void onSend(String joinMsg) {
            ((GroupInfoPresenter) this.activity.getPresenter()).applyJoin(joinMsg);
            GroupDetailActivity.access$showCollectTip(this.activity);
        }
    }

    /**
     * Builds the dialog once and shows it on every call under the fragment tag
     * "ApplyJoinGroupDialog".
     */
    private final void showApplyJoinDialog() {
        if (this.applyJoinDialog == null) {
            this.applyJoinDialog = new GroupApplyJoinDialog();
            this.applyJoinDialog.setClickListener(new ApplyJoinListener(this));
        }
        GroupApplyJoinDialog dialog = this.applyJoinDialog;
        if (dialog != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            dialog.show(supportFragmentManager, "ApplyJoinGroupDialog");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 4096 is shared by the settings, apply list, members and group info screens,
        // so returning from any of them triggers refresh(true). The result code is not checked, so
        // returning without a result also refreshes.
        if (requestCode == 4096) {
            ((GroupInfoPresenter) getPresenter()).refresh(true);
        }
    }

    /**
     * The id is passed by value at construction, so a later change to the groupId field does not
     * reach an already-built presenter.
     */
    protected GroupInfoPresenter buildPresenter() {
        return new GroupInfoPresenter(this.groupId);
    }

    @Override
    public void setView() {
        // Makes the status bar transparent over the title area and switches it to light mode.
        StatusBarUtil.setTransparentForImageView(this, (ConstraintLayout) _$_findCachedViewById(R.id.fl_title));
        StatusBarUtil.setLightMode(this);
        // The outer layout handles only pull-to-refresh; its load-more is turned off.
        SmartRefreshLayout sm_layout = (SmartRefreshLayout) _$_findCachedViewById(R.id.sm_layout);
        sm_layout.setRefreshHeader(new RefreshHeaderView(this));
        sm_layout.setEnableLoadMore(false);
        // The inner layout handles only load-more. Its footer can show a no-more-data state and
        // stays after the last item once there is no more data, and a drag rate of 0.3 makes the
        // content move less than the finger.
        SmartRefreshLayout sm_inner = (SmartRefreshLayout) _$_findCachedViewById(R.id.sm_inner);
        sm_inner.setEnableRefresh(false);
        sm_inner.setRefreshFooter(new RefreshFooterView(this).setNoMoreDataFlag(true));
        sm_inner.setEnableFooterFollowWhenNoMoreData(true);
        sm_inner.setDragRate(0.3f);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_trend);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.trendAdapter);
        // Tells RecyclerView that adapter changes do not alter the list view's own size.
        recyclerView.setHasFixedSize(true);
        // One typeface read from the app's assets is shared by both counters.
        Typeface numberTypeface = Typeface.createFromAsset(getAssets(), "fonts/din-bold.otf");
        TextView membersNumView = (TextView) _$_findCachedViewById(R.id.tv_members_num);
        membersNumView.setTypeface(numberTypeface);
        TextView trendNumView = (TextView) _$_findCachedViewById(R.id.tv_trend_num);
        trendNumView.setTypeface(numberTypeface);
    }

    /**
     * Shows the settings and members icons and the publish view, and hides the collect box and
     * both apply buttons. The empty-list text uses the member string, and sharing goes through
     * MemberViewShareListener.
     */
    @Override
    public void showMemberView(GroupInfo3 groupInfo) {
        ImageView settingsIcon = (ImageView) _$_findCachedViewById(R.id.iv_set);
        settingsIcon.setVisibility(View.VISIBLE);
        CheckBox collectBox = (CheckBox) _$_findCachedViewById(R.id.cb_collect);
        collectBox.setVisibility(View.GONE);
        // A clanId above zero hides the apply list button; zero or below shows it, so clanId 0
        // makes it visible.
        if (groupInfo.baseDetail.clanId > 0) {
            GradientButton applyListButton = (GradientButton) _$_findCachedViewById(R.id.gb_apply_list);
            applyListButton.setVisibility(View.GONE);
        } else {
            GradientButton applyListButton = (GradientButton) _$_findCachedViewById(R.id.gb_apply_list);
            applyListButton.setVisibility(View.VISIBLE);
        }
        GradientButton applyButton = (GradientButton) _$_findCachedViewById(R.id.gb_apply);
        applyButton.setVisibility(View.GONE);
        GradientButton hasAppliedButton = (GradientButton) _$_findCachedViewById(R.id.gb_has_apply);
        hasAppliedButton.setVisibility(View.GONE);
        ImageView membersIcon = (ImageView) _$_findCachedViewById(R.id.iv_members);
        membersIcon.setVisibility(View.VISIBLE);
        CommunityTrendPublishView publishView = (CommunityTrendPublishView) _$_findCachedViewById(R.id.publish_trend);
        publishView.setVisibility(View.VISIBLE);
        TextView emptyTips = (TextView) _$_findCachedViewById(R.id.tv_empty_tips);
        emptyTips.setText(getString(R.string.group_you_have_no_trend));
        ((ImageView) _$_findCachedViewById(R.id.iv_share)).setOnClickListener(new MemberViewShareListener(this, groupInfo));
    }

    /**
     * When hasUnread is false the badge is hidden and unreadNum is not used.
     */
    @Override
    public void showApplyNum(boolean hasUnread, String unreadNum) {
        if (hasUnread) {
            GradientButton unreadBadge = (GradientButton) _$_findCachedViewById(R.id.gb_unread_apply_num);
            unreadBadge.setText(unreadNum);
            ((GradientButton) _$_findCachedViewById(R.id.gb_unread_apply_num)).setVisibility(View.VISIBLE);
            return;
        }
        GradientButton unreadBadge = (GradientButton) _$_findCachedViewById(R.id.gb_unread_apply_num);
        unreadBadge.setVisibility(View.GONE);
    }

    /**
     * Hides settings, the apply list and both apply buttons, shows the collect box and the members
     * icon, and syncs the box to isStore.
     */
    @Override
    public void showAdminView(GroupInfo3 groupInfo) {
        ImageView settingsIcon = (ImageView) _$_findCachedViewById(R.id.iv_set);
        settingsIcon.setVisibility(View.GONE);
        CheckBox collectBox = (CheckBox) _$_findCachedViewById(R.id.cb_collect);
        collectBox.setVisibility(View.VISIBLE);
        GradientButton applyListButton = (GradientButton) _$_findCachedViewById(R.id.gb_apply_list);
        applyListButton.setVisibility(View.GONE);
        GradientButton applyButton = (GradientButton) _$_findCachedViewById(R.id.gb_apply);
        applyButton.setVisibility(View.GONE);
        GradientButton hasAppliedButton = (GradientButton) _$_findCachedViewById(R.id.gb_has_apply);
        hasAppliedButton.setVisibility(View.GONE);
        // setChecked fires OnCheckedChangeListener when the state changes, so without this guard,
        // showing the screen would be reported and sent to the presenter as a collect change.
        this.collectListenerEnabled = false;
        ((CheckBox) _$_findCachedViewById(R.id.cb_collect)).setChecked(groupInfo.baseDetail.isStore);
        this.collectListenerEnabled = true;
        ImageView membersIcon = (ImageView) _$_findCachedViewById(R.id.iv_members);
        membersIcon.setVisibility(View.VISIBLE);
        CommunityTrendPublishView publishView = (CommunityTrendPublishView) _$_findCachedViewById(R.id.publish_trend);
        publishView.setVisibility(View.VISIBLE);
        TextView emptyTips = (TextView) _$_findCachedViewById(R.id.tv_empty_tips);
        emptyTips.setText(getString(R.string.trend_other_empty));
        ((ImageView) _$_findCachedViewById(R.id.iv_share)).setOnClickListener(new AdminViewShareListener(this, groupInfo));
    }

    /**
     * Opens the share screen with the caller's type and the group's name, id and groupImg. The id
     * comes from groupInfo rather than the groupId field, and the image path is passed without
     * going through ImageUrls.buildImageUrl.
     */
    private final void shareGroupInfo(int shareType, GroupInfo3 groupInfo) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/community/CommubityShareFriendActivity").withInt("share_type", shareType).withString("group_name", groupInfo.baseDetail.groupName).withLong("group_id", groupInfo.baseDetail.groupId).withString("community_photo_url", groupInfo.baseDetail.groupImg).navigation();
    }

    /**
     * Shows the collect box and hides settings, the members icon, the apply list and the publish
     * view, so a viewer on this layout cannot post.
     */
    @Override
    public void showGuestView(GroupInfo3 groupInfo) {
        ImageView settingsIcon = (ImageView) _$_findCachedViewById(R.id.iv_set);
        settingsIcon.setVisibility(View.GONE);
        CheckBox collectBox = (CheckBox) _$_findCachedViewById(R.id.cb_collect);
        collectBox.setVisibility(View.VISIBLE);
        GradientButton applyListButton = (GradientButton) _$_findCachedViewById(R.id.gb_apply_list);
        applyListButton.setVisibility(View.GONE);
        // With clanId above zero, neither apply button is shown. Otherwise status picks the
        // button: 1 shows apply, 2 shows the already-applied button, and any other value leaves
        // both buttons as they were.
        if (groupInfo.baseDetail.clanId > 0) {
            GradientButton applyButton = (GradientButton) _$_findCachedViewById(R.id.gb_apply);
            applyButton.setVisibility(View.GONE);
            GradientButton hasAppliedButton = (GradientButton) _$_findCachedViewById(R.id.gb_has_apply);
            hasAppliedButton.setVisibility(View.GONE);
        } else {
            int status = groupInfo.baseDetail.status;
            if (status != 1) {
                if (status == 2) {
                    GradientButton applyButton = (GradientButton) _$_findCachedViewById(R.id.gb_apply);
                    applyButton.setVisibility(View.GONE);
                    GradientButton hasAppliedButton = (GradientButton) _$_findCachedViewById(R.id.gb_has_apply);
                    hasAppliedButton.setVisibility(View.VISIBLE);
                }
            } else {
                GradientButton applyButton = (GradientButton) _$_findCachedViewById(R.id.gb_apply);
                applyButton.setVisibility(View.VISIBLE);
                GradientButton hasAppliedButton = (GradientButton) _$_findCachedViewById(R.id.gb_has_apply);
                hasAppliedButton.setVisibility(View.GONE);
            }
        }
        // Same guard as in showAdminView, so syncing the box to isStore is not treated as a tap.
        this.collectListenerEnabled = false;
        ((CheckBox) _$_findCachedViewById(R.id.cb_collect)).setChecked(groupInfo.baseDetail.isStore);
        this.collectListenerEnabled = true;
        ImageView membersIcon = (ImageView) _$_findCachedViewById(R.id.iv_members);
        membersIcon.setVisibility(View.GONE);
        CommunityTrendPublishView publishView = (CommunityTrendPublishView) _$_findCachedViewById(R.id.publish_trend);
        publishView.setVisibility(View.GONE);
        TextView emptyTips = (TextView) _$_findCachedViewById(R.id.tv_empty_tips);
        emptyTips.setText(getString(R.string.trend_other_empty));
        ((ImageView) _$_findCachedViewById(R.id.iv_share)).setOnClickListener(new GuestViewShareListener(this, groupInfo));
    }

    /**
     * Fades in the small cover and the title name as the app bar collapses.
     */
    static final class TitleAlphaListener implements AppBarLayout.OnOffsetChangedListener {

        final GroupDetailActivity activity;

        TitleAlphaListener(GroupDetailActivity groupDetailActivity) {
            this.activity = groupDetailActivity;
        }

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            ImageView smallCover = (ImageView) this.activity._$_findCachedViewById(R.id.iv_bg_small);
            // verticalOffset runs from 0 when fully expanded down to -totalScrollRange when fully
            // collapsed, so alpha goes from 0 to 1; with a range of 300 px, an offset of -150
            // gives 0.5.
            smallCover.setAlpha(Math.abs((float) verticalOffset) / ((float) appBarLayout.getTotalScrollRange()));
            TextView titleGroupName = (TextView) this.activity._$_findCachedViewById(R.id.tv_title_group_name);
            titleGroupName.setAlpha(Math.abs((float) verticalOffset) / ((float) appBarLayout.getTotalScrollRange()));
        }
    }

    static final class BackClickListener implements View.OnClickListener {

        final GroupDetailActivity activity;

        BackClickListener(GroupDetailActivity groupDetailActivity) {
            this.activity = groupDetailActivity;
        }

        @Override
        public final void onClick(View view) {
            this.activity.finish();
        }
    }

    static final class SettingClickListener implements View.OnClickListener {

        final GroupDetailActivity activity;

        SettingClickListener(GroupDetailActivity groupDetailActivity) {
            this.activity = groupDetailActivity;
        }

        /**
         * Reports "1" before opening the settings screen for result 4096.
         */
        @Override
        public final void onClick(View view) {
            ((GroupInfoPresenter) this.activity.getPresenter()).report("1");
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/community/group/GroupSettingActivity").withLong("group_id", this.activity.groupId).navigation(this.activity, 4096);
        }
    }

    /**
     * Opens the apply list for result 4096, with no report.
     */
    static final class ApplyListClickListener implements View.OnClickListener {

        final GroupDetailActivity activity;

        ApplyListClickListener(GroupDetailActivity groupDetailActivity) {
            this.activity = groupDetailActivity;
        }

        @Override
        public final void onClick(View view) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/community/group/COMMUNITY_GROUP_APPLY_LIST").withLong("group_id", this.activity.groupId).navigation(this.activity, 4096);
        }
    }

    static final class ApplyClickListener implements View.OnClickListener {

        final GroupDetailActivity activity;

        ApplyClickListener(GroupDetailActivity groupDetailActivity) {
            this.activity = groupDetailActivity;
        }

        /**
         * Reports "7", then opens the join dialog.
         */
        @Override
        public final void onClick(View view) {
            ((GroupInfoPresenter) this.activity.getPresenter()).report("7");
            GroupDetailActivity.access$requestApplyJoin(this.activity);
        }
    }

    static final class MembersClickListener implements View.OnClickListener {

        final GroupDetailActivity activity;

        MembersClickListener(GroupDetailActivity groupDetailActivity) {
            this.activity = groupDetailActivity;
        }

        /**
         * Reports "6" and opens the member list for result 4096.
         */
        @Override
        public final void onClick(View view) {
            ((GroupInfoPresenter) this.activity.getPresenter()).report("6");
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/community/group/GroupMemberActivity").withLong("group_id", this.activity.groupId).navigation(this.activity, 4096);
        }
    }

    static final class GroupInfoClickListener implements View.OnClickListener {

        final GroupDetailActivity activity;

        GroupInfoClickListener(GroupDetailActivity groupDetailActivity) {
            this.activity = groupDetailActivity;
        }

        /**
         * Does nothing until refreshGroupInfo has set joined; after that it reports "2" and opens
         * the info screen with pop animations for result 4096.
         */
        @Override
        public final void onClick(View view) {
            if (this.activity.joined) {
                ((GroupInfoPresenter) this.activity.getPresenter()).report("2");
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/community/group/GroupInfoActivity").withLong("group_id", this.activity.groupId).withTransition(R.anim.pop_in, R.anim.pop_out).navigation(this.activity, 4096);
            }
        }
    }

    static final class CollectCheckedListener implements CompoundButton.OnCheckedChangeListener {

        final GroupDetailActivity activity;

        CollectCheckedListener(GroupDetailActivity groupDetailActivity) {
            this.activity = groupDetailActivity;
        }

        /**
         * Skipped while collectListenerEnabled is false, so changes made from code are neither
         * reported nor sent. A user check reports "4" and sends type 0; an uncheck reports "5" and
         * sends type 1.
         */
        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (this.activity.collectListenerEnabled) {
                int collectType = 0;
                if (isChecked) {
                    ((GroupInfoPresenter) this.activity.getPresenter()).report("4");
                    collectType = 0;
                } else {
                    ((GroupInfoPresenter) this.activity.getPresenter()).report("5");
                    collectType = 1;
                }
                ((GroupInfoPresenter) this.activity.getPresenter()).changeCollect(collectType);
            }
        }
    }

    static final class RefreshListener implements OnRefreshListener {

        final GroupDetailActivity activity;

        RefreshListener(GroupDetailActivity groupDetailActivity) {
            this.activity = groupDetailActivity;
        }

        /**
         * Pull-to-refresh calls refresh$default with false, unlike the refresh(true) used after
         * returning from another screen. The spinner is closed later by refreshTrends, or by
         * showErrorMessage when isRefresh is true.
         */
        @Override
        public final void onRefresh(RefreshLayout refreshLayout) {
            GroupInfoPresenter.refresh$default((GroupInfoPresenter) this.activity.getPresenter(), false, 1, (Object) null);
        }
    }

    static final class LoadMoreListener implements OnLoadMoreListener {

        final GroupDetailActivity activity;

        LoadMoreListener(GroupDetailActivity groupDetailActivity) {
            this.activity = groupDetailActivity;
        }

        /**
         * Paging request; the footer is closed by appendTrends, or by showErrorMessage when
         * isRefresh is false.
         */
        @Override
        public final void onLoadMore(RefreshLayout refreshLayout) {
            ((GroupInfoPresenter) this.activity.getPresenter()).loadMoreTrends();
        }
    }

    static final class MemberViewShareListener implements View.OnClickListener {

        final GroupDetailActivity activity;
        final GroupInfo3 groupInfo;

        MemberViewShareListener(GroupDetailActivity groupDetailActivity, GroupInfo3 groupInfo3) {
            this.activity = groupDetailActivity;
            this.groupInfo = groupInfo3;
        }

        @Override
        public final void onClick(View view) {
            // Type 10 when the group has a clanId above zero, otherwise 7; a group with clanId 0
            // is shared with type 7.
            int shareType = this.groupInfo.baseDetail.clanId > 0 ? 10 : 7;
            GroupDetailActivity.access$shareGroup(this.activity, shareType, this.groupInfo);
        }
    }

    static final class AdminViewShareListener implements View.OnClickListener {

        final GroupDetailActivity activity;
        final GroupInfo3 groupInfo;

        AdminViewShareListener(GroupDetailActivity groupDetailActivity, GroupInfo3 groupInfo3) {
            this.activity = groupDetailActivity;
            this.groupInfo = groupInfo3;
        }

        /**
         * Always shares with type 10, whatever the clanId.
         */
        @Override
        public final void onClick(View view) {
            GroupDetailActivity.access$shareGroup(this.activity, 10, this.groupInfo);
        }
    }

    static final class GuestViewShareListener implements View.OnClickListener {

        final GroupDetailActivity activity;
        final GroupInfo3 groupInfo;

        GuestViewShareListener(GroupDetailActivity groupDetailActivity, GroupInfo3 groupInfo3) {
            this.activity = groupDetailActivity;
            this.groupInfo = groupInfo3;
        }

        /**
         * Uses the same fixed type 10 as the admin layout.
         */
        @Override
        public final void onClick(View view) {
            GroupDetailActivity.access$shareGroup(this.activity, 10, this.groupInfo);
        }
    }

    /**
     * Offers the tip only while the box is unchecked; for a collected group, no popup is shown and
     * no timer is posted.
     */
    private final void showCollectTip() {
        CheckBox collectBox = (CheckBox) _$_findCachedViewById(R.id.cb_collect);
        if (!collectBox.isChecked()) {
            if (this.tipPopup == null) {
                this.tipPopup = new GroupCollectTipsPopup(this);
                this.tipPopup.setOnDismissListener(new TipDismissListener(this));
            }
            ((CheckBox) _$_findCachedViewById(R.id.cb_collect)).measure(0, 0);
            // measure(0, 0) measures with an unspecified size, giving the box's natural height
            // even before layout. The popup offsets are 9 dp and that height plus 25 dp; for a 40
            // px box at density 2.0, that is 18 px and 90 px.
            int measuredHeight = ((CheckBox) _$_findCachedViewById(R.id.cb_collect)).getMeasuredHeight();
            GroupCollectTipsPopup popup = this.tipPopup;
            if (popup != null) {
                CheckBox anchor = (CheckBox) _$_findCachedViewById(R.id.cb_collect);
                popup.showAtOffset(anchor, 3, 4, DensityUtil.dip2px(this, 9.0f), measuredHeight + DensityUtil.dip2px(this, 25.0f));
            }
            // The tip hides itself after five seconds
            ((CheckBox) _$_findCachedViewById(R.id.cb_collect)).postDelayed(this.hideTipTask, 5000);
        }
    }

    @Override
    public void refreshGroupInfo(GroupInfo3 groupInfo) {
        // Marks joined, which unlocks taps on the info block, and reveals the members and trends
        // rows.
        this.joined = true;
        LinearLayout membersLayout = (LinearLayout) _$_findCachedViewById(R.id.ll_members);
        membersLayout.setVisibility(View.VISIBLE);
        LinearLayout trendsLayout = (LinearLayout) _$_findCachedViewById(R.id.ll_trends);
        trendsLayout.setVisibility(View.VISIBLE);
        // The URL is built once and reused for the plain background, for the middle view
        // (center-cropped with 5 dp rounded corners, falling back to the placeholder on error),
        // and for the small cover that TitleAlphaListener fades in.
        String cdnCoverUrl = ImageUrls.buildImageUrl(groupInfo.baseDetail.groupImg);
        this.coverUrl = cdnCoverUrl;
        ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((ImageView) _$_findCachedViewById(R.id.iv_bg), this.coverUrl, R.drawable.skin_ic_default_rectangle_dark_placeholder);
        Glide.with((FragmentActivity) this).load(this.coverUrl).asBitmap().transform(new CenterCrop(this), new RoundedCornersTransformation(this, DensityUtil.dip2px(this, 5.0f), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.skin_ic_default_rectangle_dark_placeholder).error(R.drawable.skin_ic_default_rectangle_dark_placeholder).into((ImageView) _$_findCachedViewById(R.id.iv_bg_middle));
        this.groupName = groupInfo.baseDetail.groupName;
        TextView groupNameView = (TextView) _$_findCachedViewById(R.id.tv_group_name);
        groupNameView.setText(this.groupName);
        TextView introduceView = (TextView) _$_findCachedViewById(R.id.tv_introduce);
        introduceView.setText(groupInfo.baseDetail.groupDescribe);
        TextView membersNumView = (TextView) _$_findCachedViewById(R.id.tv_members_num);
        membersNumView.setText(String.valueOf(groupInfo.memberNum));
        TextView trendNumView = (TextView) _$_findCachedViewById(R.id.tv_trend_num);
        trendNumView.setText(String.valueOf(groupInfo.trendNum));
        ImageLoaderHolder.getInstance().loadSizedImage((ImageView) _$_findCachedViewById(R.id.iv_bg_small), 2, R.drawable.skin_ic_default_rectangle_dark_placeholder, this.coverUrl);
        TextView titleGroupName = (TextView) _$_findCachedViewById(R.id.tv_title_group_name);
        titleGroupName.setText(groupInfo.baseDetail.groupName);
        ((CommunityTrendPublishView) _$_findCachedViewById(R.id.publish_trend)).setGroupInfo(this.groupId, this.groupName, new ReportEntry("circleDetail0101").addParam("k3", "12"));
        ImageView clanBadge = (ImageView) _$_findCachedViewById(R.id.iv_clan);
        // 8 and 0 are View.GONE and View.VISIBLE, so the clan badge shows only when clanId is
        // above zero.
        int visibility = 8;
        if (groupInfo.baseDetail.clanId > 0) {
            visibility = 0;
        }
        clanBadge.setVisibility(visibility);
    }

    /**
     * isRefresh picks which loader to close: the outer pull-to-refresh, or the inner load-more
     * with no delay. In both cases the message is shown as a toast.
     */
    @Override
    public void showErrorMessage(String message, boolean isRefresh) {
        if (isRefresh) {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.sm_layout)).finishRefresh();
        } else {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.sm_inner)).finishLoadMore(0);
        }
        ToastUtil.showToast(message);
    }

    /**
     * Closes the outer refresh first, then chooses between the list and the empty text; the
     * adapter receives the list in either case.
     */
    @Override
    public void refreshTrends(List<Trend> list, boolean hasMore) {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.sm_layout)).finishRefresh();
        boolean empty = false;
        // A null or empty list hides the list, shows the empty text set by the layout methods and
        // turns off load-more. Otherwise load-more is enabled, and hasMore false marks no more
        // data; for example, 12 trends with hasMore false are shown with the no-more footer.
        if (list == null || list.isEmpty()) {
            empty = true;
        }
        if (!empty) {
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_trend);
            recyclerView.setVisibility(View.VISIBLE);
            TextView emptyTips = (TextView) _$_findCachedViewById(R.id.tv_empty_tips);
            emptyTips.setVisibility(View.GONE);
            SmartRefreshLayout innerRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.sm_inner);
            innerRefreshLayout.setEnableLoadMore(true);
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.sm_inner)).setNoMoreData(!hasMore);
        } else {
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_trend);
            recyclerView.setVisibility(View.GONE);
            TextView emptyTips = (TextView) _$_findCachedViewById(R.id.tv_empty_tips);
            emptyTips.setVisibility(View.VISIBLE);
            SmartRefreshLayout innerRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.sm_inner);
            innerRefreshLayout.setEnableLoadMore(false);
        }
        this.trendAdapter.setTrends(list);
    }

    @Override
    public void appendTrends(List<Trend> list, boolean hasMore) {
        // hasMore true closes the footer so paging can continue; false closes it in the
        // no-more-data state, which setView configured to stay visible.
        if (hasMore) {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.sm_inner)).finishLoadMore(0);
        } else {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.sm_inner)).finishLoadMoreWithNoMoreData();
        }
        this.trendAdapter.addTrends(list);
    }

    /**
     * On success, swaps the apply button for the already-applied one; on failure, only shows the
     * message and leaves the buttons unchanged.
     */
    @Override
    public void showPendingBadge(boolean success, String message) {
        if (success) {
            GradientButton applyButton = (GradientButton) _$_findCachedViewById(R.id.gb_apply);
            applyButton.setVisibility(View.GONE);
            GradientButton hasAppliedButton = (GradientButton) _$_findCachedViewById(R.id.gb_has_apply);
            hasAppliedButton.setVisibility(View.VISIBLE);
            return;
        }
        ToastUtil.showToast(message);
    }

    @Override
    public void showCollectError(String message) {
        ToastUtil.showToast(message);
        // Inverts the box's current state with the guard off, so the reversal is not reported or
        // sent as a new change; after a failed check, the box ends up unchecked again.
        this.collectListenerEnabled = false;
        CheckBox collectBox = (CheckBox) _$_findCachedViewById(R.id.cb_collect);
        CheckBox sameCollectBox = (CheckBox) _$_findCachedViewById(R.id.cb_collect);
        collectBox.setChecked(!sameCollectBox.isChecked());
        this.collectListenerEnabled = true;
    }

    /**
     * Cancels a pending auto-hide so it cannot run after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        ((CheckBox) _$_findCachedViewById(R.id.cb_collect)).removeCallbacks(this.hideTipTask);
        super.onDestroy();
    }

    /**
     * Posted by showCollectTip; dismisses the tip if one was ever created.
     */
    static final class HideTipTask implements Runnable {

        final GroupDetailActivity activity;

        HideTipTask(GroupDetailActivity groupDetailActivity) {
            this.activity = groupDetailActivity;
        }

        @Override
        public final void run() {
            if (this.activity.tipPopup != null) {
                this.activity.tipPopup.dismiss();
            }
        }
    }

    /**
     * Removes the pending auto-hide whenever the tip is dismissed, so a tip closed early leaves no
     * timer behind.
     */
    static final class TipDismissListener implements PopupWindow.OnDismissListener {

        final GroupDetailActivity activity;

        TipDismissListener(GroupDetailActivity groupDetailActivity) {
            this.activity = groupDetailActivity;
        }

        @Override
        public final void onDismiss() {
            ((CheckBox) this.activity._$_findCachedViewById(R.id.cb_collect)).removeCallbacks(this.activity.hideTipTask);
        }
    }
}
