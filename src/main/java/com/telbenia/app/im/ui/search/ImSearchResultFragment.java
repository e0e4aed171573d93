/*
 * Runs one search screen for instant-messaging contacts. initBefore reads the search type and
 * initial text from the fragment arguments and passes the type to SearchResultPresenter. setView
 * wires the SearchView to the presenter, attaches an ImSearchAdapter and may start a search at
 * once. When results arrive, showSearchResults flattens them into one list of section headers,
 * dividers and friend rows. Tapping "more" on a section opens a new instance of this fragment for
 * that section's type, carrying the current query text. setListener uses the adapter that setView
 * creates, so setView has to run first.
 */
package com.telbenia.app.im.ui.search;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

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

public final class ImSearchResultFragment extends MVPCacheFragment implements SearchResultView {
    /**
     * Lookup cache from Integer view id to View. _$_findCachedViewById creates it on first use,
     * and onDestroyView clears it.
     */
    private HashMap _$_findViewCache;
    /**
     * Comes from the "search_type" argument and stays 0 when no arguments are set. It chooses
     * whether setView searches at once, whether the back button shows, and which result events the
     * presenter passes on.
     */
    private int searchType;

    /**
     * Created in setView and null before that, so setListener and showSearchResults depend on
     * setView having run.
     */
    public ImSearchAdapter searchAdapter;
    /**
     * Holds the latest query text, first from the "search_content" argument and then from every
     * submitted search, so that "more" pages open with the same query.
     */
    private String searchContent = "";

