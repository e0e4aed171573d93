/*
 * Shows a server-sent notice as a dialog with a background image, an HTML title and body, and up
 * to two configurable buttons. bindView sets up the window, wires both button clicks, fills the
 * views from the notice, and registers a dismiss listener. That listener sends a callback carrying
 * the notice id and type 0 through the app's stream writer whenever the dialog closes. A button
 * click runs the action chosen by the button's type, reports the click, and closes the dialog.
 */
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
 * Listens to its own two buttons; any other click is only reported.
 */
public final class NoticeDialog extends BaseDialog2 implements View.OnClickListener {

    /**
     * Read by bind, click and dismiss code; never null after construction.
     */
    private ProtoMessages.DialogContent notice;

    /**
     * Rejects a null notice at once, so later code can read its fields without checks.
     */
    public NoticeDialog(Context context, ProtoMessages.DialogContent notice) {
        super(context);
        Intrinsics.checkParameterIsNotNull(notice, "notice");
        this.notice = notice;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_push_dialog_layout;
    }

    /**
     * initWindow must run before the setCanceledOnTouchOutside(true) below, which replaces the
     * false that initWindow sets.
     */
    @Override
    public void bindView(ViewHolder viewHolder) {
        initWindow();
        // Before initViews, whose setClickable(canPress) a later setOnClickListener would undo.
        ((HtmlSimpleTextView) findViewById(R.id.tvButton0)).setOnClickListener(this);
        ((HtmlSimpleTextView) findViewById(R.id.tvButton1)).setOnClickListener(this);
        initViews();
        // Lets a touch outside close the dialog, even though initWindow made it non-cancelable and
        // blocks the back key.
        setCanceledOnTouchOutside(true);
        // Fires on every way of closing, including after a button action, so a type 3 button sends
        // its own callback and then this one.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                Object service = ServiceHelper.getService(AppProvider.class);
                Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IAppService::class.java)");
                AuthModule appBasicMgr = ((AppProvider) service).getAppBasicMgr();
                Intrinsics.checkExpressionValueIsNotNull(appBasicMgr, "SC.get(IAppService::class.java).appBasicMgr");
                // A null payload and type 0 mark a plain close, with only the notice id.
                appBasicMgr.getStreamWriter().sendCallback(null, 0, getNotice().id);
            }
        });
    }

    /**
     * Fills the dialog from the notice; the buttons array decides whether the row shows one
     * button, two, or none.
     */
    private final void initViews() {
        ImageLoaderHolder.getInstance().loadTransformedImage((ImageView) findViewById(R.id.bgImage), 12, R.drawable.default_loadfail, ImageUrls.buildImageUrl(this.notice.dialogPatternUrl));
        ((HtmlSimpleTextView) findViewById(R.id.tvTitle)).setHtmlText(this.notice.title);
        ((HtmlSimpleTextView) findViewById(R.id.tvContent)).setHtmlText(this.notice.content);
        // The button arrays come from the notice and may be empty, so their length is checked
        // before indexing.
        ProtoMessages.ButtonItem[] buttons = this.notice.buttons;
        Intrinsics.checkExpressionValueIsNotNull(buttons, "notice.buttons");
        // With no buttons the whole row is hidden. The click listeners attached in bindView then
        // never fire.
        if (buttons.length == 0) {
            LinearLayout buttonRow = (LinearLayout) findViewById(R.id.layoutButton);
            Intrinsics.checkExpressionValueIsNotNull(buttonRow, "layoutButton");
            buttonRow.setVisibility(View.GONE);
            return;
        }
        // At least one button exists here, so index 0 is in range.
        ProtoMessages.ButtonItem button0 = this.notice.buttons[0];
        HtmlSimpleTextView button0View = (HtmlSimpleTextView) findViewById(R.id.tvButton0);
        Intrinsics.checkExpressionValueIsNotNull(button0View, "tvButton0");
        // A button whose canPress is false no longer reacts to taps, though its listener stays
        // attached.
        button0View.setClickable(button0.canPress);
        ((HtmlSimpleTextView) findViewById(R.id.tvButton0)).setHtmlText(button0.text);
        HtmlSimpleTextView button0ColorView = (HtmlSimpleTextView) findViewById(R.id.tvButton0);
        String textColor = button0.textColor;
        Intrinsics.checkExpressionValueIsNotNull(textColor, "button0.textColor");
        // Empty textColor falls back to the accent color; a non-empty string that Color.parseColor
        // cannot read throws IllegalArgumentException.
        button0ColorView.setTextColor(Color.parseColor(!(textColor.length() > 0) ? "#FF6451" : button0.textColor));
        String img = button0.img;
        Intrinsics.checkExpressionValueIsNotNull(img, "button0.img");
        // A button image, when given, replaces the drawn outline shape, which is then skipped.
        if (img.length() > 0) {
            ImageView button0Background = (ImageView) findViewById(R.id.bgButton0);
            Intrinsics.checkExpressionValueIsNotNull(button0Background, "bgButton0");
            button0Background.setVisibility(View.VISIBLE);
            ImageLoaderHolder.getInstance().loadUrl((ImageView) findViewById(R.id.bgButton0), ImageUrls.buildImageUrl(button0.img));
        } else {
            ImageView button0Background = (ImageView) findViewById(R.id.bgButton0);
            Intrinsics.checkExpressionValueIsNotNull(button0Background, "bgButton0");
            button0Background.setVisibility(View.GONE);
            // Without an image, button 0 is drawn as a white pill with a thin outline in the
            // button's background color.
            GradientDrawable button0Shape = new GradientDrawable();
            button0Shape.setCornerRadius((float) DensityUtil.dp2px(getContext(), 22.0f));
            int strokeWidth = DensityUtil.dp2px(getContext(), 0.25f);
            String backgroundColor = button0.backgroundColor;
            Intrinsics.checkExpressionValueIsNotNull(backgroundColor, "button0.backgroundColor");
            // The 0.25 dp stroke uses backgroundColor, falling back to the accent color when it is
            // empty.
            button0Shape.setStroke(strokeWidth, Color.parseColor(!(backgroundColor.length() > 0) ? "#FF6451" : button0.backgroundColor));
            button0Shape.setColor(Color.parseColor("#FFFFFF"));
            HtmlSimpleTextView button0BgView = (HtmlSimpleTextView) findViewById(R.id.tvButton0);
            Intrinsics.checkExpressionValueIsNotNull(button0BgView, "tvButton0");
            button0BgView.setBackground(button0Shape);
        }
        // The second slot shows only when the array holds two or more entries; any further entries
        // are never shown.
        if (this.notice.buttons.length >= 2) {
            FrameLayout button1Frame = (FrameLayout) findViewById(R.id.layout_button1);
            Intrinsics.checkExpressionValueIsNotNull(button1Frame, "layout_button1");
            button1Frame.setVisibility(View.VISIBLE);
            ProtoMessages.ButtonItem button1 = this.notice.buttons[1];
            HtmlSimpleTextView button1View = (HtmlSimpleTextView) findViewById(R.id.tvButton1);
            Intrinsics.checkExpressionValueIsNotNull(button1View, "tvButton1");
            // Same rule as button 0: canPress false turns off clicks on this view.
            button1View.setClickable(button1.canPress);
            ((HtmlSimpleTextView) findViewById(R.id.tvButton1)).setHtmlText(button1.text);
            HtmlSimpleTextView button1ColorView = (HtmlSimpleTextView) findViewById(R.id.tvButton1);
            String button1TextColor = button1.textColor;
            Intrinsics.checkExpressionValueIsNotNull(button1TextColor, "button1.textColor");
            // Button 1 text defaults to white, since its shape is filled with the accent color,
            // unlike button 0.
            button1ColorView.setTextColor(Color.parseColor(!(button1TextColor.length() > 0) ? "#FFFFFF" : button1.textColor));
            String button1Img = button1.img;
            Intrinsics.checkExpressionValueIsNotNull(button1Img, "button1.img");
            if (button1Img.length() > 0) {
                ImageView button1Background = (ImageView) findViewById(R.id.bgButton1);
                Intrinsics.checkExpressionValueIsNotNull(button1Background, "bgButton1");
                button1Background.setVisibility(View.VISIBLE);
                ImageLoaderHolder.getInstance().loadUrl((ImageView) findViewById(R.id.bgButton1), ImageUrls.buildImageUrl(button1.img));
                return;
            }
            ImageView button1Background = (ImageView) findViewById(R.id.bgButton1);
            Intrinsics.checkExpressionValueIsNotNull(button1Background, "bgButton1");
            button1Background.setVisibility(View.GONE);
            // Without an image, button 1 is a solid pill with the same 22 dp corner radius as
            // button 0.
            GradientDrawable button1Shape = new GradientDrawable();
            button1Shape.setCornerRadius((float) DensityUtil.dp2px(getContext(), 22.0f));
            String button1BackgroundColor = button1.backgroundColor;
            Intrinsics.checkExpressionValueIsNotNull(button1BackgroundColor, "button1.backgroundColor");
            // backgroundColor fills the shape, and an empty value gives the accent color.
            button1Shape.setColor(Color.parseColor(button1BackgroundColor.length() > 0 ? button1.backgroundColor : "#FF6451"));
            HtmlSimpleTextView button1BgView = (HtmlSimpleTextView) findViewById(R.id.tvButton1);
            Intrinsics.checkExpressionValueIsNotNull(button1BgView, "tvButton1");
            button1BgView.setBackground(button1Shape);
            return;
        }
        // Exactly one button: the second frame is hidden, so only tvButton0 can be clicked.
        FrameLayout button1Frame = (FrameLayout) findViewById(R.id.layout_button1);
        Intrinsics.checkExpressionValueIsNotNull(button1Frame, "layout_button1");
        button1Frame.setVisibility(View.GONE);
    }

    /**
     * Maps a view id to a button index; a null view or any other id skips the action but is still
     * reported.
     */
    @Override
    public void onClick(View view) {
        // Boxing keeps a null view apart from a real id, so the comparisons below never
        // dereference a null view.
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
        // Reported after every click, whether or not a button action ran.
        ReportTracker.INSTANCE.reportCommonWindowClick();
    }

    /**
     * Reports the display only after super.show has run.
     */
    @Override
    public void show() {
        super.show();
        ReportTracker.INSTANCE.showCommonWindow();
    }

    /**
     * Used by the dismiss listener to read the id of the current notice.
     */
    public final ProtoMessages.DialogContent getNotice() {
        return this.notice;
    }

    /**
     * Guards against calling dismiss when the dialog is already closed.
     */
    private final void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Does nothing when there is no window, leaving the cancel flags and back-key handling
     * untouched.
     */
    private final void initWindow() {
        if (getWindow() != null) {
            // The outside-touch flag is set to true again later in bindView.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the layout's own shapes show.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            // consumes the back key
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // Returning true for the back key consumes it, so back never closes the
                    // dialog; all other keys pass through.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    /**
     * Runs the action for the button at index; the callers pass 0 or 1 depending on the view id.
     */
    private final void onButtonClick(int index) {
        Activity curActivity;
        boolean isEmpty;
        ProtoMessages.ButtonItem[] buttons = this.notice.buttons;
        Intrinsics.checkExpressionValueIsNotNull(buttons, "notice.buttons");
        // With an empty array nothing runs at all, not even the closing of the dialog.
        if (buttons.length == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            // Type 1 closes, 3 sends a callback, 4 opens a route, 5 opens a web page; any other
            // type only closes.
            int buttonType = this.notice.buttons[index].buttonType;
            if (buttonType != 1) {
                if (buttonType != 3) {
                    // Type 4 treats the button's route as a uri for the app router, with this
                    // dialog's context.
                    if (buttonType == 4) {
                        UriRouter.route(new RouterRequest(getContext(), Uri.parse(this.notice.buttons[index].route), null));
                    } else if (buttonType == 5 && (curActivity = BaseApp.gStack.getCurrentActivity()) != null) {
                        Intent intent = new Intent(curActivity, XWebViewActivity.class);
                        intent.putExtra("title", this.notice.title);
                        intent.putExtra("url", this.notice.buttons[index].route);
                        curActivity.startActivity(intent);
                    }
                } else {
                    // Type 3 sends the button's callbackData and type together with the notice id;
                    // the dismiss listener then sends its own close callback.
                    Object service = ServiceHelper.getService(AppProvider.class);
                    Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IAppService::class.java)");
                    AuthModule appBasicMgr = ((AppProvider) service).getAppBasicMgr();
                    Intrinsics.checkExpressionValueIsNotNull(appBasicMgr, "SC.get(IAppService::class.java).appBasicMgr");
                    appBasicMgr.getStreamWriter().sendCallback(this.notice.buttons[index].callbackData, this.notice.buttons[index].buttonType, this.notice.id);
                }
            } else {
                dismissIfShowing();
            }
            // Closes after every button type; after type 1 this second call finds the dialog
            // already closed.
            dismissIfShowing();
        }
    }
}
