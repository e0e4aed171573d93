package com.telbenia.app.user.ui.goodaccount;

import java.util.List;

/**
 * Callbacks that GoodAccountPresenter drives on NiceIdLayout.
 */
public interface NiceIdView {

    /*
     * 对应显示靓号数据
     * @param accounts 用于显示的数据
     * @param selectedAccount 正在使用的靓号id
     */
    void showGoodAccounts(List<String> accounts, String selectedAccount);
    /*
     * 对应默认恢复初始显示状态
     *
     */
    void reset();

    /*
     * 显示提示并关闭当前界面
     * @param msg 提示信息
     */
    void showError(String msg);

    /**
     * 余额校验结果的回调
     */
    void onBalanceChecked(String msg,boolean canPay);
}
