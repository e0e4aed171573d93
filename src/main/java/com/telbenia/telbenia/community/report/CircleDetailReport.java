/*
 * Option table for the circleDetail0101 event: nine action keys map to k3 codes 9 through 18,
 * skipping 12. Entries are built by the base createEntry, so each carries only the event name and
 * k3; for example, trend_order gives k3 = 15.
 */
package com.telbenia.telbenia.community.report;

import com.telbenia.telbenia.service.report.ReportEntry;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class CircleDetailReport extends BaseReport {
    private final ReportEntry mReportEntry;

    public CircleDetailReport(ReportEntry mReportEntry) {
        super(mReportEntry);
        Intrinsics.checkParameterIsNotNull(mReportEntry, "mReportEntry");
        this.mReportEntry = mReportEntry;
        ((Map) this.getOptionMap()).put("trend_like", "9");
        ((Map) this.getOptionMap()).put("trend_unlike", "10");
        ((Map) this.getOptionMap()).put("trend_comment", "11");
        ((Map) this.getOptionMap()).put("trend_more", "13");
        ((Map) this.getOptionMap()).put("trend_follow_enter_room", "14");
        ((Map) this.getOptionMap()).put("trend_order", "15");
        ((Map) this.getOptionMap()).put("trend_delete", "16");
        ((Map) this.getOptionMap()).put("trend_report", "17");
        ((Map) this.getOptionMap()).put("trend_cancel", "18");
    }
}
