/*
 * Lets the user choose groups. initBefore reads preselected ids from the "group_ids" argument.
 * setView builds the list, asks the presenter for the current user's groups, and sets the radio
 * state from whether any ids were preselected. The two radio buttons then switch between the
 * default choice and the group list. complete posts a GroupDetailList event, which is empty for
 * the default choice and otherwise holds the adapter's selected items, and then pops the fragment.
 * The presenter answers through showMyGroups, which fills the adapter with the groups and the
 * preselected ids.
 */
package com.telbenia.telbenia.community.ui.trend.group;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import app.trends.FeedMessages;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChooseGroupFragment extends MVPCacheFragment implements ChooseGroupView {
    /**
     * Created lazily by _$_findCachedViewById and emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;
    public TrendChooseGroupAdapter adapter;
    @BindView(R.id.btnBack)
    public View btnBack;
    @BindView(R.id.radio_default)
    public RadioButton defaultRadio;
    /**
     * Shared factory that creates the fragment with its argument bundle.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Set from the trend config's maxSelectGroupNum in initBefore and passed to the adapter in
     * setView, so initBefore must run before setView.
     */
    private int communityId;
    /**
     * True means the default radio is chosen and complete posts an empty list; false means the
     * adapter's selection is posted.
     */
    private boolean selectAll = true;
    /**
     * Replaced in initBefore by the ids from the arguments when they are present; otherwise it
     * stays empty, and setView then selects the default radio.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    @BindView(R.id.radio_my)
    public RadioButton myRadio;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.no_group_tv)
    public TextView noGroupTv;
    @BindView(R.id.tv_left_name)
    public View tv_left_name;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * These getters throw Kotlin's uninitialized-property exception when the view is not bound yet
     * or was cleared by unbind.
     */
    public final RadioButton getDefaultRadio() {
        if (this.defaultRadio == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultRadio");
        }
        return this.defaultRadio;
    }

    public final RadioButton getMyRadio() {
        if (this.myRadio == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myRadio");
        }
        return this.myRadio;
    }

    public static final class Factory {

        private Factory() {
        }

        /**
         * The marker argument is not used; this constructor only delegates to the private one so
         * FACTORY can be built.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ChooseGroupFragment newInstance(Bundle args) {
            // args must be non-null, or Kotlin's check throws.
            Intrinsics.checkParameterIsNotNull(args, "args");
            ChooseGroupFragment fragment = new ChooseGroupFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void showMyGroups(List<FeedMessages.GroupDetail> myGroupList) {
        Intrinsics.checkParameterIsNotNull(myGroupList, "myGroupList");
        // Throws if setView has not created the adapter yet.
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        this.adapter.setData(myGroupList, this.selectedGroupIds);
    }

    protected ChooseGroupPresenter newPresenter() {
        return new ChooseGroupPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.trend_fragment_choose_group;
    }

    @Override
    public void initBefore() {
        Bundle arguments = getArguments();
        // A missing bundle or key keeps the current list, which starts empty. For example, a long
        // array {3, 8} becomes the list [3, 8].
        long[] longArray = arguments != null ? arguments.getLongArray("group_ids") : null;
        List<Long> groupIds = longArray != null ? kotlin.collections.ArraysKt.toList(longArray) : null;
        if (groupIds == null) {
            groupIds = this.selectedGroupIds;
        }
        this.selectedGroupIds = groupIds;
        // Must run before setView, which hands this value to the adapter's constructor.
        this.communityId = ServiceHelper.getService(CommunityHost.class).getCommunitySession().trendConfig().maxSelectGroupNum;
    }

    @Override
    public void findView() {
        // Fills the @BindView fields, which setView and setListener then rely on.
        ButterKnife.bind(this, this.mContentView);
    }

    @Override
    public void setView() {
        if (this.recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        // Orientation 1 makes the list vertical, and false means it is not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity, 1, false));
        this.adapter = new TrendChooseGroupAdapter(this.communityId);
        if (this.recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        this.recyclerView.setAdapter(this.adapter);
        // The cast holds because createPresenter returns a ChooseGroupPresenter.
        ChooseGroupPresenter chooseGroupPresenter = (ChooseGroupPresenter) getPresenter();
        Object userService = ServiceHelper.getService(UserServiceApi.class);
        // Kotlin null checks on the service, the session and the profile throw if any of them is
        // null.
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        UserSession userSession = ((UserServiceApi) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::cla…             .userSession");
        ProfileInfo profile = userSession.getProfile();
        Intrinsics.checkExpressionValueIsNotNull(profile, "SC.get(IUserService::cla…userSession.masterProfile");
        // Queries the groups of the current session's profile, with 0 as the second value; the
        // result arrives later through showMyGroups.
        chooseGroupPresenter.queryMyGroups(profile.getId(), 0);
        // With no preselected ids the default option applies: the list is hidden and the default
        // radio is checked. With any ids the list is shown and the other radio is checked.
        if (this.selectedGroupIds.isEmpty()) {
            updateListVisibility(false);
            if (this.defaultRadio == null) {
                Intrinsics.throwUninitializedPropertyAccessException("defaultRadio");
            }
            this.defaultRadio.setChecked(true);
            if (this.myRadio == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myRadio");
            }
            this.myRadio.setChecked(false);
            this.selectAll = true;
            return;
        }
        updateListVisibility(true);
        if (this.defaultRadio == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultRadio");
        }
        this.defaultRadio.setChecked(false);
        if (this.myRadio == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myRadio");
        }
        this.myRadio.setChecked(true);
        this.selectAll = false;
    }

    @Override
    public void setListener() {
        if (this.defaultRadio == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultRadio");
        }
        // Each button's click unchecks the other button, then sets the list visibility and
        // selectAll to match.
        this.defaultRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChooseGroupFragment.this.getMyRadio().setChecked(false);
                ChooseGroupFragment.this.updateListVisibility(false);
                ChooseGroupFragment.this.selectAll = true;
            }
        });
        if (this.myRadio == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myRadio");
        }
        this.myRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChooseGroupFragment.this.getDefaultRadio().setChecked(false);
                ChooseGroupFragment.this.updateListVisibility(true);
                ChooseGroupFragment.this.selectAll = false;
            }
        });
    }

    /**
     * The list and the no-group text always receive the same visibility.
     */
    private void updateListVisibility(boolean show) {
        if (show) {
            if (this.recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            }
            this.recyclerView.setVisibility(View.VISIBLE);
            if (this.noGroupTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noGroupTv");
            }
            this.noGroupTv.setVisibility(View.VISIBLE);
        } else {
            if (this.recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            }
            this.recyclerView.setVisibility(View.GONE);
            if (this.noGroupTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noGroupTv");
            }
            this.noGroupTv.setVisibility(View.GONE);
        }
    }

    @OnClick
    public final void close() {
        // Leaves without posting any event, so no selection is sent.
        pop();
    }

    @OnClick
    public final void complete() {
        // Starts empty; when selectAll is set, this empty list is the one posted.
        List<FeedMessages.GroupDetail> groupDetails = new ArrayList<>();
        if (this.selectAll) {
            CoreEvents.post(new CommunityDataModels.GroupDetailList(groupDetails));
        } else {
            if (this.adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            // Throws if the adapter was never created.
            groupDetails = this.adapter.getSelectedItems();
            CoreEvents.post(new CommunityDataModels.GroupDetailList(groupDetails));
        }
        pop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the id cache so views from the destroyed hierarchy are not returned later.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null counts as a miss, so a lookup that found nothing is tried again next time.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View rootView = getView();
            // Before the fragment has a view nothing is cached, and null is returned.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
