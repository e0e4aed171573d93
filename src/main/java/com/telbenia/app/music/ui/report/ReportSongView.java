/*
 * Callbacks the report presenter uses to list reasons and to show the final outcome text.
 */
package com.telbenia.app.music.ui.report;

import java.util.List;

public interface ReportSongView
{
    void showReasons(List<String> reasons);
    void showResult(String result);
}
