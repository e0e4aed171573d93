/*
 * Presenter that handles payment events on the main thread and acts only on success, notifying its
 * attached callback; failures are ignored here, whereas ChargeResultPresenter toasts them.
 */
package com.talrelin.miya.charge.presenter;

import com.telbenia.telbenia.pay.event.PayEvent;
import com.talrelin.miya.charge.fragment.ChargeSuccessCallback;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ChargeSuccessPresenter
  extends BasePresenter<ChargeSuccessCallback>
{
  @Subscribe(threadMode=ThreadMode.MAIN)
  public final void onPayResult(PayEvent event)
  {
    if (event.isSuccess())
    {
      ChargeSuccessCallback view = getView();
      if (view != null) {
        view.onChargeSuccess();
      }
    }
  }
}
