/*
 * Fills GroupSettingActivity.groupId from the "group_id" extra of the launching intent whenever
 * ARouter injection is run on that activity.
 */
package com.telbenia.telbenia.community.ui.group.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupSettingActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GroupSettingActivity substitute = (GroupSettingActivity)target;
        // The field's current value is the fallback, so a missing extra leaves groupId unchanged
        // (0 if nothing set it before).
        substitute.groupId = substitute.getIntent().getLongExtra("group_id", substitute.groupId);
    }
}
