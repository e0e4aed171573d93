/*
 * Handles a tap on one certification icon. It first drops the tap if the adapter's throttle
 * reports the icon view as too recent. A certified item then forwards action 3 to the adapter
 * through dispatchAction. An uncertified item shows a RealNameAuthDialog with a fixed title and
 * message, but only when the profile is the viewer's own.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.view.View;

import com.telbenia.app.widgets.dialog.RealNameAuthDialog;

import java.util.ArrayList;

final class CertificationClickListener implements View.OnClickListener {
    final UserDataAdapter.CertificationItem item;
    final boolean certified;
    final UserDataAdapter adapter;
    final ArrayList list;
    final UserDataAdapter.CertificationItem itemCopy;

    @Override
    public final void onClick(View v) {
        // The icon view itself is the throttle key, so repeated taps on one icon are throttled
        // apart from taps elsewhere.
        if (adapter.isClickThrottled(item.getIcon())) {
            return;
        }
        if (certified) {
            UserDataAdapter.dispatchAction(adapter, 3);
        } else if (adapter.isSelf()) {
            RealNameAuthDialog realNameAuthDialog = new RealNameAuthDialog(adapter.context);
            realNameAuthDialog.setTitle("实名认证");
            realNameAuthDialog.setMessage("您还没有实名认证，点击去认证前往认证");
            realNameAuthDialog.show();
        }
    }

    CertificationClickListener(UserDataAdapter.CertificationItem item, UserDataAdapter adapter, boolean certified, ArrayList list, UserDataAdapter.CertificationItem itemCopy) {
        this.item = item;
        this.adapter = adapter;
        this.certified = certified;
        this.list = list;
        this.itemCopy = itemCopy;
    }
}
