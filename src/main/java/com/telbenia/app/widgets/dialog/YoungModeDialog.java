/*
 * Mode prompt with a title, a message and two buttons described by ButtonItem data. Callers set
 * the title, the content and a ButtonItem array before showing. bindView then sets the width
 * ratio, finds the four text views, and makes the window transparent and non-cancelable. It then
 * applies the texts and the button styles. Each button click runs the action its ButtonItem
 * describes, then closes the dialog if it is still showing.
 */
package com.telbenia.app.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telbenia.app.R;
import com.telbenia.telbenia.service.app.AppProvider;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.router.RouterRequest;
import com.dalvenix.core.router.UriRouter;
import com.dalvenix.core.service.ServiceHelper;

import app.room.ProtoMessages;

/**
 * @Description 模式提示对话框
 */


public class YoungModeDialog extends BaseDialog2 implements View.OnClickListener {

    public static final String TAG = "ah";
    private String title;
    private String content;
    private ProtoMessages.ButtonItem[] buttons;

    private TextView titleView;
    private TextView contentView;
    private TextView openButton;
    private TextView knownButton;

    public YoungModeDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.young_mode_dialog_layout;
    }

    @Override
    public void bindView(ViewHolder holder) {
        setWidthRatio(0.74f);
        initViews();
        initWindow();
        bindData();
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_young_mode_title);
        contentView = findViewById(R.id.tv_young_mode_content);
        openButton = findViewById(R.id.tv_young_mode_open);
        knownButton = findViewById(R.id.tv_user_known);

        // The dialog handles both clicks itself and tells them apart by view id in onClick.
        openButton.setOnClickListener(this);
        knownButton.setOnClickListener(this);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Because the back key is consumed, back presses never close the dialog.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    private void bindData() {
        titleView.setText(title);
        contentView.setText(content);
        // Button styling is applied only when there are exactly two items. Index 0 drives the open
        // button and index 1 the known button; otherwise both buttons keep their layout look.
        if (buttons != null && buttons.length == 2) {
            openButton.setClickable(buttons[0].canPress);
            openButton.setText(buttons[0].text);
            // An empty color string falls back to a default. A non-empty string that
            // Color.parseColor cannot read makes it throw IllegalArgumentException.
            openButton.setBackgroundColor(Color.parseColor(buttons[0].backgroundColor.isEmpty() ? "#FFFFFF" : buttons[0].backgroundColor));
            openButton.setTextColor(Color.parseColor(buttons[0].textColor.isEmpty() ? "#999999" : buttons[0].textColor));
            knownButton.setClickable(buttons[1].canPress);
            knownButton.setText(buttons[1].text);
            knownButton.setTextColor(Color.parseColor(buttons[1].textColor.isEmpty() ? "#FFFFFF" : buttons[1].textColor));
            // The known button gets a background with 5 px rounded corners instead of a plain
            // color.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(5);
            drawable.setColor(Color.parseColor(buttons[1].backgroundColor.isEmpty() ? "#FFFFFF" : buttons[1].backgroundColor));
            knownButton.setBackground(drawable);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_young_mode_open) {
            handleButtonClick(0);
        } else if (view.getId() == R.id.tv_user_known) {
            handleButtonClick(1);
        }
        // Runs after every click, so the dialog closes whatever the button type.
        dismissIfShowing();
    }

    private void handleButtonClick(int index) {
        // A missing array, or an index past its end, does nothing.
        if (buttons == null || index >= buttons.length) {
            return;
        }
        // Type 4 opens the route URI of the item and returns before the style check. Type 3 sends
        // the callback data of the item to the stream writer and then goes on to the style check.
        if (buttons[index].buttonType == 4) {
            UriRouter.route(new RouterRequest(getContext(), Uri.parse(buttons[index].route), null));
            return;
        } else if (buttons[index].buttonType == 3) {
            Logger.log("linVegaTeenagerModeManager", "checkToShow()    =====  回调按钮");
            ServiceHelper.getService(AppProvider.class).getAppBasicMgr().getStreamWriter().sendCallback(buttons[index].callbackData, buttons[index].buttonType, 0);
        }

        // Style 1 closes the dialog here as well.
        if (buttons[index].buttonStyle == 1) {
            Logger.log("linVegaTeenagerModeManager", "checkToShow()    ===== 普通按钮");
            dismissIfShowing();
        }
    }

    private void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setButtons(ProtoMessages.ButtonItem[] buttons) {
        this.buttons = buttons;
    }

}
