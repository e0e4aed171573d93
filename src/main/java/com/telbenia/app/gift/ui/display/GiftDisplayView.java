package com.telbenia.app.gift.ui.display;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telbenia.app.gift.R;
import com.telbenia.app.gift.receiverselect.GiftReceiverSelectView;
import com.telbenia.app.gift.service.GiftServiceData;
import com.telbenia.app.gift.service.GiftServiceEvents;
import com.telbenia.app.gift.ui.display2.GiftPageFragment;
import com.telbenia.app.gift.ui.property.GiftPropertyView;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.MVPBaseLayout;

import app.room.GiftMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's gift panel: the receiver row, one gift page per gift tab, the balance row and the
 * send row. The pages and the send row talk through GiftServiceData events: a tab shown posts its
 * classify id (CountHolder) and its name (GiftServiceEvents.TextHolder), the panel shown or hidden
 * posts its visibility (RoomIdHolder).
 */
public class GiftDisplayView extends MVPBaseLayout<GiftDisplayCallback, GiftPresenter> implements GiftDisplayCallback {
    private final List<GiftMessages.Tab> tabs = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager pager;
    private GiftPropertyView propertyView;

    public GiftDisplayView(Context context) {
        super(context);
    }

    @Override
    protected GiftPresenter bindContent() {
        return new GiftPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.gift_display_panel;
    }

    @Override
    protected void initDelegate() {
        tabLayout = findViewById(R.id.gift_tabs);
        pager = findViewById(R.id.gift_pager);
        propertyView = findViewById(R.id.gift_property_view);
        ((GiftReceiverSelectView) findViewById(R.id.gift_receiver_select_view)).setGiftDisplayView(this);
    }

    @Override
    protected void setView() {
        loadTabs();
    }

    @Override
    protected void onDismissed() {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                postTab(position);
            }
        });
    }

    /** Builds one page per gift tab; the tabs come with the gift config, so an empty panel tries again when shown. */
    private void loadTabs() {
        List<GiftMessages.Tab> list = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGiftWallList();
        if (list == null || list.isEmpty() || !(getContext() instanceof FragmentActivity)) {
            return;
        }
        tabs.clear();
        tabs.addAll(list);
        pager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return GiftPageFragment.newInstance(tabs.get(position).id, tabs.get(position).name);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).name;
            }
        });
        tabLayout.setupWithViewPager(pager);
        // The send row takes the shown tab once it is set up (the rows are set up after the panel).
        pager.post(new Runnable() {
            @Override
            public void run() {
                postTab(pager.getCurrentItem());
            }
        });
    }

    private void postTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        CoreEvents.post(new GiftServiceData.CountHolder(tabs.get(position).id));
        CoreEvents.post(new GiftServiceEvents.TextHolder(tabs.get(position).name));
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (pager == null || changedView != this) {
            return;
        }
        if (visibility == VISIBLE) {
            if (tabs.isEmpty()) {
                loadTabs();
            }
        }
        CoreEvents.post(new GiftServiceData.RoomIdHolder(visibility));
    }

    @Override
    public void setFirstRechargeTipVisible(final boolean visible) {
        // The panel is set up before its rows (they bind their views when attached), so the balance
        // row takes the tip once it has been set up.
        propertyView.post(new Runnable() {
            @Override
            public void run() {
                propertyView.setIsFirstCharge(visible);
            }
        });
    }

    @Override
    public void hidePanel() {
        CoreEvents.post(new EnterRoomKit.ReportToken());
    }
}
