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
  public final void onPayResult(PayEvent paramPayEvent)
  {
    // Failed payments are ignored here, with no toast, unlike ChargeResultPresenter.
    if (paramPayEvent.isSuccess())
    {
      ChargeSuccessCallback localView = getView();
      // Skips silently once the view is detached.
      if (localView != null) {
        localView.onChargeSuccess();
      }
    }
  }
}
