/*
 * Fragment-based bottom dialog that inflates its layout through a ViewHolder and lets the subclass
 * bind views before the root is returned. It also moves its window to the bottom edge.
 */
package com.telbenia.app.widgets.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BottomInflateDialog<T extends BottomInflateDialog<T>> extends BaseDialogFragment<T> implements DialogLayoutProvider {


    @Override
    protected Object createContentView(LayoutInflater inflater, ViewGroup container) {
        return createContentView2(inflater, container);
    }

    protected View createContentView2(LayoutInflater inflater, ViewGroup container) {
        // Inflates against container to get layout params without attaching to it; bindView runs
        // before the root is returned, so the views are filled in first.
        holder = new ViewHolder(getActivity(), container, getLayoutId());
        bindView(holder);
        return holder.getRootView();
    }

    @Override
    protected void onConfigureWindow(Window window, WindowManager.LayoutParams params) {
        params.gravity = Gravity.BOTTOM;
    }
}
