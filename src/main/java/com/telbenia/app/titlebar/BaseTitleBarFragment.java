/*
 * Serves as a base fragment that stacks a title bar and a subclass-supplied content layout inside
 * the llContent LinearLayout of a shared fragment layout. In onActivityCreated the title bar view
 * is added first and the content view second, so the bar always comes before the content. Tapping
 * the content hides the soft keyboard. The title bar's back button calls onBack, which by default
 * finishes the host activity. Lookups of view ids go through a per-fragment cache that
 * onDestroyView clears.
 */
package com.telbenia.app.titlebar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.telbenia.app.R;
import com.telbenia.app.utils.SoftInputHelper;

import java.util.HashMap;

import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

public abstract class BaseTitleBarFragment<V, P extends BasePresenter<V>> extends MVPCacheFragment<V, P> implements OnBackClickListener {
    /**
     * Maps view id to View. A null entry counts as a miss, so ids that were not found are looked
     * up again on the next call.
     */
    private HashMap _$_findViewCache;
    private TitleBar titleBar;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is destroyed, this returns null without caching
            // anything.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Subclasses return their content layout id. Null or any value not above zero means no content
     * view is added.
     */
    public abstract Integer getContentLayoutRes();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_base_title_bar;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        int layoutRes;
        super.onActivityCreated(bundle);
        // Subclasses may override createTitleBar to return null, and in that case no bar is added.
        TitleBar createdBar = createTitleBar();
        View barView = createdBar != null ? createdBar.asView() : null;
        if (barView != null) {
            ((LinearLayout) _$_findCachedViewById(R.id.llContent)).addView(barView);
        }
        Integer contentLayoutRes = getContentLayoutRes();
        if (contentLayoutRes != null) {
            layoutRes = contentLayoutRes.intValue();
        } else {
            layoutRes = 0;
        }
        if (layoutRes > 0) {
            // The view is inflated without a parent, and the MATCH_PARENT parameters are supplied
            // when it is added to llContent below.
            View contentView = LayoutInflater.from(getActivity()).inflate(layoutRes, null, false);
            if (contentView != null) {
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        if (getActivity() != null) {
                            FragmentActivity activity = getActivity();
                            if (activity == null) {
                                throw new NullPointerException();
                            }
                            SoftInputHelper.Companion.hideKeyboard(contentView, activity);
                        }
                    }
                });
            }
            ((LinearLayout) _$_findCachedViewById(R.id.llContent)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Returns null while the fragment is detached. Otherwise it stores the bar in titleBar, which
     * setTitle relies on, and registers this fragment as the back listener.
     */
    public TitleBar createTitleBar() {
        if (getActivity() == null) {
            return null;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }
        this.titleBar = new TitleBarView(activity);
        if (this.titleBar != null) {
            this.titleBar.setOnBackBtnClickListener(this);
        }
        return this.titleBar;
    }

    /**
     * Calls made before createTitleBar has run, or with a null title, are ignored.
     */
    public final void setTitle(String title) {
        if (!(title == null || this.titleBar == null)) {
            this.titleBar.setTitleText(title);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so clearing them stops lookups from
        // returning stale views after the view is recreated.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
