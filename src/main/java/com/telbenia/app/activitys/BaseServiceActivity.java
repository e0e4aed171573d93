/*
 * Base for MVP activities that keeps the activity on the event bus for its lifetime and builds its
 * toolbar. onCreate stores the activity as mContext and registers before the parent's setup runs.
 * onDestroy unregisters and drops sticky events after the parent's teardown. The toolbar is found
 * by view id and filled either from an ActivityConfig or from a plain title and logo. It is then
 * installed as the support action bar and kept for getToolBar. Its navigation button routes to
 * onNavigateUpClicked, which subclasses can override.
 */
package com.telbenia.app.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.telbenia.telbenia.service.activity.ActivityConfig;
import com.telbenia.app.R;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

public abstract class BaseServiceActivity<UI, P extends BasePresenter<UI>> extends MVPBaseActivity<UI, P> {
    private Toolbar toolbar;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        CoreEvents.register(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Each config field is applied only when it is non-zero or non-empty, so zero means the
     * toolbar keeps its default. The int fields are used as resource ids.
     */
    public void setToolBar(int id, ActivityConfig config) {
        toolbar = findViewById(id);
        if (config.id != 0) {
            toolbar.setTitle(config.id);
        }
        toolbar.setTitle(config.name);
        if (config.sortOrder != 0) {
            toolbar.setLogo(config.sortOrder);
        }
        // type and priority hold colour resource ids, resolved here to colour values for the
        // background and the title text.
        if (config.type != 0) {
            int color = mContext.getResources().getColor(config.type);
            toolbar.setBackgroundColor(color);
        }
        if (config.priority != 0) {
            toolbar.setTitleTextColor(mContext.getResources().getColor(config.priority));
        }
        if (!TextUtils.isEmpty(config.iconUrl)) {
            toolbar.setSubtitle(config.iconUrl);
        }
        setSupportActionBar(toolbar);
        // A navigation button is added only when visible is set. A status of 0 falls back to the
        // skin back drawable, and that default is written into the caller's config object.
        if (config.visible) {
            if (config.status == 0) {
                config.status = R.drawable.skin_ic_back;
            }
            toolbar.setNavigationIcon(config.status);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseServiceActivity.this.onNavigateUpClicked();
                }
            });
        }
    }

    /**
     * Shorter form with no checks: title and logo are always set from the given resource ids, and
     * no navigation button is added.
     */
    public void setToolBar(int id, final int title, int res) {
        toolbar = findViewById(id);
        toolbar.setTitle(title);
        toolbar.setLogo(res);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CoreEvents.unregister(this);
        CoreEvents.removeSticky(this);
    }

    public Toolbar getToolBar() {
        return toolbar;
    }

    /**
     * Default target of the toolbar navigation button; subclasses override it to change what that
     * button does.
     */
    public void onNavigateUpClicked() {
        onBackPressed();
    }
}
