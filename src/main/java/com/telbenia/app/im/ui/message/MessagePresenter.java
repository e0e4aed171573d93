/*
 * Connects EventBus events to the message list screen. Each subscriber runs on the main thread and
 * forwards the event to the attached MessageListView, skipping the call when no view is attached
 * so late events after detach do nothing. Some handlers also act on shared services first: an IM
 * reset clears room data and unread counts before refreshing. Profile list results are merged into
 * ImMessageCache and re-posted as a ProfileListCounted event, which this same class then delivers
 * to the view as greet users. Conversation clear and delete calls are passed straight to the
 * conversation manager.
 */
package com.telbenia.app.im.ui.message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.app.im.ImMessageCache;
import com.telbenia.serviceapi.im.ImManagerProvider;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageListView> {



    /**
     * Returns [1] normally and [1, 4] when app session flag 68 is set, so the second type is added
     * only under that flag.
     */
    List<Integer> getMessageTypes(){
        List<Integer> ids = new ArrayList<>();
        ids.add(1);
        if (hasSpecialFlag()){
            ids.add(4);
        }
        return ids;
    }

    void clearConversations(){
        ServiceHelper.getService(ImManagerProvider.class).getIConversationMgr().clearConversations();
    }

    public void deleteConversation(String targetId){
        ServiceHelper.getService(ImManagerProvider.class).getIConversationMgr().deleteConversation(targetId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.ConversationListHolder holder){
        if (getView() != null){
            getView().setConversations(holder.getConversations());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.NomalConversationListHolder holder){
        if (getView() != null){
            getView().showGreetView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvents.RefreshEvent event) {
        if (getView() != null){
            getView().showGreetView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvents.UserChangedEvent event) {
        if (getView() != null){
            getView().loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.GreetRefreshEvent event) {
        if (getView() != null){
            getView().showGreetView();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.ImResetEvent event) {
        // Room data is cleared and unread counts reset before the greet view refreshes, so the
        // refresh shows the reset state.
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getFriendManager().clearRoomData();
        resetUnreadCount();
        if (getView() != null){
            getView().showGreetView();
        }
    }

    /**
     * Clears the manager's unread count for type 1 and also zeroes the session's unread number,
     * keeping the two counters in step.
     */
    private void resetUnreadCount(){
        ServiceHelper.getService(ImManagerProvider.class).getImMgr().clearUnreadCount(1);
        ServiceHelper.getService(ImServiceAccessor.class).getIImSession().getUnreadInfo().setNum(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyFriendNameRsp(MessageWrappers.TimedText timedText) {
        // A missing event or missing text is ignored; otherwise the event's time value is used as
        // the id of the conversation to hide.
        if (timedText == null || timedText.getText() == null) {
            return;
        }
        long targetId = timedText.getTime();
        if (getView() != null){
            getView().hideConversation(targetId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChangeNameEvent(final MessageWrappers.LongHolder longHolder) {
        if (longHolder == null) {
            return;
        }
        // The holder's long value is the id of the conversation to show again.
        long targetId = longHolder.getValue();
        if (getView() != null){
            getView().showConversation(targetId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.ProfileListCounted event) {
        if (event == null) {
            return;
        }
            if (getView() != null){
                getView().setGreetUsers(event.getItems());
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.LoadConversationsEvent event) {
        if (getView() != null){
            getView().loadConversations();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.IntHolder event) {
        if (getView() != null){
            getView().refresh();
        }
    }

    /**
     * Uses the event's count as the type key: it is added to the cached type ids, the items are
     * appended to the cached messages and stored under that key. Then the full cached message
     * list, not just this batch, is posted as ProfileListCounted, which the handler above passes
     * to setGreetUsers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.ProfileListHolder event) {
        ImMessageCache.getInstance().getTypeIds().add(event.getCount());
        ImMessageCache.getInstance().addMessages(event.getItems());
        ImMessageCache.getInstance().getTypeMessages().put(event.getCount(), event.getItems());
        CoreEvents.post(new MessageWrappers.ProfileListCounted(ImMessageCache.getInstance().getMessages()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOffStatusAction(AppDataHolder.CountHolder event) {
        // Only the status keys accepted by isSpecialStatus trigger a refresh, and the view is
        // hidden before it is shown again.
        if (isSpecialStatus(event.getCount()) && getView() != null) {
            getView().hideGreetView();
            getView().showGreetView();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserFlagsKVChangedEvent(final UserRecords.FlagsKvChangedEvent event) {
        // Any change to the user's flag key-value store forces the same hide-then-show refresh of
        // the greet view.
        if (getView() != null) {
            getView().hideGreetView();
            getView().showGreetView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMessageAdapterEvent(MessageWrappers.UpdateMessageAdapterEvent event) {
        if (event != null && getView() != null){
            getView().loadData();
        }
    }


    private boolean hasSpecialFlag() {
        boolean has = ServiceHelper.getService(AppProvider.class).getAppSession().getFlag(68);
        return has;
    }

    // on/off status keys whose change refreshes the greet view
    private boolean isSpecialStatus(int onOffStatus) {
        return onOffStatus == 0 ||
                onOffStatus == 60 ||
                onOffStatus == 68 ||
                onOffStatus == 94 ||
                onOffStatus == 96;
    }
}
