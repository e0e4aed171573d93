/*
 * Batches talk messages before posting them on CoreEvents. A message arriving more than 300 ms
 * after the last flush, with no flush pending, is posted alone at once. Otherwise it goes through
 * the handler into a pending list, which a delayed flush posts as one list. addPending and flush
 * run only from handler callbacks, so the pending list is touched only on the looper's thread.
 */
package com.telbenia.telbenia.service.room.control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class TalkMessagePusher {
    private DelayHandler handler;
    private List<TalkMessage> pendingMessages = new ArrayList();
    private String tag = "TalkMessagePusher";
    /**
     * Static, so shared by every instance. A value of 0 means no flush has run yet, so the first
     * message is always queued.
     */
    private static long lastFlushTime = 0;

    TalkMessagePusher(Looper looper) {
        this.handler = new DelayHandler(looper, this);
    }

    void push(TalkMessage message) {
        long now = System.currentTimeMillis();
        // Sent at once when the last flush is more than 300 ms old, otherwise queued for the next flush
        if (lastFlushTime > 0 && now - lastFlushTime > 300 && !this.handler.hasMessages(0)) {
            Logger.debug(this.tag, " more than  %d ms direct send  %d", 300, Long.valueOf(now - lastFlushTime));
            CoreEvents.post(new RoomBeans.TalkMessageHolder(message));
        } else {
            Logger.debug(this.tag, " less than %d ms delay fush  %d", 300, Long.valueOf(now - lastFlushTime));
            // Example: after a flush at 1000 ms, a push at 1200 ms is 200 ms later, so it is
            // queued. A push at 1400 ms with no flush pending goes out directly.
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = message;
            this.handler.sendMessage(msg);
        }
        // Every push schedules a flush if none is pending, even after a direct send. The queued
        // message was sent before this delayed one, so the pending list already holds it when the
        // flush runs.
        if (!this.handler.hasMessages(0)) {
            Logger.info(this.tag, " handler send delay message");
            this.handler.sendEmptyMessageDelayed(0, 300L);
        }
    }

    private void addPending(TalkMessage room) {
        if (room != null) {
            this.pendingMessages.add(room);
        }
    }

    private void flush() {
        lastFlushTime = System.currentTimeMillis();
        Logger.verbose(this.tag, " flushSendMessages  %d", Integer.valueOf(this.pendingMessages.size()));
        if (this.pendingMessages.size() > 0) {
            // Posts a copy and then clears the pending list, so listeners keep their list after it
            // is emptied.
            CoreEvents.post(new RoomBeans.TalkMessageListHolder(new ArrayList(this.pendingMessages)));
            this.pendingMessages.clear();
        }
    }

    private static class DelayHandler extends Handler {
        /**
         * Held weakly, so the handler does not keep the pusher alive. Once the pusher is
         * collected, queued messages and flushes are dropped.
         */
        private WeakReference<TalkMessagePusher> owner;

        private DelayHandler(Looper looper, TalkMessagePusher ower) {
            super(looper);
            this.owner = new WeakReference<>(ower);
        }

        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    flushMessages();
                    break;
                case 1:
                    handleTalkMessage((TalkMessage) msg.obj);
                    break;
            }
        }

        private void handleTalkMessage(TalkMessage message) {
            TalkMessagePusher pusher = this.owner.get();
            if (pusher != null) {
                pusher.addPending(message);
            }
        }

        private void flushMessages() {
            TalkMessagePusher pusher = this.owner.get();
            if (pusher != null) {
                pusher.flush();
            }
        }
    }
}
