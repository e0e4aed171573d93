/*
 * Sets ChatActivity.friend from the "FriendBean" serializable extra of the activity's intent when
 * inject is given that activity. It first fetches ARouter's SerializationService, and any other
 * target type fails the cast.
 */
package com.telbenia.app.im.ui.chat;

import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		ChatActivity substitute = (ChatActivity)target;
		substitute.friend = (FriendBean)substitute.getIntent().getSerializableExtra("FriendBean");

	}
}
