/*
 * Wraps a HallCardDelegate in a RecyclerView adapter that can add one optional header row before
 * the delegate's rows and one optional footer row after them. Item count, view type and binding
 * decide per position whether a row is header, footer or delegate content, and lifecycle callbacks
 * reach the delegate only for its own holders. The header and footer are single View instances
 * reused by every holder created for them; BaseTabFragment drives the footer through setFooter and
 * loads content through setData and appendData.
 */
package com.fenlario.module.hallpage.ui.home.tab.simple;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.card.HallCardDelegate;
import com.fenlario.module.hallpage.hallapi.api.HallBaseViewHolder;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the content rows and receives positions from this adapter unchanged.
     */
    private final HallCardDelegate wrappedAdapter;
    /**
     * Optional; while it is null, headerCount() is 0 and no header row exists.
     */
    private View header;
    private View footer;

    // View types reserved for the header and footer rows
    private final int headerViewType = 69905;
    private final int footerViewType = 69906;

    public final void setFooter( View footer) {
        boolean hadFooter = this.footer != null;
        this.footer = footer;
        // The item count already includes or excludes the new footer, so an added footer is the
        // last row and a removed one was at the index just past the end.
        if (!hadFooter && footer != null) {
            this.notifyItemInserted(this.getItemCount() - 1);
        } else if (hadFooter && footer == null) {
            this.notifyItemRemoved(this.getItemCount());
        } else {
            // Replacing one footer with another rebinds the last row; for example, 10 data rows
            // plus a footer notify item 10 as changed.
            this.notifyItemChanged(this.getItemCount() - 1);
        }
    }

    /**
     * The header comes first and the footer last; every other row uses the delegate's type. For
     * example, 10 delegate rows plus a footer give 11 rows, and position 10 gets footerViewType.
     */
    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ?
                this.headerViewType
                : (isFooterPosition(position) ?
                this.footerViewType
                : this.wrappedAdapter.getItemViewType(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent,
                                            int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.ViewHolder holder;
        if (viewType == this.headerViewType) {
            // Every holder reuses the same header or footer View, so it is first removed from any
            // old parent; ViewGroup throws IllegalStateException when adding a View that still has
            // a parent.
            this.detachFromParent(this.header);
            // With no header or footer set, an empty placeholder View is used so the holder is
            // never built on null.
            holder = (RecyclerView.ViewHolder) (new HeaderViewHolder(this.header == null ? (View) (new View(parent.getContext())) : this.header));
        } else if (viewType == this.footerViewType) {
            this.detachFromParent(this.footer);
            holder = (RecyclerView.ViewHolder) (new FooterViewHolder(this.footer == null ? (View) (new View(parent.getContext())) : this.footer));
        } else {
            RecyclerView.ViewHolder wrappedHolder = this.wrappedAdapter.onCreateViewHolder(parent, viewType);
            Intrinsics.checkExpressionValueIsNotNull(wrappedHolder, "wrappedAdapter.onCreateV\u2026wHolder(parent, viewType)");
            holder = wrappedHolder;
        }

        return holder;
    }

    private final void detachFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }

    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Header and footer rows have nothing to bind; content rows are bound by the delegate,
        // which takes its HallBaseViewHolder type.
        if (!this.isHeaderPosition(position) && !this.isFooterPosition(position)) {
            this.wrappedAdapter.onBindViewHolder((HallBaseViewHolder) holder, position);
        }

    }

    @Override
    public int getItemCount() {
        return this.wrappedAdapter.getItemCount() + this.headerCount() + this.footerCount();
    }

    private final boolean isHeaderPosition(int position) {
        return position < this.headerCount();
    }

    private final boolean isFooterPosition(int position) {
        // Counts from the end. With a footer, only the last position matches (count minus position
        // is 1); without one, count minus position is at least 1, never 0 or less, so no position
        // matches.
        return getItemCount() - position <= this.footerCount();
    }

    private final int headerCount() {
        return this.header == null ? 0 : 1;
    }

    private final int footerCount() {
        return this.footer == null ? 0 : 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        this.wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        this.wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * After the delegate replaces its data the whole list is invalidated, because the header and
     * footer positions shift with the content count.
     */
    public final void setData( List<HallModBean> data) throws IllegalAccessException, InstantiationException {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.wrappedAdapter.setData(data);
        notifyDataSetChanged();
    }

    public final void appendData( List<HallModBean> data)
            throws IllegalAccessException, InstantiationException {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.wrappedAdapter.appendData(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // Payload binding follows the same split; header and footer rows fall back to the base
        // implementation.
        if (!this.isHeaderPosition(position) && !this.isFooterPosition(position)) {
            this.wrappedAdapter.onBindViewHolder(holder, position, payloads);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }

    }

    @Override
    public boolean onFailedToRecycleView( RecyclerView.ViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Header and footer holders get the default behaviour; any other holder is left to the
        // delegate to decide.
        return !(holder instanceof HeaderViewHolder) && !(holder instanceof FooterViewHolder) ? this.wrappedAdapter.onFailedToRecycleView(holder) : super.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow( RecyclerView.ViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Attach, detach and recycle callbacks reach the delegate only for its own holders, so it
        // never receives the header or footer holders this adapter created.
        if (!(holder instanceof HeaderViewHolder) && !(holder instanceof FooterViewHolder)) {
            this.wrappedAdapter.onViewAttachedToWindow(holder);
        } else {
            super.onViewAttachedToWindow(holder);
        }

    }

    @Override
    public void onViewDetachedFromWindow( RecyclerView.ViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (!(holder instanceof HeaderViewHolder) && !(holder instanceof FooterViewHolder)) {
            this.wrappedAdapter.onViewDetachedFromWindow(holder);
        } else {
            super.onViewDetachedFromWindow(holder);
        }

    }

    @Override
    public void onViewRecycled( RecyclerView.ViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (!(holder instanceof HeaderViewHolder) && !(holder instanceof FooterViewHolder)) {
            this.wrappedAdapter.onViewRecycled(holder);
        } else {
            super.onViewRecycled(holder);
        }

    }

    public HeaderFooterAdapter(
             HallCardDelegate wrappedAdapter) {
        super();
        // Requires a non-null delegate; the header and footer start out empty.
        Intrinsics.checkParameterIsNotNull(wrappedAdapter, "wrappedAdapter");
        this.wrappedAdapter = wrappedAdapter;
    }

    private final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder( View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    private final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder( View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
