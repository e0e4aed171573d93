/*
 * Base class for services running in the background process that reply to client Messengers.
 * dispatchMessage maintains the client list: it adds a message's replyTo on CODE_FIFTH and removes
 * it on CODE_SIXTH. send2 pushes a message to every client still listed. Subclasses get lifecycle
 * calls through the empty hooks and can reach the Scheduler held in callback.
 */
package com.galdador.downloadcenter.backgroundprocess.messaging;

import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.dalvenix.core.log.Logger;
import com.galdador.downloadcenter.backgroundprocess.task.DownloadCodes;

import java.util.ArrayList;

public abstract class BackgroundService {

    private final int serviceId;

    /**
     * Client Messengers registered through dispatchMessage. contains skips duplicates, and
     * Messengers compare equal when they wrap the same binder.
     */
    private final ArrayList<Messenger> clients = new ArrayList<Messenger>();

    protected Scheduler callback;

    public BackgroundService(final int serviceId, Scheduler callback) {
        this.serviceId = serviceId;
        this.callback = callback;
    }

    public void onCreate() {

    }

    public void dispatchMessage(Message msg) {
        if (msg == null) {
            return;
        }
        // MessageDispatcher.onConnected sends CODE_FIFTH with its own Messenger as replyTo, which
        // is how a client gets onto this list.
        if (msg.what == DownloadCodes.StatusCodes.CODE_FIFTH) {
            if (msg.replyTo != null) {
                if (!clients.contains(msg.replyTo)) {
                    // 注册监听回调，以后有消息可以返回给Client
                    clients.add(msg.replyTo);
                }
            }
        } else if (msg.what == DownloadCodes.StatusCodes.CODE_SIXTH) {
            if (msg.replyTo != null) {
                if (clients.contains(msg.replyTo)) {
                    clients.remove(msg.replyTo);
                }
            }
        }
    }

    public final int getId() {
        return this.serviceId;
    }

    public void onStartIntent(Intent startIntent) {}

    public void onDestroy() {
    }

    protected void send2(Message msg) {
        if (msg == null) {
            return;
        }
        int count = this.clients.size();
        // Walks backwards so that removing index i after a failed send leaves the entries still to
        // visit at their positions.
        for (int i = count - 1; i >= 0; i--) {
            try {
                this.clients.get(i).send(msg);
            } catch (RemoteException e) {
                Logger.debug("bgprocess:AbstractBackgroundService", "service id:" + this.getId() + " Client Messenger is not here, remove it");
                // A RemoteException means the client side is gone, so it is dropped instead of
                // being retried on later sends.
                this.clients.remove(i);
            }
        }
    }
}
