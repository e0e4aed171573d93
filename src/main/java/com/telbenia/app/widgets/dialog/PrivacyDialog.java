/*
 * Shows a privacy consent dialog that cannot be closed by back key or outside touch, with
 * clickable links to the user, privacy and children's agreements inside its text. The setters only
 * store values, and bindView reads them once when BaseDialog2 prepares the show. In bindView,
 * bindViews finds the views, setupWindow locks dismissal and bindData fills text and wires clicks.
 * A click ends in one of three places: the DialogListener, an ARouter page, or onButtonClicked,
 * which acts on the buttons array by buttonType and buttonStyle.
 */
package com.telbenia.app.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.app.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.router.RouterRequest;
import com.dalvenix.core.router.UriRouter;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.StringUtils;

import app.room.ProtoMessages;

/**
 * 隐私协议弹窗
 */
public class PrivacyDialog extends BaseDialog2 implements View.OnClickListener {
    public static final String TAG = "v";
    //title
    private String title;
    //content
    private String content;
    //按钮实体
    private ProtoMessages.ButtonItem[] buttons;
    //浏览按钮文本
    private String browseText;
    //同意按钮文本
    private String agreeText;
    //显示隐私协议链接
    private boolean showPrivacyLinks = false;


    private TextView titleView;
    private TextView contentView;
    private TextView checkPrivacyView;
    private TextView clickPrivacyView;

    private GradientButton browseButton;
    private GradientButton agreeButton;

    //监听
    private DialogListener listener;

    public interface DialogListener {
        void onBrowseClick();

        void onAgreeClick();
    }

    public PrivacyDialog(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.privacy_dialog_layout;
    }

    @Override
    public void bindView(ViewHolder holder) {
        // bindViews must run before bindData, which uses the views it assigns.
        bindViews();
        setupWindow();
        bindData();
    }

    //初始化views
    private void bindViews() {
        titleView = findViewById(R.id.tv_privacy_title);
        contentView = findViewById(R.id.tv_privacy_content);
        browseButton = findViewById(R.id.tv_browse);
        agreeButton = findViewById(R.id.tv_agree);
        checkPrivacyView = findViewById(R.id.tv_check_privacy);
        clickPrivacyView = findViewById(R.id.tv_click_privacy);

        //给多余的按钮添加点击事件
        browseButton.setOnClickListener(this);
        // These route through onClick to onButtonClicked. bindData later replaces the listeners on
        // browse, agree and the click link when their text or showPrivacyLinks is set, but the
        // check link always keeps this routing.
        agreeButton.setOnClickListener(this);
        checkPrivacyView.setOnClickListener(this);
        clickPrivacyView.setOnClickListener(this);
    }

    //设置window屏蔽外面点击
    private void setupWindow() {
        Window window = getWindow();
        // Without a window this returns before the cancel rules and key listener are set, so the
        // dialog stays cancelable.
        if (window == null) {
            return;
        }

        setCancelable(false);

        setCanceledOnTouchOutside(false);

        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, and other keys return false and pass on.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }


