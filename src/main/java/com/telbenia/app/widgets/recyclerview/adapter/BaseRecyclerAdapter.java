/*
 * A generic adapter base that keeps its items in an ArrayList created lazily on first use. View
 * creation is left to subclasses, which must return BaseViewHolder2 because binding casts to it.
 * Binding looks up the item by position and hands it to onBindItem. The add, replace and clear
 * methods change the list and then notify RecyclerView.
 */
package com.telbenia.app.widgets.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView的Adapter基类，简化处理同类多个item的一些逻辑，不支持多类型的item岗位displayType进行分类
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    /**
     * The shared DataListFactory builds a fresh empty list for each adapter on its first getData
     * call.
     */
    private final Lazy dataDelegate = LazyKt.lazy(DataListFactory.INSTANCE);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder2) holder, position);
    }

    @Override
    public int getItemCount() {

        return getData().size();
    }

    /**
     * 获取item数据
     */
    public final T getItem(int position) {
        return getData().get(position);
    }

    /**
     * 清除数据，相当于重置适配器
     */
    public final void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * 重置数据列表内容状态
     */
    public final void replaceData(List<? extends T> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        getData().clear();
        getData().addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 往列表追加数据
     */
    public final void addData(List<? extends T> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // An empty list returns early, so no zero-length insert is reported.
        if (list.isEmpty()) {
            return;
        }
        // The size is taken before addAll so the range starts at the first new item: 5 items plus
        // 3 gives notifyItemRangeInserted(5, 3).
        int count = getData().size();
        getData().addAll(list);
        notifyItemRangeInserted(count, list.size());
    }

    /**
     * 添加一条数据
     */
    public final void addItem(T data) {
        int position = getData().size();
        getData().add(data);
        notifyItemRangeInserted(position, 1);
    }

    /**
     * 绑定数据，用于设置ViewHolder的内部控件的数据显示。每个需要使用到item中的组件都需要绑定这个方法
     */
    public void bindItem(BaseViewHolder2 viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        onBindItem(viewHolder, getData().get(position), position);
    }

    public abstract void onBindItem(BaseViewHolder2 viewHolder, T data, int position);

    /**
     * 获取数据集合
     */
    protected final ArrayList<T> getData() {
        return (ArrayList<T>) dataDelegate.getValue();
    }

}
