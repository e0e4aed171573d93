/*
 * A confirmation dialog that lets a coroutine ask whether to leave the game. awaitResult stores
 * the caller's continuation, shows the dialog and suspends. One of the two buttons of an
 * ExitGameView then resumes it with true for exit or false for continue. Each button handler
 * resumes the stored continuation if one is set, clears it and dismisses the dialog. isCancelable
 * returns false.
 */
package com.talrelin.miya.game.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.telbenia.app.widgets.dialog.SimpleDialogHelper;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExitGameDialog extends SimpleDialogHelper {
    /**
     * Holds the waiter set by awaitResult until a button clears it; when it is null nobody is
     * waiting, so a later tap resumes nothing.
     */
    private Continuation<? super Boolean> continuation;

    public ExitGameDialog(Activity act) {
        super(act);
        Intrinsics.checkParameterIsNotNull(act, "act");
    }

    @Override
    public View createView() {
        final Activity activity = this.getActivity();
        // createView needs the activity passed to the constructor and throws if that activity is
        // null.
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        final Context context = activity;
        final ExitGameView exitGameView = new ExitGameView(context);
        final class ExitCallback extends Lambda<Unit> implements Function0<Unit> {
            ExitCallback() {
                super(0);
            }

            @Override
            public Unit invoke() {
                complete();
                return Unit.INSTANCE;
            }

            /**
             * Clearing the field after resuming stops a second tap from resuming the same
             * SafeContinuation again, which would throw because it has already been resumed.
             */
            public final void complete() {
                final Continuation pending = ExitGameDialog.this.continuation;
                if (pending != null) {
                    // The plain Boolean is passed as the resume value because a successful kotlin
                    // Result carries its value unwrapped.
                    final Boolean value = true;
                    final Result.Companion companion = Result.Companion;
                    pending.resumeWith(value);
                }
                ExitGameDialog.this.continuation = null;
                ExitGameDialog.this.dismiss();
            }
        }
        exitGameView.setOnExitListener(new ExitCallback());
        final class ContinueCallback extends Lambda<Unit> implements Function0<Unit> {
            ContinueCallback() {
                super(0);
            }

            @Override
            public Unit invoke() {
                complete();
                return Unit.INSTANCE;
            }

            public final void complete() {
                final Continuation pending = ExitGameDialog.this.continuation;
                if (pending != null) {
                    final Boolean value = false;
                    final Result.Companion companion = Result.Companion;
                    pending.resumeWith(value);
                }
                ExitGameDialog.this.continuation = null;
                ExitGameDialog.this.dismiss();
            }
        }
        exitGameView.setOnContinueListener(new ContinueCallback());
        return exitGameView;
    }

    /**
     * Shows the dialog and suspends until the user chooses to exit (true) or to continue (false).
     */
    public final Object awaitResult(Continuation<? super Boolean> completion) {
        // SafeContinuation lets a button resume either before or after getOrThrow runs. If it was
        // already resumed, getOrThrow returns the Boolean directly; otherwise it returns
        // COROUTINE_SUSPENDED and the caller is resumed later.
        final SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(completion));
        // Stored before show so that a button tapped straight away finds a waiter.
        this.continuation = (Continuation<? super Boolean>) safeContinuation;
        this.show();
        final Object result = safeContinuation.getOrThrow();
        // The suspension marker is returned unchanged to the coroutine machinery, and the probe
        // only reports the suspension to debug tooling.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(completion);
        }
        return result;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
