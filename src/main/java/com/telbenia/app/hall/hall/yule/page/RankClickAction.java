/*
 * No-argument function object that opens the rank screen and then reports the rank button click.
 * HallHomeFragment hands the shared INSTANCE to the toolbar as its home click listener, and invoke
 * runs openRank and returns Unit.
 */
package com.telbenia.app.hall.hall.yule.page;

import com.telbenia.telbenia.service.report.ReportTracker;
import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RankClickAction extends Lambda implements Function0 {
    public static final RankClickAction INSTANCE = new RankClickAction();

    public final void openRank() {
        ARouter.getInstance().build("/hall/RankActivity").navigation();
        ReportTracker.INSTANCE.reportRankBtnClick();
    }

    RankClickAction() {
        // Arity 0 tells the Lambda base class that this function takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        this.openRank();
        return Unit.INSTANCE;
    }
}
