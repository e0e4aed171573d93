/*
 * Single shared factory that picks the report subclass for an entry by its event name. Both
 * selfDynamic names share one class, and a null or unlisted name gives null, so callers must
 * handle a missing report.
 */
package com.telbenia.telbenia.community.report;

import com.telbenia.telbenia.service.report.ReportEntry;

import kotlin.jvm.internal.Intrinsics;

public final class ReportFactory {
    /**
     * The private constructor below leaves this as the only instance.
     */
    public static final ReportFactory INSTANCE = new ReportFactory();

    private ReportFactory() {
    }

    public final BaseReport create(ReportEntry reportEntry) {
        Intrinsics.checkParameterIsNotNull(reportEntry, "reportEntry");

        // Checked before the switch because switching on a null String throws
        // NullPointerException.
        String eventName = reportEntry.getEventName();
        if (eventName != null) {
            switch (eventName) {
                case "dynamicDetail0101":
                    return (BaseReport) (new DynamicDetailReport(reportEntry));
                case "circleDetail0101":
                    return (BaseReport) (new CircleDetailReport(reportEntry));
                case "paopaoBar0102":
                    return (BaseReport) (new PaopaoBarReport(reportEntry));
                case "selfDynamic0101":
                case "selfDynamic0202":
                    return (BaseReport) (new SelfDynamicReport(reportEntry));
                default:
                    return null;
            }
        } else {
            return null;
        }
    }
}
