/*
 * Holds the four report reason texts. They are read from string resources once, when the class is
 * first loaded, so BaseApp's context must be ready by then and the texts stay in the language
 * active at that moment.
 */
package com.telbenia.app.music.ui.report;

import com.telbenia.app.music.R;
import com.dalvenix.core.app.BaseApp;

import java.util.ArrayList;
import java.util.List;

public class ReportReasons {
    /**
     * Public and mutable; ReportSongPresenter hands this same list object to the view.
     */
    public static List<String> reasons = new ArrayList<>();

    static {
        reasons.add(BaseApp.getContext().getResources().getString(R.string.music_song_report_sexy));
        reasons.add( BaseApp.getContext().getResources().getString(R.string.music_song_report_name_not_match_content));
        reasons.add( BaseApp.getContext().getResources().getString(R.string.music_song_report_bad_information));
        reasons.add( BaseApp.getContext().getResources().getString(R.string.music_song_report_ad));
    }
}
