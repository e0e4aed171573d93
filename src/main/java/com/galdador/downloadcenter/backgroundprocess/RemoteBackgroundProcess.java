/*
 * Runs as a sticky Android service that routes messages and start intents to a fixed list of
 * background tasks, each identified by an integer id. Bound clients send Message objects through a
 * Messenger, and arg1 selects the target task. arg1 0 with SYNC_CONFIG instead stores uid,
 * dev-version and switch flags in BackgroundPrefs. onCreate builds the tasks and wake lock and
 * starts the ProcessProtector. onDestroy tears the tasks down and schedules a process kill three
 * seconds later, which a new onCreate cancels. Tasks call start and stop to hold a counted CPU
 * wake lock.
 */
package com.galdador.downloadcenter.backgroundprocess;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.Process;

import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.galdador.downloadcenter.backgroundprocess.common.MainThreadExecutor;
import com.galdador.downloadcenter.backgroundprocess.prefs.BackgroundPrefs;
import com.galdador.downloadcenter.backgroundprocess.messaging.BackgroundService;
import com.galdador.downloadcenter.backgroundprocess.messaging.Scheduler;
import com.galdador.downloadcenter.backgroundprocess.service.download.dispatch.DownloadDispatcher;
import com.galdador.downloadcenter.backgroundprocess.messaging.download.task.MessageCodes;
import com.galdador.downloadcenter.backgroundprocess.messaging.storage.remote.RemoteTask;
import com.galdador.downloadcenter.backgroundprocess.processprotecter.ProcessProtector;

import java.util.ArrayList;

/**
 * 后台下载服务
 */
public class RemoteBackgroundProcess extends Service implements Scheduler {
    private static final String TAG = "bgprocess:RemoteBackgroundProcess";

    /**
     * Static, so it survives service re-creation within the same process; initContext therefore
     * runs only for the first onCreate.
     */
    private static boolean firstLaunch = true;

    /**
     * Filled by initTasks with ids 1 and 2; a message's arg1 is matched against these ids.
     */
    private final ArrayList<BackgroundService> tasks = new ArrayList<>();

    private final Messenger messenger = new Messenger(new MessageHandler());

    private ProcessProtector protector = null;

    /**
     * Kill runnable posted by onDestroy, kept so that a later onCreate or onDestroy can remove it
     * from the main-thread queue.
     */
    private Runnable pendingKiller;

    /**
     * Holds the type of the first onStartCommand; until then it is 0, and after it only type 1
     * intents are forwarded to tasks.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private int startType = 0;

    private PowerManager.WakeLock wakeLock = null;

    private int wakeLockCount = 0;

    private BackgroundService findTask(int id) {
        for (BackgroundService s : tasks) {
            if (s == null || s.getId() != id) {
                continue;
            }
            return s;
        }

        return null;
    }

    /**
     * The no-argument Handler binds to the looper of the creating thread; services are created on
     * the main thread, so messages are handled there.
     */
    private class MessageHandler extends Handler {
        public MessageHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }

            Logger.i(TAG, "handleMessage:" + msg.toString());

