/*
 * RecyclerView adapter that shows a name and URL per row and opens the tapped row's URL in the web
 * view screen through ARouter. Rows come from addItems, which appends to the single backing list.
 * onCreateViewHolder and onBindViewHolder delegate to createItemViewHolder and bindItem. The
 * holder keeps the two text views it finds once at creation, so binding does no lookups.
 */
package com.telbenia.app.user.ui.testh5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.login.bean.H5Info;
import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class H5InfoAdapter extends RecyclerView.Adapter {
    /**
     * Only grows: entries are appended by addItems and never removed, so its size is the row
     * count.
     */
    private final ArrayList<H5Info> items = new ArrayList<>();

    public static final class H5InfoViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final TextView nameView;
        private final TextView urlView;

        public H5InfoViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "item");
            this.itemView = view;
            this.nameView = this.itemView.findViewById(R.id.tv_name);
            this.urlView = this.itemView.findViewById(R.id.tv_url);
        }

        public final View getItemView() {
            return this.itemView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getUrlView() {
            return this.urlView;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder.
        bindItem((H5InfoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public final void addItems(List<H5Info> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Duplicates are kept; passing the same three items twice yields six rows, and the whole
        // list is redrawn.
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    public H5InfoViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_h5_unified_portal, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new H5InfoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(H5InfoViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        TextView nameView = holder.getNameView();
        Intrinsics.checkExpressionValueIsNotNull(nameView, "it.mTvName");
        nameView.setText(this.items.get(position).getName());
        TextView urlView = holder.getUrlView();
        Intrinsics.checkExpressionValueIsNotNull(urlView, "it.mTvUrl");
        urlView.setText(this.items.get(position).getUrl());
        // The listener is set again on each bind so a recycled row opens the URL of its new
        // position; the URL is read from items at click time.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", H5InfoAdapter.this.items.get(position).getUrl()).navigation();
            }
        });
    }
}
