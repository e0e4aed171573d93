/*
 * Draws the hall page's bottom tab bar and keeps one tab selected. At construction it inflates its
 * layout, builds tab records keyed by server tab type, renders them and routes every tab
 * container's click to this view. Both taps and setCurrentTab go through handleTabClick, which
 * sets the push manager's hall-notice flag, refuses some tabs in young mode and, when a listener
 * is set, either switches the selection and restyles all tabs or reports a repeat tap. setMainTabs
 * applies a server tab list by hiding every tab, copying names and icon URLs into matching
 * records, showing those tabs and selecting a default. All child lookups go through a lazy
 * id-to-view cache.
 */
package com.telbenia.app.hall.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.trends.ConfigProtos;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.app.common.util.YoungModeHelper;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.push.service.PushManagerProvider;
import com.telbenia.app.utils.ElasticInterpolator;
import com.lansabex.utils.TextUtil;
import com.dalsarel.image2.ImageLoaderHolder;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import java.util.HashMap;

/**
 * 大厅底部页面tab
 */
public final class HallBottomView extends FrameLayout implements View.OnClickListener, SVGACallback {

    // 底部tab存储集合
    private final SparseArray<HallBottomTabBean> tabItems = new SparseArray<>();
    // 底部tab默认选中
    private HallBottomTabBean defaultTab;
    // 底部tab选择回调
    private OnBottomCheckListener listener;
    // 当前选中底部tab
    private int selectedTabId;
    // 已查找过的子view缓存
    private HashMap<Integer, View> viewCache;

    public HallBottomView(Context context) {
        this(context, null);
    }

    public HallBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: the layout must be inflated before createTabItems and bindClickListeners
     * look up child views, and the tab records must exist before refreshTabs styles them.
     */
    public HallBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching to this view makes the inflated children part of its subtree, which is what
        // findViewById in findCachedView searches.
        LayoutInflater.from(getContext()).inflate(R.layout.hall_bottom_view, this, true);

