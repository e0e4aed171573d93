/*
 * Presenter that receives payment events on the main thread and passes a successful result to its
 * attached view; a failed result shows the event's error message as a toast instead.
 */
package com.talrelin.miya.charge.presenter;

import com.telbenia.telbenia.pay.event.PayEvent;
import com.talrelin.miya.charge.fragment.ChargeSuccessView;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ChargeResultPresenter
  extends BasePresenter<ChargeSuccessView>
{
  @Subscribe(threadMode=ThreadMode.MAIN)
  public final void onPayResult(PayEvent event)
  {
    if (event.isSuccess())
    {
      ChargeSuccessView view = getView();
      // The view may already be detached, in which case the success is dropped without notice.
      if (view != null) {
        view.onChargeSuccess();
      }
    }
    else
    {
      ToastUtil.showToast(event.getErrorMsg());
    }
  }
}
