/*
 * Option table used for both selfDynamic0101 and selfDynamic0202: trend_like, trend_unlike and
 * trend_comment map to k3 codes 1, 2 and 3, and the base createEntry builds the entries.
 */
package com.telbenia.telbenia.community.report;

import com.telbenia.telbenia.service.report.ReportEntry;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SelfDynamicReport extends BaseReport {
    private final ReportEntry mReportEntry;


    public SelfDynamicReport(ReportEntry mReportEntry) {
        super(mReportEntry);
        Intrinsics.checkParameterIsNotNull(mReportEntry, "mReportEntry");
        this.mReportEntry = mReportEntry;

        ((Map) this.getOptionMap()).put("trend_like", "1");
        ((Map) this.getOptionMap()).put("trend_unlike", "2");
        ((Map) this.getOptionMap()).put("trend_comment", "3");
    }
}
