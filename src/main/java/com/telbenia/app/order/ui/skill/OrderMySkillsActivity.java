/*
 * Shows the user's skills in two views: certified ones in OrderSkillsCertifiedView and uncertified
 * ones in OrderSkillsUnCertifiedView. Both are filled through CertifiedSkillsListener callbacks,
 * and SkillListPresenter is the presenter. When certified skills exist, a menu icon opens the sort
 * screen through SortClickListener. The back button finishes the activity.
 */
package com.telbenia.app.order.ui.skill;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.order.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.room.GameMessages2;

public final class OrderMySkillsActivity extends MVPBaseActivity implements CertifiedSkillsListener {
    /**
     * A lazy cache from view id to view, filled by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this._$_findViewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }

    @Override
    public void findView() {
    }

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) newPresenter();
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
    }

    protected SkillListPresenter newPresenter() {
        return new SkillListPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.order_my_skills_activity;
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDefaultStatusBar((Activity) this);
        TextView textView = (TextView) findViewById(R.id.txtTitle);
        textView.setText(getString(R.string.order_my_skills));
    }

    @Override
    public void showCertifiedSkills(List<GameMessages2.SkillBillInfo> list) {
        // The icon image and click listener are set on every call, but visibility follows the
        // list. A null or empty list hides the icon with GONE, so it takes no space.
        ImageView imageView = (ImageView) findViewById(R.id.menu_img);
        imageView.setImageResource(R.drawable.order_icon_skills_sort_set);
        Collection collection = list;
        boolean hasSkills = true;
        if (collection == null || collection.isEmpty()) {
            hasSkills = false;
        }
        // The sort entry is only shown when there are certified skills.
        imageView.setVisibility(hasSkills ? View.VISIBLE : View.GONE);
        imageView.setOnClickListener(SortClickListener.INSTANCE);
        ((OrderSkillsCertifiedView) _$_findCachedViewById(R.id.orderSkillsCertifiedView)).setData(list);
    }

    @Override
    public void showUncertifiedSkills(List<GameMessages2.SkillStatus> list, List<GameMessages2.GiftConfig> allSkillsUnCertified) {
        ((OrderSkillsUnCertifiedView) _$_findCachedViewById(R.id.orderSkillUnCertifiedView)).setUncertifiedData(list, allSkillsUnCertified);
    }
}
