package com.telbenia.app.widgets.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Inflates one layout and caches its child views by id; the layout is never inflated again.
 */
public class ViewHolder {

    private final SparseArray<View> views;

    private final Context context;

    private View rootView;


    /**
     * With no parent, layout params declared on the layout root are ignored.
     */
    public ViewHolder(Context context,int layoutId) {

        this.context = context;
        views = new SparseArray<>();
        rootView = View.inflate(this.context, layoutId, null);
    }

    public ViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.context = context;
        views = new SparseArray<>();
        // The parent only supplies layout params; attachToRoot false leaves attaching to the
        // caller.
        rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
    }


    /**
     * Gets a view by its ID.
     * If the view is already cached by this ViewHolder, a reference to the View is returned.
     * Otherwise, it is searched through the tree of contained views.
     */
    public <T extends View> T getView(int viewId) {
        return findViewCached(viewId);
    }

    /**
     * Sets a View's background.
     *
     * @param viewId The id of the view whose background is to be set.
     * @param background The background drawable.
     */
    @TargetApi(16)
    public ViewHolder setBackground2(int viewId, Drawable background) {
        // View.setBackground exists only from API 16, and the annotation does not guard older
        // devices.
        View view = findViewCached(viewId);
        view.setBackground(background);
        return this;
    }

    /**
     * Sets a View's background by resourceId.
     *
     * @param viewId The id of the view whose background is to be set.
     * @param backgroundResId The resource id of a background.
     */
    public ViewHolder setBackgroundRes(int viewId, int backgroundResId) {
        View view = findViewCached(viewId);
        view.setBackgroundResource(backgroundResId);
        return this;
    }

    /**
     * Sets the text of a TextView.
     *
     * @param viewId The view id.
     * @param text   The text to put in the text view.
     * @return The ViewHolder for chaining.
     */
    public ViewHolder setText3(int viewId, CharSequence text) {
        // Throws ClassCastException when the id is not a TextView.
        TextView view = findViewCached(viewId);
        view.setText(text);
        return this;
    }

    /**
     * Sets the text color of a TextView
     *
     * @param viewId The view id.
     * @param textColor The text color.
     * @return The ViewHolder for chaining.
     */
    public ViewHolder setTextColor2(int viewId, int textColor) {
        TextView view = findViewCached(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Sets the visibility of a view
     * @param viewId The view id.
     * @param visibility One of {@link View#VISIBLE}, {@link View#INVISIBLE}, or {@link View#GONE}.
     * @return The ViewHolder for chaining.
     */
    public ViewHolder setVisibility2(int viewId, int visibility) {
        View view = findViewCached(viewId);
        view.setVisibility(visibility);
        return this;
    }


    /**
     * Sets the click listener of a view
     *
     * @param viewId The view id.
     * @return The ViewHolder for chaining.
     */
    public ViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        View view = findViewCached(viewId);
        view.setOnClickListener(listener);
        return this;
    }


    /**
     * Returns the inflated root view.
     *
     * @return The root view.
     */
    public View getRootView() {
        return rootView;
    }


    protected <T extends View> T findViewCached(int viewId) {
        // Keyed by view id. A stored null reads as a miss, and an id absent from the layout
        // returns null, so the setters above throw NullPointerException.
        View cachedView = views.get(viewId);
        if (cachedView == null) {
            cachedView = rootView.findViewById(viewId);
            views.put(viewId, cachedView);
        }
        // Unchecked cast; a wrong type fails only at the caller's assignment.
        return (T) cachedView;
    }

}
