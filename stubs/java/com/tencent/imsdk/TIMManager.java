// Stand-in for the Tencent IM SDK (native and cloud-bound): messages go through the replacement server
// (servant imsdk.TIMObj: Login, SendMsg; new messages come back as pushes PUSH_CMD).
package com.tencent.imsdk;

import android.content.Context;

import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.exception.CoreException;
import com.google.protobuf.nano.MessageNano;
import com.telbenia.rpc.ProtoRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Login, conversations and message delivery of one device. */
public class TIMManager implements PushListener {
    public static final String SERVANT = "imsdk.TIMObj";
    public static final int PUSH_CMD = 290001;
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_IO = 6004;

    private static final TIMManager INSTANCE = new TIMManager();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context and the app id in config go unused here, and the result is always true, whereas
     * the SDK starts up with them; config is only checked for null at login.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        sdkConfig = config;
        PushDispatcher.getInstance().registerPushListener(this, PUSH_CMD, TIMPacket.class);
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public String getVersion() {
        // A fixed string, whereas the SDK reports its own version number.
        return "stand-in";
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Logs in with the signature the server gave for identifier; the server sends back every kept message. */
    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        if (sdkConfig == null) {
            callBack.onError(ERR_NOT_LOGGED_IN, "sdk not initialized");
            return;
        }
        TIMPacket req = new TIMPacket();
        req.sender = identifier;
        req.sig = userSig;
        new Call("Login", req) {
            @Override
            public void onResponse(TIMPacket rsp, boolean fromCache) {
                synchronized (TIMManager.this) {
                    loginUser = identifier;
                    conversations.clear();
                    for (TIMPacket p : rsp.list) {
                        keep(p);
                    }
                }
                if (userConfig.connectionListener != null) {
                    userConfig.connectionListener.onConnected();
                }
                if (userConfig.refreshListener != null) {
                    userConfig.refreshListener.onRefreshConversation(getConversationList());
                }
                callBack.onSuccess();
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                callBack.onError(e.getErrorCode(), e.getMessage());
            }
        }.execute();
    }

    /**
     * Only clears the local state, with no call to the server, whereas the SDK logs out at the
     * server.
     */
    public void logout(TIMCallBack callBack) {
        if (loginUser.isEmpty()) {
            callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (this) {
            loginUser = "";
            conversations.clear();
        }
        callBack.onSuccess();
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public synchronized List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(type + "/" + peer) != null;
    }

    /** A message from the server, put in the conversation with the other side. */
    private TIMMessage keep(TIMPacket p) {
        TIMMessage msg = TIMMessage.decode(p, loginUser);
        TIMConversation conversation = getConversation(TIMConversationType.C2C, msg.self ? p.peer : p.sender);
        conversation.add(msg);
        return msg;
    }

    void send(final TIMConversation conversation, final TIMMessage msg, final boolean online, final TIMValueCallBack<TIMMessage> callBack) {
        if (loginUser.isEmpty()) {
            msg.status = TIMMessageStatus.SendFail;
            callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        TIMPacket req = new TIMPacket();
        req.peer = conversation.getPeer();
        req.online = online;
        try {
            req.body = msg.encodeBody();
        } catch (java.io.IOException e) {
            msg.status = TIMMessageStatus.SendFail;
            callBack.onError(ERR_IO, String.valueOf(e.getMessage()));
            return;
        }
        msg.sender = loginUser;
        msg.self = true;
        if (!online) {
            conversation.add(msg);
        }
        // the SDK calls back on the main thread, as the app's callbacks that touch views expect
        final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        new Call("SendMsg", req) {
            @Override
            public void onResponse(final TIMPacket rsp, boolean fromCache) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        msg.time = rsp.time;
                        msg.seq = rsp.seq;
                        msg.status = TIMMessageStatus.SendSucc;
                        callBack.onSuccess(msg);
                    }
                });
            }

            @Override
            public void onError(final CoreException e, boolean fromCache) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        msg.status = TIMMessageStatus.SendFail;
                        callBack.onError(e.getErrorCode(), e.getMessage());
                    }
                });
            }
        }.execute();
    }

    @Override
    public void onPush(int cmdId, MessageNano message, Map<String, String> extras) {
        if (cmdId != PUSH_CMD || !(message instanceof TIMPacket) || loginUser.isEmpty()) {
            return;
        }
        TIMPacket p = (TIMPacket) message;
        TIMMessage msg;
        synchronized (this) {
            if (p.online) {
                msg = TIMMessage.decode(p, loginUser);
                msg.conversation = getConversation(TIMConversationType.C2C, p.sender);
            } else {
                msg = keep(p);
                msg.conversation.unread++;
            }
        }
        List<TIMMessage> batch = new ArrayList<>();
        batch.add(msg);
        for (TIMMessageListener listener : listeners) {
            if (listener.onNewMessages(batch)) {
                break;
            }
        }
    }

    /** One call to the server's imsdk.TIMObj. */
    private abstract static class Call extends ProtoRequest<TIMPacket, TIMPacket> {
        private final String func;

        Call(String func, TIMPacket req) {
            super(req);
            this.func = func;
        }

        @Override
        public String getServantName() {
            return SERVANT;
        }

        @Override
        public String getFuncName() {
            return func;
        }

        @Override
        public TIMPacket getRspProxy() {
            return new TIMPacket();
        }

        /** Over the long link, which carries the signed-in user, as the friend servant's calls go. */
        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        @Override
        public abstract void onResponse(TIMPacket rsp, boolean fromCache);

        @Override
        public abstract void onError(CoreException e, boolean fromCache);
    }
}
