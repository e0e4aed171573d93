/*
 * Privacy-settings presenter that reports a flag through the user service's stats reporter when
 * created, then relays bus events to its view and sends analytics when a switch is toggled. Both
 * subscriber methods run on the main thread and touch the view only while one is attached. Each
 * toggle sends two reports: an id and 0/1 pair to the stats reporter, and a "secretSet0101" entry
 * whose "k3" value encodes the id and state together.
 */
package com.telbenia.app.user.ui.setting.privacy;

import android.text.TextUtils;

import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PrivacySettingPresenter extends BasePresenter<PrivacyView> {

    @Override
    public void onCreate() {
        // The base onCreate runs first; the flag report then fires once per presenter creation.
        super.onCreate();
        (SC.get(UserServiceApi.class))
                .getUserBasicMgr()
                .getStatsReporter()
                .reportFlag(true);
    }

    /**
     * EventBus delivers this on the main thread, so the view may be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void GetPrivacyCallBack(final UserRecords.PayloadRecord event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // A null view means none is attached; the loaded settings are then dropped, not queued.
        PrivacyView view = getView();
        if (view != null) {
            view.onPrivacySettingsLoaded(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void ChangePrivacySettingCallBack(final UserRecords.RangeRecord event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // An enabled result updates only the switch covering start to end; otherwise every switch
        // is refreshed.
        if (event.getEnabled()) {
            PrivacyView view = getView();
            if (view != null) {
                view.onSwitchChanged(event.getStart(), event.getEnd());
            }
        } else {
            PrivacyView view = getView();
            if (view != null) {
                view.refreshAllSwitches();
            }
        }
    }

    /**
     * @param frpid        功能id
     * @param isAllowed    是否开启
     */
    public final void changePrivacySetting(int frpid, boolean isAllowed) {
        (SC.get(UserServiceApi.class))
                .getUserBasicMgr()
                .getStatsReporter()
                .reportIntPair(frpid, isAllowed ? 1 : 0);
        SC.get(ReportProvider.class)
                .reportEntry(createReportEntry(frpid, isAllowed));
    }

    // Maps the setting id and its new state to the "k3" report value
    private final ReportEntry createReportEntry(int frpid, boolean isAllowed) {
        ReportEntry reportEntry = new ReportEntry("secretSet0101");
        // Stays empty for any id not listed below, which is how unknown ids are detected.
        String key = "";
        // Each known id maps to an allowed/denied code pair, e.g. frpid 13 with isAllowed true
        // gives "7" and false gives "8", while frpid 2 gives "11" or "12".
        switch (frpid) {
            case 11:
                key = isAllowed ? "1" : "2";
                break;
            case 12:
                key = isAllowed ? "3" : "4";
                break;
            case 13:
                key = isAllowed ? "7" : "8";
                break;
            case 14:
                key = isAllowed ? "9" : "10";
                break;
            case 1:
                key = isAllowed ? "5" : "6";
                break;
            case 2:
                key = isAllowed ? "11" : "12";
                break;
            case 3:
                key = isAllowed ? "13" : "14";
                break;
        }
        // For an unlisted id such as 5 the entry is still returned and sent, only without "k3".
        if (!TextUtils.isEmpty(key)) {
            reportEntry.addParam("k3", key);
        }
        return reportEntry;
    }

    /**
     * @param isAllowed 是否开启
     */
    public final void reportPrivacySwitch(boolean isAllowed) {
        // Fixed id 12, so k3 is "3" when allowed and "4" otherwise; unlike changePrivacySetting,
        // nothing goes to the stats reporter.
        ReportEntry reportEntry = createReportEntry(12, isAllowed);
        SC.get(ReportProvider.class)
                .reportEntry(reportEntry);
    }
}
