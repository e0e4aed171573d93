/*
 * Attaches a MessageAdapter and a vertical ScrollerLinearLayoutManager to the given RecyclerView
 * when the controller is built. It then forwards view-type registration, factory release and
 * message additions to that adapter. showMessages appends a batch and scrolls to the newest row.
 * onMessagesLoaded, onShow and onHide have empty bodies, and subclasses can use the protected
 * adapter, layout manager and view.
 */
package com.telbenia.app.widgets.chat;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.im.bean.Message;
import com.telbenia.app.widgets.ScrollerLinearLayoutManager;
import com.dalvenix.core.log.Logger;

import java.util.List;

public class MessageListController {

    protected MessageAdapter adapter = new MessageAdapter();
    protected ScrollerLinearLayoutManager layoutManager;
    protected RecyclerView recyclerView;

    public MessageListController(Context con, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The layout manager receives the application context rather than the context passed in.
        layoutManager = new ScrollerLinearLayoutManager(con.getApplicationContext(),RecyclerView.VERTICAL,false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(adapter);
    }

    public void registerViewType(int viewType, MessageViewHolder.ViewHolderFactory factory) {
        adapter.registerFactory(viewType, factory);
    }
    
    public void release() {
        adapter.releaseFactories();
    }

    public void addMessage(Message message){
        Logger.debug("show() -> 1");
        adapter.addItem(message);
    }

    public void showMessages(List list, boolean refresh) {
        Logger.debug("show() -> 2");
        adapter.addItems(list);
        // Scrolling happens only when rows exist; with an empty adapter the target index would be
        // -1.
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void onMessagesLoaded(List list) {

    }

    public void onShow() {

    }

    public void onHide() {

    }

    /**
     * 可见性设置
     */
    public void setVisible(boolean visible) {
        if (visible) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the list's layout space, unlike GONE.
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

}
