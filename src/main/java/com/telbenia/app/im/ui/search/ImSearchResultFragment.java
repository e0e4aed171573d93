package com.telbenia.app.im.ui.search;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.app.im.R;
import com.telbenia.app.im.weight.SearchView;
import com.telbenia.app.utils.RoomActivityUtil;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.telbenia.telbenia.service.im.c.MessageWrappers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.room.RoomMessages2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Result page for one search type. Builds a flat list of section headers, friend rows and dividers
 * from the presenter's pages and shows the empty view when nothing is left.
 */
public final class ImSearchResultFragment extends MVPCacheFragment implements SearchResultView {
    private HashMap _$_findViewCache;
    private int searchType;

    public ImSearchAdapter searchAdapter;
    private String searchContent = "";

    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;

    @BindView(R.id.im_search_recyclerview)
    public RecyclerView recyclerView;

    @BindView(R.id.im_search_view)
    public SearchView searchView;
    public static final Factory factory = new Factory(null);

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_search_fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) createSearchPresenter();
    }

    /**
     * Subclasses may supply their own presenter, but every use of getPresenter() casts to
     * SearchResultPresenter, so it must be that type or a subtype.
     */
    protected SearchResultPresenter createSearchPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    public void initBefore() {
        // With no arguments, searchType stays 0 and searchContent stays "".
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
            }
            this.searchType = arguments.getInt("search_type");
            arguments = getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
            }
            // The Factory overload without content leaves this key unset, so the text falls back
            // to "".
            String string = arguments.getString("search_content", "");
            Intrinsics.checkExpressionValueIsNotNull(string, "arguments!!.getString(ARG_SEARCH_CONTENT, \"\")");
            this.searchContent = string;
        }
        ((SearchResultPresenter) getPresenter()).setSearchType(this.searchType);
    }

    @Override
    public void findView() {
        ButterKnife.bind((Object) this, this.mContentView);
    }

    @Override
    public void setView() {
        SearchView searchView = this.searchView;
        if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
        }
        RoomActivityUtil.setRoomBackground(this.mActivity, (View) searchView);
        searchView = this.searchView;
        if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
        }
        searchView.setOnSearchClickListener((SearchView.OnSearchListener) new SearchView.OnSearchListener() {
            @Override
            public final void onSearch(String content) {
                SearchResultPresenter presenter = (SearchResultPresenter) ImSearchResultFragment.this.getPresenter();
                int type = ImSearchResultFragment.this.searchType;
                Intrinsics.checkExpressionValueIsNotNull(content, "content");
                presenter.search(type, content);
                // The latest submitted text is kept so "more" pages opened later search for what
                // the user last typed.
                ImSearchResultFragment.this.searchContent = content;
            }
        });
        searchView = this.searchView;
        if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
        }
        searchView.setOnCancelClickListener((SearchView.OnCancelListener) new SearchView.OnCancelListener() {
            @Override
            public final void onCancel() {
                RoomActivityUtil.handleBackPressed(ImSearchResultFragment.this.mActivity);
            }
        });
        searchView = this.searchView;
        if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
        }
        // Pre-fills the box with the text from the arguments.
        searchView.setSearchText(this.searchContent);
        // setListener dereferences the adapter, so setView must run before it.
        this.searchAdapter = new ImSearchAdapter();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(this.mActivity));
        recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        ImSearchAdapter imSearchAdapter = this.searchAdapter;
        if (imSearchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
        }
        recyclerView.setAdapter((RecyclerView.Adapter) imSearchAdapter);
        // Runs after the adapter is attached.
        loadInitialSearch();
        searchView = this.searchView;
        if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
        }
        // The back button is hidden only for type 1 outside RoomActivity; every other type, or any
        // type inside RoomActivity, shows it.
        boolean z = this.searchType != 1 || Intrinsics.areEqual(this.mActivity.getClass().getSimpleName(), "RoomActivity");
        searchView.setBackBtnVisibility(z);
    }

    private final void loadInitialSearch() {
        // Type 1 never searches on open and waits for the user to submit text.
        if (this.searchType != 1) {
            ((SearchResultPresenter) getPresenter()).search(this.searchType, this.searchContent);
        }
    }

    @Override
    public void setListener() {
        ImSearchAdapter imSearchAdapter = this.searchAdapter;
        if (imSearchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
        }
        imSearchAdapter.setFollowListener((ImSearchAdapter.OnFollowClickListener) new NoOpItemClickListener());
        imSearchAdapter = this.searchAdapter;
        if (imSearchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
        }
        imSearchAdapter.setMoreListener((ImSearchAdapter.OnMoreClickListener) new ImSearchAdapter.OnMoreClickListener() {
            @Override
            public void onMore(int type) {
                // Inside a room the result page is handed over by event instead of a fragment transaction
                if (Intrinsics.areEqual(ImSearchResultFragment.this.mActivity.getClass().getSimpleName(), "RoomActivity")) {
                    // The clicked header's type is 2, 3 or 4, never 1, so the new page starts
                    // searching at once with the current text.
                    CoreEvents.post(new MessageWrappers.FragmentHolder((Fragment) ImSearchResultFragment.factory.newInstance(type,
                            ImSearchResultFragment.this.searchContent)));
                } else {
                    ImSearchResultFragment.this.extraTransaction().setCustomAnimations(0, 0)
                            .start((me.yokeyword.fragmentation.ISupportFragment) ImSearchResultFragment.factory.newInstance(type,
                            ImSearchResultFragment.this.searchContent));
                }
            }
        });
    }

    @Override
    public void showSearchResults(List<RoomMessages2.SearchPage> searchResultList) {
        Intrinsics.checkParameterIsNotNull(searchResultList, "searchResultList");
        // Mixed list: SearchSection headers, RoomMessages2.Friend rows and SearchDivider items, in
        // page order.
        List arrayList = new ArrayList();
        int size = searchResultList.size();
        int i = 0;
        while (i < size) {
            RoomMessages2.SearchPage searchPage = (RoomMessages2.SearchPage) searchResultList.get(i);
            SearchSection createSectionHeader = createSectionHeader(searchPage.searchType, searchPage.hasMore);
            RoomMessages2.Friend[] friendArr = searchPage.friendList;
            Intrinsics.checkExpressionValueIsNotNull(friendArr, "friend.friendList");
            if (friendArr.length == 0) {
                i++;
                continue;
            }
            // Dividers go between non-empty pages only. Three such pages give header/rows,
            // divider, header/rows, divider, header/rows.
            if (!arrayList.isEmpty()) {
                arrayList.add(new SearchDivider());
            }
            arrayList.add(createSectionHeader);
            for (RoomMessages2.Friend friend : searchPage.friendList) {
                Intrinsics.checkExpressionValueIsNotNull(friend, "f");
                arrayList.add(friend);
            }
            i++;
        }
        // Returns before setItems, so the adapter keeps its previous items behind the empty view.
        if (arrayList.isEmpty()) {
            RelativeLayout relativeLayout = this.emptyView;
            if (relativeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyView");
            }
            relativeLayout.setVisibility(0);
            return;
        }
        RelativeLayout relativeLayout2 = this.emptyView;
        if (relativeLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyView");
        }
        relativeLayout2.setVisibility(8);
        ImSearchAdapter imSearchAdapter = this.searchAdapter;
        if (imSearchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
        }
        imSearchAdapter.setItems(arrayList);
    }

    /**
     * Maps types 2, 3 and 4 to the friend, follow and fans titles. Any other type gets a default
     * section with type 0, an empty title and hasMore false.
     */
    private final SearchSection createSectionHeader(int i, boolean z) {
        switch (i) {
            case 2:
                SearchSection searchSection = new SearchSection();
                searchSection.setType(2);
                String string = getString(R.string.im_friend);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.im_friend)");
                searchSection.setTitle(string);
                searchSection.setHasMore(z);
                return searchSection;
            case 3:
                SearchSection searchSection2 = new SearchSection();
                searchSection2.setType(3);
                String string2 = getString(R.string.im_follow);
                Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.im_follow)");
                searchSection2.setTitle(string2);
                searchSection2.setHasMore(z);
                return searchSection2;
            case 4:
                SearchSection searchSection3 = new SearchSection();
                searchSection3.setType(4);
                String string3 = getString(R.string.im_fans);
                Intrinsics.checkExpressionValueIsNotNull(string3, "getString(R.string.im_fans)");
                searchSection3.setTitle(string3);
                searchSection3.setHasMore(z);
                return searchSection3;
            default:
                return new SearchSection();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns null while the fragment has no view. A null lookup result is stored too, but a
     * stored null is looked up again on the next call.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is gone so views from the destroyed hierarchy are never returned.
        _$_clearFindViewByIdCache();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Without content the page opens with an empty search text.
         */
        public final ImSearchResultFragment newInstance(int searchType) {
            ImSearchResultFragment fragment = new ImSearchResultFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("search_type", searchType);
            fragment.setArguments(bundle);
            return fragment;
        }

        public final ImSearchResultFragment newInstance(int searchType, String searchContent) {
            Intrinsics.checkParameterIsNotNull(searchContent, "searchContent");
            ImSearchResultFragment fragment = new ImSearchResultFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("search_type", searchType);
            bundle.putString("search_content", searchContent);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
