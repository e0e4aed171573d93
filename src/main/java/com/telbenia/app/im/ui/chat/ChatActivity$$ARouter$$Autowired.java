package com.telbenia.app.im.ui.chat;

import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.alibaba.android.arouter.d.d.e_2;
import com.alibaba.android.arouter.d.e.h_2;
import com.alibaba.android.arouter.e.a_2;

public class ChatActivity$$ARouter$$Autowired implements h_2 {
	private e_2 serializationService;

	@Override
	public void inject(Object target) {
		serializationService = a_2.a().a(e_2.class);
		ChatActivity substitute = (ChatActivity)target;
		substitute.friend = (FriendBean)substitute.getIntent().getSerializableExtra("FriendBean");

	}
}
