/*
 * ARouter injector that fills ChatFragment's friend field from the Serializable argument stored
 * under "FriendBean" when inject is called with that fragment.
 */
package com.telbenia.app.im.ui.chat.fragment;

import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatFragment substitute = (ChatFragment)target;
    // The fragment must have an arguments bundle or this line throws; a missing key leaves friend
    // null.
    substitute.friend = (FriendBean) substitute.getArguments().getSerializable("FriendBean");
  }
}
