package com.telbenia.app.im.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.message.MessageFragment;
import com.telbenia.app.im.weight.TabTextView;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.ViewPagerHelper;
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.NavigatorAdapter;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lansabex.utils.StatusBarUtil;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;

/**
 * 聊天窗口
 */
public class ImDialogFragment extends BaseFragment {
    @BindView(R.id.im_navigation)
    RelativeLayout mNav;
    @BindView(R.id.im_tab)
    RelativeLayout mTab;
    @BindView(R.id.im_indicate)
    MagicIndicator mIndicator;
    @BindView(R.id.im_viewpager)
    ViewPager mViewPager;
    private ArrayList<TabItem> tabs = new ArrayList<>();
    private Unbinder unbinder;
    private CommonNavigator indicatorNavigator;
    private boolean isRoomActivity;
    private int selectedColor;
    private int normalColor;
    private int indicatorColor;
    private ImageView readIcon;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        StatusBarUtil.setDarkMode(mActivity);
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_main_dialog_fragment;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void findView() {

        readIcon = (ImageView) findViewById(R.id.ibt_read);
        View lineView = findViewById(R.id.line);

        // isRoomActivity must already be set when this runs. Inside a room the mark-all-read icon
        // is hidden and the divider line is shown; elsewhere it is the reverse.
        if (isRoomActivity) {
            readIcon.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            readIcon.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
        }
        findViewById(R.id.tv_read_all_word).setVisibility(readIcon.getVisibility());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreEvents.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host is matched by simple class name only, so any activity named RoomActivity
        // counts. These fields are assigned before super.onCreateView, so view setup reached from
        // there already sees them.
        isRoomActivity = mActivity.getClass().getSimpleName().equals("RoomActivity");
        selectedColor = getResources().getColor(R.color.color_333333);
        normalColor = getResources().getColor(R.color.color_999999);
        indicatorColor = getResources().getColor(R.color.color_333333);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Fills the tab list that the pager and indicator read by index, so it must run before
     * initIndicatorAndPager. The list is cleared first, so a second call rebuilds the same tabs.
     */
    private void initTabs() {
        tabs.clear();
        final Bundle messageArgs = new Bundle();
        // Inside a room the message list gets hideSystem and hideFollowList set to true; elsewhere
        // its bundle stays empty.
        if (isRoomActivity) {
            messageArgs.putBoolean("hideSystem", true);
            messageArgs.putBoolean("hideFollowList", true);
        }
        tabs.add(new TabItem(MessageFragment.class, messageArgs, getString(R.string.im_message)));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreEvents.removeSticky(this);
        CoreEvents.unregister(this);
    }

    /**
     * 初始化view控件，tab
     */
    @Override
    public void setView() {
        unbinder = ButterKnife.bind(this, mContentView);

        // Both branches clear the nav background. Only outside a room is the tab bar adjusted for
        // a translucent status bar.
        if (isRoomActivity) {
            mNav.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            mNav.setBackgroundColor(getResources().getColor(R.color.transparent));
            StatusBarUtil.setTranslucentForImageViewInFragment(mActivity, 0, mTab);
        }

        initTabs();
        initIndicatorAndPager();
    }

    private void initIndicatorAndPager() {
        indicatorNavigator = new CommonNavigator(mActivity);
        indicatorNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                TabTextView tabTextView = new TabTextView(context);
                tabTextView.setSelectedColor(selectedColor);
                tabTextView.setNormalColor(normalColor);
                tabTextView.setTextSelectSize(20);
                tabTextView.setTextNormalSize(16);
                tabTextView.setText(tabs.get(position).title);
                tabTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.i("im_log", "ImFragment tab position:" + position);
                        mViewPager.setCurrentItem(position);
                    }
                });
                return tabTextView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Inside a room no indicator line is drawn, and null is returned in its place.
                if (isRoomActivity) {
                    return null;
                }
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The line is 10 dp wide and 3 dp tall with a 2.5 dp corner radius, converted to
                // pixels for the current density.
                linePagerIndicator.setRoundRadius(DensityUtil.dpToPx(context, 2.5f));
                linePagerIndicator.setLineHeight(DensityUtil.dpToPx(context, 3));
                linePagerIndicator.setLineWidth(DensityUtil.dpToPx(context, 10));
                linePagerIndicator.setMode(2);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(indicatorColor);
                return linePagerIndicator;
            }
        });

        mIndicator.setNavigator(indicatorNavigator);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                // Each page is a fresh instance of the tab's class built by reflection, which
                // needs an accessible no-argument constructor. Any failure goes to crashIfDebug
                // and yields null for that page.
                try {
                    TabItem item = tabs.get(position);
                    fragment = (Fragment) item.fragmentClass.newInstance();
                    fragment.setArguments(item.arguments);
                } catch (Exception e) {
                    CoreEvents.crashIfDebug(e, "getItem %d fail", position);
                    return null;
                }
                return fragment;
            }
        });

        // The first tab (messages) is selected before the indicator is bound to the pager.
        mViewPager.setCurrentItem(0);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    public void initBefore() {

    }

    /**
     * 设置监听
     */
    @Override
    public void setListener() {
        // Here all messages are marked read immediately; ImFragment asks for confirmation first.
        readIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreEvents.post(new MessageWrappers.MarkAllReadEvent());
            }
        });
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null if setView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * One pager tab: the fragment class to instantiate, its arguments and its title.
     */
    private class TabItem {
        Class fragmentClass;
        Bundle arguments;
        String title;

        TabItem(Class clz, Bundle bundle, String title) {
            fragmentClass = clz;
            arguments = bundle;
            this.title = title;
        }
    }
}
