package com.telbenia.app.push;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.room.ProtoMessages;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.app.control.AuthModule;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.app.activitys.webview.XWebViewActivity;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.telbenia.app.widgets.view.HtmlSimpleTextView;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.router.RouterRequest;
import com.dalvenix.core.router.UriRouter;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

import com.telbenia.app.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog for a pushed notice with at most two buttons. Every close, however it happens, reports
 * notice.id through the dismiss listener.
 */
public final class NoticeDialog extends BaseDialog2 implements View.OnClickListener {

    private ProtoMessages.DialogContent notice;

    public NoticeDialog(Context context, ProtoMessages.DialogContent dialogContent) {
        super(context);
        Intrinsics.checkParameterIsNotNull(dialogContent, "notice");
        this.notice = dialogContent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_push_dialog_layout;
    }

    @Override
    public void bindView(ViewHolder viewHolder) {
        // initWindow runs first, so setCanceledOnTouchOutside(true) below wins. In Dialog it also
        // turns cancelable back on, so outside taps close the dialog. The back key is still
        // consumed by the key listener.
        initWindow();
        initViews();
        setCanceledOnTouchOutside(true);
        ((HtmlSimpleTextView) findViewById(R.id.tvButton0)).setOnClickListener(this);
        ((HtmlSimpleTextView) findViewById(R.id.tvButton1)).setOnClickListener(this);
        // This also fires after a type 3 button has already sent its own callback, so that path
        // reports twice.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                Object service = ServiceHelper.getService(AppProvider.class);
                Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IAppService::class.java)");
                AuthModule appBasicMgr = ((AppProvider) service).getAppBasicMgr();
                Intrinsics.checkExpressionValueIsNotNull((Object) appBasicMgr, "SC.get(IAppService::class.java).appBasicMgr");
                appBasicMgr.getStreamWriter().sendCallback(null, 0, getNotice().id);
            }
        });
    }

    private final void initViews() {
        // Background image with 12 px rounded corners. default_loadfail is shown if the load
        // fails.
        ImageLoaderHolder.getInstance().loadTransformedImage((ImageView) findViewById(R.id.bgImage), 12, R.drawable.default_loadfail, ImageUrls.buildImageUrl(this.notice.dialogPatternUrl));
        ((HtmlSimpleTextView) findViewById(R.id.tvTitle)).setHtmlText(this.notice.title);
        ((HtmlSimpleTextView) findViewById(R.id.tvContent)).setHtmlText(this.notice.content);
        ProtoMessages.ButtonItem[] buttons = this.notice.buttons;
        Intrinsics.checkExpressionValueIsNotNull((Object) buttons, "notice.buttons");
        // With no buttons the whole row is hidden. The click listeners attached afterwards then
        // never fire.
        if (buttons.length == 0) {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layoutButton);
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "layoutButton");
            linearLayout.setVisibility(8);
            return;
        }
        // Only buttons[0] and buttons[1] are displayed; any further entries are ignored.
        ProtoMessages.ButtonItem buttonItem = this.notice.buttons[0];
        HtmlSimpleTextView htmlSimpleTextView = (HtmlSimpleTextView) findViewById(R.id.tvButton0);
        Intrinsics.checkExpressionValueIsNotNull((Object) htmlSimpleTextView, "tvButton0");
        htmlSimpleTextView.setClickable(buttonItem.canPress);
        ((HtmlSimpleTextView) findViewById(R.id.tvButton0)).setHtmlText(buttonItem.text);
        HtmlSimpleTextView htmlSimpleTextView2 = (HtmlSimpleTextView) findViewById(R.id.tvButton0);
        String textColor = buttonItem.textColor;
        Intrinsics.checkExpressionValueIsNotNull((Object) textColor, "button0.textColor");
        // An empty textColor falls back to #FF6451 for the first button and #FFFFFF for the
        // second. A non-empty color that Color.parseColor cannot read throws
        // IllegalArgumentException.
        htmlSimpleTextView2.setTextColor(Color.parseColor(!(textColor.length() > 0) ? "#FF6451" : buttonItem.textColor));
        String img = buttonItem.img;
        Intrinsics.checkExpressionValueIsNotNull((Object) img, "button0.img");
        // A non-empty img shows an image behind the button. Otherwise the first button gets a
        // white pill with 22dp corners and a 0.25dp outline in backgroundColor, defaulting to
        // #FF6451.
        if (img.length() > 0) {
            ImageView imageView2 = (ImageView) findViewById(R.id.bgButton0);
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView2, "bgButton0");
            imageView2.setVisibility(0);
            ImageLoaderHolder.getInstance().loadUrl((ImageView) findViewById(R.id.bgButton0), ImageUrls.buildImageUrl(buttonItem.img));
        } else {
            ImageView imageView4 = (ImageView) findViewById(R.id.bgButton0);
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView4, "bgButton0");
            imageView4.setVisibility(8);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius((float) DensityUtil.dp2px(getContext(), 22.0f));
            int strokeWidth = DensityUtil.dp2px(getContext(), 0.25f);
            String backgroundColor = buttonItem.backgroundColor;
            Intrinsics.checkExpressionValueIsNotNull((Object) backgroundColor, "button0.backgroundColor");
            gradientDrawable.setStroke(strokeWidth, Color.parseColor(!(backgroundColor.length() > 0) ? "#FF6451" : buttonItem.backgroundColor));
            gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
            HtmlSimpleTextView htmlSimpleTextView3 = (HtmlSimpleTextView) findViewById(R.id.tvButton0);
            Intrinsics.checkExpressionValueIsNotNull((Object) htmlSimpleTextView3, "tvButton0");
            htmlSimpleTextView3.setBackground(gradientDrawable);
        }
        // The second button's frame is shown only when at least two buttons exist, and hidden
        // otherwise.
        if (this.notice.buttons.length >= 2) {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.layout_button1);
            Intrinsics.checkExpressionValueIsNotNull((Object) frameLayout, "layout_button1");
            frameLayout.setVisibility(0);
            ProtoMessages.ButtonItem buttonItem2 = this.notice.buttons[1];
            HtmlSimpleTextView htmlSimpleTextView4 = (HtmlSimpleTextView) findViewById(R.id.tvButton1);
            Intrinsics.checkExpressionValueIsNotNull((Object) htmlSimpleTextView4, "tvButton1");
            htmlSimpleTextView4.setClickable(buttonItem2.canPress);
            ((HtmlSimpleTextView) findViewById(R.id.tvButton1)).setHtmlText(buttonItem2.text);
            HtmlSimpleTextView htmlSimpleTextView5 = (HtmlSimpleTextView) findViewById(R.id.tvButton1);
            String textColor2 = buttonItem2.textColor;
            Intrinsics.checkExpressionValueIsNotNull((Object) textColor2, "button1.textColor");
            htmlSimpleTextView5.setTextColor(Color.parseColor(!(textColor2.length() > 0) ? "#FFFFFF" : buttonItem2.textColor));
            String img2 = buttonItem2.img;
            Intrinsics.checkExpressionValueIsNotNull((Object) img2, "button1.img");
            if (img2.length() > 0) {
                ImageView imageView5 = (ImageView) findViewById(R.id.bgButton1);
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView5, "bgButton1");
                imageView5.setVisibility(0);
                ImageLoaderHolder.getInstance().loadUrl((ImageView) findViewById(R.id.bgButton1), ImageUrls.buildImageUrl(buttonItem2.img));
                return;
            }
            ImageView imageView7 = (ImageView) findViewById(R.id.bgButton1);
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView7, "bgButton1");
            imageView7.setVisibility(8);
            // Unlike the first button, the second is filled with backgroundColor (default #FF6451)
            // and has no outline.
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setCornerRadius((float) DensityUtil.dp2px(getContext(), 22.0f));
            String backgroundColor2 = buttonItem2.backgroundColor;
            Intrinsics.checkExpressionValueIsNotNull((Object) backgroundColor2, "button1.backgroundColor");
            gradientDrawable2.setColor(Color.parseColor(backgroundColor2.length() > 0 ? buttonItem2.backgroundColor : "#FF6451"));
            HtmlSimpleTextView htmlSimpleTextView6 = (HtmlSimpleTextView) findViewById(R.id.tvButton1);
            Intrinsics.checkExpressionValueIsNotNull((Object) htmlSimpleTextView6, "tvButton1");
            htmlSimpleTextView6.setBackground(gradientDrawable2);
            return;
        }
        FrameLayout frameLayout2 = (FrameLayout) findViewById(R.id.layout_button1);
        Intrinsics.checkExpressionValueIsNotNull((Object) frameLayout2, "layout_button1");
        frameLayout2.setVisibility(8);
    }

    @Override
    public void onClick(View view) {
        // A null view or any other id runs no action, but the click is still reported.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        int tvButton0 = R.id.tvButton0;
        if (viewId == null || viewId.intValue() != tvButton0) {
            int tvButton1 = R.id.tvButton1;
            if (viewId != null && viewId.intValue() == tvButton1) {
                onButtonClick(1);
            }
        } else {
            onButtonClick(0);
        }
        ReportTracker.INSTANCE.reportCommonWindowClick();
    }

    @Override
    public void show() {
        super.show();
        ReportTracker.INSTANCE.showCommonWindow();
    }

    public final ProtoMessages.DialogContent getNotice() {
        return this.notice;
    }

    /**
     * Guards dismiss so the double call in onButtonClick is harmless.
     */
    private final void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * setCancelable(false) and setCanceledOnTouchOutside(false) here are later overridden by
     * bindView.
     */
    private final void initWindow() {
        if (getWindow() != null) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            // consumes the back key
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // keyCode 4 is KEYCODE_BACK. Returning true for both down and up events stops
                    // the back key from closing the dialog.
                    return keyCode == 4;
                }
            });
        }
    }

    /**
     * buttonType 1 only closes. Type 3 sends the button's callbackData, its type and notice.id.
     * Type 4 routes to the button's route. Type 5 opens XWebViewActivity with the notice title and
     * the route as url. Every type, including unknown ones, closes the dialog afterwards. index
     * must be below buttons.length.
     */
    private final void onButtonClick(int index) {
        Activity curActivity;
        boolean isEmpty;
        ProtoMessages.ButtonItem[] buttonItemArr = this.notice.buttons;
        Intrinsics.checkExpressionValueIsNotNull((Object) buttonItemArr, "notice.buttons");
        if (buttonItemArr.length == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            int buttonType = this.notice.buttons[index].buttonType;
            if (buttonType != 1) {
                if (buttonType != 3) {
                    if (buttonType == 4) {
                        UriRouter.route(new RouterRequest(getContext(), Uri.parse(this.notice.buttons[index].route), null));
                    } else if (buttonType == 5 && (curActivity = BaseApp.gStack.getCurrentActivity()) != null) {
                        Intent intent = new Intent(curActivity, XWebViewActivity.class);
                        intent.putExtra("title", this.notice.title);
                        intent.putExtra("url", this.notice.buttons[index].route);
                        curActivity.startActivity(intent);
                    }
                } else {
                    Object service = ServiceHelper.getService(AppProvider.class);
                    Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IAppService::class.java)");
                    AuthModule appBasicMgr = ((AppProvider) service).getAppBasicMgr();
                    Intrinsics.checkExpressionValueIsNotNull((Object) appBasicMgr, "SC.get(IAppService::class.java).appBasicMgr");
                    appBasicMgr.getStreamWriter().sendCallback(this.notice.buttons[index].callbackData, this.notice.buttons[index].buttonType, this.notice.id);
                }
            } else {
                dismissIfShowing();
            }
            dismissIfShowing();
        }
    }
}
