/*
 * Reporting API implemented by ReportService; CacheReportHelper sends request events through
 * reportValuesEvent.
 */
package com.telbenia.telbenia.service.report;

import java.util.Map;

public interface ReportProvider {

    /**
     * 上报事件描述模型中的事件（可能添加固定参数）。
     *
     * @param entry 用于报告的事件描述模型
     */
    void reportEntry(ReportEntry entry);

    /**
     * 直接上报一个事件
     */
    void reportEvent(String event);


    void reportValuesEvent(String event, Map<String, String> values);

    void reportFirebaseSignIn(String data);
}
