/*
 * Custom view that renders a gift's banner for the detail presenter. showGiftDetail hides the
 * whole view when the gift has no banner or empty banner content. Otherwise it shows the icon, a
 * background image, an optional link label and the HTML text. Child views are looked up once and
 * cached by id. A delayed runnable selects the text view one second after content is set, and each
 * new call first unselects it and cancels any pending run, so only the latest content gets
 * selected.
 */
package com.telbenia.app.gift.giftdetailinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.gift.R;
import com.telbenia.app.utils.ext.UiExtKt;
import com.telbenia.app.utils.ext.ViewVisibilityExtKt;
import com.telbenia.app.widgets.view.HtmlSimpleTextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseView;

import app.room.GiftMessages;

import java.util.HashMap;

public final class GiftDetailInfoView extends MVPBaseView implements GiftDetailView {
  /**
   * Id-to-view cache, created on first use by findViewCached.
   */
  private HashMap viewCache9;
  /**
   * Posted with a delay by showGiftDetail. Before selecting the text view, it checks that the
   * context is not destroyed and that the view exists.
   */
  private final Runnable selectRunnable = (Runnable)(new Runnable() {
    public final void run() {
      Context context = GiftDetailInfoView.this.getContext();
      if (!UiExtKt.isDestroyed(context) && (HtmlSimpleTextView)GiftDetailInfoView.this.findViewCached(R.id.detailTv) != null) {
        HtmlSimpleTextView detailTv = (HtmlSimpleTextView)GiftDetailInfoView.this.findViewCached(R.id.detailTv);
        detailTv.setSelected(true);
      }

   }
});

  @Override
  protected void findView() {
  }

  @Override
  protected void setListener() {
  }

  @Override
  protected void setView() {
  }

  @Override
  protected BasePresenter initLifecycle() {
    return this.newPresenter();
  }

  public GiftDetailInfoView(Context context) {
    this(context, null);
  }

  public GiftDetailInfoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GiftDetailInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * newPresenter is protected, so a subclass can override it to supply a different presenter.
   */
  protected GiftDetailInfoPresenter newPresenter() {
    return new GiftDetailInfoPresenter();
  }

  @Override
  public int getContentViewId() {
    return R.layout.gift_detail_info_layout;
  }

  @Override
  public void showGiftDetail(GiftsBean bean) {
    // Resetting first keeps a pending selection from an earlier call from landing on the new
    // content.
    HtmlSimpleTextView detailTv = (HtmlSimpleTextView)this.findViewCached(R.id.detailTv);
    detailTv.setSelected(false);
    this.getMHandler().removeCallbacks((Runnable)this.selectRunnable);
    GiftMessages.GiftItem giftConfigItem;
    GiftMessages.BannerInfo bannerInfo;
    if (bean != null && (giftConfigItem = bean.getGiftConfigItem()) != null) {
      bannerInfo = giftConfigItem.bannerInfo;
    } else {
      bannerInfo = null;
    }

    if (bannerInfo != null) {
      String text = bannerInfo.bannerContent;
      boolean notEmpty = false;
      // Empty content skips all filling and reaches the hide call at the end of the method.
      if (((CharSequence)text).length() > 0) {
        notEmpty = true;
      }

      if (notEmpty) {
        ViewVisibilityExtKt.show((View)this);
        text = bannerInfo.bannerIcon;
        notEmpty = false;
        if (((CharSequence)text).length() > 0) {
          notEmpty = true;
        }

        // The icon is shown and loaded through ImageUrls.resourceUrl when bannerIcon is non-empty,
        // and hidden otherwise.
        if (notEmpty) {
          ImageView detailIv = (ImageView)this.findViewCached(R.id.detailIv);
          ViewVisibilityExtKt.show((View)detailIv);
          ImageLoaderHolder.getInstance().loadUrl((ImageView)this.findViewCached(R.id.detailIv), ImageUrls.resourceUrl(bannerInfo.bannerIcon));
        } else {
          ImageView detailIv = (ImageView)this.findViewCached(R.id.detailIv);
          ViewVisibilityExtKt.hide((View)detailIv);
        }

        text = bannerInfo.bannerImg;
        notEmpty = false;
        if (((CharSequence)text).length() > 0) {
          notEmpty = true;
        }

        // The background uses the banner image when one is given, and the bundled
        // gift_detail_info_bg drawable otherwise.
        if (notEmpty) {
          ImageLoaderHolder.getInstance().loadUrl((ImageView)this.findViewCached(R.id.detailBgIv), ImageUrls.resourceUrl(bannerInfo.bannerImg));
        } else {
          ((ImageView)this.findViewCached(R.id.detailBgIv)).setImageResource(R.drawable.gift_detail_info_bg);
        }

        text = bannerInfo.bannerLabel;
        notEmpty = false;
        if (((CharSequence)text).length() > 0) {
          notEmpty = true;
        }

        // The link label and the click-to-webview action appear only when both bannerLabel and
        // bannerUrl are non-empty. If either is empty, control falls to the branch below, which
        // hides the label and clears the click listener.
        if (notEmpty) {
          String url = bannerInfo.bannerUrl;
          notEmpty = false;
          if (((CharSequence)url).length() > 0) {
            notEmpty = true;
          }

          if (notEmpty) {
            TextView detailMoreTv = (TextView)this.findViewCached(R.id.detailMoreTv);
            ViewVisibilityExtKt.show((View)detailMoreTv);
            detailMoreTv = (TextView)this.findViewCached(R.id.detailMoreTv);
            detailMoreTv.setText(bannerInfo.bannerLabel);
            final GiftMessages.BannerInfo clickedBanner = bannerInfo;
            // Clicking anywhere on this view opens the banner URL through the web view route.
            this.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
               public final void onClick(View it) {
                  ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", clickedBanner.bannerUrl).navigation(GiftDetailInfoView.this.getContext());
               }
            }));
            ((HtmlSimpleTextView)this.findViewCached(R.id.detailTv)).setSize(KerryEnvironment.dp2px(24.0F), KerryEnvironment.dp2px(24.0F));
            ((HtmlSimpleTextView)this.findViewCached(R.id.detailTv)).setHtmlText(bannerInfo.bannerContent);
            // Selection is deferred by 1000 ms through the view's handler.
            this.getMHandler().postDelayed(this.selectRunnable, 1000L);
            return;
          }
        }

        TextView detailMoreTv = (TextView)this.findViewCached(R.id.detailMoreTv);
        ViewVisibilityExtKt.hide((View)detailMoreTv);
        // Clearing the listener removes a link left over from an earlier banner.
        this.setOnClickListener((View.OnClickListener)null);
        ((HtmlSimpleTextView)this.findViewCached(R.id.detailTv)).setSize(KerryEnvironment.dp2px(24.0F), KerryEnvironment.dp2px(24.0F));
        ((HtmlSimpleTextView)this.findViewCached(R.id.detailTv)).setHtmlText(bannerInfo.bannerContent);
        this.getMHandler().postDelayed(this.selectRunnable, 1000L);
        return;
      }
    }

    // Reached when the bean, its config item or its banner info is null, or when bannerContent is
    // empty.
    ViewVisibilityExtKt.hide(this);
  }

  @Override
  public View findViewCached(int id) {
    if (this.viewCache9 == null) {
      this.viewCache9 = new HashMap();
    }

    // A null lookup result is stored too, but get then returns null, so findViewById runs again on
    // the next call for that id.
    View view = (View)this.viewCache9.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache9.put(id, view);
    }

    return view;
  }
}
