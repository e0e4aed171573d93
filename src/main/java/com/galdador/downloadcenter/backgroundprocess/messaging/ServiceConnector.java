/*
 * Starts and binds RemoteBackgroundProcess and tracks the link through three states: IDLE, WAITING
 * while a bind is pending, and CONNECTED once a Messenger to the service exists.
 * startRemoteService moves IDLE to WAITING, and onServiceConnected moves to CONNECTED and notifies
 * listeners. A disconnect, refused bind or failed send drops back to IDLE and goes through
 * retryConnect. Listeners hear onDisconnected only after a retry has also failed.
 */
package com.galdador.downloadcenter.backgroundprocess.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.dalvenix.core.log.Logger;
import com.galdador.downloadcenter.backgroundprocess.RemoteBackgroundProcess;

import java.util.ArrayList;

public class ServiceConnector {
    enum ConnectionState {
        CONNECTION_IDLE,
        CONNECTION_CONNECTED,
        CONNECTION_WAITING,
    }


    private Context context;
    /**
     * Only startRemoteService leaves IDLE, and only onServiceConnected sets CONNECTED.
     */
    private ConnectionState state = ConnectionState.CONNECTION_IDLE;
    /**
     * Non-null only while CONNECTED, which is the only state in which send dereferences it.
     */
    private Messenger remote;

    private ArrayList<Listener> listeners = new ArrayList<Listener>();

    /**
     * Counts reconnect attempts since the last successful connect. It is reset only in
     * onServiceConnected.
     */
    private int retryCount = 0;

    public ServiceConnector(Context context) {
        this.context = context;
    }

    public void addListener(Listener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    private void notifyListeners(boolean connected) {
        for (Listener l : listeners) {
            if (l == null) {
                continue;
            }
            if (connected) {
                l.onConnected();
            } else {
                l.onDisconnected();
            }
        }
    }

    /**
     * With no listeners a failure does nothing. Otherwise the first failure since the last connect
     * starts the service again, and a later failure notifies onDisconnected. For example, if a
     * bind is refused, retryCount goes from 0 to 1 and a new bind is tried; if that also fails,
     * listeners hear onDisconnected. The count stays at 1 until a connect succeeds, so every
     * failure after that notifies at once.
     */
    private void retryConnect() {
        if (listeners.size() > 0) {
            // 重试一次
            if (retryCount < 1) {
                retryCount++;
                startRemoteService();
            } else {
                notifyListeners(false);
            }
        }
    }


    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Logger.info("bgprocess:BgProcessBinder", "Remote Process Service connected");
            state = ConnectionState.CONNECTION_CONNECTED;
            remote = new Messenger(service);
            // Restores the retry budget so the next drop gets one retry again.
            retryCount = 0;
            notifyListeners(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Logger.info("bgprocess:BgProcessBinder", "Remote Process Service disconnected");
            remote = null;
            state = ConnectionState.CONNECTION_IDLE;
            // Also reached from send on a RemoteException, with a null component name.
            retryConnect();
        }
    };


    public boolean isConnected() {
        return state == ConnectionState.CONNECTION_CONNECTED;
    }

    public boolean isWaiting() {
        return state == ConnectionState.CONNECTION_WAITING;
    }

    public boolean isIdle() {
        return state == ConnectionState.CONNECTION_IDLE;
    }

    public void startRemoteService() {
        Logger.info("bgprocess:BgProcessBinder", "startRemoteProcessService");
        // Calls made in WAITING or CONNECTED are ignored, so repeated sends during a pending bind
        // start nothing twice.
        if (ConnectionState.CONNECTION_IDLE == state) {
            state = ConnectionState.CONNECTION_WAITING;
            // Starting before binding keeps the service running after an unbind. A failure to
            // start is only logged, and binding is still tried.
            startService();
            bindRemoteService();
        }
    }

    private void startService() {
        try {
            Intent startIntent = new Intent(context, RemoteBackgroundProcess.class);

            // Android 8.0 and later restrict starting services from the background, so
            // startForegroundService is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(startIntent);
            } else {
                context.startService(startIntent);
            }
        } catch (Exception e) {
            Logger.error("bgprocess:BgProcessBinder", "catch security exception while starting download service :" + e.toString());
        }
    }

    private void bindRemoteService() {
        try {
            Intent intent = new Intent(context, RemoteBackgroundProcess.class);
            intent.setAction(RemoteBackgroundProcess.class.getName());
            // BIND_AUTO_CREATE creates the service if needed. A true result means the bind was
            // accepted and the connected callback is still to come.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                this.state = ConnectionState.CONNECTION_WAITING;
            } else {
                Logger.error("bgprocess:BgProcessBinder", "doBindService() bind refused");
                // Dropping to IDLE before retrying lets the retry's startRemoteService pass its
                // state check.
                this.state = ConnectionState.CONNECTION_IDLE;
                retryConnect();
            }
        } catch (Exception e) {
            this.state = ConnectionState.CONNECTION_IDLE;
            retryConnect();
            Logger.error("bgprocess:BgProcessBinder", "doBindService()" + e.toString());
        }
    }


    public boolean send(Message msg) {
        Logger.debug("bgprocess:BgProcessBinder", "sendMessage:" + msg.toString());
        // When not connected, this starts a connection if the state is idle and returns false so
        // callers keep the message.
        if (state != ConnectionState.CONNECTION_CONNECTED) {
            startRemoteService();
            return false;
        }
        try {
            remote.send(msg);
            return true;
        } catch (RemoteException e) {
            Logger.debug("bgprocess:BgProcessBinder", "sendMessage:" + e.toString());
            // Treats a failed send as a lost link: remote is cleared, the state goes to IDLE and
            // retryConnect runs. The caller therefore sees false, and isConnected returns false.
            connection.onServiceDisconnected(null);
            return false;
        }
    }

    public interface Listener {
        void onConnected();

        void onDisconnected();
    }

}
