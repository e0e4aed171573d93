/*
 * Backs a RecyclerView with a list of TMessage items that all share one layout resource.
 * onCreateViewHolder inflates that layout into a BaseViewHolder2. onBindViewHolder passes the
 * holder and the message at its position to the subclass's convert. Adding messages changes the
 * list and then calls notifyDataSetChanged, which rebinds every visible row.
 */
package com.telbenia.app.widgets.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.im.bean.TMessage;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 专门用来处理消息的适配器基类
 */

public abstract class BaseMessageAdapter extends RecyclerView.Adapter {

    private final Context context;

    private final int layoutRes;

    private final ArrayList<TMessage> messages;

    public BaseMessageAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.messages = new ArrayList<TMessage>();
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for holders made by createItemViewHolder; an override that returns
        // another holder type would fail here.
        bindItem((BaseViewHolder2) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 创建指定的ViewHolder
     * @param parent parent容器
     * @param viewType 视图类别
     * @return 创建好指定布局的ViewHolder
     */
    public BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new BaseViewHolder2(context, itemView);
    }

    public void bindItem(BaseViewHolder2 holder, int position) {
        convert(holder, messages.get(position), position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    public final ArrayList<TMessage> getMessages() {
        // Returns the adapter's own list, so edits made through it show up only after a notify
        // call.
        return messages;
    }

    /**
     * 追加消息
     */
    public final void addMessages(List<? extends TMessage> messages) {
        // Fails fast with the name dataList when given null, before the list is touched.
        Intrinsics.checkParameterIsNotNull(messages, "dataList");
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    /**
     * 添加单条在消息列表顶部
     */
    public final void prependMessage(TMessage msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // Inserting at index 0 shifts every existing position up by one.
        this.messages.add(0, msg);
        notifyDataSetChanged();
    }

    public abstract void convert(BaseViewHolder2 helper, TMessage msg, int position);
}
