/*
 * Shows a bottom-anchored menu for a trend or one of its comments, offering reply, delete, report
 * and cancel rows according to the menu type passed in the arguments. initBefore copies the
 * arguments into fields, setView hides the rows that do not apply, and each click handler
 * dismisses the dialog before it acts. Reply posts a PlayerScore event, delete asks the community
 * host's trend controller to run an operation, and report opens the report screen through ARouter.
 * Every action then sends a report event named after it, but only when a report entry was
 * supplied.
 */
package com.telbenia.telbenia.community.ui.trend.menu;

import android.view.Gravity;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.ctrl.TrendController;
import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.community.report.BaseReport;
import com.telbenia.telbenia.community.report.ReportFactory;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.util.ThrottleHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

public final class MenuDialogFragment extends MVPBaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Lazily created cache of looked-up views, keyed by the boxed view id, and emptied in
     * onDestroyView.
     */
    private HashMap _$_findViewCache;
    /**
     * These five fields are filled from the fragment arguments in initBefore, and each stays 0 or
     * empty when its key is absent.
     */
    private int commentId;
    private int menuType;
    private String playerName = "";
    private long playerId;
    private long trendId;

    @BindView(R.id.trend_menu_cancel_tv)
    public View trend_menu_cancel_tv;

    @BindView(R.id.trend_menu_delete_tv)
    public View trend_menu_delete_tv;

    @BindView(R.id.trend_menu_delete_ll)
    public LinearLayout mDeleteLl;

    @BindView(R.id.trend_menu_reply_ll)
    public LinearLayout mReplyLl;

    @BindView(R.id.trend_menu_divider_height_view)
    public View mHeightDividerView;

    @BindView(R.id.trend_menu_report_ll)
    public LinearLayout mReportLl;

    @BindView(R.id.trend_menu_report_tv)
    public View trend_menu_report_tv;

    @BindView(R.id.trend_menu_reply_tv)
    public View trend_menu_reply_tv;

    /**
     * Shared by all four click handlers, each of which passes its own key with the same 500
     * interval.
     */
    private ThrottleHelper clickThrottle = new ThrottleHelper();
    /**
     * Null unless initBefore received both a non-empty reportEntryId and a HashMap reportEntryMap;
     * while it is null, reportEvent sends nothing.
     */
    private ReportEntry reportEntry;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for an id, or else searches the fragment's root view and caches the
     * result; it returns null while the fragment has no view.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        view = rootView.findViewById(id);
        // A null lookup result is stored too, but get then returns null, so the next call searches
        // the view hierarchy again.
        this._$_findViewCache.put(Integer.valueOf(id), view);
        return view;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window may both be absent, so the layout changes are applied only
        // when a window exists.
        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            // Without an activity the background is set to null rather than the menu drawable.
            window.setBackgroundDrawable(this.mActivity != null
                    ? ContextCompat.getDrawable(this.mActivity, R.drawable.trend_menu_dialog_bg) : null);
        }
    }

    protected MenuPresenter newPresenter() {
        return new MenuPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.community_dialog_trend_menu;
    }

    @Override
    public void findView() {
        // Views are bound only when the content view exists, and setView reads the bound row
        // fields.
        if (this.mContentView != null) {
            ButterKnife.bind(this, this.mContentView);
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setView() {
        // For example, type 0 leaves only report and cancel visible, type 1 or 2 leaves delete and
        // cancel, type 3 hides only delete, type 4 hides only report, and any other value hides
        // nothing.
        if (this.menuType == 1 || this.menuType == 0) {
            this.mReplyLl.setVisibility(View.GONE);
            this.mHeightDividerView.setVisibility(View.GONE);
            if (this.menuType == 1) {
                this.mReportLl.setVisibility(View.GONE);
            } else {
                this.mDeleteLl.setVisibility(View.GONE);
            }
        } else if (this.menuType == 2) {
            this.mReplyLl.setVisibility(View.GONE);
            this.mHeightDividerView.setVisibility(View.GONE);
            this.mReportLl.setVisibility(View.GONE);
        } else if (this.menuType == 3) {
            this.mDeleteLl.setVisibility(View.GONE);
        } else if (this.menuType == 4) {
            this.mReportLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Committing with state loss allowed lets the menu be added after the host has saved
            // its state, and any IllegalStateException from the transaction is logged instead of
            // propagated.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Logger.error("MenuDialogFragment", "show menuDialogFragment error", e);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            // An exception thrown while dismissing is logged so it does not propagate to the
            // caller.
            super.onDismiss(dialog);
        } catch (Exception e) {
            Logger.error("MenuDialogFragment", "dismiss menuDialogFragment error", e);
        }
    }

    @OnClick({R.id.trend_menu_reply_tv})
    @SuppressLint({"InvalidR2Usage"})
    public final void onReply() {
        // The key differs for each handler, so the four buttons are checked against the throttle
        // separately.
        if (!this.clickThrottle.isThrottled(Integer.valueOf(5003), 500)) {
            dismissAllowingStateLoss();
            // The event carries the trend id, comment id and player name read from the arguments.
            CoreEvents.post(new CommunityDataModels.PlayerScore(this.trendId, this.commentId, this.playerName));
            reportEvent("trend_eject_reply");
        }
    }

    @OnClick({R.id.trend_menu_delete_tv})
    @SuppressLint({"InvalidR2Usage"})
    public final void onDelete() {
        if (!this.clickThrottle.isThrottled(Integer.valueOf(5000), 500)) {
            dismissAllowingStateLoss();
            // Types 0 and 1 pass comment id 0 with operation 5; all other types pass the stored
            // comment id with operation 4.
            if (this.menuType == 0 || this.menuType == 1) {
                TrendController.DefaultImpls.doTrendsOperation$default(ServiceHelper.getService(CommunityHost.class).getTrendCtrl(), 5, this.trendId, 0, null, 12, null);
            } else {
                TrendController.DefaultImpls.doTrendsOperation$default(ServiceHelper.getService(CommunityHost.class).getTrendCtrl(), 4, this.trendId, this.commentId, null, 8, null);
            }
            reportEvent("trend_delete");
        }
    }

    @OnClick({R.id.trend_menu_report_tv})
    @SuppressLint({"InvalidR2Usage"})
    public final void onReport() {
        if (!this.clickThrottle.isThrottled(Integer.valueOf(5005), 500)) {
            dismissAllowingStateLoss();
            // The player id is passed under the key "playerid" and the name under "playerName",
            // both taken from the arguments.
            ARouter.getInstance().build("/user/ui/visitingcard/ReportActivity").withLong("playerid", this.playerId).withString("playerName", this.playerName).navigation(this.mActivity);
            reportEvent("trend_report");
        }
    }

    @OnClick({R.id.trend_menu_cancel_tv})
    @SuppressLint({"InvalidR2Usage"})
    public final void onCancel() {
        if (!this.clickThrottle.isThrottled(Integer.valueOf(4998), 500)) {
            dismissAllowingStateLoss();
            reportEvent("trend_cancel");
        }
    }

    // Only reports when a report entry was passed in the arguments.
    private final void reportEvent(String name) {
        ReportEntry entry = this.reportEntry;
        if (entry != null) {
            // The factory builds a report from the stored entry, that report creates a new entry
            // for the event name, and a null at either step stops reporting.
            BaseReport report = ReportFactory.INSTANCE.create(entry);
            if (report != null) {
                entry = report.createEntry(name);
                if (entry != null) {
                    ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
                }
            }
        }
    }

    @Override
    public void initBefore() {
        Bundle arguments = getArguments();
        int argCommentId = 0;
        // The arguments bundle is read again before each key, and every value falls back to 0 or
        // an empty string when the bundle or the key is missing.
        this.menuType = arguments != null ? arguments.getInt("menuType", 0) : 0;
        arguments = getArguments();
        this.playerId = arguments != null ? arguments.getLong("playerId", 0) : 0;
        arguments = getArguments();
        this.trendId = arguments != null ? arguments.getLong("trendId", 0) : 0;
        arguments = getArguments();
        String stringArg = arguments != null ? arguments.getString("playerName") : null;
        if (stringArg == null) {
            stringArg = "";
        }
        this.playerName = stringArg;
        arguments = getArguments();
        if (arguments != null) {
            argCommentId = arguments.getInt("commentId", 0);
        }
        this.commentId = argCommentId;
        Bundle arguments2 = getArguments();
        stringArg = arguments2 != null ? arguments2.getString("reportEntryId") : null;
        if (stringArg == null) {
            stringArg = "";
        }
        arguments2 = getArguments();
        Serializable entryMap = arguments2 != null ? arguments2.getSerializable("reportEntryMap") : null;
        // The map's entries become parameters of the report entry.
        if (!TextUtils.isEmpty(stringArg) && entryMap instanceof HashMap) {
            this.reportEntry = new ReportEntry(stringArg);
            HashMap reportMap = (HashMap) entryMap;
            // Each key keeps its map value cast to String.
            for (String key : (Set<String>) reportMap.keySet()) {
                if (this.reportEntry != null) {
                    this.reportEntry.addParam(key, (String) reportMap.get(key));
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here keeps views of the destroyed hierarchy from being returned
        // later.
        _$_clearFindViewByIdCache();
    }
}
