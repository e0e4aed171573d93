/*
 * On inject, sets GroupApplyListActivity.groupId from the launching intent's "group_id" long
 * extra, keeping the field's current value when the extra is absent; it also looks up the router's
 * serialization service.
 */
package com.telbenia.telbenia.community.ui.group.member;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupApplyListActivity$$ARouter$$Autowired implements ISyringe {


    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GroupApplyListActivity substitute = (GroupApplyListActivity) target;
        substitute.groupId = substitute.getIntent().getLongExtra("group_id", substitute.groupId);
    }
}
