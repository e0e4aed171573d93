package com.telbenia.app.room.activitys.roomlist;

import com.alibaba.android.arouter.d.d.e_2;
import com.alibaba.android.arouter.d.e.h_2;

public class RoomListActivity$$ARouter$$Autowired implements h_2 {
    private e_2 serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = com.alibaba.android.arouter.e.a_2.a().a(e_2.class);
        RoomListActivity t = (RoomListActivity) obj;
        // A missing extra leaves roomListRes null, which setView treats as an empty list.
        t.roomListRes = (byte[]) t.getIntent().getSerializableExtra("room_list_res");
    }
}
