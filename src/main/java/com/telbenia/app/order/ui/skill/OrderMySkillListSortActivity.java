/*
 * Lets the user arrange their skills in two three-column grids. rvSelfSortSkill holds the skills
 * in the order to save, and rvSortSkill holds the rest. Removing a skill from either adapter adds
 * it to the other, so skills move back and forth between the grids. Save numbers the first grid's
 * skills from 1 in adapter order and hands the list to SkillSortPresenter. The OrderSkillsListener
 * callbacks fill the two adapters, and clearSkills closes the screen.
 */
package com.telbenia.app.order.ui.skill;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.order.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.room.GameMessages2;

public final class OrderMySkillListSortActivity extends MVPBaseActivity implements OrderSkillsListener {
    /**
     * Created on first lookup. It maps view ids to views and is emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;
    /**
     * Its list, in adapter order, is what save sends.
     */
    private final SkillSortAdapter selfSortAdapter = new SkillSortAdapter();
    /**
     * setSkills here also receives the on-shelf skill list.
     */
    private final SkillListAdapter sortAdapter = new SkillListAdapter();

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
        // The cast is needed because newPresenter is typed as SkillSortPresenter, and the save
        // handler casts getPresenter back to that type.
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
        ((GradientButton) _$_findCachedViewById(R.id.tv_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Iterable<GameMessages2.SkillBillInfo> skills = selfSortAdapter.getSkillList();
                // The list is pre-sized from the collection size, or 10 when getSkillList is not a
                // Collection.
                List<GameMessages2.SkillSortItem> sortItems = new ArrayList<>(skills instanceof Collection ? ((Collection<?>) skills).size() : 10);
                int index = 0;
                // Example: skills [A, B, C] become A with sort 1, B with 2 and C with 3, and the
                // skill ids are copied unchanged.
                for (GameMessages2.SkillBillInfo skillBillInfo : skills) {
                    // Sort positions start at 1.
                    int sort = index + 1;
                    GameMessages2.SkillSortItem sortItem = new GameMessages2.SkillSortItem();
                    sortItem.skillId = skillBillInfo.skillId;
                    sortItem.sort = sort;
                    sortItems.add(sortItem);
                    index = sort;
                }
                ((SkillSortPresenter) getPresenter()).saveBillSkillSort(sortItems);
            }
        });
        // This listener and the one below are mirror images: a skill removed from one adapter is
        // added to the other.
        this.selfSortAdapter.setRemoveListener(new SkillRemoveListener() {
            @Override
            public void onSkillRemoved(GameMessages2.SkillBillInfo skillInfo) {
                // showLoading has an empty body, so these calls change nothing.
                showLoading(true);
                sortAdapter.addSkill(skillInfo);
            }
        });
        this.sortAdapter.setRemoveListener(new SkillRemoveListener() {
            @Override
            public void onSkillRemoved(GameMessages2.SkillBillInfo skillInfo) {
                showLoading(true);
                selfSortAdapter.addSkill(skillInfo);
            }
        });
    }

    protected SkillSortPresenter newPresenter() {
        return new SkillSortPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.order_my_skill_list_sort_activity;
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDefaultStatusBar((Activity) this);
        showLoading(false);
        TextView textView = (TextView) findViewById(R.id.txtTitle);
        textView.setText(getString(R.string.order_skill_sort));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvSelfSortSkill);
        // Both grids use three columns, but only rvSortSkill gets spacing, which is 22.5dp and
        // 12.5dp converted to pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.rvSelfSortSkill);
        recyclerView2.setAdapter(this.selfSortAdapter);
        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.rvSortSkill);
        recyclerView3.setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) _$_findCachedViewById(R.id.rvSortSkill)).addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(this, 22.5f), DensityUtil.dp2px(this, 12.5f), false));
        RecyclerView recyclerView4 = (RecyclerView) _$_findCachedViewById(R.id.rvSortSkill);
        recyclerView4.setAdapter(this.sortAdapter);
    }

    @Override
    public void showSkills(List<GameMessages2.SkillBillInfo> selfSkillsSort) {
        this.selfSortAdapter.setSkills(selfSkillsSort);
    }

    @Override
    public void showSkillsWithUncertified(List<GameMessages2.SkillBillInfo> skillsSort, List<GameMessages2.SkillBillInfo> onShelfSkills) {
        this.sortAdapter.setSkills(skillsSort, onShelfSkills);
    }

    @Override
    public void clearSkills() {
        // Closes the screen instead of emptying the adapters.
        finish();
    }

    // Intentionally does nothing.
    private final void showLoading(boolean show) {
    }
}
