/*
 * Shows one comment of a trend with its author, text, age and reply count, and lets the user reply
 * to it or to a nested reply. The comment arrives as serialized bytes in commentDetails and is
 * parsed in setView, which also sets the first reply target and hint. setView and setListener read
 * bound view fields, so findView must have bound them first. Focus on the reply box shows the send
 * button and a touch mask; losing focus hides them and resets the target to the root comment.
 * Sending goes through CommentPresenter, and its results return through the ReplyCommentView
 * callbacks.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.common.util.KeyboardUtil;
import com.telbenia.app.common.util.StringUtil;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.TimeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.ThrottleHelper;

import app.trends.FeedMessages;

import java.util.HashMap;

public final class CommentDetailsActivity extends MVPBaseActivity
    implements ReplyCommentView {
  @BindView(R.id.trend_comment_view)
  public CommentView mComment;

  @BindView(R.id.trend_comment_item_view)
  public View mCommentHeadView;

  @BindView(R.id.trend_comment_head_iv)
  public ImageView mCommentHeadIv;

  @BindView(R.id.comment_reply_iv)
  public ImageView mCommentReplyIv;

  @BindView(R.id.comment_reply_title_tv)
  public TextView mCommentReplyTv;

  @BindView(R.id.comment_content_tv)
  public TextView mContent;

  @BindView(R.id.comment_player_head_iv)
  public ImageView mPlayerHeaderIv;

  @BindView(R.id.comment_player_name_tv)
  public TextView mPlayerNameTv;

  @BindView(R.id.comment_player_sex_iv)
  public ImageView mPlayerSexIv;

  @BindView(R.id.trend_comment_et)
  public EditText mReplyEt;

  @BindView(R.id.trend_reply_mask_fl)
  public FrameLayout mReplyMaskFl;

  @BindView(R.id.trend_comment_refresh_ll)
  public SmartRefreshLayout mRefreshLl;

  @BindView(R.id.trend_comment_send_tv)
  public TextView mSendTv;

  @BindView(R.id.comment_time_tv)
  public TextView mTimeTv;

  @BindView(R.id.txtTitle)
  public TextView mTitleTv;

  /**
   * Backs _$_findCachedViewById and is created on its first lookup.
   */
  private HashMap _$_findViewCache;

  /**
   * Serialized CommentInfo from the Intent; when it is null, setView leaves the author, content,
   * time and count views unfilled.
   */
  public byte[] commentDetails;

  /**
   * Root comment id: the default reply target, and the value restored each time the reply panel
   * hides.
   */
  public int commentId;

  /**
   * Read by newPresenter and sent with refresh events, so it must be injected before either runs.
   */
  public long trendId;

  @BindView(R.id.btnBack)
  public View btnBack;

  /**
   * Author nickname kept for the hint that hideReplyPanel restores; it stays empty when the
   * comment has no author.
   */
  private String replyPlayerName;

  /**
   * Id sent with each reply; showReplyComment points it at a nested reply, while setView and
   * hideReplyPanel set it back to commentId.
   */
  private int replyTargetId;

  private final ThrottleHelper clickThrottle;

  public final EditText getMReplyEt() {
    return this.mReplyEt;
  }

  public final void setMCommentHeadView(View mCommentHeadView) {
    this.mCommentHeadView = mCommentHeadView;
  }

  public final void setBtnBack(View btnBack) {
    this.btnBack = btnBack;
  }

  @Override
  public BasePresenter createPresenter() {
    return this.newPresenter();
  }

  /**
   * If this runs before trendId is injected, the presenter gets 0.
   */
  protected CommentPresenter newPresenter() {
    return new CommentPresenter(this.trendId);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.community_activity_trend_comment_details;
  }

  @Override
  public void findView() {
    Activity activity = this;
    ActivityStatusBar.setDefaultStatusBar(activity);
    // Until this bind runs, every @BindView field is null.
    ButterKnife.bind(activity);
  }

  @Override
  public void setView() {
    try {
      // Replies go to the root comment until a nested reply is picked.
      this.replyTargetId = this.commentId;
      // INVISIBLE rather than GONE, so both views still take their layout space.
      this.mCommentReplyIv.setVisibility(View.INVISIBLE);
      this.mCommentReplyTv.setVisibility(View.INVISIBLE);
      Context context = this;
      // 10 dp is converted for the screen density; at density 3.0 that gives 30 px top and bottom.
      this.mCommentHeadView.setPadding(0, DensityUtil.dp2px(context, 10.0F), 0,
        DensityUtil.dp2px(context, 10.0F));
      this.mTitleTv.setText(getString(R.string.trend_comment_details_title));
      ImageLoader2 loader = ImageLoaderHolder.getInstance();
      // The image beside the reply box shows the signed-in user's icon, not the comment author's.
      UserSession userSession =
        ServiceHelper.getService(UserServiceApi.class).getUserSession();
      ProfileInfo masterProfile = userSession.getProfile();
      loader.loadImageUrl(this.mCommentHeadIv, ImageUrls.buildThumbnailUrl(masterProfile.getIcon(), 0),
        R.drawable.skin_ic_default_round_head);
      byte[] details = this.commentDetails;
      if (details != null) {
        // A malformed payload throws here, and the catch below rethrows it unchanged, so setView
        // fails.
        FeedMessages.CommentInfo commentDetail = FeedMessages.CommentInfo.parseFrom(details);
        FeedMessages.LikerInfo commentPlayer = commentDetail.commentPlayer;
        if (commentPlayer != null) {
          ImageLoaderHolder.getInstance().loadImageUrl(this.mPlayerHeaderIv,
            ImageUrls.buildThumbnailUrl(commentPlayer.icon, 0),
            R.drawable.skin_ic_default_round_head);
          this.mPlayerHeaderIv.setOnClickListener(
            (View.OnClickListener) new PlayerHeadClickListener(commentPlayer));
          this.mPlayerNameTv.setText(commentPlayer.nickName);
          // Only sex value 1 picks the boy icon; any other value, 0 included, picks the girl icon.
          if (commentPlayer.sex == 1) {
            this.mPlayerSexIv.setImageResource(R.drawable.skin_ic_dark_boy);
          } else {
            this.mPlayerSexIv.setImageResource(R.drawable.skin_ic_dark_girl);
          }
          // Kept so the hint can be rebuilt after the panel hides.
          this.replyPlayerName = commentPlayer.nickName;
          this.mReplyEt.setHint(getString(R.string.trend_comment_reply_input_hint,
            commentPlayer.nickName));
        }
        this.mContent.setText(commentDetail.content);
        this.mTimeTv.setText(TimeUtils.formatTimeAgo(Long.valueOf(commentDetail.commentTime)));
        FeedMessages.CommentList comments = commentDetail.comments;
        // A missing comment list counts as zero replies.
        int commentNum = comments != null ? comments.commentNum : 0;
        FeedMessages.LikerInfo player = commentDetail.commentPlayer;
        // An absent author is passed as id 0.
        this.mComment.setup(this.trendId, this.commentId, commentNum,
          player != null ? player.id : 0L);
      }
      // Runs whether or not details were present.
      this.mRefreshLl.setRefreshHeader((RefreshHeader) new RefreshHeaderView(context).setPullEnabled(true));
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  @Override
  public void setListener() {
    this.mReplyEt.setOnFocusChangeListener((View.OnFocusChangeListener) new View.OnFocusChangeListener() {
      @Override
      public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
          showReplyPanel();
        } else {
          hideReplyPanel();
        }
      }
    });
    this.mReplyEt.addTextChangedListener((TextWatcher) new TextWatcher() {
      // Last accepted trimmed text. It starts empty, so an overflow on the first input clears the
      // box.
      private String lastValidText = "";

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty box skips the check and leaves lastValidText as it was.
        if (!TextUtils.isEmpty(CommentDetailsActivity.this.getMReplyEt().getText())) {
          String trimmed = s.toString().trim();
          // Restore the previous text once the input grows past the length limit.
          if (StringUtil.getDisplayWidth(trimmed) > 120.0F) {
            // setText re-enters this method with lastValidText, which passes the check and is
            // stored again; spaces trimmed from the ends are lost.
            CommentDetailsActivity.this.getMReplyEt().setText(lastValidText);
            // Puts the cursor back at the end of the restored text.
            CommentDetailsActivity.this.getMReplyEt().setSelection(lastValidText.length());
            return;
          }
          lastValidText = trimmed;
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
    });
    this.mReplyMaskFl.setOnTouchListener((View.OnTouchListener) new View.OnTouchListener() {
      @Override
      public final boolean onTouch(View view, MotionEvent event) {
        // Only a touch release while the box has focus counts; clearFocus then fires the focus
        // listener, which hides the panel.
        if (event.getAction() == MotionEvent.ACTION_UP && CommentDetailsActivity.this.getMReplyEt().hasFocus()) {
          KeyboardUtil.toggleKeyboard(CommentDetailsActivity.this.getMReplyEt(), false);
          CommentDetailsActivity.this.getMReplyEt().clearFocus();
        }
        // Returning true consumes every touch, so views under the visible mask receive none.
        return true;
      }
    });
    this.mRefreshLl.setOnMultiListener((OnMultiListener) new SimpleMultiListener() {
      @Override
      public void onRefresh(RefreshLayout layout) {
        super.onRefresh(layout);
        // A refresh only posts an IdScorePair event carrying trendId and commentId.
        CoreEvents.post(new CommunityDataModels.IdScorePair(
          CommentDetailsActivity.this.trendId, CommentDetailsActivity.this.commentId));
      }
    });
  }

  @OnClick(R.id.btnBack)
  public final void onBack() {
    this.onBackPressed();
  }

  @OnClick(R.id.trend_comment_send_tv)
  public final void onCommentSend() {
    // Ignore repeated taps within 500 ms.
    if (this.clickThrottle.isThrottled(Integer.valueOf(4966), 500)) {
      return;
    }
    Editable text = this.mReplyEt.getText();
    // Whitespace-only input gets the prompt, but valid input is sent untrimmed.
    if (TextUtils.isEmpty(kotlin.text.StringsKt.trim(text))) {
      ToastUtil.showToast(this.getString(R.string.trend_comment_no_input_prompt));
    } else {
      ((CommentPresenter) this.getPresenter()).sendComment(
        this.mReplyEt.getText().toString(),
        this.replyTargetId);
    }
  }

  @Override
  public void showReplyComment(int targetId, String willReplyPlayerName) {
    // Later sends go to this nested reply until the panel hides.
    this.replyTargetId = targetId;
    this.mReplyEt.setHint(this.getString(R.string.trend_comment_reply_input_hint,
      willReplyPlayerName));
    // Gaining focus fires the focus listener, which shows the panel.
    this.mReplyEt.requestFocus();
    KeyboardUtil.toggleKeyboard(this.mReplyEt, true);
  }

  @Override
  public void onCommentAdded() {
    ToastUtil.showToast(this.getString(R.string.trend_comment_success));
    this.mComment.onCommentAdded();
    // With focus, the keyboard closes and the panel is hidden. clearFocus already hides it through
    // the focus listener, and hideReplyPanel then clears the text, hint and target again.
    if (this.mReplyEt.hasFocus()) {
      KeyboardUtil.toggleKeyboard(this.mReplyEt, false);
      this.mReplyEt.clearFocus();
      this.hideReplyPanel();
    }
  }

  @Override
  public void showError(String string) {
    // The text passes through the TextWatcher, so text wider than 120 once trimmed is swapped for
    // the last accepted text.
    this.mReplyEt.setText(string);
    this.mReplyEt.setSelection(this.mReplyEt.getText().length());
  }

  @Override
  public void onTrendDeleted() {
    this.mComment.decreaseCommentCount();
  }

  private final void showReplyPanel() {
    this.mSendTv.setVisibility(View.VISIBLE);
    this.mReplyMaskFl.setVisibility(View.VISIBLE);
  }

  private final void hideReplyPanel() {
    // GONE removes both views from the layout, unlike the INVISIBLE used in setView.
    this.mSendTv.setVisibility(View.GONE);
    this.mReplyMaskFl.setVisibility(View.GONE);
    // Clearing runs the TextWatcher with an empty box, which keeps lastValidText unchanged.
    this.mReplyEt.setText("");
    this.mReplyEt.setHint(this.getString(
      R.string.trend_comment_reply_input_hint,
      this.replyPlayerName));
    // Drops any nested reply target picked through showReplyComment.
    this.replyTargetId = this.commentId;
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    HashMap cache = this._$_findViewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public View _$_findCachedViewById(int id) {
    // A view that findViewById does not find is cached as null, and since a null from get looks
    // like a miss, that id is looked up again next time.
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }

  public CommentDetailsActivity() {
    super();
    // The hint can be formatted before setView fills this in, so it starts empty rather than null.
    this.replyPlayerName = "";
    this.clickThrottle = new ThrottleHelper();
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
