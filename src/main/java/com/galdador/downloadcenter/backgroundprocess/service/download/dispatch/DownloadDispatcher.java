/*
 * Routes messages and task events for the download background service through an ordered chain of
 * steps. Incoming messages are decoded into task bundles and offered to each step until one
 * returns true. Codes that no step consumes fall back to the steps' general handleMessage, while
 * two codes go straight to the superclass. The TaskController this class owns reports state
 * changes, retries, creation and progress back here through ControllerListener. Success and error
 * statistics are recorded here before each event is forwarded down the same chain. A
 * connectivity-change intent makes the controller tell its request manager that the network
 * changed.
 */
package com.galdador.downloadcenter.backgroundprocess.service.download.dispatch;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Message;

import com.dalvenix.core.log.Logger;
import com.galdador.downloadcenter.backgroundprocess.ContextHolder;
import com.galdador.downloadcenter.backgroundprocess.messaging.BackgroundService;
import com.galdador.downloadcenter.backgroundprocess.messaging.Scheduler;
import com.galdador.downloadcenter.backgroundprocess.service.download.dispatch.controller.ControllerListener;
import com.galdador.downloadcenter.backgroundprocess.service.download.dispatch.controller.TaskController;
import com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.handler.MessageSink;
import com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.handler.TaskEventHandler;
import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;
import com.galdador.downloadcenter.backgroundprocess.task.DownloadCodes.StatusCodes;

import java.util.LinkedList;

public class DownloadDispatcher extends BackgroundService implements ControllerListener, MessageSink {

    /**
     * Iteration order is priority order, so the first step that returns true hides the event from
     * every later step.
     */
    private final LinkedList<DispatchStep> steps = new LinkedList<DispatchStep>();
    /**
     * Created with this dispatcher as its ControllerListener, so controller callbacks re-enter the
     * listener methods below.
     */
    private TaskController taskController;

    public DownloadDispatcher(int what, Scheduler scheduler) {
        super(what, scheduler);
        // Must be built before initSteps, because each step is constructed with this controller.
        this.taskController = new TaskController(scheduler, DownloadDispatcher.this);
        this.initSteps();

        // Offers each step a drain call in order, stopping at the first one that reports it
        // handled it.
        for (DispatchStep step : steps) {
            if(step.onDrain()) break;
        }
    }

    private void initSteps() {
        // The default listener is added first, so it sees each event before the TaskEventHandler.
        steps.add(new com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.handler.base.DefaultTaskListener(this.taskController, this));

        steps.add(new TaskEventHandler(this.taskController, this));
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg == null) return;

        final int what = msg.what;
        Logger.info("bgprocess:DownloadService", "handleMessage:" + what + " data:" + msg.getData());
        // Each of the four lifecycle codes decodes the task from the message data. If no step
        // consumes it, control does not return but continues to the generic handleMessage loop
        // below.
        if (what == StatusCodes.CODE_FIRST)
        {
            TaskBundle task = TaskBundle.fromBundle(msg.getData());
            for (DispatchStep step : steps) {
                if (step.onTaskStarted(task)) return;
            }
        } else if (what == StatusCodes.CODE_SECOND)
        {
            TaskBundle task = TaskBundle.fromBundle(msg.getData());

            for (DispatchStep step : steps) {
                if (step.onTaskRemoved(task)) return;
            }
        } else if (what == StatusCodes.CODE_FOURTH) {
            TaskBundle task = TaskBundle.fromBundle(msg.getData());

            for (DispatchStep step : steps) {
                // An arg1 of 1 asks for the downloaded file to be deleted; any other value keeps
                // it.
                if (step.onTaskFinished(task, msg.arg1 == 1)) return;
            }

        } else if (what == StatusCodes.CODE_THIRD) {
            TaskBundle task = TaskBundle.fromBundle(msg.getData());

            for (DispatchStep step : steps) {
                if (step.onTaskPaused(task)) return;
            }
        }

        // These two codes skip the steps entirely and are handled by the superclass.
        if (what == StatusCodes.CODE_FIFTH)
        {
            super.dispatchMessage(msg);
            return;
        } else if (what == StatusCodes.CODE_SIXTH)
        {
            super.dispatchMessage(msg);
            return;
        }

        for (DispatchStep step : steps) {
            if (step.handleMessage(msg)) return;
        }
    }

    @Override
    public void onTaskState(TaskBundle task, int fromState) {
        // The bundle already holds the new state set by the controller; fromState is the state
        // before the change.
        int toState = task.getInt("state", 1);
        // Statistics are recorded only when the inherited callback exists and reports ready, since
        // its uid goes into each record.
        if (callback != null && callback.isReady()) {
            // 4: error, 5: finished
            if (toState == 4) {
                DownloadStatsHelper.addErrorStats(ContextHolder.getSecondaryContext(), task, callback.getUid(), "2");
            } else if (toState == 5) {
                DownloadStatsHelper.addSuccessStats(ContextHolder.getSecondaryContext(), task, callback.getUid(), "2");
            }
        }

        for (DispatchStep step : steps) {
            if (step.onTaskState(task, fromState)) return;
        }
    }

    @Override
    public void onTaskRemoved(TaskBundle task) {
        for (DispatchStep step : steps) {
            if (step.onTaskCompleted(task)) return;
        }
    }

    @Override
    public void onRetry(TaskBundle task) {
        // Error statistics are recorded at most once per task. They are recorded only when
        // 'datacollected' is absent or false, 'mrtimes' exceeds 10 and 'crtimes' is exactly 5.
        // Example: mrtimes 12 with crtimes 5 records a row and sets the flag; crtimes 4 or 6
        // records nothing.
        if (callback != null && task != null && callback.isReady()) {
            Object isCollected = task.getExtraMap().get("datacollected");
            if (isCollected == null || (isCollected instanceof Boolean && !(Boolean) isCollected)) {
                if (task.getInt("mrtimes") > 10 && task.getInt("crtimes") == 5) {
                    DownloadStatsHelper.addErrorStats(ContextHolder.getSecondaryContext(), task, callback.getUid(), "2");
                    // Setting the flag in the extra map keeps later retries of this bundle from
                    // recording again.
                    task.getExtraMap().put("datacollected", true);
                }
            }
        }
        for (DispatchStep step : steps) {
            if (step.onTaskCancelled(task)) return;
        }
    }

    @Override
    public void onCreated(TaskBundle task) {
        for (DispatchStep step : steps) {
            if (step.onTaskFailed(task)) return;
        }
    }

    @Override
    public void onTaskProgress(TaskBundle bundle, long curSize) {
        for (DispatchStep step : steps) {
            if (step.onTaskProgress(bundle, curSize)) return;
        }
    }

    @Override
    public void send2(Message msg) {
        super.send2(msg);
    }

    @Override
    public void onStartIntent(Intent intent) {
        // Only the connectivity-change action is acted on; null intents and other actions are
        // ignored.
        if (intent != null) {
            final String action = intent.getAction();

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                this.taskController.stopMonitoring();
            }
        }
    }
}
