/*
 * Copies the launching intent's "group_id" long extra into GroupDetailActivity.groupId, keeping
 * the field's current value when the extra is absent, and also looks up the router's
 * SerializationService.
 */
package com.telbenia.telbenia.community.ui.group.info;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class GroupDetailActivity$$ARouter$$Autowired implements ISyringe {
    private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
        GroupDetailActivity groupDetailActivity = (GroupDetailActivity) obj;
        groupDetailActivity.groupId = groupDetailActivity.getIntent().getLongExtra("group_id", groupDetailActivity.groupId);
    }
}
