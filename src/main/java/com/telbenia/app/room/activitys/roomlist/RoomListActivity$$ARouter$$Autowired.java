/*
 * When inject is given a RoomListActivity, it sets roomListRes from the intent's serializable
 * extra room_list_res, which setView later parses; a missing extra leaves it null.
 */
package com.telbenia.app.room.activitys.roomlist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class RoomListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
        RoomListActivity t = (RoomListActivity) obj;
        t.roomListRes = (byte[]) t.getIntent().getSerializableExtra("room_list_res");
    }
}
