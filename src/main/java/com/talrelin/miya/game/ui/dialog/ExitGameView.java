/*
 * Inflates the exit-confirmation layout and forwards taps on its exit and continue text views to
 * two optional callbacks. ExitGameDialog sets both callbacks after construction. The click
 * handlers read the fields at tap time, so callbacks set after construction still take effect, and
 * a tap with no callback set does nothing. Child views are looked up by id and cached.
 */
package com.talrelin.miya.game.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrelin.miya.game.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ExitGameView extends FrameLayout {
    private Function0<Unit> exitListener;
    private Function0<Unit> continueListener;
    /**
     * A map from view id to found view, created on first use and filled by findViewCached.
     */
    private HashMap _$_findViewCache;

    public final void setOnExitListener(final Function0<Unit> exitListener) {
        Intrinsics.checkParameterIsNotNull(exitListener, "function");
        this.exitListener = exitListener;
    }

    public final void setOnContinueListener(final Function0<Unit> continueListener) {
        Intrinsics.checkParameterIsNotNull(continueListener, "function");
        this.continueListener = continueListener;
    }

    public ExitGameView(final Context context) {
        // The shorter constructors chain down to the three-argument one, which does the inflation,
        // so each construction path inflates once.
        this(context, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public ExitGameView(final Context context, final AttributeSet set) {
        this(context, set, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public ExitGameView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Attaching the layout to this view places its children under it, where findViewCached
        // then finds them by id.
        LayoutInflater.from(context).inflate(R.layout.dialog_confir_exit_game, (ViewGroup) this, true);
        ((TextView) this.findViewCached(R.id.tvExit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Function0<Unit> listener = ExitGameView.this.exitListener;
                if (listener != null) {
                    listener.invoke();
                }
            }
        });
        ((TextView) this.findViewCached(R.id.tvContinue)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Function0<Unit> listener = ExitGameView.this.continueListener;
                if (listener != null) {
                    listener.invoke();
                }
            }
        });
    }

    /**
     * Returns the cached view for an id and calls findViewById on a miss. A null result is stored,
     * but because get also returns null for it, that id is looked up again on the next call.
     */
    public View findViewCached(final int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View value;
        if ((value = (View) this._$_findViewCache.get(i)) == null) {
            value = this.findViewById(i);
            this._$_findViewCache.put(i, value);
        }
        return value;
    }
}
