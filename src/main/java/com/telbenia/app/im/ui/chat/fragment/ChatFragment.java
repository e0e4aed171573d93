/*
 * Runs a one-to-one chat screen. onAttach reads the friend, conversation type, source type and
 * in-room flag from the arguments, and newPresenter builds a ChatFragmentPresenter from them. The
 * presenter then calls back into the show and on methods here. Messages sit in a ChatAdapter shown
 * by a reversed RecyclerView, so index 0 is the newest message and scrolling to position 0 means
 * jumping to the latest one. Text, voice and image messages are built here and passed to the
 * presenter's sendMessage. History, incoming messages and send errors come back through the show
 * methods. The shared friend field is replaced as newer profile data arrives, and the adapter and
 * header are refreshed from it.
 */
package com.telbenia.app.im.ui.chat.fragment;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.bean.CustomMessage;
import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.telbenia.service.im.bean.TextMessage;
import com.telbenia.telbenia.service.im.callback.ResultCallback;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.im.d.AppState;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.common.SoundPlayerManager;
import com.telbenia.app.flutter.FlutterService;
import com.telbenia.app.im.R;
import com.telbenia.app.im.image.ImagePreviewActivity;
import com.telbenia.app.im.model.ImageMessage;
import com.telbenia.app.im.model.MessageFactory;
import com.telbenia.app.im.model.VoiceMessage2;
import com.telbenia.app.im.ui.chat.ChatOperDialog;
import com.telbenia.app.im.ui.chat.message.PlayerLabelMessage;
import com.telbenia.app.im.ui.message.GreetHintDialog;
import com.telbenia.app.im.weight.ChatPopupWindow;
import com.telbenia.app.im.weight.refresh.ChatRefreshHeader;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.me.bean.ImageBean;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.utils.RoomActivityUtil;
import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;
import com.telbenia.app.widgets.expression.ExpressionView;
import com.telbenia.app.widgets.voice.ChatAudioPanelView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.DensityUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.qcloud.timchat.utils.FileUtil;

import app.room.EffectGroup;
import app.room.RoomMessages2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the presenter's view and also receives soft-keyboard show and hide callbacks from the
 * keyboard helper attached in setView.
 */
public class ChatFragment extends MVPCacheFragment implements cn.dreamtobe.kpswitch.util.KeyboardUtil.OnKeyboardShowingListener, ChatFragmentView {
    /**
     * Set in onAttach and used afterwards for dialogs, sizes, logging and the back-button host
     * check.
     */
    Context context;
    RelativeLayout titleBar;
    private ChatInput inputPanel;
    private RecyclerView recyclerView;
    ImageView backButton;
    TextView titleText;
    ImageView sexImage;
    TextView idText;
    ImageView headImage;
    ImageView menuImage;
    SmartRefreshLayout refreshLayout;
    FrameLayout topPanel;
    ImageView topPanelRetract;
    private View rootView;
    private ChatAdapter messageAdapter;
    private ChatAudioPanelView audioPanel;
    private ExpressionView expressionPanel;
    private TextView relationText;
    private ImageView moreButton;

