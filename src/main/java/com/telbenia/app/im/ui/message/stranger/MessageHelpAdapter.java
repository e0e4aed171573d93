/*
 * Holds its own copy of the stranger-inbox conversations and draws each as a row with name,
 * last-message summary and an unread badge. setConversations replaces the whole copy and redraws
 * everything, while removeConversation drops one row with an item animation. Click and long-click
 * handlers are rebuilt on every bind, so each one captures the conversation of the row's current
 * position. A tap resolves the peer to a FriendItem and routes to the chat page by path.
 */
package com.telbenia.app.im.ui.message.stranger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.app.im.R;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.telbenia.service.im.bean.NomalConversation;
import com.dalvenix.core.service.ServiceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the stranger inbox: name, last message and unread count. A tap opens the chat with the
 * peer; a long press goes to the listener.
 */
public final class MessageHelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter. Because setConversations copies the elements in, later changes to the
     * caller's list only show after the next setConversations call.
     */
    private final List<NomalConversation> conversations = new ArrayList<>();
    private OnConversationLongClickListener listener;

    public interface OnConversationLongClickListener {
        void onConversationLongClick(View view, NomalConversation conversation);
    }

    public void setListener(OnConversationLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list must not be null, because addAll throws on null. An empty list clears every row.
     * notifyDataSetChanged redraws every row with no item animation.
     */
    public void setConversations(List<NomalConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Matching uses equals and removes only the first match. A conversation that is not in the
     * list is ignored. Passing the old position to notifyItemRemoved animates just that row and
     * shifts the rows below it up by one.
     */
    public void removeConversation(NomalConversation conversation) {
        int position = conversations.indexOf(conversation);
        if (position >= 0) {
            conversations.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView can attach the row itself. The holder keeps no
        // view fields, so each bind looks its views up by id.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_item_conversation, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NomalConversation conversation = conversations.get(position);
        ((TextView) holder.itemView.findViewById(R.id.im_conversation_name)).setText(conversation.getName());
        ((TextView) holder.itemView.findViewById(R.id.im_conversation_last)).setText(conversation.getLastMessageSummary());
        TextView unread = holder.itemView.findViewById(R.id.im_conversation_unread);
        // A count of zero or less hides the badge. The text is still set, so a hidden badge holds
        // a value such as "0".
        long num = conversation.getUnreadNum();
        unread.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        unread.setText(String.valueOf(num));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsed at tap time, not at bind time, so a conversation whose identify is not a
                // decimal long only fails with NumberFormatException when its row is tapped.
                long id = Long.parseLong(conversation.getIdentify());
                // Uses the friend entry cached in the IM session when there is one. Otherwise it
                // builds a minimal FriendItem that carries only the id and the row's name.
                FriendItem friend = ServiceHelper.getService(ImServiceAccessor.class).getIImSession().getFriendItems().get(id);
                if (friend == null) {
                    friend = new FriendItem();
                    friend.setId(id);
                    friend.setName(conversation.getName());
                }
                ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", friend).navigation();
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onConversationLongClick(v, conversation);
                }
                // Returning true consumes the long press even when no listener is set, so a tap
                // click never follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }
}
