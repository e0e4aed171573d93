/*
 * Fills MyGroupsActivity.playerId from the launching intent's long extra playerId; when the extra
 * is absent the field keeps its current value, which is 0 unless it was already set.
 */
package com.telbenia.telbenia.community.ui.group.mygroups;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyGroupsActivity$$ARouter$$Autowired
  implements ISyringe
{
  private SerializationService serializationService;
  
  @Override
  public void inject(Object target)
  {
    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyGroupsActivity activity = (MyGroupsActivity)target;
    activity.playerId = activity.getIntent().getLongExtra("playerId", activity.playerId);
  }
}
