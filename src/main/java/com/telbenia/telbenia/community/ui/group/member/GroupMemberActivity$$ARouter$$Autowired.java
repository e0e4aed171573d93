/*
 * When ARouter injects into a GroupMemberActivity, this fills its groupId from the launching
 * intent's "group_id" long extra, and keeps the field's current value if that extra is absent.
 */
package com.telbenia.telbenia.community.ui.group.member;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupMemberActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GroupMemberActivity substitute = (GroupMemberActivity) target;
        substitute.groupId = substitute.getIntent().getLongExtra("group_id", substitute.groupId);
    }
}
