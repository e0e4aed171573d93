/*
 * Shows the user's conversations and a greet row that leads to the stranger inbox. On resume,
 * loadConversations asks the conversation manager to refresh, and the list arrives back through
 * setConversations. It is kept sorted in a local copy, and hidden ids are filtered out each time
 * rows are counted or bound. A second presenter, GreetPresenter, feeds the greet users through
 * setData. The text chosen in its picker comes back through setGreetText and is sent to those
 * users.
 */
package com.telbenia.app.im.ui.message;

import android.view.LayoutInflater;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.message.stranger.MessageHelpActivity;
import com.telbenia.serviceapi.im.ImManagerProvider;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.bean.Conversation;
import com.telbenia.telbenia.service.im.bean.FriendItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.room.RoomMessages2.PlayerProfile;

/**
 * 消息: my conversations, newest first, each with the peer's name, the last message and the unread
 * count; a tap opens the chat. The list comes from the conversation manager through MessagePresenter.
 */
public class MessageFragment extends MVPCacheFragment<MessageListView, MessagePresenter> implements MessageListView, GreetView {
    private RecyclerView mRecyclerView;
    private TextView mEmptyView;
    private View mGreetView;
    private View mGreetReplyView;
    /**
     * This presenter is driven by hand apart from the MVP presenter: it is attached in setView and
     * released in onDestroyView.
     */
    private final GreetPresenter greetPresenter = new GreetPresenter();
    private final List<PlayerProfile> greetUsers = new ArrayList<>();
    private final List<Conversation> conversations = new ArrayList<>();
    /**
     * These are peer ids as strings, compared with Conversation.getIdentify. They are kept when
     * setConversations replaces the list.
     */
    private final Set<String> hidden = new HashSet<>();
    private final ConversationAdapter adapter = new ConversationAdapter();

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_fragment_message;
    }

    @Override
    public int getContainerViewId() {
        // Returning 0 means the fragment names no container view.
        return 0;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void setView() {
        mRecyclerView = getView().findViewById(R.id.im_message_list);
        mEmptyView = getView().findViewById(R.id.im_message_empty);
        mGreetView = getView().findViewById(R.id.im_message_greet);
        mGreetReplyView = getView().findViewById(R.id.im_message_greet_reply);
        // The view is attached before onCreate, so anything the presenter does at creation can
        // reach this fragment.
        greetPresenter.attachView(this);
        greetPresenter.onCreate();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        // The greet row leads to the stranger inbox.
        mGreetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MessageHelpActivity.class));
            }
        });
        // Answering the greetings: the picker's chosen text comes back through setGreetText.
        mGreetReplyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greetPresenter.startHelper((SupportActivity) getActivity());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks for a refresh, so the list is fetched again each time the tab comes
        // back.
        loadConversations();
    }

    @Override
    public void setConversations(List<Conversation> list) {
        conversations.clear();
        // A null list leaves the screen empty instead of failing.
        if (list != null) {
            conversations.addAll(list);
        }
        // The order is Conversation's own compareTo.
        Collections.sort(conversations);
        loadData();
    }

    @Override
    public void loadConversations() {
        ServiceHelper.getService(ImManagerProvider.class).getIConversationMgr().refresh();
    }

    @Override
    public void loadData() {
        // This can be called before setView has found the views, and then it does nothing.
        if (mRecyclerView == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        // The count is taken after hidden conversations are removed, so hiding every conversation
        // shows the empty view.
        mEmptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh() {
        loadConversations();
    }

    @Override
    public void showGreetView() {
        if (mGreetView != null) {
            mGreetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideGreetView() {
        if (mGreetView != null) {
            mGreetView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setGreetUsers(List<PlayerProfile> users) {
        // The count is written only when the greet view is a TextView. A null list is shown as 0.
        if (mGreetView instanceof TextView) {
            ((TextView) mGreetView).setText(getString(R.string.im_message_greet_count, users == null ? 0 : users.size()));
        }
    }

    @Override
    public void setGreetText(String text) {
        // The greet goes to the users most recently given to setData, with null as the third
        // argument.
        greetPresenter.sendGreet(greetUsers, text, null);
    }

    @Override
    public void setData(List<PlayerProfile> users) {
        greetUsers.clear();
        greetUsers.addAll(users);
        // The reply button shows only when there is someone to greet.
        mGreetReplyView.setVisibility(greetUsers.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        greetPresenter.onDestroyView();
        CoreEvents.unregister(greetPresenter);
        super.onDestroyView();
    }

    @Override
    public void hideConversation(long targetId) {
        // Stored as a string to match getIdentify: for example, 1001 becomes "1001".
        hidden.add(String.valueOf(targetId));
        loadData();
    }

    @Override
    public void showConversation(long targetId) {
        hidden.remove(String.valueOf(targetId));
        loadData();
    }

    /**
     * The filtered list is rebuilt on every call. getItemCount and each bind both use it, so their
     * positions agree.
     */
    private List<Conversation> shown() {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (!hidden.contains(conversation.getIdentify())) {
                list.add(conversation);
            }
        }
        return list;
    }

    /** Opens the chat with the conversation's peer. */
    private void openChat(Conversation conversation) {
        // The identify must be a decimal number, or parseLong throws NumberFormatException.
        long id = Long.parseLong(conversation.getIdentify());
        FriendItem friend = ServiceHelper.getService(ImServiceAccessor.class).getIImSession().getFriendItems().get(id);
        // If the peer is not among the session's friends, a minimal FriendItem with only an id and
        // name is built.
        if (friend == null) {
            friend = new FriendItem();
            friend.setId(id);
            friend.setName(conversation.getName());
        }
        ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", friend).navigation();
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_item_conversation, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and
            // views are looked up on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Conversation conversation = shown().get(position);
            ((TextView) holder.itemView.findViewById(R.id.im_conversation_name)).setText(conversation.getName());
            ((TextView) holder.itemView.findViewById(R.id.im_conversation_last)).setText(conversation.getLastMessageSummary());
            TextView unread = holder.itemView.findViewById(R.id.im_conversation_unread);
            long num = conversation.getUnreadNum();
            // Zero or fewer unread hides the badge. The text is still set for when the row is
            // reused.
            unread.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            unread.setText(String.valueOf(num));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChat(conversation);
                }
            });
        }

        @Override
        public int getItemCount() {
            return shown().size();
        }
    }
}
