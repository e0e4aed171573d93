/*
 * A no-argument Kotlin function object that shows one fixed message as a toast when invoked.
 * RoomUiJsInterface passes it to runOnUi.
 */
package com.talrelin.miya.game.jsbridge;

import com.dalvenix.core.ui.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowToastBlock extends Lambda implements Function0 {
    private final String msg;

    @Override
    public Object invoke() {
        this.showToast();
        return Unit.INSTANCE;
    }

    public final void showToast() {
        ToastUtil.showToast(this.msg);
    }

    ShowToastBlock(String msg) {
        super(0);
        this.msg = msg;
    }
}