    /**
     * These three fields are filled by ButterKnife.bind in findView through
     * ImSearchResultFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;

    @BindView(R.id.im_search_recyclerview)
    public RecyclerView recyclerView;

    @BindView(R.id.im_search_view)
    public SearchView searchView;
    /**
     * Shared builder that creates instances with their argument Bundle filled in.
     */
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
        return createSearchPresenter();
    }

    protected SearchResultPresenter createSearchPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    public void initBefore() {
        // Without arguments, searchType stays 0 and searchContent keeps its initial value.
        // getString with a default falls back to that default when the key is missing, which is
        // what happens with the one-argument newInstance.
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
            String content = arguments.getString("search_content", "");
            Intrinsics.checkExpressionValueIsNotNull(content, "arguments!!.getString(ARG_SEARCH_CONTENT, \"\")");
            this.searchContent = content;
        }
        ((SearchResultPresenter) getPresenter()).setSearchType(this.searchType);
    }

    @Override
    public void findView() {
        // Needs mContentView to be inflated already. A missing or wrongly typed view throws from
        // the binding constructor.
        ButterKnife.bind(this, this.mContentView);
    }

    @Override
    public void setView() {
        // Each of these checks throws UninitializedPropertyAccessException if the field is still
        // null, for example when findView has not run or unbind has cleared the field.
        if (this.searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
        }
        RoomActivityUtil.setRoomBackground(this.mActivity, this.searchView);
        if (this.searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
        }
        // A submitted query searches with this fragment's fixed type. The text is stored
        // afterwards, so a "more" tap then carries the newest query.
        this.searchView.setOnSearchClickListener(new SearchView.OnSearchListener() {
            @Override
            public final void onSearch(String content) {
                SearchResultPresenter presenter = (SearchResultPresenter) ImSearchResultFragment.this.getPresenter();
                int type = ImSearchResultFragment.this.searchType;
                Intrinsics.checkExpressionValueIsNotNull(content, "content");
                presenter.search(type, content);
                ImSearchResultFragment.this.searchContent = content;
            }
        });
        if (this.searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
        }
        this.searchView.setOnCancelClickListener(new SearchView.OnCancelListener() {
            @Override
            public final void onCancel() {
                RoomActivityUtil.handleBackPressed(ImSearchResultFragment.this.mActivity);
            }
        });
        if (this.searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
        }
        // Fills the box with the argument text, which loadInitialSearch also uses below.
        this.searchView.setSearchText(this.searchContent);
        this.searchAdapter = new ImSearchAdapter();
        if (this.recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        if (this.recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        if (this.searchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
        }
        this.recyclerView.setAdapter(this.searchAdapter);
        // Runs only after the adapter is attached. Otherwise a fast result could reach
        // showSearchResults while searchAdapter is still null.
        loadInitialSearch();
        if (this.searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
        }
        // The button shows for every type except 1. For type 1 it shows only when the host
        // activity's simple class name is exactly "RoomActivity", so type 1 inside any other
        // activity hides it.
        boolean showBack = this.searchType != 1 || Intrinsics.areEqual(this.mActivity.getClass().getSimpleName(), "RoomActivity");
        this.searchView.setBackBtnVisibility(showBack);
    }

    /**
     * Type 1 opens without searching and waits for the user to submit. Every other type searches
     * at once with the argument text.
     */
    private final void loadInitialSearch() {
        if (this.searchType != 1) {
            ((SearchResultPresenter) getPresenter()).search(this.searchType, this.searchContent);
        }
    }

    @Override
    public void setListener() {
        if (this.searchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
        }
        // Taps on follow buttons in the results do nothing.
        this.searchAdapter.setFollowListener(new NoOpItemClickListener());
        if (this.searchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
        }
        // The type passed in is the tapped section's type, for example 3 for the section titled
        // with im_follow, and it becomes the new fragment's search_type.
        this.searchAdapter.setMoreListener(new ImSearchAdapter.OnMoreClickListener() {
            @Override
            public void onMore(int type) {
                // Inside a room the result page is handed over by event instead of a fragment transaction
                if (Intrinsics.areEqual(ImSearchResultFragment.this.mActivity.getClass().getSimpleName(), "RoomActivity")) {
                    CoreEvents.post(new MessageWrappers.FragmentHolder(ImSearchResultFragment.factory.newInstance(type,
                            ImSearchResultFragment.this.searchContent)));
                } else {
                    // Starts the new page from this fragment with 0 for both custom animations.
                    ImSearchResultFragment.this.extraTransaction().setCustomAnimations(0, 0)
                            .start(ImSearchResultFragment.factory.newInstance(type,
                            ImSearchResultFragment.this.searchContent));
                }
            }
        });
    }

    @Override
    public void showSearchResults(List<RoomMessages2.SearchPage> searchResultList) {
        Intrinsics.checkParameterIsNotNull(searchResultList, "searchResultList");
        // Holds a mix of SearchDivider, SearchSection and RoomMessages2.Friend objects, so the
        // adapter has to handle all three kinds of item.
        List items = new ArrayList();
        int size = searchResultList.size();
        int i = 0;
        while (i < size) {
            RoomMessages2.SearchPage searchPage = searchResultList.get(i);
            // The header is built before the emptiness check, and it is thrown away for pages that
            // have no friends.
            SearchSection header = createSectionHeader(searchPage.searchType, searchPage.hasMore);
            Intrinsics.checkExpressionValueIsNotNull(searchPage.friendList, "friend.friendList");
            // An empty page adds nothing, neither header nor divider, so it never leaves a blank
            // section behind.
            if (searchPage.friendList.length == 0) {
                i++;
                continue;
            }
            // Dividers go between non-empty pages only. Three such pages give header/rows,
            // divider, header/rows, divider, header/rows.
            if (!items.isEmpty()) {
                items.add(new SearchDivider());
            }
            items.add(header);
            for (RoomMessages2.Friend friend : searchPage.friendList) {
                Intrinsics.checkExpressionValueIsNotNull(friend, "f");
                items.add(friend);
            }
            i++;
        }
        // Runs when every page is empty or the list has none. The empty view is shown and setItems
        // is not called.
        if (items.isEmpty()) {
            if (this.emptyView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyView");
            }
            this.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (this.emptyView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyView");
        }
        // At least one row exists here, so the empty view is hidden before the adapter gets the
        // new list.
        this.emptyView.setVisibility(View.GONE);
        if (this.searchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
        }
        this.searchAdapter.setItems(items);
    }

    /**
     * Types 2, 3 and 4 give a section with the same type, the im_friend, im_follow or im_fans
     * title, and the hasMore flag. Any other type gives a default section with type 0, no hasMore
     * and the initial title, so for example type 5 loses its hasMore flag.
     */
    private final SearchSection createSectionHeader(int type, boolean hasMore) {
        switch (type) {
            case 2:
                SearchSection friendSection = new SearchSection();
                friendSection.setType(2);
                String friendTitle = getString(R.string.im_friend);
                Intrinsics.checkExpressionValueIsNotNull(friendTitle, "getString(R.string.im_friend)");
                friendSection.setTitle(friendTitle);
                friendSection.setHasMore(hasMore);
                return friendSection;
            case 3:
                SearchSection followSection = new SearchSection();
                followSection.setType(3);
                String followTitle = getString(R.string.im_follow);
                Intrinsics.checkExpressionValueIsNotNull(followTitle, "getString(R.string.im_follow)");
                followSection.setTitle(followTitle);
                followSection.setHasMore(hasMore);
                return followSection;
            case 4:
                SearchSection fansSection = new SearchSection();
                fansSection.setType(4);
                String fansTitle = getString(R.string.im_fans);
                Intrinsics.checkExpressionValueIsNotNull(fansTitle, "getString(R.string.im_fans)");
                fansSection.setTitle(fansTitle);
                fansSection.setHasMore(hasMore);
                return fansSection;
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
     * A miss looks up the id in the fragment's root view and stores the result. A stored null is
     * looked up again on the next call. With no root view it returns null and caches nothing.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops the cache from handing out views of the old
        // layout.
        _$_clearFindViewByIdCache();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker argument is ignored. The only shown caller is the static factory field, which
         * passes null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Sets only the type. initBefore then falls back to the default content text.
         */
        public final ImSearchResultFragment newInstance(int searchType) {
            ImSearchResultFragment fragment = new ImSearchResultFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("search_type", searchType);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Used by the "more" handler. It throws if the content is null, so the argument always
         * carries a text.
         */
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
