/*
 * Base vlayout sub-adapter that shows a list of items in a linear layout and leaves each row's
 * view building and binding to a holder type. Holder creation first asks createCustomHolder, which
 * returns null unless overridden, and falls back to the abstract createDefaultHolder. Data arrives
 * either as a list through setItems or resetItems, or as a HallModBean through loadHallModel,
 * whose list replaces the items; each replacement triggers a full notifyDataSetChanged.
 */
package com.fenlario.module.hallpage.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalvenix.core.util.ThrottleHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHallAdapter<VH extends BaseHallViewHolder, T> extends DelegateAdapter.Adapter {
    /**
     * Owned list: incoming lists are copied into it, while getItems hands out this live list.
     */
    protected List<T> items = new ArrayList<>();
    protected int layoutId;
    protected ThrottleHelper util = new ThrottleHelper();
    protected Context context;
    protected HallModBean hallModel;
    public OnItemClickListener clickListener;
    private VH holder;

    public BaseHallAdapter(Context context) {
        this.context = context;
    }

    public BaseHallAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * 设置点击Item的点击事件
     *
     * @param listener
     */
    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    protected View inflateDefaultView() {
        // A null parent means the root view's layout_ attributes are dropped; inflateItemView
        // keeps them by passing the parent without attaching.
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        return view;
    }

    protected View inflateItemView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return view;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public void bindItem(final VH holder, final int position) {
        // The holder gets the whole list plus the position and picks its own item; the click
        // handler looks the item up only when clicked, using the position captured at this bind,
        // and the full notify in setItems rebinds every row.
        holder.bindData(items, position);
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(items.get(position));
                }
            });
        }
    }

    /**
     * Each call also stores the new holder in the holder field, so that field is the last holder
     * built.
     */
    public VH createItemHolder(ViewGroup parent, int viewType) {
        if (holder != null) {
            holder = null;
        }
        holder = (VH) createCustomHolder(parent);
        if (holder ==null){
            holder = (VH) createDefaultHolder();
        }
        return holder;
    }

    public BaseHallViewHolder createCustomHolder(ViewGroup parent) {
        return null;
    }

    public abstract BaseHallViewHolder createDefaultHolder();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH viewHolder = (VH) holder;
        bindItem(viewHolder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    public void setItems(List<T> lstData) {
        items.clear();
        items.addAll(lstData);
        notifyDataSetChanged();
    }

    /**
     * Same effect as setItems.
     */
    public void resetItems(List<T> lstData) {
        items.clear();
        items.addAll(lstData);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }


    public void setHallModel(HallModBean hallModel) {
        this.hallModel = hallModel;
    }

    public void loadHallModel(HallModBean hallModel) {
        this.hallModel = hallModel;
        // Unchecked cast: the model's list must hold elements of type T, otherwise a
        // ClassCastException appears later when a holder reads them.
        setItems((List<T>) hallModel.getList());
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T t);
    }
}
