/*
 * Stateless, shared click handler that opens the user-tag settings route through ARouter.
 */
package com.telbenia.app.user.ui.mewo.tag;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.app.BaseApp;

final class TagSettingClickListener implements View.OnClickListener {
  public static final TagSettingClickListener INSTANCE;

  @Override
  public final void onClick(View view) {
    // The currently resumed activity serves as the navigation context, so the handler needs no
    // reference to the view that was clicked.
    ARouter.getInstance().build("/user/ui/setting/SetUserTagActivity").navigation(BaseApp.gStack.getResumedActivity());
  }

  static {
    TagSettingClickListener listener = new TagSettingClickListener();
    INSTANCE = listener;
  }
}
