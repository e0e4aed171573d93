/*
 * A singleton Transport. connect starts a thread that asks onNewDns for an address, opens the
 * socket and then starts a reader thread. send writes a frame and parks the task in pending until
 * one of three things ends it: a reply with its seq, a timeout, or loss of the link. One daemon
 * scheduler thread runs the reconnects, task timeouts and heartbeats. started records that the
 * owner wants the link. closed tears it down after read errors, heartbeat write errors or stop.
 */
package com.dalvenix.core.connect.mars.client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalvenix.core.connect.NetTask;
import com.dalvenix.core.connect.QueuedTask;
import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.connect.Transport;
import com.dalvenix.core.connect.mars.service.MarsProfile;
import com.dalvenix.core.net.request.NetworkRequest2;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.comm.PlatformComm;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The long link: one TCP socket to the profile's long-link host and first long-link port, carrying
 * MarsFrames. A request goes out under its task's request id as seq and its reply comes back under
 * the same seq; frames with seq 0 are pushes for the message listener. State 1 means the link is up.
 * A lost or refused link is tried again every few seconds until stop().
 */
public class MarsClient extends Transport {
    /**
     * Command id for requests that are not a NetworkRequest2 carrying their own.
     */
    private static final int DEFAULT_CMD_ID = 5;
    private static final int CONNECT_TIMEOUT_MS = 10 * 1000;
    /**
     * There is no backoff, so a host that stays down is tried every 3 s.
     */
    private static final int RECONNECT_DELAY_MS = 3 * 1000;
    private static final int DEFAULT_TASK_TIMEOUT_MS = 15 * 1000;

    private static final MarsClient INSTANCE = new MarsClient();

    public static MarsClient getInstance() {
        return INSTANCE;
    }

    /**
     * A single daemon thread, so reconnects, timeouts and heartbeats run one at a time and never
     * keep the process alive.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "MarsTimer");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * Tasks waiting for replies, keyed by seq. The map is concurrent because senders, the reader
     * and the timer all touch it. A task with the same request id replaces the earlier one.
     */
    private final Map<Integer, QueuedTask> pending = new ConcurrentHashMap<>();
    /**
     * Keeps frames from interleaving on the stream without holding the instance lock during a
     * write.
     */
    private final Object writeLock = new Object();

    private Context context;
    private volatile Socket socket;
    private DataOutputStream output;
    /**
     * Volatile because isConnected, sendNoop and the listener notifications read it without the
     * lock.
     */
    private volatile int state = 0;
    private boolean started;
    /**
     * Allows at most one connect thread at a time.
     */
    private boolean connecting;
    private ScheduledFuture<?> noopFuture;
    private int noopInterval;
    private volatile long noopSentAt;
    private volatile boolean noopOutstanding;

    private MarsMessageListener messageListener;
    private MarsCallback.LongLinkCallback longLinkCallback;
    private AppLogic.AccountInfo accountInfo;
    private boolean authed;
    private boolean foreground;

    private MarsClient() {
    }

    public void init(Context context, String packageName) {
        // Keeps the application context when there is one, so the singleton does not hold a
        // shorter-lived context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PlatformComm.context = this.context;
    }

    public void setMessageListener(MarsMessageListener listener) {
        this.messageListener = listener;
    }

    public void setLongLinkCallback(MarsCallback.LongLinkCallback callback) {
        this.longLinkCallback = callback;
    }

    public void setAccountInfo(AppLogic.AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setAuthed(boolean authed) {
        this.authed = authed;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isNetworkAvailable() {
        // Reports no network before init.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public boolean isConnected() {
        return state == 1;
    }

    @Override
    public int getStatus() {
        return state;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public synchronized boolean connect() {
        // started is set even when no profile allows a connect. No retry is scheduled in that
        // case, so a later connect call is needed.
        started = true;
        if (state == 1 || connecting) {
            return true;
        }
        final MarsProfile profile = TransmitCenter.getInstance().getMarsProfile();
        if (profile == null || profile.getLongLinkPorts() == null || profile.getLongLinkPorts().length == 0) {
            return false;
        }
        connecting = true;
        final String host = profile.getLongLinkHost();
        // Only the first port is ever tried.
        final int port = profile.getLongLinkPorts()[0];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                open(host, port);
            }
        }, "MarsConnect");
        thread.setDaemon(true);
        thread.start();
        return true;
    }

