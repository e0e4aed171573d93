/*
 * Drives a RecyclerView of chat messages whose rows are built by factories chosen per view type.
 * Each message's getType() picks a factory registered with registerFactory, which creates the
 * holder in onCreateViewHolder. onBindViewHolder then gives that holder its position, the shared
 * click listener and the message. The items list is the one store read by getItemCount,
 * getItemViewType and getItemId, and each mutator changes it before sending the matching notify
 * call. A factory must be registered before any message of its type is laid out, because
 * createHolder uses the looked-up factory without a null check.
 */
package com.telbenia.app.widgets.chat;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.im.bean.Message;
import com.telbenia.app.widgets.MessageCallbacks;
import com.dalvenix.core.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter<VH extends MessageViewHolder, M extends Message> extends RecyclerView.Adapter {

    /**
     * Rows in display order. getItems returns this same list instance, so edits made through it
     * skip the notify calls below.
     */
    private List<M> items = new ArrayList<>();
    /**
     * Maps a view type to the factory that builds holders for it. Registering the same type again
     * replaces the earlier factory.
     */
    private SparseArray<MessageViewHolder.ViewHolderFactory> factories = new SparseArray<>();

    public MessageAdapter() {
        // Stable ids let RecyclerView match rows across data changes using getItemId below.
        setHasStableIds(true);
    }

    public void registerFactory(int viewType, MessageViewHolder.ViewHolderFactory factory) {
        factories.put(viewType, factory);
    }

    public VH createHolder(ViewGroup parent, int viewType) {
        MessageViewHolder.ViewHolderFactory factory = factories.get(viewType);
        // Unchecked cast: the holder is assumed to be a VH. A type with no registered factory
        // gives null here and fails on this call.
        return (VH) factory.createViewHolder(parent);
    }

    public void bindHolder(MessageViewHolder holder, int position) {
        M message = getItems().get(position);
        // The position is stored so dispatchClick can report the row. It is set again on every
        // bind because recycled holders move between rows.
        holder.setPosition(position);
        holder.setListener(itemListener);
        holder.bind(message);
        Logger.verbose("礼物 RecordAdapter--onBindViewHolder---调用");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void viewRecycled(VH holder) {
        super.onViewRecycled(holder);
        Logger.verbose("礼物 RecordAdapter--onViewRecycled---回收调用");
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        viewRecycled((VH) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MessageViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        M item = getItems().get(position);
        // A null entry gets view type -1, so creating a holder for it needs a factory registered
        // under -1.
        return item != null ? item.getType() : -1;
    }

    @Override
    public long getItemId(int position) {
        M item = getItems().get(position);
        if (item == null) {
            return 0;
        }
        // Without a local id, the message object's own hashCode becomes the row id.
        if (item.getLocalId() == null) {
            return item.hashCode();
        } else {
            // Example: a localId hash of 10, id 5 and type 2 give 10*31+5+2 = 317.
            return item.getLocalId().hashCode() * 31 + item.getId() + item.getType();
        }
    }

    public List<M> getItems() {
        return items;
    }

    public void addItem(M message) {
        items.add(message);
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<M> list) {
        int start = items.size();
        items.addAll(list);
        // Only the appended range is announced, so existing rows keep their views.
        notifyItemRangeInserted(start, list.size());
    }

    public void insertItems(int start,List<M> list) {
        items.addAll(start,list);
        // Inserting in the middle refreshes every row instead of announcing a range.
        notifyDataSetChanged();
    }

    public MessageCallbacks.OnMessageClickListener itemListener = new MessageCallbacks.OnMessageClickListener() {
        @Override
        public void onItemClick(Message message,int pos) {
            // A click only asks RecyclerView to rebind that position; the message argument is
            // ignored.
            MessageAdapter.this.notifyItemChanged(pos);
        }
    };

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void releaseFactories() {
        int count = factories.size();
        for (int i = 0; i < count; i++) {
            int type = factories.keyAt(i);
            // Released factories stay in the map.
            factories.get(type).release();
        }
    }

    /**
     * Appends list while trimming the oldest rows so the total stays near max. Example: 8 items,
     * max 10 and a list of 5 give a total of 13 and removeNum 3, so the first three go and the
     * five are appended, for 10 rows.
     */
    public void replaceItems(int max, List list) {
        int removeNum = 0;
        int currentNum = getItemCount();
        int totalNum = currentNum + list.size();
        if (totalNum > max) {//应该删除的数量
            removeNum = totalNum - max;
            // When more rows must go than max allows, the whole current list is cleared at once.
            if (removeNum > max) {
                items.clear();
            } else {
                for (int i = 0; i < removeNum; i++) {
                    // drop the oldest item each time
                    if(0<items.size()) items.remove(0);
                }
                // This is the count actually removed, because removal stops once the list is
                // empty.
                currentNum = Math.min(removeNum, currentNum);
            }
            notifyItemRangeRemoved(0,currentNum);
        }
        // The size after trimming is where the new block starts.
        int curSize = getItemCount();
        items.addAll(list);
        notifyItemRangeInserted(curSize,list.size());
    }
}
