/*
 * A FrameLayout that takes the place of a target view in its parent and switches between that view
 * and an empty view. attach moves the target inside the wrapper. The empty view is either a layout
 * set by setEmptyResource or a centred TextView that setEmptyText or showEmpty creates on demand.
 * showEmpty and showContent flip the visibility of the two views, and the other show and hide
 * methods forward to them.
 */
package com.telbenia.app.widgets.animation2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps a list view in place and switches between the list (content) and an empty state.
 */
public class ListStateView extends FrameLayout {

    private View contentView;
    private View emptyView;
    private TextView emptyText;

    public ListStateView(Context context) {
        super(context);
    }

    /** Puts a ListStateView where target stands in its parent, with target inside it. */
    public static ListStateView attach(View target) {
        ListStateView stateView = new ListStateView(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            // Using the same index and layout params keeps the wrapper in the target's place and
            // size in the parent; the target must leave its old parent before it can be added to
            // the wrapper.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(stateView, index, params);
        }
        stateView.contentView = target;
        stateView.addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void setEmptyResource(int layoutId) {
        if (emptyView != null) {
            removeView(emptyView);
        }
        // Inflated against this layout but not attached here, so the layout's params are built for
        // a FrameLayout; the view starts hidden until showEmpty.
        emptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        emptyView.setVisibility(GONE);
        addView(emptyView);
    }

    public void setEmptyText(CharSequence text) {
        // The text view is created only when no empty view exists, so after setEmptyResource the
        // text has nowhere to go unless a text view was made earlier.
        if (emptyView == null) {
            emptyText = new TextView(getContext());
            emptyText.setGravity(Gravity.CENTER);
            emptyView = emptyText;
            emptyView.setVisibility(GONE);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (emptyText != null) {
            emptyText.setText(text);
        }
    }

    public void showEmpty() {
        // Makes sure an empty view exists so the next line cannot hit null; the default is a blank
        // text view.
        if (emptyView == null) {
            setEmptyText("");
        }
        emptyView.setVisibility(VISIBLE);
        // contentView is null only for a wrapper that was not built by attach.
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }
    }

    public void showEmptyState() {
        showEmpty();
    }

    public void showContent() {
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(VISIBLE);
        }
    }

    public void hideLoading() {
        showContent();
    }
}
