/*
 * Chat input bar that switches between typing, a hold-to-talk voice panel and an emoji panel, and
 * forwards its actions to a ChatFragmentView callback. Clicks and focus changes go through
 * switchMode, which sets the visibility of the six mode controls and the keyboard together. Once
 * disableExpression has run, expressionDisabled keeps the emoji button hidden in every mode. The
 * voice panel's touch handler lets a press start only with microphone permission and only when the
 * user is not on a room chair. Callers must supply the callback, the expression view and the
 * visibility listener before these paths run, since each is used without a null check.
 */
package com.telbenia.app.im.ui.chat.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.app.common.util.KeyboardUtil;
import com.telbenia.app.im.R;
import com.telbenia.app.widgets.expression.EmojiAdapter;
import com.telbenia.app.widgets.expression.ExpressionView;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.utils.PermissionDialogUtil;
import com.lansabex.utils.TextUtil;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.baseview.ActivityHelper;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.StringUtils;
import com.tencent.imsdk.TIMManager;

import pub.devrel.easypermissions.EasyPermissions;

public class ChatInput extends LinearLayout {

    /**
     * Only VOICE, TEXT and EMOTICON change the layout in switchMode; MORE, VIDEO and NONE match no
     * case there and leave every control as it was.
     */
    public static enum InputMode {
        TEXT,
        VOICE,
        EMOTICON,
        MORE,
        VIDEO,
        NONE,
    }

    ;

    private EditText editText;
    private ImageView voiceButton;
    private TextView voicePanel;
    private ImageView keyboardVoiceButton;
    private ImageView expressionButton;
    private ImageView keyboardEmotionButton;
    private ImageView photoSendButton;
    private TextView sendButton;

    /**
     * Set only by disableExpression and never cleared; every branch of switchMode and the
     * keyboard-voice click read it so the emoji button stays GONE.
     */
    private boolean expressionDisabled;

