/*
 * Shows either a RecyclerView driven by a vlayout DelegateAdapter or an empty-state layout, never
 * both. Callers fill the adapter from getAdapter() and switch with showContent or showEmpty; the
 * widget starts empty.
 */
package com.telbenia.app.user.ui.mewo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.app.modules.user.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public class ZoneItemWidget extends LinearLayout {

    private DelegateAdapter adapter;

    private MyRecyclerView recyclerView;

    private TextView emptyText;

    private ImageView emptyIcon;

    private View emptyLayout;

    public ZoneItemWidget(Context context) {
        // Both shorter constructors pass -1 as defStyleAttr to the three-argument one.
        this(context, null, -1);
    }

    public ZoneItemWidget(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public ZoneItemWidget(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Passing this as root with the two-argument inflate attaches the layout directly to this
        // widget.
        LayoutInflater.from(context).inflate(R.layout.user_zone_single, this);
        this.recyclerView = findViewById(R.id.rv_single_recycler_data);
        // With nested scrolling off and the layout manager refusing both scroll directions, the
        // list does not scroll itself.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        virtualLayoutManager.setCanScrollVertically(false);
        virtualLayoutManager.setCanScrollHorizontally(false);
        this.adapter = new DelegateAdapter(virtualLayoutManager, false);
        this.recyclerView.setLayoutManager(virtualLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.emptyText = findViewById(R.id.empty_view);
        this.emptyIcon = findViewById(R.id.empty_icon);
        this.emptyLayout = findViewById(R.id.ll_empty);
        // Starting empty means nothing shows until showContent is called.
        showEmpty();
    }

    public DelegateAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Both arguments are resource ids, for the empty-state text and icon.
     */
    public void setEmptyContent(int textRes, int iconRes) {
        this.emptyText.setText(textRes);
        this.emptyIcon.setImageResource(iconRes);
    }

    /**
     * Values of 0 or below are ignored and keep the current background, since 0 is not a valid
     * resource id.
     */
    public void setRecyclerBackground(int backgroundRes) {
        if (backgroundRes <= 0) {
            return;
        }
        this.recyclerView.setBackgroundResource(backgroundRes);
    }

    /**
     * The same pixel value is applied to all four sides of the list.
     */
    public void setRecyclerPadding(int padding) {
        this.recyclerView.setPadding(padding, padding, padding, padding);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden part takes no space.
     */
    public void showContent() {
        this.emptyLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        this.emptyLayout.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
    }
}
