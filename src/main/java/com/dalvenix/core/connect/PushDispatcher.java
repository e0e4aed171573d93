/*
 * Takes messages from the MarsMessageListener callback, posts each one to a single HandlerThread
 * and dispatches it there by message type. Raw listeners, looked up by the incoming protocol, get
 * the bytes first. Then, if a message class is registered for the type, possibly rewritten by the
 * interceptor, the bytes are decoded into a MessageNano and passed to push listeners, then to
 * proto listeners. One reused ResponseContext carries type, bytes and extras through each step,
 * which works because all processing runs serially on that one thread.
 */
package com.dalvenix.core.connect;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.connect.mars.client.MarsMessageListener;
import com.dalvenix.core.log.Logger;

import java.util.Map;

/**
 * Push消息分发类
 *
 */
public class PushDispatcher implements MarsMessageListener {

    /**
     * The holder class is initialised only on the first getInstance call, and the JVM's class
     * initialisation builds exactly one instance.
     */
    private static class SingletonHolder {
        private static final PushDispatcher INSTANCE = new PushDispatcher();
    }

    public static PushDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /** BEGIN Listener类型定义*/
    private DispatcherRegistry<PushListener, Integer, Class<? extends MessageNano>> pushListeners;

    private DispatcherRegistry<ResponseListener, Integer, byte[]> rawListeners;

    private DispatcherRegistry<ProtoListener, Integer, Class<? extends MessageNano>> protoListeners;
    /** END Listener类型定义*/

    private HandlerThread handlerThread = null;
    private Handler handler;

    /**
     * Reset and refilled for each message; it is touched only inside runnables posted to handler,
     * so messages never share it at the same time.
     */
    private ResponseContext packet = new ResponseContext();

    /**
     * 分析后的数据包上下文类。
     *
     */
    public class ResponseContext {
        public byte[] data;
        MessageNano message;
        public Map<String, String> extras;

        public int msgType;

        {
            // -1 means "no type"; processMessage stops after the raw listeners when msgType is
            // still -1.
            msgType = -1;
        }

        private void reset() {
            msgType = -1;
            data = null;
            message = null;
            extras = null;
        }
    }

    private PushDispatcher() {
        pushListeners = new DispatcherRegistry<>();
        rawListeners = new DispatcherRegistry<>();
        protoListeners = new DispatcherRegistry<>();
        handlerThread = new HandlerThread("TransmitThread");
        handlerThread.start();
        // Every message is handled on this one looper thread, in the order it was posted.
        handler = new Handler(handlerThread.getLooper());
    }

    /*
     * Mars接收线程上回调，在调用onRecviedMessage 以及onPush 方法的线程里面，不要进行耗时操作，更加不要进行connect/disconnect 和Begin request/ end request 操作。
     */
    @Override
    public void onReceiveMessage(final int protocol, final byte[] data) {
        // Posting moves decoding and listener calls off the receive thread; the catch sends
        // exceptions to crashIfDebug, so a failing message does not end the handler thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    processMessage(protocol, data);
                } catch (Exception e) {
                    CoreEvents.crashIfDebug(e, "process exception");
                }
            }
        });
    }

    private boolean interceptEnabled;
    public void setInterceptEnabled(boolean enabled) {
        this.interceptEnabled = enabled;
    }

    private Interceptor interceptor;
    public void setInterceptor(Interceptor handler) {
        interceptor = handler;
    }

    public interface Interceptor {
        void intercept(ResponseContext context);
    }

    private void processMessage(int protocol, byte[] body) {
        packet.reset();
        packet.msgType = protocol;
        packet.data = body;

        // The interceptor may rewrite data, msgType and extras; body is reloaded from packet.data
        // so that logging, raw listeners and decoding all use the rewritten bytes.
        if (interceptEnabled) {
            interceptor.intercept(packet);
            body = packet.data;
        }

        Logger.debug(this, "process %d:(%d:%s):%d", protocol, packet.msgType, Integer.toHexString(packet.msgType), body.length);

        // Raw listeners are looked up by the original protocol, not by the possibly rewritten
        // msgType, and they get both values.
        for (ResponseListener rawListener : rawListeners.getDispatchers(protocol)) {
            rawListener.onResponse(protocol, body, packet.msgType, packet.data, packet.extras);
        }

        // Without an interceptor msgType equals protocol, so this exit is taken only when the
        // protocol is -1 or the interceptor sets -1.
        if (packet.msgType == -1) {
            return;
        }

        protocol = packet.msgType;
        // A class registered for push listeners takes precedence over one registered for proto
        // listeners; if neither exists, the message stops after the raw listeners.
        Class<? extends MessageNano> clazz = pushListeners.getExtra(protocol);

        if (clazz == null) {
            clazz = protoListeners.getExtra(protocol);
        }

        if (clazz == null) {
            return;
        }

        MessageNano message = decodeMessage(clazz, body);
        Logger.debug(this, "process %s(%d) %d", clazz.getSimpleName(), protocol, body.length);
        if (message == null) {
            return;
        }

        if (CoreEnv.isDebugBuild()) {
            Logger.verbose(this, "process %d %s", protocol, message.toString());
        }

        // Push listeners run before proto listeners, and both get the same decoded instance.
        for (PushListener pushListener : pushListeners.getDispatchers(protocol)) {
            pushListener.onPush(protocol, message, packet.extras);
        }

        for (ProtoListener rawListener : protoListeners.getDispatchers(protocol)) {
            rawListener.onProtoResponse(protocol, clazz, message, packet.extras);
        }
    }

    /**
     * Creates the message through its no-argument constructor and merges the bytes into it; a
     * failure in either step is logged and returns null, so processMessage drops that message.
     */
    private MessageNano decodeMessage(Class<? extends MessageNano> clazz, byte[] body) {
        MessageNano message;
        try {
            message = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        if (message == null) {
            return null;
        }

        try {
            MessageNano.mergeFrom(message, body);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn(this, "decode error %s", e.getMessage());
            return null;
        }

        return message;
    }

    /**
     * 注册Push消息分发回调
     * @param listener  PushListener监听
     * @param msgtype   消息类型
     * @param clazz     消息对应的类
     */
    public void registerPushListener(PushListener listener, int msgtype, Class<? extends MessageNano> clazz) {
        Logger.debug(this, "regProto watcher %s msgtype = %d, clazz = %s", listener == null ? "null" : listener.toString(), msgtype, clazz != null ? clazz.toString() : "null");
        pushListeners.register(listener, msgtype, clazz);
    }

    /**
     * 注册ProtoListener回调
     * @param listener ProtoListener 监听
     * @param msgtype  消息类型
     * @param clazz    消息对应的类
     */
    public void registerProtoListener(ProtoListener listener, int msgtype, Class<? extends MessageNano> clazz) {
        // A type registered only here is still decoded, because processMessage falls back to this
        // registry's class when no push class exists.
        protoListeners.register(listener, msgtype, clazz);
    }
}
