/*
 * Shows the tags a user can pick, which the presenter fetches and hands back through showTags.
 * Checking tags happens inside the TrendTagView; pressing complete posts the checked tags as a
 * FriendTagList event and closes the host activity, and the back button just closes it. Views are
 * bound with ButterKnife when findView is called with the inflated content view. Two report
 * entries record when the list is shown and when a choice is confirmed.
 */
package com.telbenia.telbenia.community.ui.trend.tag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.b.CommunityDataModels.FriendTagList;
import com.telbenia.telbenia.community.view.TrendTagView;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import app.trends.FeedMessages.PostTag;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class AddTagFragment extends MVPCacheFragment implements AddTagView {
    private HashMap _$_findViewCache;
    @BindView(R.id.btnBack)
    public ImageView mBtnBack;
    @BindView(R.id.tv_left_name)
    public TextView mCompleteView;
    @BindView(R.id.txtTitle)
    public TextView mTitleView;
    @BindView(R.id.trend_publish_tag)
    public TrendTagView tag;

    @OnClick
    public final void close() {
        mActivity.finish();
    }

    /**
     * An empty selection only shows a prompt and keeps the screen open; otherwise the event is
     * posted before the activity finishes, and the report is sent last.
     */
    @OnClick
    public final void complete() {
        if (tag.getCheckedArray().isEmpty()) {
            ToastUtil.showToastRes(R.string.trend_add_tag_prompt);
            return;
        }
        CoreEvents.post(new FriendTagList(tag.getCheckedArray()));
        mActivity.finish();
        ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("taglist0101").addIntParam("k3", 1));
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public int getContentViewId() {
        return R.layout.trend_fragment_choose_tag;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this, this.mContentView);
    }

    @Override
    public void initBefore() {
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    /**
     * createPresenter delegates here, so the presenter type is chosen in one place.
     */
    protected AddTagPresenter newPresenter() {
        return new AddTagPresenter();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Clearing the cache once the view is destroyed stops later lookups from returning views of
     * the torn-down layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setView() {
    }

    /**
     * Throws if the list is null; otherwise the list is passed to the tag view and a "taglist01"
     * entry with k1 set to 0 is reported.
     */
    @Override
    public void showTags(List<PostTag> list) {
        Intrinsics.checkParameterIsNotNull(list, "tagList");
        this.tag.setDataList(list);
        ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("taglist01").addIntParam("k1", 0));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache == null) {
            return;
        }
        this._$_findViewCache.clear();
    }

    /**
     * Returns null, without caching anything, while the fragment has no view; found views stay
     * cached by id until onDestroyView clears the map.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
