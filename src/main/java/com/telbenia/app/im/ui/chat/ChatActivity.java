/*
 * Opens a chat screen. onCreate takes the friend and conversation type from the launching intent,
 * then passes them with messageId to a new ChatFragment placed in fragment_layout.
 */
package com.telbenia.app.im.ui.chat;

import android.os.Bundle;

import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.app.CommonBaseActivity;
import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.chat.fragment.ChatFragment;
import com.lansabex.utils.ActivityStatusBar;
import com.tencent.imsdk.TIMConversationType;

/**
 * 普通聊天窗口
 */
public class ChatActivity extends CommonBaseActivity {

    FriendBean friend;
    ChatFragment chatFragment;
    int messageId;

    private TIMConversationType conversationType;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity);
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
        // Intent extras are read only while friend is still unset. A missing "type" extra falls
        // back to a one-to-one C2C conversation.
        if (friend == null && getIntent() != null) {
            friend = (FriendBean) getIntent().getSerializableExtra("FriendBean");
            conversationType = (TIMConversationType) getIntent().getSerializableExtra("type");
            if (conversationType == null) {
                conversationType = TIMConversationType.C2C;
            }
        }

        // chatFragment is assigned only here, so it stays null in this activity when an existing
        // ChatFragment is found.
        if (null == findFragment(ChatFragment.class)) {
            chatFragment = ChatFragment.newInstance(friend, conversationType, messageId, false);
            loadRootFragment(R.id.fragment_layout, chatFragment);
        }

    }
}
