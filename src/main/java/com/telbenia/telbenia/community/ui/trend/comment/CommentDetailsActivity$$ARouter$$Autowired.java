/*
 * Fills a CommentDetailsActivity's launch arguments from its Intent extras when ARouter calls
 * inject. trendId and commentId keep their current field values when their extra is absent.
 * commentDetails is read as a serializable byte array and ends up null if that extra is missing.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  public CommentDetailsActivity$$ARouter$$Autowired() {
    super();
  }

  @Override
  public void inject(Object target) {
    // The serialization service is fetched here, but none of the three fields below is read
    // through it.
    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ((CommentDetailsActivity) target).trendId =
      ((CommentDetailsActivity) target).getIntent().getLongExtra(
        "trendId",
        ((CommentDetailsActivity) target).trendId);
    ((CommentDetailsActivity) target).commentId = ((CommentDetailsActivity) target).getIntent().getIntExtra(
      "commentId",
      ((CommentDetailsActivity) target).commentId);
    ((CommentDetailsActivity) target).commentDetails =
      (byte[]) ((CommentDetailsActivity) target).getIntent().getSerializableExtra("commentDetails");
  }
}
