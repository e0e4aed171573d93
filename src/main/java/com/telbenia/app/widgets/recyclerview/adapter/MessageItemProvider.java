package com.telbenia.app.widgets.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telbenia.telbenia.service.im.bean.TMessage;

/*
 * 消息item类别提供器：用指定布局创建ViewHolder并绑定消息数据，
 * 由 {@link #matches(TMessage, int)} 判断是否处理某条消息
 */
public abstract class MessageItemProvider {


    private final Context context;

    private final int layoutRes;

    public MessageItemProvider(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public final BaseViewHolder2 createViewHolder(ViewGroup parent) {
        // attachToRoot is false: parent supplies layout params and RecyclerView adds the view
        // itself.
        View itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new BaseViewHolder2(context, itemView);
    }

    public abstract void convert(BaseViewHolder2 helper, TMessage msg, int position);

    /**
     * @param item         数据
     * @param displayType  数据类别
     * @return true if the message data should be provided with a certain item layout by this provider
     */
    public boolean matches(TMessage item, int displayType) {
        // Defaults to false, so a subclass that does not override this never handles a message.
        return false;
    }
}
