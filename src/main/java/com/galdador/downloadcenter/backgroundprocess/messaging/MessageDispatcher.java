/*
 * Client-side queue that sends Messages to the background process and passes replies to
 * subclasses. All instances share one static ServiceConnector and register as its listeners.
 * Messages queued while not connected are held in order until onConnected flushes them. If the
 * connector gives up reconnecting, onDisconnected hands every pending message to processBatch so
 * the subclass can answer them itself. Replies arrive through the Messenger that wraps
 * DispatchHandler and go to processMessage.
 */
package com.galdador.downloadcenter.backgroundprocess.messaging;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.dalvenix.core.log.Logger;
import com.galdador.downloadcenter.backgroundprocess.task.DownloadCodes;

import java.util.ArrayList;
import java.util.LinkedList;

//给Service发送消息的类
public abstract class MessageDispatcher implements ServiceConnector.Listener {
    /**
     * Created by the first dispatcher, using that dispatcher's Context, and reused by every later
     * one.
     */
    private static ServiceConnector manager;
    private final LinkedList<Message> queue = new LinkedList<Message>();
    /**
     * A Handler built without arguments binds to the Looper of the constructing thread.
     * Dispatchers must therefore be created on a thread that has a Looper, and processMessage runs
     * on that thread.
     */
    private final Handler handler = new DispatchHandler();
    private final Messenger messenger = new Messenger(handler);
    private int serviceId;
    private int retryLimit = 2;

    public MessageDispatcher(Context context, final int serviceId) {
        this.serviceId = serviceId;
        if (manager == null) {
            manager = new ServiceConnector(context);
        }
        // Starts the service only when the connector is idle. If a bind is already pending, the
        // later onConnected call flushes this dispatcher's queue.
        if (!manager.isConnected() && !manager.isWaiting()) {
            manager.startRemoteService();
        }
        manager.addListener(this);
    }

    public void enqueue(Message msg) {
        if (msg == null) {
            return;
        }
        queue.addLast(msg);
        flushQueue();
    }

    private void sendToService(Message msg) {
        manager.send(msg);
    }

    private void flushQueue() {
        Logger.verbose("AbstractMessageDispater", "handleMessageQueue, connected:%b", manager.isConnected());
        if (manager.isConnected()) {
            // Rechecking isConnected ends the loop after a failed send, because
            // ServiceConnector.send returns false only once the state has left CONNECTED.
            while (!queue.isEmpty() && manager.isConnected()) {
                Message msg = queue.remove();
                // A failed message goes back to the head so the queue keeps its order for the next
                // flush.
                if (!manager.send(msg)) {
                    // 以后再试
                    queue.addFirst(msg);
                }
            }
        } else {
            if (manager.isIdle()) {
                manager.startRemoteService();
            }
        }
    }

    private void drainQueue() {
        if (queue.isEmpty()) {
            return;
        }
        // Copies before clearing, so processBatch gets a snapshot and the queue is already empty
        // if the subclass enqueues again.
        ArrayList<Message> list = new ArrayList<Message>();
        list.addAll(queue);
        queue.clear();
        processBatch(list);
    }

    @Override
    public void onConnected() {
        // Registration goes out before the flush so the service already knows this Messenger when
        // the queued requests reach it.
        Message msg = newMessage();
        msg.what = DownloadCodes.StatusCodes.CODE_FIFTH;
        msg.replyTo = messenger;
        sendToService(msg);
        flushQueue();
    }

    @Override
    public void onDisconnected() {
        // 说明后台Service现在是没有的。那么对于队列里面的消息都是无效了，可以直接回调
        drainQueue();
    }

    protected abstract void processBatch(ArrayList<Message> list);

    protected abstract void processMessage(Message msg); //处理后台发来的消息

    private class DispatchHandler extends Handler {
        public DispatchHandler() {}

        @Override
        public void handleMessage(Message msg) {
            Logger.verbose("AbstractMessageDispater", "bgprocess:AbstractMessageDispater", "handleMessage:" + msg.toString());
            processMessage(msg);
        }
    }

    private Message newMessage() {
        Message msg = Message.obtain();
        // arg1 carries this dispatcher's service id.
        msg.arg1 = serviceId;
        return msg;
    }

}