        initLayout();
        initTabs();
        bindClickListeners();
    }

    private void initLayout() {
    }

    /**
     * Until a listener is set, handleTabClick never changes selectedTabId, because both of its
     * selection branches require a non-null listener.
     */
    public final void setOnBottomCheckListener(OnBottomCheckListener listener) {
        this.listener = listener;
    }

    /**
     * selectedTabId is still 0 here and no resource view id is 0, so this first refresh draws
     * every tab in its unselected style.
     */
    private void initTabs() {
        createTabItems();
        refreshTabs();
    }

    /**
     * Keys are server tab types that setMainTabs matches against TabInfo.tabType. Only types 0, 1,
     * 3, 4, 5 and 7 have records, so server entries of any other type are skipped there.
     */
    private void createTabItems() {
        // 底部tab不会重复添加
        if (tabItems.size() != 0) {
            // Makes repeated calls harmless, so the records and the defaultTab set on the first
            // call are kept.
            return;
        }

        // 首页
        defaultTab = new HallBottomTabBean(R.id.ll_hall_main, (ImageView) findCachedView(R.id.svga_hall_main),
                (TextView) findCachedView(R.id.tv_hall_main), "ent", getContext().getString(R.string.hall_main), "", "", R.drawable.tabbar_icon_home_h, R.drawable.tabbar_icon_home_n);
        // The same main-tab record is stored under types 0 and 7, so every loop over tabItems
        // visits it twice; setMainTabs skips types of 0 or less, so only type 7 can be configured
        // from the server.
        tabItems.put(0, defaultTab);
        tabItems.put(7, defaultTab);
        // 娱乐
        tabItems.put(1,
                new HallBottomTabBean(R.id.ll_hall_yule, (ImageView) findCachedView(R.id.svga_hall_yule),
                        (TextView) findCachedView(R.id.tv_hall_yule), "yule", getContext().getString(R.string.hall_yule),
                        "", "", R.drawable.tabbar_icon_home_h, R.drawable.tabbar_icon_home_n));
        // 星球
        tabItems.put(4,
                new HallBottomTabBean(R.id.ll_hall_community, (ImageView) findCachedView(R.id.svga_hall_community),
                        (TextView) findCachedView(R.id.tv_hall_community), "community", getContext().getString(R.string.hall_community),
                        "", "", R.drawable.tabbar_icon_moment_h, R.drawable.tabbar_icon_moment_n));
        // 消息
        tabItems.put(5,
                new HallBottomTabBean(R.id.ll_hall_msg, (ImageView) findCachedView(R.id.svga_hall_msg),
                        (TextView) findCachedView(R.id.tv_hall_msg), "message", getContext().getString(R.string.hall_msg),
                        "", "", R.drawable.tabbar_icon_message_h, R.drawable.tabbar_icon_message_n));
        // 我的
        tabItems.put(3,
                new HallBottomTabBean(R.id.ll_hall_info, (ImageView) findCachedView(R.id.svga_hall_my_info),
                        (TextView) findCachedView(R.id.tv_hall_my_info), "person", getContext().getString(R.string.hall_my_info),
                        "", "", R.drawable.tabbar_icon_mine_h, R.drawable.tabbar_icon_mine_n));
    }

    /**
     * An empty URL (the state until setMainTabs supplies one) shows the bundled drawable;
     * otherwise the URL is expanded by ImageUrls and loaded remotely.
     */
    private void loadTabIcon(String url, int placeholderResId, ImageView imageView) {
        if (TextUtil.isEmpty(url)) {
            imageView.setImageResource(placeholderResId);
            return;
        }
        ImageLoaderHolder.getInstance().loadUrl(imageView, ImageUrls.buildImageUrl(url));
    }

    /**
     * SparseArray values come back in ascending key order (0, 1, 3, 4, 5, 7), and each pass
     * re-renders every tab, so a selection change needs only this one call.
     */
    private void refreshTabs() {
        int tabNum = tabItems.size();

        for (int i = 0; i < tabNum; i++) {
            HallBottomTabBean tabItem = tabItems.valueAt(i);

            // selectedTabId holds a container view id, not a tab type, so it is compared with
            // getViewId; the selected tab also gets a one-off scale animation.
            if (selectedTabId == tabItem.getViewId()) {
                loadTabIcon(tabItem.getTabSelectedImg(), tabItem.getTabDefaultSelectedImgRes(), tabItem.getImageView());
                playScaleAnimation(tabItem.getImageView());
                setTabTextStyle(tabItem.getTextView(), true);

            } else {
                loadTabIcon(tabItem.getTabUnSelectedImg(), tabItem.getTabDefaultUnSelectedImgRes(), tabItem.getImageView());
                setTabTextStyle(tabItem.getTextView(), false);

            }

            // Text is rewritten from the record on every refresh, which is how names from
            // setMainTabs reach the screen.
            tabItem.getTextView().setText(tabItem.getTabText());
        }
    }

    /**
     * A null TextView is tolerated; the fake-bold flag on the paint is set in both branches, so a
     * tab that loses selection drops back to normal weight.
     */
    private void setTabTextStyle(TextView textView, boolean selected) {
        if (selected) {
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#FF9964EE"));
            }
            if (textView != null) {
                TextPaint textPaint = textView.getPaint();
                if (textPaint != null) {
                    textPaint.setFakeBoldText(true);
                }
            }

        } else {
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#FF8B94A5"));
            }
            if (textView != null) {
                TextPaint textPaint = textView.getPaint();
                if (textPaint != null) {
                    textPaint.setFakeBoldText(false);
                }
            }
        }
    }

    /**
     * 播放一次先放大再缩回的动画
     */
    private void playScaleAnimation(View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.playTogether(animatorX, animatorY);
        set.setInterpolator(new ElasticInterpolator(0.4f));

        set.start();
    }

    /**
     * The casts must match the layout: the message container is a RelativeLayout and the other
     * four are LinearLayouts, otherwise a ClassCastException is thrown here.
     */
    private void bindClickListeners() {
        LinearLayout mainTab = (LinearLayout) findCachedView(R.id.ll_hall_main);
        if (mainTab != null) {
            mainTab.setOnClickListener(this);
        }
        LinearLayout yuleTab = (LinearLayout) findCachedView(R.id.ll_hall_yule);
        if (yuleTab != null) {
            yuleTab.setOnClickListener(this);
        }
        RelativeLayout msgTab = (RelativeLayout) findCachedView(R.id.ll_hall_msg);
        if (msgTab != null) {
            msgTab.setOnClickListener(this);
        }
        LinearLayout infoTab = (LinearLayout) findCachedView(R.id.ll_hall_info);
        if (infoTab != null) {
            infoTab.setOnClickListener(this);
        }
        LinearLayout starTab = (LinearLayout) findCachedView(R.id.ll_hall_community);
        if (starTab != null) {
            starTab.setOnClickListener(this);
        }

        // 设置tab图标事件
        SVGAImageView mainTabImg = (SVGAImageView) findCachedView(R.id.svga_hall_main);
        if (mainTabImg != null) {
            mainTabImg.setCallback(this);
        }
        SVGAImageView msgTabImg = (SVGAImageView) findCachedView(R.id.svga_hall_msg);
        if (msgTabImg != null) {
            msgTabImg.setCallback(this);
        }
        SVGAImageView infoTabImg = (SVGAImageView) findCachedView(R.id.svga_hall_my_info);
        if (infoTabImg != null) {
            infoTabImg.setCallback(this);
        }
        SVGAImageView yuleTabImg = (SVGAImageView) findCachedView(R.id.svga_hall_yule);
        if (yuleTabImg != null) {
            yuleTabImg.setCallback(this);
        }
        SVGAImageView starTabImg = (SVGAImageView) findCachedView(R.id.svga_hall_community);
        if (starTabImg != null) {
            starTabImg.setCallback(this);
        }
    }

    @Override
    public void onClick(View v) {
        handleTabClick(v.getId());
        String name = "首页";
        LinearLayout mainTab = (LinearLayout) findCachedView(R.id.ll_hall_main);
        if (v == mainTab) {
            name = "首页";
        } else {
            LinearLayout yuleTab = (LinearLayout) findCachedView(R.id.ll_hall_yule);
            if (v == yuleTab) {
                name = "娱乐";
            } else {
                RelativeLayout msgTab = (RelativeLayout) findCachedView(R.id.ll_hall_msg);
                if (v == msgTab) {
                    name = "消息";
                } else {
                    LinearLayout infoTab = (LinearLayout) findCachedView(R.id.ll_hall_info);
                    if (v == infoTab) {
                        name = "我的";
                    } else {
                        LinearLayout starTab = (LinearLayout) findCachedView(R.id.ll_hall_community);
                        if (v == starTab) {
                            name = "星球";
                        }
                    }
                }
            }
        }
        ReportTracker.INSTANCE.reportHomeBottomTabClick(name);
    }

    /**
     * The notice flag is updated before the young-mode check, so a refused tap still changes it:
     * it is true only after the home tab is chosen.
     */
    private void handleTabClick(int id) {
        // 通知推送管理当前是否点击了首页tab
        if (id == R.id.ll_hall_main) {
            ServiceHelper.getService(PushManagerProvider.class).getPushManager().setHallNoticeEnabled(true);
        } else {
            ServiceHelper.getService(PushManagerProvider.class).getPushManager().setHallNoticeEnabled(false);
        }

        //开启青少年模式时这些tab不可切换
        if (id == R.id.ll_hall_msg || id == R.id.ll_hall_yule || id == R.id.ll_hall_main) {
            if (YoungModeHelper.isYoungModeOpen()) {
                ToastUtil.showToastRes(R.string.young_mode_disable_function);
                return;
            }
        }
        // A new id switches the selection, restyles all tabs and reports the tab name, e.g.
        // tapping the message tab while home is selected reports "message". Tapping the already
        // selected tab reports only its view id through onTabChecked.
        if (selectedTabId != id && listener != null) {
            selectedTabId = id;
            refreshTabs();
            listener.onTabNameChecked(findTabNameById(id));
        } else if (listener != null) {
            listener.onTabChecked(id);
        }
    }

    /**
     * Takes a tab name, such as "message", instead of a view id; an unknown name selects
     * defaultTab. It follows the same path as a tap, including the young-mode check, but sends no
     * click report.
     */
    public final void setCurrentTab(String tabName) {
        int tabId = findTabIdByName(tabName);
        handleTabClick(tabId);
    }

    /**
     * TextUtils.equals accepts null names; the first match in key order wins, and if none matches
     * the current defaultTab's id is returned.
     */
    private int findTabIdByName(String tabName) {
        int tabNum = tabItems.size();
        for (int i = 0; i < tabNum; i++) {
            HallBottomTabBean tabItem = tabItems.valueAt(i);

            if (TextUtils.equals(tabItem.getTabName(), tabName)) {
                return tabItem.getViewId();
            }
        }

        return defaultTab.getViewId();
    }

    /**
     * Reverse of findTabIdByName; an unknown id yields the current defaultTab's name.
     */
    private String findTabNameById(int tabId) {
        int tabNum = tabItems.size();
        for (int i = 0; i < tabNum; i++) {
            HallBottomTabBean tabItem = tabItems.valueAt(i);

            if (tabId == tabItem.getViewId()) {
                return tabItem.getTabName();
            }
        }

        return defaultTab.getTabName();
    }

    /**
     * tabInfos must not be null, because its length is read directly. Only tabs named by a usable
     * entry end up visible.
     */
    public final void setMainTabs(ConfigProtos.TabInfo[] tabInfos) {
        hideAllTabs();

        int defaultTabId = 0;

        // With an empty array every tab stays hidden and the existing defaultTab is still selected
        // below.
        if (!(tabInfos.length == 0)) {
            for (int i = 0; i < tabInfos.length; i++) {
                ConfigProtos.TabInfo info = tabInfos[i];
                // Entries whose type is 0 or less, or has no record in tabItems, are skipped and
                // neither shown nor selectable.
                if (info.tabType > 0) {
                    if (tabItems.get(info.tabType) == null) {
                        continue;
                    }

                    HallBottomTabBean item = tabItems.get(info.tabType);
                    item.setTabText(info.tabName);
                    item.setTabSelectedImg(info.tabImgActivated);
                    item.setTabUnSelectedImg(info.tabImg);
                    // defaultTab changes only when the first array entry is usable; if entry 0 is
                    // skipped, the previous defaultTab is kept.
                    if (i == 0) {
                        defaultTab = item;
                    }
                    showTabById(tabItems.get(info.tabType).getViewId());

                    // If several entries are marked default, the last one wins.
                    if (info.isDefault) {
                        defaultTabId = item.getViewId();
                    }
                }
            }
        }

        // Example: entries [type 4, type 5 marked default] make the community tab defaultTab and
        // select the message tab. If the chosen id is already selected, handleTabClick does not
        // call refreshTabs, so the new names and icons stay off screen until the selection next
        // changes.
        if (defaultTabId != 0) {
            handleTabClick(defaultTabId);
        } else {
            handleTabClick(defaultTab.getViewId());
        }
    }

    private void hideAllTabs() {
        setMainVisible(false);
        setMsgVisible(false);
        setCommunityVisible(false);
        setInfoVisible(false);
        setYuleVisible(false);
    }

    /**
     * Ids that are not one of the five tab containers are ignored.
     */
    private void showTabById(int tabId) {
        if (tabId == R.id.ll_hall_main) {
            setMainVisible(true);
        } else if (tabId == R.id.ll_hall_msg) {
            setMsgVisible(true);
        } else if (tabId == R.id.ll_hall_yule) {
            setYuleVisible(true);
        } else if (tabId == R.id.ll_hall_info) {
            setInfoVisible(true);
        } else if (tabId == R.id.ll_hall_community) {
            setCommunityVisible(true);
        }
    }

    private void setMainVisible(boolean visible) {
        LinearLayout mainTab = (LinearLayout) findCachedView(R.id.ll_hall_main);
        if (mainTab != null) {
            mainTab.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Public, so callers can hide or show the community tab after setMainTabs has set visibility.
     */
    public final void setCommunityVisible(boolean visible) {
        LinearLayout starTab = (LinearLayout) findCachedView(R.id.ll_hall_community);
        if (starTab != null) {
            starTab.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void setMsgVisible(boolean visible) {
        RelativeLayout msgTab = (RelativeLayout) findCachedView(R.id.ll_hall_msg);
        if (msgTab != null) {
            msgTab.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void setInfoVisible(boolean visible) {
        LinearLayout infoTab = (LinearLayout) findCachedView(R.id.ll_hall_info);
        if (infoTab != null) {
            infoTab.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void setYuleVisible(boolean visible) {
        LinearLayout yuleView = (LinearLayout) findCachedView(R.id.ll_hall_yule);
        yuleView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A count of zero or less makes the badge INVISIBLE, so it keeps its space in the layout. A
     * positive count shows it: 42 shows "42", while 120 shows the time_more string. All three
     * lookups return the same cached badge view.
     */
    public final void setUnreadMsgCount(int num) {
        if (num <= 0) {
            TextView unreadView = (TextView) findCachedView(R.id.tv_hall_unread_msg);
            if (unreadView != null) {
                unreadView.setVisibility(View.INVISIBLE);
            }
        } else {
            TextView unreadView = (TextView) findCachedView(R.id.tv_hall_unread_msg);
            if (unreadView != null) {
                unreadView.setVisibility(VISIBLE);
            }
            String unread = String.valueOf(num);
            TextView unreadBackgroundView = (TextView) findCachedView(R.id.tv_hall_unread_msg);
            if (unreadBackgroundView != null) {
                unreadBackgroundView.setBackgroundResource(R.drawable.unread_num_bg);
            }
            if (num > 99) {
                unread = getResources().getString(R.string.time_more);
            }

            TextView unreadTextView = (TextView) findCachedView(R.id.tv_hall_unread_msg);
            if (unreadTextView != null) {
                unreadTextView.setText(unread);
            }
        }
    }

    /**
     * The map is created on first use, so calls made during construction work. A missing view is
     * stored as null and looked up again on the next call; found views are never evicted, so a
     * replaced child would keep returning its old instance.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStep(int frame, double percentage) {

    }

    @Override
    public void onFinished() {
    }

    /**
     * onTabChecked receives the container view id when the selected tab is tapped again;
     * onTabNameChecked receives the tab name when the selection moves to another tab.
     */
    public interface OnBottomCheckListener {
        void onTabChecked(int tabId);

        void onTabNameChecked(String tabName);
    }
}
