/*
 * Copies routing extras from the launching intent into TrendPublishActivity's public fields when
 * ARouter injects into that activity.
 */
package com.telbenia.telbenia.community.ui.trend.publish;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrendPublishActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TrendPublishActivity t = (TrendPublishActivity) target;
        // The long and boolean extras fall back to the field's current value when absent. The
        // string extras have no fallback, so a missing one sets the field to null in place of its
        // empty-string default.
        t.groupId = t.getIntent().getLongExtra("group_id", t.groupId);
        t.groupName = t.getIntent().getStringExtra("group_name");
        t.tagId = t.getIntent().getLongExtra("tag_id", t.tagId);
        t.tagName = t.getIntent().getStringExtra("tag_name");
        t.communityEntry = t.getIntent().getBooleanExtra("community_entry", t.communityEntry);
        t.imageShareUrl = t.getIntent().getStringExtra("image_share_url");
    }
}
