/*
 * Fragment that shows the calling-card decoration header layout. It keeps a view cache tied to its
 * root view, which returns null before the view exists and is cleared in onDestroyView.
 * onActivityCreated only defers to the base class.
 */
package com.telbenia.app.user.ui.decorate.callingcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telbenia.app.modules.user.R;
import com.dalvenix.core.ui.baseview.BaseFragmentation;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CallingCardHeaderFragment extends BaseFragmentation {
    private HashMap _$_findViewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // With a null parent, the layout params on the root element are not built against the
        // container, and attaching the view is left to the fragment framework.
        return inflater.inflate(R.layout.fragment_calling_card_decorator_header, (ViewGroup)null, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view;
        if ((view = (View)this._$_findViewCache.get(viewId)) == null) {
            View root = this.getView();
            // Before onCreateView has returned, or after the view is gone, lookups yield null and
            // nothing is stored.
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super makes the next view's lookups start fresh rather than return views
        // from the destroyed layout.
        this._$_clearFindViewByIdCache();
    }
}
