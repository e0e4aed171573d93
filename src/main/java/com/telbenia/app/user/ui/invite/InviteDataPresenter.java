/*
 * Starts loading invite statistics when the presenter is created. When the result event arrives on
 * the main thread, copies its four counters into an InviteData for the view. A failed result shows
 * a toast instead.
 */
package com.telbenia.app.user.ui.invite;

import com.telbenia.telbenia.service.user.bean.InviteData;
import com.telbenia.telbenia.service.user.model.ResultWrappers;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteDataPresenter extends BasePresenter<InviteView> {

  @Override
  public void onCreate() {
    super.onCreate();
    ServiceCenter.getInstance().getService(UserServiceApi.class).getUserBasicMgr().getActionListener().onStart();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ResultWrappers.RequestResult result) {
    if (!result.getSuccess()) {
      // The toast text is a fixed Chinese message saying the invite data could not be obtained.
      ToastUtil.showToast("未获取到邀请数据");
      return;
    }
    // A successful result with no payload, or one arriving with no view attached, is dropped with
    // nothing shown.
    if (result.getRequest() != null && getView() != null) {
      InviteData data = new InviteData();
      // Each counter is narrowed to int by cast to match the InviteData setters.
      data.setChargeGold((int) result.getRequest().chargeGold);
      data.setNum((int) result.getRequest().num);
      data.setRegisterNum((int) result.getRequest().registerNum);
      data.setRegisterGold((int) result.getRequest().registerGold);
      getView().showInviteData(data);
    }
  }
}
