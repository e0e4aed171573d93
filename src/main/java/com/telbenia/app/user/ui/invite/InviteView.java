/*
 * Receives invite statistics for display on the invite screen.
 */
package com.telbenia.app.user.ui.invite;

import com.telbenia.telbenia.service.user.bean.InviteData;

public interface InviteView {
    void showInviteData(InviteData data);
}
