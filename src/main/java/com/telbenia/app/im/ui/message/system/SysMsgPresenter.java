/*
 * Holds the system-message list for SysMsgView and keeps it in step with the IM session. loadData
 * fills the list, has the view build its RecyclerView and refresh, then marks all messages read;
 * EventBus events delivered on the main thread refill the list or pass a gift reward to the view.
 * The list object is never replaced, only cleared and refilled, because the adapter keeps a
 * reference to it.
 */
package com.telbenia.app.im.ui.message.system;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.bean.SysMsgBean;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SysMsgPresenter extends BasePresenter<SysMsgView> {

    private List<SysMsgBean> sysMsgList = new ArrayList<>();

    public List<SysMsgBean> getSysMsgList() {
        return sysMsgList;
    }

    /**
     * The list must be filled before initRecyclerView, since the adapter is built on it; getView
     * is checked before each call because the view may already be detached.
     */
    public void loadData() {
        reloadMessages();
        if (getView() != null) {
            getView().initRecyclerView();
        }
        if (getView() != null) {
            getView().refreshList();
        }
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getVisitManager().markAllRead();
    }


    @Override
    public void onResume() {
        super.onResume();

        // An empty list returns early, where get(0) would throw IndexOutOfBoundsException.
        if (sysMsgList.isEmpty()) {
            return;
        }
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getVisitManager().markReadUntil(sysMsgList.get(0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getVisitManager().markAllRead();
    }


    /**
     * Clears and refills in place so the adapter, which holds this same list, sees the new
     * contents.
     */
    public void reloadMessages() {
        List<SysMsgBean> messages = ServiceHelper.getService(ImServiceAccessor.class).getIImSession().getSysMsgList2();
        sysMsgList.clear();
        sysMsgList.addAll(messages);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void systemMsgChange(MessageWrappers.UnreadNotice event) {
        reloadMessages();
        if (getView() != null) {
            getView().refreshList();
        }
    }

    /**
     * Passes only the event text to the view, which then updates the claimed message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSuccessAction(MessageWrappers.RewardReceivedEvent event) {
        if (getView() != null) {
            getView().onReceiveSuccess(event.getText());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void overdueMsgEvent(MessageWrappers.OverdueMsgEvent event) {
        reloadMessages();
        if (getView() != null) {
            getView().refreshList();
        }
    }

}
