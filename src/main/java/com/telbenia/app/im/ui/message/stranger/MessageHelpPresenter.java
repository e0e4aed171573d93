/*
 * Forwards load, refresh, clear and delete requests to the conversation manager from
 * ServiceHelper. Results return as EventBus events delivered on the main thread. A
 * conversation-list event hands the new list to the view through showConversations. User,
 * stranger-conversation and refresh events only ask the view to redraw. Each handler checks
 * getView for null, so events arriving with no attached view are ignored.
 */
package com.telbenia.app.im.ui.message.stranger;

import com.telbenia.telbenia.service.im.bean.NomalConversation;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.serviceapi.im.ImManagerProvider;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MessageHelpPresenter extends BasePresenter<MessageHelpView> {
    @Override
    public void onCreateView() {
        // Requesting a load as soon as the view is created means the first list arrives without
        // waiting for a user action.
        super.onCreate();
        loadConversations();
    }

    public final void refreshConversations() {
        ServiceHelper.getService(ImManagerProvider.class).getIConversationMgr().refreshConversations();
    }

    public final void loadConversations() {
        ServiceHelper.getService(ImManagerProvider.class).getIConversationMgr().loadConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(MessageWrappers.NomalConversationListHolder nomalConversationListHolder) {
        if (getView() != null) {
            MessageHelpView messageHelpView = getView();
            List<NomalConversation> list = nomalConversationListHolder.getConversations();
            messageHelpView.showConversations(list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(UserEvents.UserChangedEvent userChangedEvent) {
        MessageHelpView messageHelpView = getView();
        if (messageHelpView != null) {
            messageHelpView.notifyDataChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(MessageWrappers.StrangerConversationChanged conversationChangedEvent) {
        MessageHelpView messageHelpView = getView();
        if (messageHelpView != null) {
            messageHelpView.notifyDataChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(MessageWrappers.RefreshEvent conversationRefreshEvent) {
        MessageHelpView messageHelpView = getView();
        if (messageHelpView != null) {
            messageHelpView.notifyDataChanged();
        }
        // After redrawing, the refresh is rebroadcast as a stranger-conversation change, so every
        // subscriber to that event updates too.
        CoreEvents.post(new MessageWrappers.StrangerConversationChanged());
    }

    public final void clearConversations() {
        ServiceHelper.getService(ImManagerProvider.class).getIConversationMgr().clearConversations();
    }

    public final void deleteConversation(String str) {
        ServiceHelper.getService(ImManagerProvider.class).getIConversationMgr().deleteConversation(str);
        // The change event is posted so subscribers redraw after the delete. The list itself is
        // not reloaded here.
        CoreEvents.post(new MessageWrappers.StrangerConversationChanged());
    }
}
