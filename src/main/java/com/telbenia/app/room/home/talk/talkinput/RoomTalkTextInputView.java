/*
 * A custom layout for the room chat text bar: it holds the message EditText, the send button, and
 * the photo and expression buttons, and hands the actual sending to a TalkInputPresenter.
 * initDelegate looks up the child views and setView creates the two throttles. onDismissed then
 * attaches the listeners, which use those views. Typed text is capped at 30 characters for
 * ordinary users and 120 for the room owner or an admin, by reverting to the last accepted text. A
 * picked image comes back through handleMediaResult and is sent only once the storage permissions
 * are held.
 */
package com.telbenia.app.room.home.talk.talkinput;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.common.util.KeyboardUtil;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.modules.room.R;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseLayout;
import com.dalvenix.core.util.ThrottleHelper;
import com.zhihu.matisse.Matisse;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class RoomTalkTextInputView extends MVPBaseLayout implements TalkInputView {

    private EditText messageInput;
    /**
     * Stops repeated sends within 500 ms; created in setView and keyed by the input's view id.
     */
    private ThrottleHelper sendThrottle;
    /**
     * A second throttle, consulted only in activity rooms, using the interval the presenter
     * supplies.
     */
    private ThrottleHelper activityThrottle;
    private TextView sendButton;
    private ImageView photoButton;
    private ImageView expressionButton;
    private String taName = "";


    public RoomTalkTextInputView(Context context) {
        super(context);
    }

    public RoomTalkTextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public RoomTalkTextInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BasePresenter bindContent() {
        return createPresenter();
    }

    /**
     * Overridable factory; bindContent returns this instance, and the casts to TalkInputPresenter
     * elsewhere rely on that type.
     */
    protected TalkInputPresenter createPresenter() {
        return new TalkInputPresenter();
    }

    @Override
    protected void initDelegate() {
        this.messageInput = this.findViewById(R.id.message);
        this.sendButton = this.findViewById(R.id.enter);
        this.photoButton = this.findViewById(R.id.iv_photo_send);
        this.expressionButton = this.findViewById(R.id.iv_expression);
        // Shows the photo button at start, but only for privileged users, because
        // setSendButtonVisible applies its own role check.
        this.setSendButtonVisible(true);

        // Opening the input and keyboard is deferred by 100 ms rather than run inside view setup.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInput();
            }
        }, 100);
    }

    @Override
    protected void setView() {
        sendThrottle = new ThrottleHelper();
        activityThrottle = new ThrottleHelper();
    }

    /**
     * Wires every listener; it dereferences the views found in initDelegate, so it must run after
     * that method.
     */
    @Override
    protected void onDismissed() {
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
        messageInput.addTextChangedListener(new TextWatcher() {
            private String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text present means the send button is enabled and the photo button is hidden.
                // Empty text disables send and lets privileged users see the photo button again.
                if (!TextUtils.isEmpty(s)) {
                    sendButton.setEnabled(true);
                    sendButton.setBackgroundResource(R.drawable.room_talk_text_send_shape);
                    setSendButtonVisible(false);
                } else {
                    sendButton.setEnabled(false);
                    sendButton.setBackgroundResource(R.drawable.room_talk_text_unsend_shape);
                    setSendButtonVisible(true);
                }
                String inputText = s.toString();
                // The limit is recomputed on each keystroke from the room session, so a role
                // change takes effect on the next edit.
                int maxLength = !ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isRoomOwner() && !ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isAdmin() ? 30 : 120;

                // Revert to the last accepted text when the limit is exceeded
                if (inputText.length() > maxLength) {
                    // setText re-enters this watcher with the old text, which is within the limit
                    // and is stored again. Example: a non-admin at 30 characters types a 31st, and
                    // the text goes back to the 30 with the cursor at the end.
                    messageInput.setText(previousText);
                    messageInput.setSelection(previousText.length());
                } else {
                    previousText = inputText;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        photoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // The keyboard is hidden first, and the picker opens 200 ms later.
                RoomTalkTextInputView.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((TalkInputPresenter) getPresenter()).openImagePicker(getActivity());
                    }
                }, 200);
            }
        });
        expressionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only hides the keyboard; nothing else is shown here.
                KeyboardUtil.toggleKeyboard(messageInput, false);
            }
        });

    }

    @Override
    public void setSendButtonVisible(boolean visible) {
        // The caller's flag is ANDed with the user's role, so only a room owner, super admin or
        // room admin ever sees the photo button and its label; for others it is always GONE.
        visible = visible && (((TalkInputPresenter) presenter).isMeRoomOwner() ||
                ((TalkInputPresenter) presenter).isSuperRoomAdmin() ||
                ((TalkInputPresenter) presenter).isRoomAdmin()
        );

        int visibility = visible ? View.VISIBLE : View.GONE;
        photoButton.setVisibility(visibility);
        findViewById(R.id.tv_photo_send_word).setVisibility(visibility);
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_chat_input;
    }


    public String getTaName() {
        return taName;
    }

    public void setTaName(String taName) {
        this.taName = taName;
    }


    private void sendMessage() {
        String message = messageInput.getText().toString().trim();
        // Whitespace-only input is cleared and rejected with a toast, so later steps can rely on a
        // non-empty string.
        if (TextUtils.isEmpty(message)) {
            messageInput.setText("");
            ToastUtil.showToast("\u8bf7\u53d1\u9001\u6709\u6548\u5185\u5bb9");
            return;
        }
        // A throttled send returns silently and keeps the typed text.
        boolean throttled = sendThrottle.isThrottled(messageInput.getId(), 500);
        if (throttled) {
            return;
        }
        boolean isActivityRoom = ((TalkInputPresenter) this.getPresenter()).isActivityRoom();
        // This does not block sending. In an activity room a throttled result is passed on as a
        // flag, and the presenter then adds the message only to the local chat instead of
        // dispatching it.
        boolean isActivityTalkThrottled = isActivityRoom && activityThrottle.isThrottled(messageInput.getId(), ((TalkInputPresenter) this.getPresenter()).getActivityRoomTalkInterval());
        // Runs of three or more whitespace characters become exactly three spaces; for example,
        // "hi" followed by six spaces and then "yo" becomes "hi", three spaces, "yo".
        message = message.replaceAll("\\s{3,}", "   ");

        ((TalkInputPresenter) this.getPresenter()).sendText(message, isActivityTalkThrottled);

        // Clears the field and the mention name after the presenter has taken the message.
        this.hideLoading();
    }

    public void hideLoading() {
        messageInput.setText("");
        this.taName = "";
    }

    public void showInput() {
        this.requestFocus();
        // Prefills " @" plus the name when one was set through setTaName before the input opened.
        if (!TextUtils.isEmpty(this.taName)) {
            messageInput.setText(" @" + this.taName);
        }
        messageInput.requestFocus();
        KeyboardUtil.toggleKeyboard(messageInput, true);
    }

    @Override
    public void hideInput() {
        this.dismissInput();
    }

    @Override
    public void handleMediaResult(Intent data) {
        // Each null or empty level is ignored with no feedback, and only the first picked path is
        // used.
        if (data != null) {
            List<String> realPathFromUri = Matisse.obtainPathResult(data);
            if (realPathFromUri != null && realPathFromUri.size() > 0) {
                String filePath = realPathFromUri.get(0);
                if (!TextUtils.isEmpty(filePath)) {
                    // From API 23 the storage permissions are checked at run time. If they are
                    // missing, they are requested with the presenter's request code and this image
                    // is not sent.
                    if (Build.VERSION.SDK_INT >= 23) {
                        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
                            EasyPermissions.requestPermissions(getActivity(), "\u60a8\u7684\u5e94\u7528\u9700\u8981\u8bbf\u95eeSD\u5361\u6743\u9650\uff1a\uff09~~", ((TalkInputPresenter) this.getPresenter()).permissionRequestCode, perms);
                        } else {
                            ((TalkInputPresenter) this.getPresenter()).sendImage(filePath);
                        }
                    } else {
                        ((TalkInputPresenter) this.getPresenter()).sendImage(filePath);
                    }
                }
            }
        }
    }

    private void hideKeyboard() {
        KeyboardUtil.toggleKeyboard(messageInput, false);
    }


    public void dismissInput() {
        this.hideKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the host hides the whole bar.
        this.setVisibility(GONE);
    }

    @Override
    public void onDestroyView2() {
        super.onDestroyView2();
    }
}
