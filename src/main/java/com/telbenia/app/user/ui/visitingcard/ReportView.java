/*
 * Callbacks ReportPresenter uses to drive the report screen: removing a photo, and showing a
 * numeric result string.
 */
package com.telbenia.app.user.ui.visitingcard;

public interface ReportView {
    void removePhoto();
    void showReportResult(String response);
}
