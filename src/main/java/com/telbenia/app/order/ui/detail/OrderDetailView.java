/*
 * Callbacks the order detail presenter uses to redraw, open dialogs and stop loading.
 */
package com.telbenia.app.order.ui.detail;

public interface  OrderDetailView {
    public void showOrderDetail();
    public void showComplaintResult(long id);
    public void showChatDialog(long id ,String icon,String name,int type);
    public void hideLoading();


}
