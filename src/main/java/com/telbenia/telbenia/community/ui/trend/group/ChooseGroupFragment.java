package com.telbenia.telbenia.community.ui.trend.group;

import android.content.Context;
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

/**
 * Lets the user pick either the default option or some of their own groups. The choice is posted
 * as a GroupList event before closing.
 */
public final class ChooseGroupFragment extends MVPCacheFragment implements ChooseGroupView {
    private HashMap _$_findViewCache;
    public TrendChooseGroupAdapter adapter;
    @BindView(R.id.btnBack)
    public View btnBack;
    @BindView(R.id.radio_default)
    public RadioButton defaultRadio;
    public static final Factory FACTORY = new Factory(null);
    private int communityId;
    /**
     * True while the default radio is chosen. complete() then posts an empty list instead of the
     * adapter's selections.
     */
    private boolean selectAll = true;
    /**
     * Holds the preselected ids from the "group_ids" argument. An empty list means the default
     * radio starts checked.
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
        return (ChooseGroupPresenter) newPresenter();
    }

    public final RadioButton getDefaultRadio() {
        RadioButton radioButton = this.defaultRadio;
        if (radioButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultRadio");
        }
        return radioButton;
    }

    public final RadioButton getMyRadio() {
        RadioButton radioButton = this.myRadio;
        if (radioButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myRadio");
        }
        return radioButton;
    }

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * args must be non-null. It becomes the fragment arguments, and initBefore() reads
         * "group_ids" from it.
         */
        public final ChooseGroupFragment newInstance(Bundle args) {
            Intrinsics.checkParameterIsNotNull(args, "args");
            ChooseGroupFragment fragment = new ChooseGroupFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void showMyGroups(List<FeedMessages.GroupDetail> myGroupList) {
        Intrinsics.checkParameterIsNotNull(myGroupList, "myGroupList");
        TrendChooseGroupAdapter trendChooseGroupAdapter = this.adapter;
        if (trendChooseGroupAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        trendChooseGroupAdapter.setData(myGroupList, this.selectedGroupIds);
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
        long[] longArray = arguments != null ? arguments.getLongArray("group_ids") : null;
        // Without the argument the existing empty list is kept, so the default option is
        // preselected.
        List<Long> list = longArray != null ? kotlin.collections.ArraysKt.toList(longArray) : null;
        if (list == null) {
            list = this.selectedGroupIds;
        }
        this.selectedGroupIds = list;
        // Captured here and handed to the adapter when setView() builds it.
        this.communityId = ((CommunityHost) ServiceHelper.getService(CommunityHost.class)).getCommunitySession().trendConfig().maxSelectGroupNum;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this, this.mContentView);
    }

    @Override
    public void setView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        // 1 is LinearLayoutManager.VERTICAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager((Context) this.mActivity, 1, false));
        this.adapter = new TrendChooseGroupAdapter(this.communityId);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        TrendChooseGroupAdapter trendChooseGroupAdapter = this.adapter;
        if (trendChooseGroupAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        recyclerView2.setAdapter(trendChooseGroupAdapter);
        ChooseGroupPresenter chooseGroupPresenter = (ChooseGroupPresenter) getPresenter();
        Object userService = ServiceHelper.getService(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        UserSession userSession = ((UserServiceApi) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::cla…             .userSession");
        ProfileInfo profile = userSession.getProfile();
        Intrinsics.checkExpressionValueIsNotNull(profile, "SC.get(IUserService::cla…userSession.masterProfile");
        // Groups are queried whichever radio starts checked. Results arrive later through
        // showMyGroups().
        chooseGroupPresenter.queryMyGroups(profile.getId(), 0);
        // The two buttons are kept exclusive by code: this block and each click listener set both
        // of them explicitly.
        if (this.selectedGroupIds.isEmpty()) {
            updateListVisibility(false);
            RadioButton radioButton = this.defaultRadio;
            if (radioButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("defaultRadio");
            }
            radioButton.setChecked(true);
            RadioButton radioButton2 = this.myRadio;
            if (radioButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myRadio");
            }
            radioButton2.setChecked(false);
            this.selectAll = true;
            return;
        }
        updateListVisibility(true);
        RadioButton radioButton3 = this.defaultRadio;
        if (radioButton3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultRadio");
        }
        radioButton3.setChecked(false);
        RadioButton radioButton4 = this.myRadio;
        if (radioButton4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myRadio");
        }
        radioButton4.setChecked(true);
        this.selectAll = false;
    }

    @Override
    public void setListener() {
        RadioButton radioButton = this.defaultRadio;
        if (radioButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultRadio");
        }
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Clicking checks this button, so only the other one needs unchecking. The list is
                // hidden and selectAll is set.
                ChooseGroupFragment.this.getMyRadio().setChecked(false);
                ChooseGroupFragment.this.updateListVisibility(false);
                ChooseGroupFragment.this.selectAll = true;
            }
        });
        RadioButton radioButton2 = this.myRadio;
        if (radioButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myRadio");
        }
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Mirror of the default handler: unchecks the default, shows the list and clears
                // selectAll.
                ChooseGroupFragment.this.getDefaultRadio().setChecked(false);
                ChooseGroupFragment.this.updateListVisibility(true);
                ChooseGroupFragment.this.selectAll = false;
            }
        });
    }

    private void updateListVisibility(boolean show) {
        if (show) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            }
            // 0 is View.VISIBLE and 8 is View.GONE. The list and noGroupTv always switch together.
            recyclerView.setVisibility(0);
            TextView textView = this.noGroupTv;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noGroupTv");
            }
            textView.setVisibility(0);
        } else {
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            }
            recyclerView2.setVisibility(8);
            TextView textView2 = this.noGroupTv;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noGroupTv");
            }
            textView2.setVisibility(8);
        }
    }

    @OnClick
    public final void close() {
        pop();
    }

    @OnClick
    public final void complete() {
        // An empty list stands for the default option.
        List<FeedMessages.GroupDetail> groupDetails = new ArrayList<>();
        if (this.selectAll) {
            CoreEvents.post(new CommunityDataModels.GroupDetailList(groupDetails));
        } else {
            TrendChooseGroupAdapter trendChooseGroupAdapter = this.adapter;
            if (trendChooseGroupAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            groupDetails = trendChooseGroupAdapter.getSelectedItems();
            CoreEvents.post(new CommunityDataModels.GroupDetailList(groupDetails));
        }
        // In both branches the event is posted before pop().
        pop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are dropped with the view hierarchy so a recreated view is looked up
        // afresh.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        // A null lookup result is stored, but it still counts as a miss and is looked up again
        // next time. With no root view, null is returned without caching.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(viewId);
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
