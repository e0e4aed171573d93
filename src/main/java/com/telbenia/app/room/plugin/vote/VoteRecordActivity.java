/*
 * Screen with two tabs of vote records, room records first and own records second, shown in a
 * ViewPager linked to a TabLayout. findView binds the views through ButterKnife and sets the
 * status bar; setView relies on those bound fields, sets the title, builds the pager and then
 * attaches the tabs.
 */
package com.telbenia.app.room.plugin.vote;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.base.SoftReferenceFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.util.UtilHelper;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class VoteRecordActivity extends MVPBaseActivity {
    @BindView(R.id.txtTitle)
    TextView mTittleView;
    @BindView(R.id.vp_family_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    /**
     * Created once and reused if setupPager runs again.
     */
    private SoftReferenceFragmentPagerAdapter pagerAdapter;

    private List<String> titles = new ArrayList<>();
    /**
     * fragment顺序要和标题顺序相对应
     */
    private Class[] fragmentClasses = new Class[]{
            VoteRoomRecordFragment.class,
            VoteRecordOwnFragment.class
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vote_record;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ActivityStatusBar.setDefaultStatusBar(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        UtilHelper.getInstance().setup(this);
        mTittleView.setText(getString(R.string.vote_record));
        //init tabs
        setupPager();
        setupTabs();
    }

    private void setupPager() {
        // Titles are cleared first so a repeat call does not add duplicates; the title at index i
        // names the page built from fragmentClasses[i].
        titles.clear();
        titles.add(getString(R.string.vote_room_record));
        titles.add(getString(R.string.vote_own_record));
        if (pagerAdapter == null) {
            pagerAdapter = new SoftReferenceFragmentPagerAdapter(this.getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return fragmentClasses.length;
                }

                @Override
                public BaseFragment createFragment(int position) {
                    try {
                        // Each page is built by reflection through its class's no-argument
                        // constructor; if that throws, the stack trace is printed and null is
                        // returned.
                        return (BaseFragment) fragmentClasses[position].newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // Also serves as the tab label once setupWithViewPager reads the adapter.
                    return titles.get(position);
                }
            };
        }
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    private void setupTabs() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Posted so the indicator is set on a later pass of the UI thread, after setupTabs and the
        // rest of setView have returned.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                UtilHelper.setIndicator(mTabLayout, 42, 42);
            }
        });
        // Builds one tab per adapter page, titled by getPageTitle, and keeps tab and page
        // selection in step.
        mTabLayout.setupWithViewPager(mViewPager);

    }

    @OnClick(R.id.btnBack)
    public void onBack() {
        onBackPressed();
    }
}