    private Uri photoUri;//拍照图片Uri
    /**
     * Filled by the record listener just before sendAudioMessage runs. That method skips sending
     * when the path is empty or the duration is not positive.
     */
    private String audioPath;//录音文件路径
    private long audioDuration;//录音时长
    /**
     * Starts as the bean from the arguments and is replaced by loadFriendInfo and showFriendInfo,
     * so later reads see the latest profile.
     */
    public FriendBean friend;//好友或群组信息
    public int sourceType;
    private GreetHintDialog greetDialog;
    /**
     * Only used to delay refreshFriendInfoTask after a typing notice.
     */
    private Handler handler = new Handler();
    /**
     * Restores the real title and header three seconds after the last TYPING message, because
     * loadFriendInfo rewrites titleText.
     */
    private Runnable refreshFriendInfoTask = new Runnable() {
        @Override
        public void run() {
            loadFriendInfo();
        }
    };
    /**
     * When true, showRoomId does nothing, the expression input is disabled and the back controls
     * are hidden.
     */
    private boolean showInRoomDialog;
    private ChatPopupWindow friendPopup;
    private TIMConversationType conversationType;
    /**
     * Kept so onDestroyView can detach exactly the listener that KeyboardUtil.attach returned.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    @Override
    public void onNameChanged() {
        loadFriendInfo();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected newPresenter, so a subclass can supply its own presenter
        // type.
        return newPresenter();
    }

    /**
     * A null conversation type is stored as C2C. The keys written here must match the ones
     * onAttach reads back.
     */
    public static ChatFragment newInstance(FriendBean info, TIMConversationType conversationType, int sourceType, boolean isShowInRoomDialog) {

        Bundle args = new Bundle();
        TIMConversationType type = conversationType == null ? TIMConversationType.C2C : conversationType;
        args.putSerializable("mType", type);
        args.putSerializable("FriendBean", info);
        args.putBoolean("isShowInRoomDialog", isShowInRoomDialog);
        args.putInt("sourceType", sourceType);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected ChatFragmentPresenter newPresenter() {
        // Reads friend, conversationType and sourceType, which onAttach fills from the arguments.
        return new ChatFragmentPresenter(friend, conversationType, context, sourceType);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults. When arguments exist, all four values
        // are read from them.
        if (bundle != null) {
            friend = (FriendBean) bundle.getSerializable("FriendBean");
            conversationType = (TIMConversationType) bundle.getSerializable("mType");
            showInRoomDialog = bundle.getBoolean("isShowInRoomDialog");
            sourceType = bundle.getInt("sourceType");
            // Second C2C fallback covers bundles that were not built by newInstance.
            if (conversationType == null) {
                conversationType = TIMConversationType.C2C;
            }
        }
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_fragment_chat;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void findView() {
        // setView and setListener dereference these fields directly, so this binding has to be
        // done first.
        titleBar = (RelativeLayout) findViewById(R.id.chat_title);
        inputPanel = (ChatInput) findViewById(R.id.input_panel);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        backButton = (ImageView) findViewById(R.id.btnBack);
        titleText = (TextView) findViewById(R.id.txtTitle);
        sexImage = (ImageView) findViewById(R.id.ivSex);
        idText = (TextView) findViewById(R.id.tvId);
        headImage = (ImageView) findViewById(R.id.ivHead);
        menuImage = (ImageView) findViewById(R.id.menu_img);
        topPanel = (FrameLayout) findViewById(R.id.im_top_panel);
        topPanelRetract = (ImageView) findViewById(R.id.im_top_panel_retract);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        audioPanel = (ChatAudioPanelView) findViewById(R.id.v_audio_panel);
        moreButton = (ImageView) findViewById(R.id.iv_im_more);
        expressionPanel = (ExpressionView) findViewById(R.id.expressionView);
        rootView = findViewById(R.id.root);
        relationText = (TextView) findViewById(R.id.tv_relation);
    }

    @Override
    public void onFollowed() {
        // Uses the same selected state and text that showLabel gives to relation types 1, 2 and 3.
        relationText.setVisibility(View.VISIBLE);
        relationText.setSelected(true);
        relationText.setText(R.string.im_relation_2);
    }

    @Override
    public void onUnfollowed() {
        // Uses the same unselected state and text that showLabel uses for the unfollowed case.
        relationText.setVisibility(View.VISIBLE);
        relationText.setSelected(false);
        relationText.setText(R.string.im_relation_3);
    }

    @Override
    public void onResume() {
        // Runs on every return to the foreground, not only on the first show.
        super.onResume();
        ((ChatFragmentPresenter) getPresenter()).removeConversation();
    }

    /**
     * 返回关系
     */
    @Override
    public void showLabel(RoomMessages2.IdTypeList relation) {
        // Wraps the relation array as a list so it can be scanned entry by entry.
        List<RoomMessages2.FriendItem2> friendItems = Arrays.asList(relation.idType);

        // An empty list, or a first entry of type 0, goes straight to the unfollowed label in the
        // else branch. Otherwise the loop looks for the entry whose friendId equals the friend's
        // id.
        if (friendItems.size() != 0 && (friendItems.size() == 0 || friendItems.get(0).type != 0)) {
            if (friend != null) {
                for (RoomMessages2.FriendItem2 item : friendItems) {
                    if (item.friendId == friend.getId()) {

                        // Only the first matching entry counts, because each branch breaks. Types
                        // 1, 2 and 3 show the followed label, -1 and 4 hide it, and any other type
                        // shows the unfollowed label. If no entry matches, the label is left as it
                        // was.
                        if (item.type == 1 || item.type == 3 || item.type == 2) {
                            relationText.setVisibility(View.VISIBLE);
                            relationText.setText(R.string.im_relation_2);
                            relationText.setSelected(true);
                            break;
                        } else if (item.type == -1 || item.type == 4) {
                            relationText.setVisibility(View.GONE);
                            break;
                        }
                        else {
                            relationText.setVisibility(View.VISIBLE);
                            relationText.setText(R.string.im_relation_3);
                            relationText.setSelected(false);
                            break;
                        }
                    }
                }
            }
        } else {
            relationText.setVisibility(View.VISIBLE);
            relationText.setText(R.string.im_relation_3);
            relationText.setSelected(false);
        }
    }

    /**
     * 返回房间号
     */
    @Override
    public void showRoomId(long curRoomId) {
        // Inside the in-room dialog this popup is not shown at all.
        if (showInRoomDialog) {
            return;
        }
        // The popup is built again on each call, so it always carries the latest curRoomId.
        if (getContext() != null) {
            if (friendPopup != null) {
                friendPopup.dismiss();
                friendPopup.release();
            }
            friendPopup = new ChatPopupWindow(getContext(), curRoomId, friend.getId(), friend.getName());
        }
        // Centres a popup 215 dp wide. On a 1080 px screen at density 3 the popup is 645 px, so x
        // = (1080 - 645) / 2 = 217. The -20 y offset lifts it 20 px relative to the input panel.
        int x = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 215f)) / 2;
        friendPopup.showAsDropDown(inputPanel, x, -20);
    }

