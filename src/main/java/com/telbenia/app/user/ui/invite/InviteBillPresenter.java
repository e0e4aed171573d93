/*
 * Requests one page of invite bill records from the user service and turns the result into
 * InviteBillBean objects for the view. onCreate starts the load for the view's current page. The
 * result arrives later as an EventBus event on the main thread. onEvent either tells the view
 * loading finished or hands it the converted list.
 */
package com.telbenia.app.user.ui.invite;

import com.telbenia.telbenia.service.user.bean.InviteBillBean;
import com.telbenia.telbenia.service.user.model.ResultWrappers;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteBillPresenter extends BasePresenter<InviteBillView> {

  @Override
  public void onCreate() {
    super.onCreate();
    if (getView() != null) {
      // The view's page is only read when a view is attached; otherwise nothing is requested at
      // creation.
      loadInviteBills(getView().getPage());
    }
  }

  public void loadInviteBills(int page) {
    // Page size is fixed at 10. The call returns nothing here, and the records come back through
    // onEvent.
    ServiceCenter.getInstance().getService(UserServiceApi.class).getUserBasicMgr().getActionListener().onSizeChanged(page, 10);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ResultWrappers.ItemsResult result) {
    // On failure only onLoadComplete is called, so the view stops loading without receiving a
    // list.
    if (!result.getSuccess()) {
      getView().onLoadComplete();
      return;
    }
    List<InviteBillBean> inviteBillBeans = new ArrayList<>();
    for (AccountMessages.FriendGoldInfo item : result.getItems()) {
      InviteBillBean inviteBillBean = new InviteBillBean();
      inviteBillBean.setCreateAt(item.createAt);
      inviteBillBean.setFriendId(item.friendId);
      // gold and type are narrowed by cast to fit the bean's int setters.
      inviteBillBean.setGold((int) item.gold);
      inviteBillBean.setType((int) item.type);
      inviteBillBean.setFriendName(item.friendName);
      inviteBillBeans.add(inviteBillBean);
    }
    getView().onBillsLoaded(inviteBillBeans);
  }
}
