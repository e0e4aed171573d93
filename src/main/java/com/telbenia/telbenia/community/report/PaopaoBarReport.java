/*
 * Option table for the paopaoBar0102 event: nine action keys map to k3 codes 12 through 20, and
 * createEntry is overridden to keep the source entry's params. Unknown keys still give null.
 */
package com.telbenia.telbenia.community.report;

import com.telbenia.telbenia.service.report.ReportEntry;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

public final class PaopaoBarReport extends BaseReport {
    private final ReportEntry mReportEntry;


    public PaopaoBarReport(ReportEntry mReportEntry) {
        super(mReportEntry);
        Intrinsics.checkParameterIsNotNull(mReportEntry, "mReportEntry");
        this.mReportEntry = mReportEntry;
        ((Map) this.getOptionMap()).put("trend_follow_enter_room", "12");
        ((Map) this.getOptionMap()).put("trend_order", "13");
        ((Map) this.getOptionMap()).put("trend_more", "14");
        ((Map) this.getOptionMap()).put("trend_report", "15");
        ((Map) this.getOptionMap()).put("trend_delete", "16");
        ((Map) this.getOptionMap()).put("trend_cancel", "17");
        ((Map) this.getOptionMap()).put("trend_like", "18");
        ((Map) this.getOptionMap()).put("trend_unlike", "19");
        ((Map) this.getOptionMap()).put("trend_comment", "20");
    }

    /**
     * Unlike the base entry, this copies all params of the source entry before adding k3.
     */
    @Override
    public ReportEntry createEntry(String option) {
        Intrinsics.checkParameterIsNotNull(option, "option");
        ReportEntry result = null;
        String value = (String) this.getOptionMap().get(option);
        if (value != null) {
            // A fresh entry receives the copies, so this method adds nothing to the source entry
            // held in mReportEntry.
            ReportEntry entry = new ReportEntry(this.mReportEntry.getEventName());
            Iterator iterator = this.mReportEntry.getParams().entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry e = (Map.Entry) iterator.next();
                // Keys and values are cast to String, so the source params are expected to hold
                // strings only.
                entry.addParam((String) e.getKey(), (String) e.getValue());
            }

            // Added after the copied params; for example, trend_order yields the event name, every
            // source param, then k3 = 13.
            entry.addParam("k3", value);
            result = entry;
        }

        return result;
    }
}
