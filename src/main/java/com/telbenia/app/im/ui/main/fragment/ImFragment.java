package com.telbenia.app.im.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.friend.FriendFragment;
import com.telbenia.app.im.ui.message.MessageFragment;
import com.telbenia.app.im.weight.TabTextView;
import com.telbenia.app.push.service.PushManagerProvider;
import com.telbenia.app.widgets.dialog.ActionCallback;
import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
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
 * Main IM screen with three tabs: messages, friends and follows. Both list tabs use FriendFragment
 * and are told apart by the "type" argument.
 */
public class ImFragment extends BaseFragment {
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
    private LinearLayout searchLayout;
    private ImageView readIcon;
    private CertificationDialog readAllDialog;
    private boolean isPushStarted = false;


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        StatusBarUtil.setDarkMode(mActivity);

        // Starts push at most once per fragment instance, and only while the push manager reports
        // that it is not started.
        if (!ServiceHelper.getService(PushManagerProvider.class).getPushManager().isStarted() && !isPushStarted) {
            ServiceHelper.getService(PushManagerProvider.class).getPushManager().start(2);
            isPushStarted = true;
        }

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

    }




    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_main_fragment;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void findView() {
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        readIcon = (ImageView) findViewById(R.id.ibt_read);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreEvents.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host is matched by simple class name only. These fields are set before
        // super.onCreateView, so view setup reached from there already sees the host type and
        // colours.
        isRoomActivity = mActivity.getClass().getSimpleName().equals("RoomActivity");
        selectedColor = getResources().getColor(R.color.color_333333);
        normalColor = getResources().getColor(R.color.color_999999);
        indicatorColor = getResources().getColor(R.color.color_FFCA04);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Tab order fixes the pager positions: 0 messages, 1 friends with type 1, 2 follows with type
     * 2. Items are appended, so a second call would duplicate tabs.
     */
    private void initTabs() {
        final Bundle bundle0 = new Bundle();
        tabs.add(new TabItem(MessageFragment.class, bundle0, getString(R.string.im_message)));

        final Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);

        final Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);

        tabs.add(new TabItem(FriendFragment.class, bundle1, getString(R.string.im_friend)));
        tabs.add(new TabItem(FriendFragment.class, bundle2, getString(R.string.im_follow)));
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

        // Only outside RoomActivity is the tab bar adjusted for a translucent status bar.
        if (!isRoomActivity) {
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
                tabTextView.setTextSelectSize(23);
                tabTextView.setTextNormalSize(18);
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
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The line is 26 dp wide and 4 dp tall with a 2 dp corner radius, converted to
                // pixels for the current density.
                linePagerIndicator.setRoundRadius(DensityUtil.dpToPx(context, 2));
                linePagerIndicator.setLineHeight(DensityUtil.dpToPx(context, 4));
                linePagerIndicator.setLineWidth(DensityUtil.dpToPx(context, 26));
                linePagerIndicator.setMode(2);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(3.0f));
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
                // Each page is a fresh instance built by reflection, so the class needs an
                // accessible no-argument constructor. Any failure goes to crashIfDebug and returns
                // null for that position.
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

        mViewPager.setCurrentItem(0);
        // The limit equals the tab count (3), so every page stays alive once created rather than
        // being destroyed when the user swipes away from it.
        mViewPager.setOffscreenPageLimit(tabs.size());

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

        readIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReadAllDialog();
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Postcard postcard = ARouter.getInstance().build("/hall/SearchPlayerActivity");
                postcard.navigation();
            }
        });
        // Plain entries to the IM screens that nothing else opens.
        openOnClick(R.id.im_entry_search, com.telbenia.app.im.ui.search.ImSearchActivity.class);
        openOnClick(R.id.im_entry_manage, com.telbenia.app.im.ui.people.PeopleManagerActivity.class);
        openOnClick(R.id.im_entry_visits, com.telbenia.app.im.ui.visit.VisitRecordActivity.class);
        openOnClick(R.id.im_entry_sys, com.telbenia.app.im.ui.message.system.SysMsgActivity.class);
        openOnClick(R.id.im_entry_official, com.telbenia.app.im.ui.message.official.OfficialMsgActivity.class);
        showUnreadNotices(null);
    }

    /** The system notices' entry shows how many are unread (a notice came, or they were read). */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void showUnreadNotices(MessageWrappers.UnreadNotice event) {
        android.widget.TextView unread = mContentView == null ? null : (android.widget.TextView) mContentView.findViewById(R.id.im_entry_sys_unread);
        if (unread != null) {
            int count = ServiceHelper.getService(com.telbenia.telbenia.service.im.ImServiceAccessor.class).getIImBasicMgr().getVisitManager().unreadCount();
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            unread.setText(String.valueOf(count));
        }
    }

    private void openOnClick(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new android.content.Intent(getContext(), screen));
            }
        });
    }

    private void showReadAllDialog() {
        // The confirmation dialog is built on the first tap and reused afterwards, keeping the
        // Context from that first call.
        if (readAllDialog == null) {
            readAllDialog = new CertificationDialog(getContext());
            readAllDialog.setMessage(getContext().getString(R.string.im_msg_all_read_confirm));
            readAllDialog.setOnConfirmListener(new SecondaryActionCallback() {
                @Override
                public void onAction() {
                    // MarkAllReadEvent is posted only after the user confirms.
                    CoreEvents.post(new MessageWrappers.MarkAllReadEvent());
                    readAllDialog.dismiss();
                }
            });


            readAllDialog.setOnCancelListener(new ActionCallback() {
                @Override
                public void onAction() {
                    readAllDialog.dismiss();
                }
            });
        }

        readAllDialog.show();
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
