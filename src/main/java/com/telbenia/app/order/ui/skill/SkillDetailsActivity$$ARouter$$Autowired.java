/*
 * Copies two launch-intent extras into the SkillDetailsActivity passed to inject. The "skillid"
 * extra becomes skillId and "playerid2" becomes extraPlayerId, and each falls back to the field's
 * current value when its extra is absent.
 */
package com.telbenia.app.order.ui.skill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SkillDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if inject receives any other type.
        SkillDetailsActivity skillDetailsActivity = (SkillDetailsActivity) obj;
        skillDetailsActivity.skillId = skillDetailsActivity.getIntent().getIntExtra("skillid", skillDetailsActivity.skillId);
        skillDetailsActivity.extraPlayerId = skillDetailsActivity.getIntent().getLongExtra("playerid2", skillDetailsActivity.extraPlayerId);
    }
}