    /**
     * Resolved once in initViews from this view; while it is null, the voice button click does
     * nothing.
     */
    private SupportActivity activity;
    private ExpressionVisibilityListener expressionVisibilityListener;
    private final int maxInputLength = 100;
    private ExpressionView expressionView;
    /**
     * Receives the loading, error and send calls and is used without a null check, so setChatView
     * must run before any send, photo click or voice touch.
     */
    private ChatFragmentView chatCallback;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before initViews, because every findViewById
        // there looks up children of chat_input.
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        initViews();
    }


    public void disableExpression() {
        this.expressionDisabled = true;
        expressionButton.setVisibility(View.GONE);
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setOnExpressionVisibilityChangeListener(ExpressionVisibilityListener listener) {
        this.expressionVisibilityListener = listener;
    }

    public void setChatView(ChatFragmentView chatFragmentView) {
        this.chatCallback = chatFragmentView;
    }

    /**
     * Called with true after the expression view is made visible and with false after it is
     * hidden; both panel helpers call it without a null check.
     */
    interface ExpressionVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    private void initViews() {
        voiceButton = findViewById(R.id.ibt_voice);
        keyboardVoiceButton = findViewById(R.id.ibt_keyboard_voice);
        editText = findViewById(R.id.editText);
        expressionButton = findViewById(R.id.iv_expression);
        keyboardEmotionButton = findViewById(R.id.ibt_keyboard_emotion);
        photoSendButton = findViewById(R.id.iv_photo_send);
        sendButton = findViewById(R.id.sendText);
        voicePanel = findViewById(R.id.panelVoice);
        activity = ActivityHelper.getActivityFromView(this);
        onTextEmptyChanged(true);
        bindListeners();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        // Voice mode is entered only when the RECORD_AUDIO check passes. On API 23 and up, a
        // missing grant sends a permission request and the click does nothing else, so the user
        // must tap again after granting.
        voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null && checkRecordPermission(activity)) {
                    switchMode(InputMode.VOICE);
                }
            }
        });
        // Restores the text-mode layout by hand instead of through switchMode. requestFocus then
        // fires the focus listener whenever focus actually moves, and its switchMode(TEXT) call
        // opens the keyboard.
        keyboardVoiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceButton.setVisibility(VISIBLE);
                keyboardVoiceButton.setVisibility(GONE);
                editText.setVisibility(VISIBLE);
                voicePanel.setVisibility(GONE);
                if (expressionDisabled) {
                    expressionButton.setVisibility(GONE);
                } else {
                    expressionButton.setVisibility(VISIBLE);
                }
                keyboardEmotionButton.setVisibility(GONE);
                hideExpressionPanel();
                editText.requestFocus();
            }
        });
        keyboardEmotionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMode(InputMode.TEXT);
            }
        });
        expressionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMode(InputMode.EMOTICON);
            }
        });
        // Only forwards to chatCallback.showRoomEnd; nothing is picked or sent from this view.
        photoSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chatCallback.showRoomEnd();
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
        // handle text mode events
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Any focus gain, including one caused by the keyboard-voice click, switches to
                // TEXT, which hides the emoji panel and shows the keyboard.
                if (hasFocus) {
                    switchMode(InputMode.TEXT);
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtil.isEmpty(s)) {
                    onTextEmptyChanged(true);
                } else {
                    onTextEmptyChanged(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // handle voice recording events
        voicePanel.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Permission is checked before the chair state, so a user without it sees
                        // the permission dialog even while on a chair; either failure returns
                        // false with the label unchanged and no loading shown.
                        if (!checkMicPermission()) return false;//无麦权限
                        if (isInChairRoom()) return false;
                        voicePanel.setText(R.string.chat_loosen_talk);
                        chatCallback.showLoading();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Raw coordinates are relative to the screen, which matches getViewRect
                        // building its rectangle from getLocationOnScreen; the local getX and getY
                        // would not line up with it.
                        float x = event.getRawX();
                        float y = event.getRawY();
                        RectF viewRect = getViewRect(view);
                        // releasing outside the panel cancels the recording
                        if (!viewRect.contains(x, y)) {
                            cancelVoice();
                        } else {
                            chatCallback.hideLoading();
                            voicePanel.setText(R.string.chat_press_talk);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    // A cancelled gesture resets the same way as a release inside the panel.
                    case MotionEvent.ACTION_CANCEL:
                        chatCallback.hideLoading();
                        voicePanel.setText(R.string.chat_press_talk);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

    }

    /**
     * 发送消息
     */
    private void sendMessage() {
        String loginUser = TIMManager.getInstance().getLoginUser();
        // Text that is empty after trimming, such as three spaces, returns before the login check,
        // so neither the toast nor the loading appears.
        if ((StringUtils.isEmpty(editText.getText().toString().trim()))) {
            return;
        }
        // With a logged-in IM user the callback's showRoomLoading is called; the typed text is not
        // cleared here.
        if (StringUtils.isNotEmpty(loginUser)) {
            chatCallback.showRoomLoading();
        } else {
            ToastUtil.showShort(KerryEnvironment.getString(R.string.im_login_error));
        }
    }

    private void switchMode(InputMode mode) {
        // Each handled mode writes the visibility of all six controls, so the result depends only
        // on the mode and expressionDisabled, not on the previous state; EMOTICON closes the
        // keyboard before showing the panel.
        switch (mode) {
            case VOICE:
                voiceButton.setVisibility(View.GONE);
                keyboardVoiceButton.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
                voicePanel.setVisibility(View.VISIBLE);
                if (expressionDisabled) {
                    expressionButton.setVisibility(GONE);
                } else {
                    expressionButton.setVisibility(View.VISIBLE);
                }
                keyboardEmotionButton.setVisibility(View.GONE);
                hideExpressionPanel();
                KeyboardUtil.toggleKeyboard(editText, false);
                break;
            case TEXT:
                voiceButton.setVisibility(View.VISIBLE);
                keyboardVoiceButton.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                voicePanel.setVisibility(GONE);
                if (expressionDisabled) {
                    expressionButton.setVisibility(View.GONE);
                } else {
                    expressionButton.setVisibility(View.VISIBLE);
                }
                keyboardEmotionButton.setVisibility(View.GONE);
                hideExpressionPanel();
                KeyboardUtil.toggleKeyboard(editText, true);
                break;
            case EMOTICON:
                voiceButton.setVisibility(View.VISIBLE);
                keyboardVoiceButton.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                voicePanel.setVisibility(GONE);
                expressionButton.setVisibility(View.GONE);
                if (expressionDisabled) {
                    keyboardEmotionButton.setVisibility(View.GONE);
                } else {
                    keyboardEmotionButton.setVisibility(VISIBLE);
                }
                KeyboardUtil.toggleKeyboard(editText, false);
                showExpressionPanel();
                break;
        }
    }

    private void showExpressionPanel() {
        // setExpressionInputView and the visibility listener must both have been set first, or
        // these helpers throw.
        expressionView.setVisibility(View.VISIBLE);
        expressionVisibilityListener.onVisibilityChanged(true);
    }

    private void hideExpressionPanel() {
        expressionView.setVisibility(View.GONE);
        expressionVisibilityListener.onVisibilityChanged(false);
    }

    public void setExpressionInputView(ExpressionView expressionView) {
        this.expressionView = expressionView;
        this.expressionView.setOnExpressionClickListener(new EmojiAdapter.OnEmojiClickListener() {
            @Override
            public void onExpressionClick(String str) {
                // append adds the emoji text at the end of the field rather than at the cursor,
                // and the change also fires the text watcher.
                editText.append(str);
            }
        });
    }

    private void onTextEmptyChanged(boolean empty) {
    }


    /**
     * Runs when a press ends outside the panel: it calls showNetworkError on the callback and
     * restores the press-to-talk label, without the hideLoading call made on the other release
     * paths.
     */
    void cancelVoice() {
        this.chatCallback.showNetworkError();
        voicePanel.setText(R.string.chat_press_talk);
    }

    /**
     * Builds the view's bounds in screen pixels: a 300x120 view placed at (40, 1500) gives
     * RectF(40, 1500, 340, 1620), which contains a release at raw (200, 1600) but not one at (200,
     * 1650).
     */
    public static RectF getViewRect(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        RectF rectF = new RectF(x, y, x + v.getWidth(), y + v.getHeight());
        return rectF;
    }

    /**
     * 判断是否在房间上麦
     *
     * @return true:在房间上麦
     */
    private boolean isInChairRoom() {
        // Reads the on-chair flag from the room service session on every press; when it is true, a
        // toast is shown and the caller abandons the press.
        boolean isInChairRoom = ServiceHelper.getService(RoomServiceApi.class)
                .getRoomSession().getRoomStatus().isOnChair();
        if (isInChairRoom) {
            ToastUtil.showToast(getResources().getString(R.string.im_can_not_im_voice_in_chair));
            return true;
        }
        return false;
    }

    //检测麦克风权限
    private boolean checkRecordPermission(SupportActivity activity) {
        //api>=23
        if (needsPermissionCheck()) {
            // checkSelfPermission and requestPermissions on the activity exist only from API 23,
            // hence the needsPermissionCheck guard; below that, permissions are granted at install
            // time and the method returns true.
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);

                return false;
            }
        }
        //api<23
        return true;
    }

    private boolean checkMicPermission() {
        // Unlike checkRecordPermission, this path shows an explaining dialog instead of a bare
        // request, and it casts getContext() to Activity, so the view must be inflated with an
        // Activity context.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.RECORD_AUDIO)) {
                return true;
            } else {
                PermissionDialogUtil.showPermissionDialog((Activity) getContext(), BaseApp.getContext().getString(R.string.permission_mic), 1, Manifest.permission.RECORD_AUDIO);
                return false;
            }
        }
        return true;
    }

    private boolean needsPermissionCheck() {
        // 23 is Build.VERSION_CODES.M, the same threshold that checkMicPermission uses.
        return Build.VERSION.SDK_INT >= 23;
    }
}