    private void open(String host, int port) {
        String address = host;
        MarsCallback.LongLinkCallback callback = longLinkCallback;
        // onNewDns runs on the connect thread, and only its first address is used.
        String[] ips = callback != null ? callback.onNewDns(host) : null;
        if (ips != null && ips.length > 0) {
            address = ips[0];
        }
        final Socket s = new Socket();
        try {
            // Blocks this thread for up to 10 s.
            s.connect(new InetSocketAddress(address, port), CONNECT_TIMEOUT_MS);
            s.setTcpNoDelay(true);
            synchronized (this) {
                connecting = false;
                // If stop ran while the connect was under way, the new socket is closed and no
                // reader or reconnect follows.
                if (!started) {
                    s.close();
                    return;
                }
                socket = s;
                output = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
                // Cleared so a heartbeat left unanswered on the old link is not reported as missed
                // on the new one.
                noopOutstanding = false;
                state = 1;
            }
        } catch (IOException e) {
            synchronized (this) {
                connecting = false;
            }
            if (callback != null) {
                // Reports code -1, RTT 0, isWifi 1, and an address count of 0 when DNS gave none.
                callback.onLongLinkError(-1, 0, address, port, 1, ips == null ? 0 : ips.length);
            }
            // Scheduled even after stop; the scheduled run checks started and does nothing then.
            scheduleReconnect();
            return;
        }
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(s);
            }
        }, "MarsReader");
        reader.setDaemon(true);
        reader.start();
        notifyListeners(true);
        scheduleNoop();
    }

    private void read(Socket s) {
        try {
            DataInputStream input = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            while (true) {
                // Runs until readFrom throws. Closing the socket from another thread also ends the
                // loop through closed.
                onFrame(MarsFrame.readFrom(input));
            }
        } catch (IOException e) {
            closed(s, e);
        }
    }

    private void onFrame(MarsFrame frame) {
        // Any heartbeat frame clears the outstanding flag. One sent at 1000 and answered at 1120
        // reports 120 ms.
        if (frame.cmdId == MarsFrame.CMD_NOOP) {
            noopOutstanding = false;
            MarsCallback.LongLinkCallback callback = longLinkCallback;
            if (callback != null) {
                callback.onLongLinkNoopRtt((int) (System.currentTimeMillis() - noopSentAt));
            }
            return;
        }
        if (frame.seq == 0) {
            MarsMessageListener listener = messageListener;
            if (listener != null) {
                // Runs on the reader thread, so a slow listener holds back every later frame.
                listener.onReceiveMessage(frame.cmdId, frame.body);
            }
            return;
        }
        // Removing the task means a reply and its timeout cannot both complete it; a reply
        // arriving after the timeout finds nothing.
        QueuedTask task = pending.remove(frame.seq);
        if (task != null) {
            task.getTask().setResponse(frame.body);
        }
    }

    private void closed(Socket s, Exception reason) {
        synchronized (this) {
            // A socket that has already been replaced or torn down is ignored, so a second call
            // for the same socket does nothing.
            if (socket != s) {
                return;
            }
            socket = null;
            output = null;
            state = 0;
            if (noopFuture != null) {
                noopFuture.cancel(false);
            }
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
        // Iterates over a copy of the keys and removes each task before failing it, so a
        // concurrent timeout cannot fail it again.
        for (Integer seq : new ArrayList<>(pending.keySet())) {
            QueuedTask task = pending.remove(seq);
            if (task != null) {
                task.getTask().fail(reason);
            }
        }
        notifyListeners(false);
        scheduleReconnect();
    }

    private void scheduleReconnect() {
        timer.schedule(new Runnable() {
            @Override
            public void run() {
                boolean again;
                synchronized (MarsClient.this) {
                    // Read under the instance lock, where connect, open and stop change these
                    // fields.
                    again = started && state != 1;
                }
                if (again) {
                    connect();
                }
            }
        }, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    private void notifyListeners(boolean connected) {
        // Iterates over a copy, so a listener may unregister during its own callback.
        for (TransportListener listener : new ArrayList<>(listeners)) {
            listener.onConnected(connected);
            listener.onLongLinkStatus(state);
            listener.onStatus(state);
        }
    }

    @Override
    public void send(final QueuedTask task) {
        final NetTask netTask = task.getTask();
        // The request id doubles as seq. A reply carrying seq 0 goes to the message listener
        // instead, so only nonzero ids can be matched.
        final int seq = netTask.getRequestId();
        int cmdId = netTask.getRequest() instanceof NetworkRequest2 ? ((NetworkRequest2) netTask.getRequest()).getCmdId() : DEFAULT_CMD_ID;
        // The task is put before the write, so a reply that arrives before write returns still
        // finds it.
        pending.put(seq, task);
        try {
            write(new MarsFrame(cmdId, seq, netTask.getBody()));
        } catch (Exception e) {
            pending.remove(seq);
            // On a down link write throws. The task is only removed, not failed, and the caller
            // gets a RuntimeException.
            throw new RuntimeException(e);
        }
        // A timeout of 0 or less falls back to 15000 ms.
        int timeout = netTask.getRetryPolicy().getTimeout();
        timer.schedule(new Runnable() {
            @Override
            public void run() {
                // The two-argument remove leaves a newer task that reused this seq untouched.
                if (pending.remove(seq, task)) {
                    netTask.fail(new SocketTimeoutException("long link timeout"));
                }
            }
        }, timeout > 0 ? timeout : DEFAULT_TASK_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    private void write(MarsFrame frame) throws IOException {
        synchronized (writeLock) {
            DataOutputStream out = output;
            if (out == null) {
                throw new IOException("long link not connected");
            }
            frame.writeTo(out);
        }
    }

    @Override
    public void discard(QueuedTask task) {
        // Its timeout later finds nothing and does nothing.
        pending.remove(task.getTask().getRequestId(), task);
    }

    /**
     * Takes effect at once; an interval of 0 stops the heartbeats.
     */
    public synchronized void setNoopInterval(int interval) {
        noopInterval = interval;
        scheduleNoop();
    }

    private synchronized void scheduleNoop() {
        if (noopFuture != null) {
            noopFuture.cancel(false);
            noopFuture = null;
        }
        if (noopInterval > 0 && state == 1) {
            // The first heartbeat goes out after one interval; with 30000 ms they go at 30 s, 60 s
            // and so on.
            noopFuture = timer.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    sendNoop();
                }
            }, noopInterval, noopInterval, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * A heartbeat still unanswered when the next one goes out is reported as missed.
     */
    public void sendNoop() {
        if (state != 1) {
            return;
        }
        MarsCallback.LongLinkCallback callback = longLinkCallback;
        if (noopOutstanding && callback != null) {
            callback.onLongLinkNoopMiss(true);
        }
        noopOutstanding = true;
        noopSentAt = System.currentTimeMillis();
        try {
            write(new MarsFrame(MarsFrame.CMD_NOOP, 0, null));
        } catch (IOException e) {
            // A failed heartbeat write tears the link down, which leads to a reconnect.
            Socket s = socket;
            if (s != null) {
                closed(s, e);
            }
        }
    }

    public void stop() {
        Socket s;
        synchronized (this) {
            // started is cleared first, so an in-flight open and any pending reconnect give up.
            // Once the socket is closed the reader's closed call finds it stale.
            started = false;
            s = socket;
        }
        if (s != null) {
            closed(s, new IOException("long link stopped"));
        }
    }
}
