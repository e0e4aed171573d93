/*
 * Option table for the dynamicDetail0101 event: eight action keys map to k3 codes 1 through 9,
 * skipping 5, with entries built by the base createEntry. The share code 3 is stored under the key
 * tredn_share, so only that exact key yields it.
 */
package com.telbenia.telbenia.community.report;

import com.telbenia.telbenia.service.report.ReportEntry;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class DynamicDetailReport extends BaseReport {
    private final ReportEntry mReportEntry;

    public DynamicDetailReport(ReportEntry mReportEntry) {
        super(mReportEntry);
        Intrinsics.checkParameterIsNotNull(mReportEntry, "mReportEntry");
        this.mReportEntry = mReportEntry;
        ((Map) this.getOptionMap()).put("trend_like", "1");
        ((Map) this.getOptionMap()).put("trend_unlike", "2");
        ((Map) this.getOptionMap()).put("tredn_share", "3");
        ((Map) this.getOptionMap()).put("trend_comment", "4");
        ((Map) this.getOptionMap()).put("trend_more", "6");
        ((Map) this.getOptionMap()).put("trend_eject_reply", "7");
        ((Map) this.getOptionMap()).put("trend_delete", "8");
        ((Map) this.getOptionMap()).put("trend_report", "9");

    }
}
