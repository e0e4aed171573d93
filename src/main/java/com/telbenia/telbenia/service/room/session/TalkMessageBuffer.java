/*
 * Buffers a room's chat lines in three lists. messages holds what is displayed, historyMessages
 * keeps a copy of the batch given on entry, and pendingMessages holds lines back until
 * flushPendingMessages moves them to the front of messages. Every change to a list takes the
 * shared lock. The getters return the live lists, though, so anything a caller does with the
 * result after the getter returns runs outside that lock.
 */
package com.telbenia.telbenia.service.room.session;

import com.telbenia.telbenia.service.room.bean.TalkMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * messages, historyMessages and pendingMessages are guarded by lock. isPaused is volatile so it can be read without
 * the lock.
 */
public class TalkMessageBuffer {
    private boolean isBlocked;
    private boolean historyLoaded;
    private volatile boolean isPaused;
    private List<TalkMessage> messages = new ArrayList<>();
    private List<TalkMessage> historyMessages = new ArrayList<>();
    private final Object lock = new Object();
    private List<TalkMessage> pendingMessages = new ArrayList<>();

    public List<TalkMessage> getMessages() {
        synchronized (this.lock) {
            return this.messages;
        }
    }

    public void addMessage(TalkMessage talkMessage) {
        synchronized (this.lock) {
            // The oldest entry is dropped only when the size is over 100, and before the add, so
            // the list settles at 101 entries. At 100, nothing is removed and the add makes 101;
            // at 101, one entry is removed and one added. A duplicate that is then rejected still
            // costs the oldest entry.
            if (this.messages.size() > 100) {
                this.messages.remove(0);
            }
            // contains finds duplicates through TalkMessage's equals and scans the whole list on
            // every add.
            if (!this.messages.contains(talkMessage)) {
                this.messages.add(talkMessage);
            }
        }
    }

    public void clearMessages() {
        synchronized (this.lock) {
            this.messages.clear();
        }
    }

    /** The room's latest lines on entry: the list shown, and the history cache until the chat has taken it. */
    public void setMessages(List<TalkMessage> list) {
        synchronized (this.lock) {
            // Both lists receive the same elements but are separate lists, so clearing one later
            // leaves the other filled.
            this.messages.clear();
            this.messages.addAll(list);
            this.historyMessages.clear();
            this.historyMessages.addAll(list);
        }
    }

    public List<TalkMessage> getHistoryMessages() {
        synchronized (this.lock) {
            return this.historyMessages;
        }
    }

    public void clearHistoryCache() {
        synchronized (this.lock) {
            this.historyMessages.clear();
        }
    }

    public void insertMessages(List<TalkMessage> list) {
        synchronized (this.lock) {
            // Prepends the batch in its given order, ahead of every current line, without the size
            // trim or the duplicate check that addMessage applies.
            this.messages.addAll(0, list);
        }
    }

    public void addPendingMessages(List<TalkMessage> list) {
        synchronized (this.lock) {
            this.pendingMessages.addAll(list);
        }
    }

    public List<TalkMessage> getPendingMessages() {
        synchronized (this.lock) {
            return this.pendingMessages;
        }
    }

    public void flushPendingMessages() {
        synchronized (this.lock) {
            if (this.pendingMessages.size() > 0) {
                // insertMessages takes the same lock again while it is already held; Java monitors
                // are reentrant, so this does not block. addAll copies the elements into messages
                // before the clear, so emptying pendingMessages does not remove the inserted
                // lines.
                insertMessages(this.pendingMessages);
                this.pendingMessages.clear();
            }
        }
    }

    public void setPaused(boolean paused) {
        this.isPaused = paused;
    }

    public boolean isPaused() {
        return this.isPaused;
    }

    public boolean isHistoryLoaded() {
        return this.historyLoaded;
    }

    public void setHistoryLoaded(boolean loaded) {
        this.historyLoaded = loaded;
    }

    public boolean isBlocked() {
        return this.isBlocked;
    }

    public void setBlocked(boolean blocked) {
        this.isBlocked = blocked;
    }
}