    //绑定datas
    private void bindData() {
        titleView.setText(title);
        // When the content is empty, only the title is set, and the button texts, link visibility,
        // styling and listener changes below are all skipped.
        if (!StringUtils.isEmpty(content)) {
            contentView.setText(buildProtocolText());
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            return;
        }
        //文本设置
        if (browseText != null && !browseText.isEmpty()) {
            browseButton.setText(browseText);
        }
        if (agreeText != null && !agreeText.isEmpty()) {
            agreeButton.setText(agreeText);
        }

        // This only ever shows the links, so with the flag false the layout's own visibility
        // holds.
        if (showPrivacyLinks) {
            checkPrivacyView.setVisibility(View.VISIBLE);
            clickPrivacyView.setVisibility(View.VISIBLE);
        }
        // Styling needs exactly four items, in the order check link, click link, browse, agree.
        // These are the same indexes onClick passes to onButtonClicked.
        if (buttons != null && buttons.length == 4) {
            //样式设置
            styleTextView(checkPrivacyView, 0);
            styleTextView(clickPrivacyView, 1);
            styleButton(browseButton, 2);
            styleButton(agreeButton, 3);
        }


        if (browseText != null && !browseText.isEmpty()) {
            // This replaces the onClick routing, so with browse text set a click goes to the
            // DialogListener and does nothing when none is set.
            browseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBrowseClick();
                    }

                }
            });
        }

        if (agreeText != null && !agreeText.isEmpty()) {
            agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAgreeClick();
                    }

                }
            });
        }
        if (showPrivacyLinks) {
            // Opens the same page as the privacy span in the text (user = 1), using the dialog
            // context.
            clickPrivacyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/login/UserProtocolActivity")
                            .withInt("user", 1)
                            .greenChannel().navigation(getContext());
                }
            });
        }
    }

    private SpannableStringBuilder buildProtocolText() {
        // Each span covers the first match of its resource string, ending at start plus length.
        // Example: with content "Read User Agreement" and the string "User Agreement", the span
        // runs from 5 to 19.
        final int userStart = content.indexOf(getContext().getString(R.string.common_login_protocol_user));
        final int userEnd = userStart + getContext().getString(R.string.common_login_protocol_user).length();
        final int privacyStart = content.indexOf(getContext().getString(R.string.common_login_protocol_privacy));
        final int privacyEnd = privacyStart + getContext().getString(R.string.common_login_protocol_privacy).length();
        final int childrenStart = content.indexOf(getContext().getString(R.string.common_login_protocol_children));
        final int childrenEnd = childrenStart + getContext().getString(R.string.common_login_protocol_children).length();

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        //用户协议
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Navigates with the application context. The three spans differ only in the user
                // extra: 0, 1 and 4.
                ARouter.getInstance()
                        .build("/login/UserProtocolActivity")
                        .withInt("user", 0)
                        .greenChannel().navigation(BaseApp.gContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link look with dark orange text and no underline.
                ds.setColor(ContextCompat.getColor(BaseApp.getContext(), R.color.color_dark_orange));
                ds.setUnderlineText(false);
            }
        }, userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //隐私协议
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance()
                        .build("/login/UserProtocolActivity")
                        .withInt("user", 1)
                        .greenChannel().navigation(BaseApp.gContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(BaseApp.getContext(), R.color.color_dark_orange));
                ds.setUnderlineText(false);
            }
        }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //儿童协议
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance()
                        .build("/login/UserProtocolActivity")
                        .withInt("user", 4)
                        .greenChannel().navigation(BaseApp.gContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(BaseApp.getContext(), R.color.color_dark_orange));
                ds.setUnderlineText(false);
            }
        }, childrenStart, childrenEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    private void styleTextView(TextView button, int item) {
        // Takes the text and clickability from the item. An empty text color falls back to #515151
        // and an empty background to #FFFFFF, and Color.parseColor throws IllegalArgumentException
        // on a string it cannot parse.
        button.setText(buttons[item].text);
        button.setClickable(buttons[item].canPress);
        String color = buttons[item].textColor.isEmpty() ? "#515151" : buttons[item].textColor;
        button.setTextColor(Color.parseColor(color));
        color = buttons[item].backgroundColor.isEmpty() ? "#FFFFFF" : buttons[item].backgroundColor;
        button.setBackgroundColor(Color.parseColor(color));
    }

    private void styleButton(GradientButton button, int item) {
        // Same text and color rules as styleTextView, but the background is left as it is, so the
        // GradientButton keeps its own.
        button.setText(buttons[item].text);
        button.setClickable(buttons[item].canPress);
        String color = buttons[item].textColor.isEmpty() ? "#515151" : buttons[item].textColor;
        button.setTextColor(Color.parseColor(color));
    }

    @Override
    public void onClick(View v) {
        // Maps each view id to its index in the buttons array.
        if (v.getId() == R.id.tv_check_privacy) {
            onButtonClicked(0);
        } else if (v.getId() == R.id.tv_click_privacy) {
            onButtonClicked(1);
        } else if (v.getId() == R.id.tv_browse) {
            onButtonClicked(2);
        } else if (v.getId() == R.id.tv_agree) {
            onButtonClicked(3);
        }
    }

    private void onButtonClicked(int index) {
        // A null array or null entry makes the click a no-op.
        if (buttons == null || buttons[index] == null) {
            return;
        }
        // Type 4 routes to the item's route as a Uri and returns, so it never dismisses even with
        // style 1. Type 3 sends its callback and then falls through to the style check. For
        // example, type 3 with style 1 sends the callback and then dismisses.
        if (buttons[index].buttonType == 4) {
            // 跳转
            UriRouter.route(new RouterRequest(getContext(), Uri.parse(buttons[index].route), null));
            return;
        } else if (buttons[index].buttonType == 3) {
            // 按钮回调
            AppProvider appProvider = ServiceHelper.getService(AppProvider.class);
            // Passes the item's callbackData with its buttonType, which is 3 here, and 0.
            appProvider.getAppBasicMgr().getStreamWriter().sendCallback(buttons[index].callbackData, buttons[index].buttonType, 0);
        }
        if (buttons[index].buttonStyle == 1) {
            dismissIfNeeded();
        }
    }

    private void dismissIfNeeded() {
        // Unlike BaseDialog2.dismissAndNotify, this never calls onDismissed.
        if (isShowing()) {
            dismiss();
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setBrowseText(String browseText) {
        this.browseText = browseText;
    }

    public void setAgreeText(String agreeText) {
        this.agreeText = agreeText;
    }

    public void setShowPrivacyLinks(boolean showPrivacyLinks) {
        this.showPrivacyLinks = showPrivacyLinks;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

}
