/*
 * Callbacks that deliver bill pages to the view and let the presenter read the current page
 * number.
 */
package com.telbenia.app.user.ui.invite;

import com.telbenia.telbenia.service.user.bean.InviteBillBean;

import java.util.List;

public interface InviteBillView {
    void onBillsLoaded(List<InviteBillBean> bills);

    void onLoadComplete();

    int getPage();
}
