package com.telbenia.telbenia.community.ui.group.info;

import com.alibaba.android.arouter.d.e.h_2;

public class GroupDetailActivity$$ARouter$$Autowired implements h_2 {
    private com.alibaba.android.arouter.d.d.e_2 serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = com.alibaba.android.arouter.e.a_2.a().a(com.alibaba.android.arouter.d.d.e_2.class);
        GroupDetailActivity groupDetailActivity = (GroupDetailActivity) obj;
        // The current groupId serves as the default, so a missing "group_id" extra leaves the
        // field unchanged.
        groupDetailActivity.groupId = groupDetailActivity.getIntent().getLongExtra("group_id", groupDetailActivity.groupId);
    }
}
