/*
 * Adapts a Kotlin Function0 to a Runnable, so runOnUi can post the block with
 * Activity.runOnUiThread.
 */
package com.talrelin.miya.game.jsbridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class UiRunnable implements Runnable {
    private final Function0 block;

    @Override
    public final void run() {
        // Invokes the block and then requires that its return value is not null.
        Intrinsics.checkExpressionValueIsNotNull(this.block.invoke(), "invoke(...)");
    }

    UiRunnable(Function0 block) {
        this.block = block;
    }
}
