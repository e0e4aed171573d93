/*
 * Callback notified when a payment result reports success; ChargeSuccessPresenter calls it.
 */
package com.talrelin.miya.charge.fragment;

public interface ChargeSuccessCallback
{
  void onChargeSuccess();
}
