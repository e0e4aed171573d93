/*
 * Callbacks a web view screen offers its presenter: recharge success, teardown and reload.
 */
package com.telbenia.app.activitys.webview;

public interface IXWebView {

    public void onAssetsRechargeSuccess();

    public void destroy();
    public void refresh();
}
