package com.telbenia.app.titlebar;

import android.content.Context;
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

/**
 * Fragment with a fixed layout whose llContent container holds an optional title bar followed by
 * the subclass's content layout. Back defaults to finishing the host activity.
 */
public abstract class BaseTitleBarFragment<V, P extends BasePresenter<V>> extends MVPCacheFragment<V, P> implements OnBackClickListener {
    private HashMap _$_findViewCache;
    private TitleBar titleBar;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null while the fragment has no view. A lookup that finds nothing stores null, so the
     * next call searches again.
     */
    @Override
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i2);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            this._$_findViewCache.put(i2, view);
        }
        return view;
    }

    /**
     * Null or a non-positive id means no content layout is inflated.
     */
    public abstract Integer getContentLayoutRes();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_base_title_bar;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        int i2;
        super.onActivityCreated(bundle);
        // The title bar is added before the content so it comes first in llContent.
        TitleBar createTitleBar = createTitleBar();
        View asView = createTitleBar != null ? createTitleBar.asView() : null;
        if (asView != null) {
            ((LinearLayout) _$_findCachedViewById(R.id.llContent)).addView(asView);
        }
        Integer contentLayoutRes = getContentLayoutRes();
        if (contentLayoutRes != null) {
            i2 = contentLayoutRes.intValue();
        } else {
            i2 = 0;
        }
        if (i2 > 0) {
            // Inflated without a parent, so layout params are supplied explicitly when it is added
            // below.
            View inflate = LayoutInflater.from((Context) getActivity()).inflate(i2, null, false);
            if (inflate != null) {
                // Tapping the content background hides the soft keyboard.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        if (getActivity() != null) {
                            FragmentActivity activity = getActivity();
                            if (activity == null) {
                                throw new NullPointerException();
                            }
                            SoftInputHelper.Companion.hideKeyboard(inflate, (Context) activity);
                        }
                    }
                });
            }
            ((LinearLayout) _$_findCachedViewById(R.id.llContent)).addView(inflate, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    /**
     * Returns null when the fragment is not attached. setTitle only updates the bar stored here;
     * titleBar is private, so an override that returns a different bar leaves setTitle with
     * nothing to update.
     */
    public TitleBar createTitleBar() {
        if (getActivity() == null) {
            return null;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }
        this.titleBar = new TitleBarView((Context) activity);
        TitleBar titleBar2 = this.titleBar;
        if (titleBar2 != null) {
            titleBar2.setOnBackBtnClickListener(this);
        }
        return this.titleBar;
    }

    /**
     * Null titles are ignored, as are calls made before onActivityCreated has created the bar.
     */
    public final void setTitle(String str) {
        TitleBar titleBar2;
        if (!(str == null || (titleBar2 = this.titleBar) == null)) {
            titleBar2.setTitleText(str);
        }
    }

    /**
     * Views are gone after this point, so cached references would point at the old hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Default back action; subclasses override it to stay on screen.
     */
    @Override
    public void onBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
