/*
 * Base for the skill-setting screens, supplying the loading dialog, the success handling after a
 * submit and the cached view lookup that subclasses use. The dialog is built on the first
 * showLoading and reused by later calls.
 */
package com.telbenia.app.order.ui.setting;

import android.view.View;

import com.telbenia.app.widgets.dialog.LoadingDialog2;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.util.HashMap;

public abstract class OrderSkillEditActivity<T extends OrderSettingView, U extends BasePresenter<T>> extends MVPBaseActivity<T, U> implements OrderSettingView {
    private HashMap viewCache;
    private LoadingDialog2 loadingDialog;

    @Override
    public void showLoading() {
        // hideLoading before any showLoading does nothing, because the dialog does not exist yet.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog2(this);
        }
        LoadingDialog2 loadingDialog2 = this.loadingDialog;
        if (loadingDialog2 != null) {
            loadingDialog2.show();
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialog2 loadingDialog2 = this.loadingDialog;
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
    }

    @Override
    public void onSubmitSuccess() {
        // -1 is Activity.RESULT_OK, so the caller sees the edit as successful once the screen
        // closes.
        setResult(-1);
        finish();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // A missing view is stored as null and therefore looked up again on every later call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View foundView = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), foundView);
            return foundView;
        }
        return view;
    }
}
