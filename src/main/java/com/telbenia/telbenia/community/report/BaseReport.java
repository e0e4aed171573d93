/*
 * Maps action option keys to report codes: subclasses fill the option map in their constructors,
 * and createEntry turns a known key into a new entry named after the source event with param k3
 * set to the code.
 */
package com.telbenia.telbenia.community.report;

import com.telbenia.telbenia.service.report.ReportEntry;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class BaseReport {
    private final ReportEntry reportEntry;
    private final HashMap<String, String> optionMap;

    protected final HashMap<String, String> getOptionMap() {
        return this.optionMap;
    }

    public BaseReport(ReportEntry mReportEntry) {
        Intrinsics.checkParameterIsNotNull(mReportEntry, "mReportEntry");
        this.reportEntry = mReportEntry;
        this.optionMap = new HashMap();
    }

    public ReportEntry createEntry(String option) {
        Intrinsics.checkParameterIsNotNull(option, "option");
        ReportEntry result = null;
        String value = this.optionMap.get(option);
        // Unknown keys give null, and only the event name is copied, not the source params.
        if (value != null) {
            result = (new ReportEntry(this.reportEntry.getEventName())).addParam("k3", value);
        }

        return result;
    }
}
