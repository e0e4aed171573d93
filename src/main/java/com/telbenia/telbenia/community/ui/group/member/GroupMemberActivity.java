/*
 * Drives a group member screen: a header with the group image, a blurred background, owner details
 * and member counts, above a paged member list inside a SmartRefreshLayout. setView configures the
 * widgets and setListener wires taps, pull-to-refresh and load-more. Each of these is handed to
 * GroupMemberPresenter, which answers through the GroupMemberView callbacks further down. Those
 * callbacks update the header, the adapter and the refresh layout's loading state. Every view is
 * reached through _$_findCachedViewById, which keeps each found view in cachedViews. The presenter
 * is built from groupId, so the field must be filled before createPresenter runs.
 */
package com.telbenia.telbenia.community.ui.group.member;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.trends.FeedMessages;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.view.dialog.GroupGetOutDialog;
import com.telbenia.telbenia.community.view.popup.GroupMenuPopup;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.CommonBaseActivity;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lansabex.utils.StatusBarUtil;
import com.lansabex.utils.TextUtil;
import com.dalsarel.image2.ImageLoaderHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public final class GroupMemberActivity extends CommonBaseActivity implements GroupMemberView {

    /**
     * Public so the ARouter injector can write it; it stays 0 unless the intent carries
     * "group_id". It is read by newPresenter, the invite route and pull-to-refresh.
     */
    public long groupId;

    /**
     * One adapter for the screen's lifetime: setData replaces its rows and appendData adds a page.
     */
    private final GroupMemberAdapter adapter = new GroupMemberAdapter();
    /**
     * Built on first use in showMenu and reused afterwards.
     */
    private GroupMenuPopup menuPopup;
    /**
     * Built on first use in showGetOutDialog and reused for every kick prompt.
     */
    private GroupGetOutDialog<FeedMessages.GroupOwnerInfo> getOutDialog;
    /**
     * Stays empty until showGroupInfo sees a non-empty group image; the invite button sends it as
     * community_photo_url.
     */
    private String photoUrl = "";
    /**
     * Maps a view id to its View; created lazily by the first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap cachedViews;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    protected GroupMemberPresenter newPresenter() {
        // The presenter receives groupId as it is at this moment, so a later change to the field
        // does not reach it through this call.
        GroupMemberPresenter groupMemberPresenter = new GroupMemberPresenter(groupId);
        return groupMemberPresenter;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.group_member_activity;
    }

    @Override
    public void findView() {

    }

    @Override
    public void setView() {
        StatusBarUtil.setTransparentForImageView(this, (ImageView) _$_findCachedViewById(R.id.iv_back));
        StatusBarUtil.setDarkMode(this);
        SmartRefreshLayout smRefresh = (SmartRefreshLayout) _$_findCachedViewById(R.id.sm_layout);
        smRefresh.setRefreshHeader(new RefreshHeaderView(this));
        smRefresh.setRefreshFooter(new RefreshFooterView(this).setNoMoreDataFlag(true));
        smRefresh.setEnableFooterFollowWhenNoMoreData(true);
        // In SmartRefreshLayout the drag rate scales finger travel, so a 100 px pull moves the
        // content about 30 px.
        smRefresh.setDragRate(0.3f);

        RecyclerView memberRv = (RecyclerView) _$_findCachedViewById(R.id.rv_members);
        memberRv.setLayoutManager(new LinearLayoutManager(this));
        memberRv.setAdapter(adapter);

        // The DIN bold asset is loaded every time setView runs and is applied to both member
        // counters.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/din-bold.otf");
        ((TextView) _$_findCachedViewById(R.id.tv_group_member_num)).setTypeface(font);
        ((TextView) _$_findCachedViewById(R.id.tv_group_max_member_num)).setTypeface(font);
    }

    @Override
    public void setListener() {
        ((ImageView) _$_findCachedViewById(R.id.iv_back)).setOnClickListener(view -> finish());
        ((ImageView) _$_findCachedViewById(R.id.iv_more)).setOnClickListener(view -> {
            // Only non-owners get the menu, with the leave-group text and the signed-in user's own
            // id; for the owner the tap does nothing.
            if (!((GroupMemberPresenter) getPresenter()).isGroupOwner()) {
                String text = getString(R.string.group_leave);
                showMenu(text, SC.get(UserServiceApi.class).getUserSession().getProfile().getId());
            }
        });
        ((GradientButton) _$_findCachedViewById(R.id.gb_invite_friends)).setOnClickListener(v -> {
            // The group name is read from the title text at tap time, so it is whatever
            // showGroupInfo last set, or the layout's text before that.
            ARouter.getInstance().build("/community/CommubityShareFriendActivity")
                    .withInt("share_type", 7)
                    .withString("group_name", ((TextView) _$_findCachedViewById(R.id.tv_title)).getText().toString())
                    .withLong("group_id", groupId)
                    .withString("community_photo_url", photoUrl)
                    .navigation();
        });

        ((SmartRefreshLayout) _$_findCachedViewById(R.id.sm_layout)).setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                ((GroupMemberPresenter) getPresenter()).loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh asks the presenter for the group info again rather than
                // requesting a member page directly.
                super.onRefresh(refreshLayout);
                ((GroupMemberPresenter) getPresenter()).requestGroupInfo(groupId);
            }
        });

        // The adapter reports a kick tap with that member's info, and this turns it into a
        // confirmation dialog.
        adapter.setOnGetOutClickListener(new GroupMemberAdapter.OnGetOutClickListener() {
            @Override
            public void onGetOut(FeedMessages.GroupOwnerInfo memberInfo) {
                showGetOutDialog(memberInfo);
            }
        });
    }

    /**
     * The confirm listener is bound only when the dialog is first built. Each later call just
     * replaces the content and shows the same dialog again.
     */
    private void showGetOutDialog(FeedMessages.GroupOwnerInfo memberInfo) {
        if (getOutDialog == null) {
            getOutDialog = new GroupGetOutDialog<>();
            GroupGetOutDialog<FeedMessages.GroupOwnerInfo> groupGetOutDialog = getOutDialog;
            if (groupGetOutDialog != null) {
                groupGetOutDialog.setConfirmListener(new GroupGetOutDialog.ConfirmListener<FeedMessages.GroupOwnerInfo>() {
                    @Override
                    public void onConfirm(FeedMessages.GroupOwnerInfo info) {
                        // A null info from the dialog is ignored, so no kick request is sent.
                        if (info != null) {
                            ((GroupMemberPresenter) getPresenter()).kickMember(info.playerId);
                        }
                    }
                });
            }
        }
        GroupGetOutDialog<FeedMessages.GroupOwnerInfo> groupGetOutDialog2 = getOutDialog;
        if (groupGetOutDialog2 != null) {
            String string = getString(R.string.group_make_sure_get_out);
            Object[] objArr = new Object[2];
            objArr[0] = memberInfo.name;
            objArr[1] = memberInfo.playerId;
            // The member name fills the first format argument and the player id the second;
            // setContent also receives the member itself.
            String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            groupGetOutDialog2.setContent(format, memberInfo);
        }
        GroupGetOutDialog<FeedMessages.GroupOwnerInfo> groupGetOutDialog3 = getOutDialog;
        if (groupGetOutDialog3 != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            groupGetOutDialog3.show(fragmentManager, "GroupGetOutDialog");
        }
    }

    /**
     * The click listener is bound only when the popup is first built, so it keeps the playerId
     * from that first call. The only caller passes the current user's id.
     */
    private void showMenu(String text, final long playerId) {
        if (menuPopup == null) {
            menuPopup = new GroupMenuPopup(this);
            GroupMenuPopup popup = menuPopup;
            if (popup != null) {
                popup.setListener(new GroupMenuPopup.OnMenuClickListener() {
                    @Override
                    public void onMenuClick() {
                        ((GroupMemberPresenter) getPresenter()).operateMember(playerId);
                    }
                });
            }
        }
        ImageView moreView = (ImageView) _$_findCachedViewById(R.id.iv_more);
        // Measuring with a 0 spec (MeasureSpec.UNSPECIFIED) gives the icon's wanted height for the
        // vertical offset below.
        moreView.measure(0, 0);
        int moreViewHeight = moreView.getMeasuredHeight();
        GroupMenuPopup popup = menuPopup;
        if (popup != null) {
            popup.setMenuText(text);
        }
        GroupMenuPopup popup2 = menuPopup;
        if (popup2 != null) {
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.iv_more);
            // The x offset is minus 10 dp and the y offset is the icon height plus 10 dp. For a 72
            // px icon where 10 dp is 30 px, that gives -30 and 102.
            popup2.showAtOffset(imageView, 3, 4, -DensityUtil.dip2px(this, 10.0f), moreViewHeight + DensityUtil.dip2px(this, 10.0f));
        }
    }

    @Override
    public void showGroupInfo(FeedMessages.GroupInfo3 groupInfo) {
        // The image step runs only when baseDetail is present and groupImg is non-empty; otherwise
        // photoUrl and both images keep their previous state.
        FeedMessages.GroupDetail detail = groupInfo.baseDetail;
        if (detail != null) {
            String roomIcon = detail.groupImg;
            if (roomIcon != null && !TextUtil.isEmpty(roomIcon)) {
                // The built URL is reused for the title image, the background and the invite
                // route.
                photoUrl = ImageUrls.buildImageUrl(roomIcon);
                ImageLoaderHolder.getInstance().loadSizedImage((ImageView) _$_findCachedViewById(R.id.iv_title), 2, 0, photoUrl);
                com.bumptech.glide.DrawableRequestBuilder<String> request = Glide.with(((ImageView) _$_findCachedViewById(R.id.iv_bg)).getContext())
                        .load(photoUrl)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .error(0)
                        .centerCrop();
                ImageView imageView = (ImageView) _$_findCachedViewById(R.id.iv_bg);
                // BlurTransformation takes radius 25 and sampling 1, blurring the centre-cropped
                // group image used as the background.
                request.transform(new Transformation[]{new BlurTransformation(imageView.getContext(), 25, 1)})
                        .into((ImageView) _$_findCachedViewById(R.id.iv_bg));
            }
        }
        ((TextView) _$_findCachedViewById(R.id.tv_title)).setText(groupInfo.baseDetail.groupName);

        // The owner avatar loads from a thumbnail URL, with the default round head drawable passed
        // to the loader.
        ImageLoaderHolder.getInstance().loadImageUrl((ImageView) _$_findCachedViewById(R.id.iv_group_owner), ImageUrls.buildThumbnailUrl(groupInfo.ownerInfo.icon, 0), R.drawable.skin_ic_default_round_head);
        ((ImageView) _$_findCachedViewById(R.id.iv_group_owner)).setOnClickListener(new GroupOwnerClickListener(groupInfo));
        // A sex value of 1 shows the boy icon; any other value shows the girl icon.
        if (groupInfo.ownerInfo.sex == 1) {
            ((ImageView) _$_findCachedViewById(R.id.iv_sex)).setImageResource(R.drawable.skin_ic_boy);
        } else {
            ((ImageView) _$_findCachedViewById(R.id.iv_sex)).setImageResource(R.drawable.skin_ic_girl);
        }
        ((TextView) _$_findCachedViewById(R.id.tv_name)).setText(groupInfo.ownerInfo.name);
        ((TextView) _$_findCachedViewById(R.id.tv_group_member_num)).setText(String.valueOf(((GroupMemberPresenter) getPresenter()).getMemberCount()));

        // A positive clanId hides the max-count text, the more icon and its label. Otherwise the
        // max count is formatted from the community session's status value.
        if (groupInfo.baseDetail.clanId > 0) {
            ((TextView) _$_findCachedViewById(R.id.tv_group_max_member_num)).setVisibility(View.GONE);
            ((ImageView) _$_findCachedViewById(R.id.iv_more)).setVisibility(View.GONE);
            _$_findCachedViewById(R.id.tv_more_word).setVisibility(View.GONE);
        } else {
            ((TextView) _$_findCachedViewById(R.id.tv_group_max_member_num)).setVisibility(View.VISIBLE);
            TextView textView = (TextView) _$_findCachedViewById(R.id.tv_group_max_member_num);
            String string = getString(R.string.group_max_member_num);
            Object[] objArr = {SC.get(CommunityHost.class).getCommunitySession().getInfo().getStatus()};
            String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            textView.setText(format);
            ((ImageView) _$_findCachedViewById(R.id.iv_more)).setVisibility(((GroupMemberPresenter) getPresenter()).isGroupOwner() ? View.GONE : View.VISIBLE);
            // The label copies the icon's visibility, so it has to be set after the icon.
            _$_findCachedViewById(R.id.tv_more_word).setVisibility(_$_findCachedViewById(R.id.iv_more).getVisibility());
        }
        ((GradientButton) _$_findCachedViewById(R.id.gb_invite_friends)).setVisibility(((GroupMemberPresenter) getPresenter()).isInviteDisabled() || !((GroupMemberPresenter) getPresenter()).isGroupOwner() ? View.GONE : View.VISIBLE);
        // The adapter gets the same two flags, presumably to decide which rows offer a kick
        // action.
        adapter.setPermissions(((GroupMemberPresenter) getPresenter()).isInviteDisabled(), ((GroupMemberPresenter) getPresenter()).isGroupOwner());
    }

    @Override
    public void showError(String err, boolean refresh) {
        // Ends whichever load failed: the refresh when refresh is true, the load-more otherwise.
        SmartRefreshLayout smLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.sm_layout);
        if (refresh) {
            // Exactly one of the two loading states is ended, matching the request that failed.
            smLayout.finishRefresh();
        } else {
            smLayout.finishLoadMore();
        }
        ToastUtil.showToast(err);
    }

    @Override
    public void showFirstPage(List<FeedMessages.Liker> members, boolean enableLoadMore) {
        SmartRefreshLayout smLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.sm_layout);
        // The refresh indicator is stopped first, whether or not the page has rows.
        smLayout.finishRefresh();
        // A null or empty page turns load-more off and leaves the no-more-data state.
        if (members != null && !members.isEmpty()) {
            smLayout.setEnableLoadMore(true);
            // For example, enableLoadMore false sets no-more-data, so the footer shows its end
            // state instead of loading.
            smLayout.setNoMoreData(!enableLoadMore);
        } else {
            smLayout.setEnableLoadMore(false);
        }
        // The list goes to the adapter even when it is null or empty.
        adapter.setData(members);
    }

    @Override
    public void showMoreMembers(List<FeedMessages.Liker> members, boolean enableLoadMore) {
        SmartRefreshLayout smLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.sm_layout);
        // When more pages remain the load-more ends; otherwise it ends with no more data.
        if (enableLoadMore) {
            smLayout.finishLoadMore();
        } else {
            smLayout.finishLoadMoreWithNoMoreData();
        }
        adapter.appendData(members);
    }

    @Override
    public void refreshMembers(List<FeedMessages.Liker> list, boolean hasMore) {
        ((TextView) _$_findCachedViewById(R.id.tv_group_member_num)).setText(String.valueOf(((GroupMemberPresenter) getPresenter()).getMemberCount()));
        SmartRefreshLayout smLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.sm_layout);
        if (list != null && !list.isEmpty()) {
            smLayout.setEnableLoadMore(true);
            smLayout.setNoMoreData(!hasMore);
        } else {
            smLayout.setEnableLoadMore(false);
        }
        adapter.setData(list);
    }

    @Override
    public void onLeaveFinished() {
        // The screen closes once the presenter reports that leaving is done.
        finish();
    }

    @Override
    public void onMemberRemoved() {
        // Result code 4096 is only recorded here; the caller receives it when this activity later
        // finishes.
        setResult(4096);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // After clearing, each lookup runs findViewById again.
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks a view up once and keeps it by id
    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        // If findViewById returned null, null is stored, and the next call looks the view up again
        // because get returns null.
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
