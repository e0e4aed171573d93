/*
 * Shared stateless tick listener that hands every chronometer tick to TimeFormatUtil, so the
 * elapsed time is reformatted on each tick.
 */
package com.telbenia.app.order.ui.dispatch;

import android.widget.Chronometer;

import com.telbenia.app.utils.TimeFormatUtil;

final class ChronometerTickListener implements Chronometer.OnChronometerTickListener {
    @Override
    public final void onChronometerTick(Chronometer it) {
        TimeFormatUtil.updateChronometerFormat(it);
    }

    public static final ChronometerTickListener INSTANCE = new ChronometerTickListener();
}
