package com.telbenia.app.room.home.talk;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.widgets.chat.MessageAdapter;
import com.telbenia.app.widgets.chat.MessageViewHolder;

import java.util.List;

/**
 * The room chat list of RoomTalkView: one row factory per talk message type. New lines follow the
 * bottom of the list while the user is there; when the user has scrolled up they show the "new
 * messages" tip instead, and a tap on it goes back to the bottom.
 */
public class GroupMemberPresenter extends MessageAdapter<MessageViewHolder, TalkMessage> {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private LinearLayout tipsLayout;

    public GroupMemberPresenter(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (isAtBottom()) {
                    showTips(false);
                }
            }
        });
    }

    public void setTipsLayout(LinearLayout tipsLayout) {
        this.tipsLayout = tipsLayout;
        if (tipsLayout != null) {
            tipsLayout.setVisibility(View.GONE);
            tipsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToBottom();
                }
            });
        }
    }

    private boolean isAtBottom() {
        int last = layoutManager.findLastVisibleItemPosition();
        return last == RecyclerView.NO_POSITION || last >= getItemCount() - 2;
    }

    private void showTips(boolean show) {
        if (tipsLayout != null) {
            tipsLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void scrollToBottom() {
        showTips(false);
        if (getItemCount() > 0) {
            recyclerView.scrollToPosition(getItemCount() - 1);
        }
    }

    /** Adds one line; the list follows it only when the user is at the bottom. */
    public void addMessage(TalkMessage message) {
        boolean follow = isAtBottom();
        addItem(message);
        if (follow) {
            scrollToBottom();
        } else {
            showTips(true);
        }
    }

    /** Adds lines at the end; history (the newest chat on entering) always shows its end. */
    public void addMessages(List<TalkMessage> messages, boolean history) {
        boolean follow = history || isAtBottom();
        addItems(messages);
        if (follow) {
            scrollToBottom();
        } else if (!messages.isEmpty()) {
            showTips(true);
        }
    }

    /** Replaces the list. */
    public void setMessages(List<TalkMessage> messages) {
        getItems().clear();
        addItems(messages);
        scrollToBottom();
    }

    /** Puts older lines before the current ones. */
    public void insertHistory(List<TalkMessage> messages) {
        insertItems(0, messages);
        scrollToBottom();
    }

    public void clearMessages() {
        clearItems();
        showTips(false);
    }

    public void setTalkVisible(boolean visible) {
        recyclerView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shown again (attached to the window): back to the newest line. */
    public void restoreDisplay(boolean animate, boolean keepTips) {
        if (!keepTips) {
            showTips(false);
        }
        scrollToBottom();
    }

    /** Room settings (public screen, colours) changed: rebind every row. */
    public void refreshSettings() {
        notifyDataSetChanged();
    }

    /** The user's own line was sent: the list goes to the bottom to show it. */
    public void onSelfSendText() {
        scrollToBottom();
    }

    public void reset() {
        showTips(false);
    }

    public void destroy() {
        releaseFactories();
        recyclerView.setAdapter(null);
    }
}