            RemoteBackgroundProcess.this.dispatchMessage(msg);
        }
    }

    /**
     * Each key is applied only when its value has the expected type, so a missing or mistyped
     * entry leaves the stored preference unchanged; bundle key cdswitch feeds the dc_switch
     * preference.
     */
    private void applyBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.get("uid") instanceof Long) {
                setUid(bundle.getLong("uid"));
            }
            if (bundle.get("devver") instanceof Boolean) {
                setDevVer(bundle.getBoolean("devver"));
            }
            if (bundle.get("cdswitch") instanceof Boolean) {
                setDcSwitch(bundle.getBoolean("cdswitch"));
            }
        }
    }

    private void dispatchMessage(Message msg) {
        if (msg == null) {
            return;
        }

        // Task ids start at 1, so arg1 0 can address the service itself; other what codes sent
        // with arg1 0 find no task and are dropped.
        if (msg.arg1 == 0 && msg.what == MessageCodes.Command.SYNC_CONFIG) {
            applyBundle(msg.getData());
        } else {
            BackgroundService s = findTask(msg.arg1);
            if (s != null) {
                s.dispatchMessage(msg);
            }
        }
    }

    private void dispatchIntent(Intent intent) {
        for (BackgroundService s : tasks) {
            if (s != null) {
                s.onStartIntent(intent);
            }
        }
    }

    private void initTasks() {
        // The size guard makes repeated calls a no-op; the wake lock is created here, so start and
        // stop depend on this having run.
        if (tasks.size() == 0) {
            PowerManager powerMgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerMgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getCanonicalName());

            tasks.add(new DownloadDispatcher(1, this));
            tasks.add(new RemoteTask(2, this));
        }
    }

    private void setProtectorActive(boolean active) {
        if (active) {
            if (protector == null) {
                protector = new ProcessProtector(this);
            }
            protector.start();
        } else {
            if (protector != null) {
                protector.stop();
            }
        }
    }

    @Override
    public long getUid() {
        return BackgroundPrefs.getInstance().getLong("uid", -1L);
    }

    @Override
    public boolean isReady() {
        return BackgroundPrefs.getInstance().getBoolean("dc_switch", false);
    }

    private void setUid(long uid) {
        if (getUid() != uid) {
            BackgroundPrefs.getInstance().putLong("uid", uid);
        }
    }

    private boolean isDevVersion() {
        return CoreEnv.isDebugging() || BackgroundPrefs.getInstance().getBoolean("devVer", false);
    }

    private void setDevVer(boolean devver) {
        // Compares against isDevVersion, which is true under debugging regardless of the stored
        // value; there a true request writes nothing while a false request stores false.
        if (isDevVersion() != devver) {
            BackgroundPrefs.getInstance().putBoolean("devVer", devver);
        }
    }

    private void setDcSwitch(boolean dcswitch) {
        if (BackgroundPrefs.getInstance().getBoolean("dc_switch", false) != dcswitch) {
            BackgroundPrefs.getInstance().putBoolean("dc_switch", dcswitch);
        }
    }

    private void initContext() {
        ContextHolder.setAppContext(this);
        ContextHolder.setSecondaryContext(getApplicationContext());

        CoreBootstrap.init(BaseApp.gContext);
    }

    @Override
    public void onCreate() {
        Logger.i(TAG, "service onCreate.");

        if (firstLaunch) {
            initContext();
            firstLaunch = false;
        }

        initTasks();

        startProtector();
        setProtectorActive(true);

        // A service re-created within three seconds of onDestroy cancels the pending kill, so the
        // process stays alive.
        if (pendingKiller != null) {
            MainThreadExecutor.remove(pendingKiller);
        }
    }

    private void startProtector() {
        if (protector == null) {
            protector = new ProcessProtector(this);
        }

        protector.prepare();
    }

    @Override
    public void onDestroy() {
        Logger.i(TAG, "service onDestroy.");

        for (BackgroundService s : tasks) {
            if (s != null) {
                s.onDestroy();
            }
        }

        ContextHolder.clearAppContext();

        // The runnable is created once and reused; an already pending kill is removed first, so
        // only one delayed kill is queued and the 3000 ms delay restarts.
        if (pendingKiller == null) {
            pendingKiller = new Runnable() {

                @Override
                public void run() {
                    Process.killProcess(Process.myPid());
                }
            };
        } else {
            MainThreadExecutor.remove(pendingKiller);
        }

        // 延迟结束后台进程
        MainThreadExecutor.postDelayed(2, pendingKiller, 3000L);
    }

    @SuppressWarnings("all")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int startType = 2;
        int broadcastType = -1;

        if (intent != null && intent.getExtras() != null) {
            startType = intent.getIntExtra("startType", 2);
            if (startType == 1) {
                broadcastType = intent.getIntExtra("broadcast_type", 0);
            }
        }

        Logger.i(TAG, "onStartCommand intentType:" + startType + " broadcastType:" + broadcastType
                + " mStartType =" + this.startType);

        if (this.startType == 0) {
            this.startType = startType;
        } else if (startType == 1) {
            dispatchIntent(intent);
        }

        // An optional Message parcelled under startMessege is routed exactly like one from a bound
        // client.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("startMessege")) {
            Message msg = intent.getExtras().getParcelable("startMessege");
            if (msg != null) {
                dispatchMessage(msg);
            }
        }

        setProtectorActive(true);

        super.onStartCommand(intent, flags, startId);

        // Sticky, so the system restarts the service after killing it and may call onStartCommand
        // with a null intent, which the checks above handle.
        return Service.START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.i(TAG, "service onUnBind:" + intent.toString());
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.i(TAG, "service bind:" + intent.toString());

        return messenger.getBinder();
    }

    @Override
    public void start() {
        // The count rises on every call, but the lock is acquired and the protector activated only
        // on the 0-to-1 transition; any exception is swallowed.
        wakeLockCount++;
        Logger.d(TAG, "acquireCpuWakeLock mWakeLockCount : %d", wakeLockCount);

        try {
            if (wakeLockCount == 1) {
                wakeLock.acquire();
                setProtectorActive(true);
            }
        } catch (Throwable e) {
        }

    }

    @Override
    public void stop() {
        // Each call decrements the count, releases the wake lock once and deactivates the
        // protector; an exception from release, such as on an unheld lock, skips the protector
        // step.
        wakeLockCount--;
        Logger.d(TAG, "releaseCpuWakeLock mWakeLockCount : %d", wakeLockCount);

        try {
            wakeLock.release();
            setProtectorActive(false);
        } catch (Throwable e) {
        }
    }
}