    @Override
    public void showUserInfo(UserInfo info) {
        // Gives the user info to the first message with style type 30 and then stops. An empty
        // list returns before any redraw.
        ArrayList<TMessage> data = messageAdapter.getMessages();
        if (data.size() == 0) {
            return;
        }
        for (TMessage message : data) {
            if (message.getStyleType() == 30) {
                PlayerLabelMessage message1 = (PlayerLabelMessage) message;
                message1.roomInfo = info;
                break;
            }
        }

        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMasterPhotos(List<ImageBean> info) {
        // Same search as showUserInfo: only the first style-30 message receives the photo list.
        ArrayList<TMessage> data = messageAdapter.getMessages();
        if (data.size() == 0) {
            return;
        }
        for (TMessage message : data) {
            if (message.getStyleType() == 30) {
                PlayerLabelMessage message1 = (PlayerLabelMessage) message;
                message1.images = info;
                break;
            }
        }

        messageAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setView() {
        // Binds the list, refresh, title and input setup, then loads the friend data and the draft
        // once the adapter exists.
        Logger.info("im_log", "activity = %s ChatFragment onCreate friendBean= %s", context.getClass().getSimpleName(), friend);
        RoomActivityUtil.setRoomBackground(mActivity, titleBar);
        inputPanel.setChatView(this);

        // 初始化SmartRefreshLayout
        refreshLayout.setRefreshHeader(new ChatRefreshHeader(mActivity));
        refreshLayout.setEnableFooterTranslationContent(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMore(false);

        // A reversed layout that also stacks from the end puts index 0 at the bottom. That is why
        // every scroll to the newest message targets position 0 and why new messages are
        // prepended.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        messageAdapter = new ChatAdapter(mActivity, friend);
        recyclerView.setAdapter(messageAdapter);
        // A pull-down asks the presenter for older history. finishRefresh(3000) closes the header
        // after three seconds unless showHistoryMessages or showEmptyHistory closes it sooner.
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((ChatFragmentPresenter) getPresenter()).loadHistoryMessages();
                ChatFragment.this.refreshLayout.finishRefresh(3000);
            }
        });
        // Long names are cut to one line of at most 20 ems and end in an ellipsis.
        titleText.setMaxEms(20);
        titleText.setMaxLines(1);
        titleText.setEllipsize(TextUtils.TruncateAt.END);

        // Only C2C conversations load the cached profile and add the top panel; other types skip
        // both.
        switch (conversationType) {
            case C2C:
                loadFriendInfo();
                // the orders between the two fill the top panel (OrderImTopPanelFragment, made for it)
                Bundle panelArgs = getArguments() == null ? new Bundle() : new Bundle(getArguments());
                panelArgs.putLong("playerid", friend.getId());
                androidx.fragment.app.Fragment panel = new com.telbenia.app.order.ui.im.toppanel.OrderImTopPanelFragment();
                panel.setArguments(panelArgs);
                // commitAllowingStateLoss lets the replace go through even after the host has
                // saved its state, at the cost of the transaction not being restored.
                getChildFragmentManager().beginTransaction().replace(R.id.im_top_panel, panel).commitAllowingStateLoss();
                break;
        }

        ((ChatFragmentPresenter) mPresenter).loadDraft();

        ((ChatFragmentPresenter) mPresenter).onRoomChanged(friend.getId());

        // Recording bounds are given to the panel as 1 and 60 with no countdown. A finished take
        // is stored in the two fields and sent at once.
        audioPanel.setMinRecordTime(1);
        audioPanel.setMaxRecordTime(60);
        audioPanel.setNeedCountDown(false);
        audioPanel.setListener(new ChatAudioPanelView.RecordListener() {
            @Override
            public void onRecordFinished(String filePath, long duration) {
                audioPath = filePath;
                audioDuration = duration;
                sendAudioMessage();
            }

            @Override
            public void onRecordTooShort() {

            }
        });
        // Showing or hiding the expression panel jumps the list to the newest message.
        inputPanel.setOnExpressionVisibilityChangeListener(new ChatInput.ExpressionVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                scrollToBottom();
            }
        });
        inputPanel.setExpressionInputView(expressionPanel);
        // KeyboardUtil reports keyboard changes to onKeyboardShowing and returns the layout
        // listener that is detached later.
        keyboardListener = cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(getActivity(), expressionPanel, this);

        // In the room dialog the expression input and both back controls are turned off.
        if (showInRoomDialog) {
            inputPanel.disableExpression();
            backButton.setVisibility(View.GONE);
            findViewById(R.id.tv_back_word).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops all sounds and calls onEnter on the room manager, the same call hideLoading uses.
        // It also detaches the keyboard listener and releases the popup before the views go away.
        SoundPlayerManager.getInstance().stopAll();
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().onEnter();
        if (keyboardListener != null) {
            cn.dreamtobe.kpswitch.util.KeyboardUtil.detach(getActivity(), keyboardListener);
        }
        if (friendPopup != null) {
            friendPopup.release();
            friendPopup = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showEmptyHistory() {
        // Closes the header and disables pull-to-refresh, so no further history requests can be
        // started.
        refreshLayout.finishRefresh();
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void showPlayId(long playId) {
        // The dialog's player id is fixed when the dialog is first created; see showGreetDialog.
        showGreetDialog(playId);
    }

    @Override
    public void onChairChanged() {
        // A chair change cancels any voice input in progress.
        inputPanel.cancelVoice();
    }

    @Override
    public void showLoading() {
        // Leaves the room's audio through leaveRoom before recording starts. hideLoading and
        // showNetworkError both call onEnter to undo it: the first calls stopRecording and the
        // second calls cancelRecording.
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().leaveRoom();
        audioPanel.startRecording();
    }

    @Override
    public void hideLoading() {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().onEnter();
        audioPanel.stopRecording();
    }

    @Override
    public void showNetworkError() {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().onEnter();
        audioPanel.cancelRecording();
    }

    public void showGreetDialog(long id) {
        // Created once with the first id. Later calls reuse the same dialog even if a different id
        // is passed.
        if (greetDialog == null) {
            greetDialog = new GreetHintDialog(context, id);
        }
        greetDialog.setWidthRatio(0.8f);
        greetDialog.show();
    }

    @Override
    public void setListener() {
        // Tapping the relation label asks the presenter to toggle the block state.
        relationText.setOnClickListener(v -> ((ChatFragmentPresenter) mPresenter).toggleBlock());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the host's class name is RoomActivity, a visible fragment named
                // ChatFragmentDialog is dismissed; the last such match wins. If none is found, a
                // CloseChatEvent is posted. In any other host the activity is finished.
                if (context.getClass().getSimpleName().equals("RoomActivity")) {
                    BaseDialogFragment baseDialogFragment = null;
                    boolean isExit = false;
                    FragmentActivity activity = (FragmentActivity) context;
                    List<androidx.fragment.app.Fragment> list = getVisibleFragments(activity.getSupportFragmentManager());
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getClass().getSimpleName().equals("ChatFragmentDialog")) {
                                baseDialogFragment = (BaseDialogFragment) list.get(i);
                                isExit = true;
                            }
                        }
                    }
                    if (isExit) {
                        if (baseDialogFragment != null) {
                            baseDialogFragment.dismissAllowingStateLoss();
                        }
                    } else {
                        CoreEvents.post(new MessageWrappers.CloseChatEvent());
                    }
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });
        // 滚动列表时收起或展开顶部面板
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling toggles the top panel only while the presenter reports isBusy.
                if (!((ChatFragmentPresenter) getPresenter()).isBusy()) {
                    return;
                }
                // Movements between -8 and 8 px are ignored. A larger positive dy hides the panel
                // and shows the retract handle, and a larger negative dy does the opposite.
                if (dy > 8) {
                    topPanel.setVisibility(View.GONE);
                    topPanelRetract.setVisibility(View.VISIBLE);
                } else if (dy < -8) {
                    topPanel.setVisibility(View.VISIBLE);
                    topPanelRetract.setVisibility(View.GONE);
                }

            }
        });
        // Tapping the handle brings the panel back whatever the scroll state.
        topPanelRetract.setOnClickListener(v -> {
            topPanel.setVisibility(View.VISIBLE);
            topPanelRetract.setVisibility(View.GONE);
        });

        moreButton.setOnClickListener(v -> {
            // The dialog is shown on the activity at the top of BaseApp.gStack, not necessarily
            // this fragment's host.
            ChatOperDialog operDialog = new ChatOperDialog(BaseApp.gStack.getTopActivity(), friend.getId());

            operDialog.setListener(new ChatOperDialog.OperCallback() {
                @Override
                public void onReport() {
                    if (friend != null) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/user/ui/visitingcard/ReportActivity")
                                .withLong("playerid", friend.getId())
                                .withString("playerName", friend.getName())
                                .navigation(getActivity());
                    }
                }

                @Override
                public void onViewSpace() {
                    // A positive friend id opens the friend's home page; otherwise the current
                    // user's own page opens.
                    long myId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
                    if (friend.getId() > 0) {
                        ServiceHelper.getService(FlutterService.class).toUserHomePage(myId, friend.getId());
                    } else {
                        ServiceHelper.getService(FlutterService.class).toUserHomePage(myId, myId);
                    }
                }

                @Override
                public void onBlock() {
                    // Block and unblock write message states 3 and 4, and only for positive friend
                    // ids.
                    if (friend.getId() > 0) {
                        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().setMessageState(friend.getId(), 3);
                    }
                }

                @Override
                public void onUnblock() {
                    if (friend.getId() > 0) {
                        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().setMessageState(friend.getId(), 4);
                    }
                }
            });

            operDialog.setDimBehind(true);
            operDialog.show();
        });
    }

    /**
     * Collects only the fragments directly held by this manager that are both added and visible;
     * nested child fragments are not searched.
     */
    private List<androidx.fragment.app.Fragment> getVisibleFragments(androidx.fragment.app.FragmentManager fm) {
        List<androidx.fragment.app.Fragment> allFragments = fm.getFragments();
        List<androidx.fragment.app.Fragment> visibleFragment = new ArrayList<androidx.fragment.app.Fragment>();
        visibleFragment.clear();
        for (int i = 0; i < allFragments.size(); i++) {
            androidx.fragment.app.Fragment fragment = allFragments.get(i);
            if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
                visibleFragment.add(fragment);
            }
        }
        return visibleFragment;
    }

    /**
     * If the user manager has cached info, friend becomes a new FriendItem built from it;
     * otherwise the current bean stays. The header, title and adapter are then refreshed from
     * whichever bean is kept.
     */
    private void loadFriendInfo() {
        final EffectGroup.FriendInfo info = ServiceHelper.getService(UserServiceApi.class)
                .getUserInfoMgr().getUserInfo(friend.getId());
        if (info != null) {
            friend = new FriendItem(info);
        }
        updateFriendHeader(friend.getSex(), friend.getIconPath(), friend.getId());
        titleText.setText(friend.getNameAlisaFirst());
        showFriendInfo(friend);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Non-empty input is wrapped in a TextMessage and its TIMMessage goes to deleteMessage;
        // empty input passes null instead. Both paths then mark the conversation read.
        if (inputPanel.getText().length() > 0) {
            TextMessage message = new TextMessage(inputPanel.getText());
            ((ChatFragmentPresenter) getPresenter()).deleteMessage(message.getMessage());

        } else {
            ((ChatFragmentPresenter) getPresenter()).deleteMessage(null);
        }
        ((ChatFragmentPresenter) getPresenter()).markRead();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info("im_log", "activity = %s ChatFragment onDestroy friendBean= %s", context.getClass().getSimpleName(), friend);
        // Sets the shared AppState mode back to 0 when the fragment is destroyed.
        AppState.getInstance().setMode(0);
    }

    /**
     * 显示玩家房间
     *
     * @param roomId 进入房间ID
     * @param playId 玩家ID
     */
    @Override
    public void showPlayerRoom(long roomId, long playId, String iconUrl, int redRecordId) {
        // Entering the room the user is already in only shows a toast. Any other room id goes to
        // enterGreetRoom with all four values.
        long curRoomId = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        if (roomId == curRoomId) {
            ToastUtil.showToast(getString(R.string.im_is_same_room));
        } else {
            ServiceHelper.getService(RoomNavigator.class).enterGreetRoom(roomId, playId, iconUrl, redRecordId);
        }
    }


    @Override
    public void showHistoryMessages(List<TMessage> messages, int apiResultCode) {
        // Older messages are added, the list jumps to position 0, and the header closes. A batch
        // of fewer than 20, for example 12, is taken as the last page, so pull-to-refresh is
        // turned off.
        messageAdapter.addMessages(messages);
        recyclerView.scrollToPosition(0);
        messageAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        if (messages == null || messages.size() < 20) {
            refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void showMessage(TIMMessage message) {
        // A null message just redraws the list with the current data.
        if (message == null) {
            messageAdapter.notifyDataSetChanged();
            return;
        }

        // Messages the factory cannot map come back as null and are dropped.
        TMessage mMessage = MessageFactory.create(message);
        if (mMessage != null) {
            if (mMessage instanceof CustomMessage) {
                final CustomMessage.Type type = ((CustomMessage) mMessage).getType();
                switch (type) {
                    // Each TYPING message restarts the three-second timer, so a steady stream
                    // keeps the typing title. END restores the title at once and cancels the
                    // timer. CLEAR_MESSAGE is ignored, and every other custom type is shown.
                    case TYPING:
                        titleText.setText(getString(R.string.chat_typing));
                        handler.removeCallbacks(refreshFriendInfoTask);
                        handler.postDelayed(refreshFriendInfoTask, 3 * 1000);
                        break;
                    case END:
                        loadFriendInfo();
                        handler.removeCallbacks(refreshFriendInfoTask);
                        break;
                    case CLEAR_MESSAGE:
                        break;
                    default:
                        addMessage(mMessage);
                        break;
                }
            } else {
                addMessage(mMessage);
            }
        }
    }

    /**
     * Computes the time flag against the current newest message at index 0 before this message is
     * prepended. On an empty list it gets null.
     */
    private void addMessage(TMessage message) {
        //显示消息
        if (messageAdapter.getMessages().size() == 0) {
            message.setHasTime(null);
        } else {
            message.setHasTime(messageAdapter.getMessages().get(0));
        }
        messageAdapter.prependMessage(message);
        messageAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    public void scrollToBottom() {
        // Waits 200 ms on the list's own queue before jumping to position 0, the newest message.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        }, 200);
    }

    @Override
    public void showSendError(int id, String errorMsg, TIMMessage message) {
        // Finds sent messages by unique id and skips entries whose isMiYaMsg is true. There is no
        // break, so every match is processed.
        long uniqueId = message.getMsgUniqueId();
        for (TMessage msg : messageAdapter.getMessages()) {
            if (msg.isMiYaMsg()) {
                continue;
            }
            if (msg.getMessage().getMsgUniqueId() == uniqueId) {
                // Any code from 120001 to 130000 shows the server's text. For example, 120003
                // shows errorMsg and also stores the code and that text on the TIMMessage. 80001
                // marks the message's description as bad content, and 6006, 6008 and 6011 show
                // fixed toasts.
                if (id >= 120001 && id <= 130000) {
                    ToastUtil.showToast(errorMsg);
                }
                switch (id) {
                    case 80001:
                        msg.setDesc(getString(R.string.chat_content_bad));
                        break;
                    case 6006:
                    case 6008:
                        ToastUtil.showToast(getString(R.string.im_error_code_6008));
                        break;
                    case 120002:
                        message.setCustomInt(120002);
                        break;
                    case 120003:
                        message.setCustomInt(120003);
                        message.setCustomStr(errorMsg);
                        break;
                    case 6011:
                        ToastUtil.showToast(getString(R.string.im_error_low_version));
                }
            }
        }
        messageAdapter.notifyDataSetChanged();

    }

    /**
     * 从相册选择图片，没有存储权限时先提示
     */
    @Override
    public void showRoomEnd() {
        // Checks the storage permission through the PackageManager. When it is granted, the image
        // picker opens with request 200, which onActivityResult handles. requireNonNull throws if
        // the fragment is not attached to an activity.
        if (Boolean.TRUE.equals(hasPermission(Objects.requireNonNull(getActivity()), permission.WRITE_EXTERNAL_STORAGE))) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 200);
        } else {
            requestStoragePermission();
        }
    }

    private void requestStoragePermission() {
        // Runtime permissions exist only from API 23, so on older systems this does nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            CertificationDialog mCustomDialog = new CertificationDialog(getActivity());
            mCustomDialog.setCanceledOnTouchOutside(false);
            mCustomDialog.setCancelable(false);
            mCustomDialog.setMessage(getString(R.string.skin_permission_sdcard_phone));
            mCustomDialog.setHideCancel(true);
            mCustomDialog.setPositiveText(getString(R.string.common_set));
            mCustomDialog.setOnConfirmListener(new SecondaryActionCallback() {
                @Override
                public void onAction() {
                    // Asks the system for the storage permission.
                    requestPermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE}, 32);
                }
            });
            mCustomDialog.show();
        }
    }


    private Boolean hasPermission(Context mContext, String permission) {
        // Returns a boxed Boolean, which the caller compares with Boolean.TRUE.equals.
        return mContext.getPackageManager().checkPermission(permission, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 发送输入框中的文字消息
     */
    @Override
    public void showRoomLoading() {
        //先退出其他参与过群聊的房间
        quitOtherGreetRooms();
        // Other greet rooms are left first. Then the typed text is sent as a TextMessage and the
        // input is cleared.
        TMessage message = new TextMessage(inputPanel.getText());
        ((ChatFragmentPresenter) getPresenter()).sendMessage(message.getMessage());
        inputPanel.setText("");
    }

    /**
     * 发送语音消息
     */
    public void sendAudioMessage() {
        // Sends only when the recording listener has left a non-empty path and a positive
        // duration.
        if (!TextUtils.isEmpty(audioPath) && audioDuration > 0) {
            //先退出其他参与过群聊的房间
            quitOtherGreetRooms();
            TMessage message = new VoiceMessage2(audioPath, audioDuration);
            ((ChatFragmentPresenter) getPresenter()).sendMessage(message.getMessage());
        }
    }

    /**
     * 退出群聊房间
     */
    private void quitGreetRoom(long quitRoomId) {
        // Both result callbacks are empty, so the quit request's outcome is not reported to the
        // screen.
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getFriendManager().quitRoom(quitRoomId, new ResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 把不是该房间的加入群聊的房间都退出
     */
    private void quitOtherGreetRooms() {
        // Scans every loaded message. Each custom message whose greet room differs from
        // getMyRoomId triggers a quit, so a room named by three messages is quit three times.
        List<TMessage> list = messageAdapter.getMessages();
        if (list != null || (list != null && list.size() > 0)) {
            for (int i = 0; i < list.size(); i++) {
                TMessage tMessage = list.get(i);
                if (tMessage instanceof CustomMessage) {
                    CustomMessage customMessage = (CustomMessage) tMessage;
                    if (customMessage.getGreetBean() != null && customMessage.getGreetBean().getRoomId() != getMyRoomId()) {
                        quitGreetRoom(customMessage.getGreetBean().getRoomId());
                    }
                }
            }
        }
    }

    private long getMyRoomId() {
        // Uses the profile's getId2 when it is positive and falls back to getId otherwise. For
        // example, getId2 0 and getId 500 give 500.
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2() > 0 ? ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2() : ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }


    @Override
    public void showDraft(TIMMessageDraft draft) {
        if (draft == null) {
            return;
        }
        // Converts the draft's elements at a 33 dp size and appends them after any text already in
        // the input rather than replacing it.
        inputPanel.getText().append(TextMessage.getString(draft.getElems(), context, DensityUtil.dp2px(context, 33.0F), 1));
    }

    @Override
    public void showFriendInfo(FriendBean friendInfo) {
        // Replaces the shared friend and hands it to the adapter before the header is redrawn.
        friend = friendInfo;
        messageAdapter.setFriendBean(friendInfo);
        messageAdapter.notifyDataSetChanged();
        updateFriendHeader(friendInfo.getSex(), friendInfo.getIconPath(), friendInfo.getId());

    }

    @Override
    public void showOnlineStatus(boolean isOnline) {
    }

    private void updateFriendHeader(int sex, String headPicPath, long id) {
        // Sex value 2 shows the girl icon and any other value the boy icon. The id text reads like
        // "ID:12345".
        sexImage.setImageResource(sex == 2 ? R.drawable.skin_ic_girl : R.drawable.skin_ic_boy);
        IconLoader.loadAvatar(getContext(), headPicPath, headImage, true);
        idText.setText("ID:" + id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //拍照
        if (requestCode == 100) {
            // Request 100 reads the camera result through the stored photoUri and sends its path
            // to preview.
            if (resultCode == Activity.RESULT_OK && photoUri != null) {
                String path = photoUri.getPath();
                openImagePreview(path);
            }
        }
        //相册
        else if (requestCode == 200) {
            // Request 200 resolves the picked Uri to a file path. A null path is then ignored by
            // openImagePreview.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                String path = FileUtil.getFilePath(context, uri);
                openImagePreview(path);
            }
        }
        //图片预览
        else if (requestCode == 400) {
            // The preview returns the final path and the original-size flag.
            if (resultCode == Activity.RESULT_OK) {
                boolean isOri = data.getBooleanExtra("isOri", false);
                String path = data.getStringExtra("path");
                File file = new File(path);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes only the image bounds, so outWidth can be checked without loading the
                // pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                if (file.exists()) {
                    // A zero-length file whose bounds also decode to width 0 counts as missing.
                    if (file.length() == 0 && options.outWidth == 0) {
                        ToastUtil.postToast(context, getString(R.string.chat_file_not_exist));
                    } else {
                        // The limit is 10 * 1024 * 1024 = 10485760 bytes, so a 12 MB image is
                        // refused with a toast instead of being sent.
                        if (file.length() > 10 * 1024 * 1024) {
                            ToastUtil.postToast(context, getString(R.string.chat_file_too_large));
                        } else {
                            Logger.debug("im_log", "send ImageMessage");
                            ImageMessage imageMessage = new ImageMessage(path, isOri);
                            ((ChatFragmentPresenter) getPresenter()).sendMessage(imageMessage.getMessage());
                        }
                    }
                } else {
                    ToastUtil.postToast(context, getString(R.string.chat_file_not_exist));
                }
            }
        }
    }

    private void openImagePreview(String path) {
        // A null path opens nothing. Otherwise the preview's result comes back as request 400.
        if (path == null) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, 400);
    }

    // 软键盘弹出时滚动到最新消息
    @Override
    public void onKeyboardShowing(boolean isShowing) {
        // Hiding the keyboard leaves the scroll position unchanged.
        if (isShowing) {
            scrollToBottom();
        }
    }

}
