/*
 * Holds the unread system messages shown by the view and keeps them in step with the IM session.
 * refresh loads the list, has the view build its list and redraw, then marks everything read. Two
 * EventBus subscribers reload and redraw when unread or overdue notices arrive. Resume marks
 * messages read up to the first item, and destroy marks all of them read.
 */
package com.telbenia.app.im.ui.message.official;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.bean.SysMsgBean;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfficialMsgPresenter extends BasePresenter<OfficialMsgView> {
    /**
     * One list object for the presenter's whole lifetime. loadMessages clears and refills it
     * rather than replacing it, so a holder of this reference sees the new contents.
     */
    private List<SysMsgBean> msgList = new ArrayList<>();

    public List<SysMsgBean> getMsgList() {
        return msgList;
    }

    public void refresh() {
        // Loaded before initRecyclerView, so the adapter is created over a list that is already
        // filled.
        loadMessages();
        if (getView() != null) {
            getView().initRecyclerView();
        }
        if (getView() != null) {
            getView().refreshList();
        }
        // Marked read only after the unread list has been fetched, so this load still contains
        // those messages.
        ImServiceAccessor imServiceAccessor = ServiceHelper.getService(ImServiceAccessor.class);
        imServiceAccessor.getIImBasicMgr()
                .getVisitManager()
                .markAllRead();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no messages there is nothing to mark. Otherwise read state is advanced up to item
        // 0.
        if (msgList.isEmpty()) return;
        ImServiceAccessor imServiceAccessor = ServiceHelper.getService(ImServiceAccessor.class);
        imServiceAccessor.getIImBasicMgr()
                .getVisitManager()
                .markReadUntil(msgList.get(0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImServiceAccessor imServiceAccessor = ServiceHelper.getService(ImServiceAccessor.class);
        imServiceAccessor.getIImBasicMgr()
                .getVisitManager()
                .markAllRead();
    }

    public void loadMessages() {
        ImServiceAccessor imServiceAccessor = ServiceHelper.getService(ImServiceAccessor.class);
        List<SysMsgBean> sysMsgBeans = imServiceAccessor.getIImSession()
                .getUnreadSysMsgs();
        msgList.clear();
        msgList.addAll(sysMsgBeans);
    }

    /**
     * Delivered on the main thread, which refreshList needs because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void systemMsgChange(MessageWrappers.UnreadNotice msgChangeEvent) {
        loadMessages();
        if (getView() != null) {
            getView().refreshList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void overdueMsgEvent(MessageWrappers.OverdueMsgEvent overdueMsgEvent) {
        loadMessages();
        if (getView() != null) {
            getView().refreshList();
        }
    }

}
