/*
 * View contract that ChargeResultPresenter notifies when a payment event reports success.
 */
package com.talrelin.miya.charge.fragment;

public interface ChargeSuccessView
{
  public abstract void onChargeSuccess();
}
