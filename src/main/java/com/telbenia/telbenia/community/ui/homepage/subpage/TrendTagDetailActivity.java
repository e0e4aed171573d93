/*
 * Topic detail screen that reuses the more-list base for one tag. The autowired injector fills
 * tagId and tagName from intent extras. After the base setup, onCreate titles the page with the
 * tag name, shows the publish view and passes it the tag along with a report entry. The refresh on
 * each resume calls the presenter's addHallModToTrend with the tag id and tab bean, and load-more
 * calls removeHallModFromTrend with the same arguments.
 */
package com.telbenia.telbenia.community.ui.homepage.subpage;

import android.os.Bundle;
import android.view.View;

import com.telbenia.telbenia.service.report.ReportEntry;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
* 话题详情页
*/
public final class TrendTagDetailActivity extends CommunityMoreBaseActivity {

    public long tagId = 0;
    public String tagName = "";
    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, the tag name "music" shows as "# music"; getTitleView throws if the title
        // view has not been bound yet.
        this.getTitleView().setText("# " + this.tagName);
        this.getTrendPublishView().setVisibility(View.VISIBLE);
        this.getTrendPublishView().setTagInfo(this.tagId, this.tagName, (new ReportEntry("circleDetail0101")).addParam("k3", "12"));
    }

    @Override
    public void refreshData() {
        HallModPresenter presenter = (HallModPresenter) this.getPresenter();
        long id = this.tagId;
        HallModBean tabBean = this.getHallTabBean();
        // The base onCreate always sets the tab bean, so this check can fail only if the method
        // runs before onCreate.
        if (tabBean == null) {
            Intrinsics.throwNpe();
        }

        presenter.addHallModToTrend(id, tabBean);
    }

    @Override
    public void showCondition() {
        HallModPresenter presenter = (HallModPresenter) this.getPresenter();
        long id = this.tagId;
        HallModBean tabBean = this.getHallTabBean();
        if (tabBean == null) {
            Intrinsics.throwNpe();
        }

        presenter.removeHallModFromTrend(id, tabBean);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }
}
