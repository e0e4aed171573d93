/*
 * Screen-side callback through which a presenter hands over the list of name/URL entries to
 * display.
 */
package com.telbenia.app.user.ui.testh5;

import com.telbenia.app.user.login.bean.H5Info;

import java.util.List;

public interface H5ListView {
    void showList(List<H5Info> list);
}
