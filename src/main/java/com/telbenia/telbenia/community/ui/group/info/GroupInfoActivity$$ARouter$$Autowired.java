/*
 * Fills GroupInfoActivity's injected fields when ARouter opens it: groupId is read from the
 * launching intent's "group_id" long extra.
 */
package com.telbenia.telbenia.community.ui.group.info;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupInfoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GroupInfoActivity substitute = (GroupInfoActivity) target;
        // A missing extra keeps the field's current value, which is 0 for a newly created
        // activity.
        substitute.groupId = substitute.getIntent().getLongExtra("group_id", substitute.groupId);
    }
}
