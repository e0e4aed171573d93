/*
 * Shows location-1 entrance items as an auto-playing banner, with a rank label and a score or
 * head-count label for the selected page. bindContent creates the RoomEntrancePresenter.
 * initDelegate finds the child views, and setView configures the banner and replays a list that
 * arrived earlier. onDismissed attaches the click and page listeners. Selecting a page stores
 * currentIndex and binds that item's rank info, and refresh repeats that binding. updateRank
 * formats both labels, using the rankType chosen in bindEntrance.
 */
package com.telbenia.app.room.activitys.activityentrance;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telbenia.telbenia.service.activity.ActivityApi;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.activitys.EntranceImageLoader;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import app.room.ActivityProtos.SortedNumber;
import app.room.ApiMessages.ActivityItem;

import java.util.List;

public class RoomLeftTopEntranceView extends MVPBaseLayout implements EntranceView {

    /**
     * Index of the last selected banner page; refresh bounds-checks it against entranceList before
     * use.
     */
    private int currentIndex;
    /**
     * Read by the click listener, the page listener and refresh, and replaced as a whole by
     * setData.
     */
    private List<ActivityItem> entranceList;
    private RelativeLayout rootLayout;
    private TextView creditsView;
    private TextView rankView;
    private Banner banner;
    /**
     * Copied from the bound item's roomsubinfoShow. A value of 1 uses the "积分" prefix with a
     * 100000 threshold, 2 uses "人数" with 10000, and any other value leaves the score text
     * unchanged.
     */
    private int rankType;

    @Override
    protected BasePresenter bindContent() {
        return refreshRechargeDialog();
    }

    public RoomLeftTopEntranceView(Context context) {
        super(context);
    }

    public RoomLeftTopEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomLeftTopEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected RoomEntrancePresenter refreshRechargeDialog() {
        return new RoomEntrancePresenter();
    }

    @Override
    protected void initDelegate() {
        rootLayout = findViewById(R.id.rl_root_entrance);
        creditsView = findViewById(R.id.tv_room_credits);
        rankView = findViewById(R.id.tv_room_rank);
        banner = findViewById(R.id.room_activity_entrance_banner);
    }

    @Override
    protected void setView() {
        banner.setBannerStyle(1);
        banner.setImageLoader(new EntranceImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Default page delay; setData replaces it with the first item's slipFrequency when the
        // list is not empty.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(5);
        if(entranceList != null){
            setData(entranceList);
        }
    }

    @Override
    protected void onDismissed() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner position is used directly as an index into entranceList; the click
                // opens the web view route with the item's name as title and its url.
                final ActivityItem item = entranceList.get(position);

                ARouter.getInstance().build("/common/webview/XWebViewActivity")
                        .withString("title", item.name)
                        .withString("url", item.url)
                        .navigation();
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                final ActivityItem item = entranceList.get(position);
                bindEntrance(item);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_top_left_activity_entrance_layout;
    }

    /**
     * Stores the list even when the banner is not yet found, so setView can apply it later; an
     * empty list starts nothing and hides the view and both labels.
     */
    private void setData(List<ActivityItem> list) {
        setVisibility(VISIBLE);
        entranceList = list;
        if (banner == null) {
            return;
        }
        Logger.info("RoomTopRightActivityEntranceView", "RoomSubInfo size = %d", list.size());
        banner.setImages(list);

        if (list.size() > 0) {
            // The first item's slipFrequency sets the delay for every page.
            banner.setDelayTime(list.get(0).slipFrequency);
            banner.start();
        }

        if (list.size() == 0) {
            setVisibility(GONE);
            rankView.setVisibility(GONE);
            creditsView.setVisibility(GONE);
        }
    }

    @Override
    public void refresh() {
        if(entranceList != null && currentIndex >= 0 && currentIndex < entranceList.size()){
            bindEntrance(entranceList.get(currentIndex));
        }
    }

    @Override
    public void showEntranceList(List<ActivityItem> list) {
        // This calls View's int setVisibility, not the Boolean interface method; setData then
        // decides again and hides the view for an empty list.
        setVisibility(list.size() > 0 ? VISIBLE : GONE);
        setData(list);
    }

    @Override
    public void showSecondEntrance(List<ActivityItem> list) {
    }

    @Override
    public void showThirdEntrance(List<ActivityItem> list) {
    }

    /**
     * Rank 0 gives "无排名", 42 gives "排名 42", and 150 gives "排名 99+".
     */
    @Override
    public void updateRank(long rank, long credits) {
        String sortStr;
        if (rank == 0) {
            sortStr = "无排名";
        } else if (rank <= 99) {
            sortStr = "排名 " + rank;
        } else {
            sortStr = "排名 99+";
        }
        rankView.setText(sortStr);

        if(rankType == 1){
            updateCredits(credits, 100000);
        }else if(rankType == 2){
            updateCredits(credits, 10000);
        }
    }

    private void bindEntrance(ActivityItem item) {
        boolean hasBind = false;
        // Rank info is looked up only when roomsubinfoShow is positive; if it is zero or the
        // lookup returns null, both labels are hidden.
        if(item.roomsubinfoShow > 0){
            SortedNumber info = ServiceHelper.getService(ActivityApi.class).getEntranceRankByActivityId(item.actId);
            if(info != null){
                hasBind = true;
                rankView.setVisibility(VISIBLE);
                creditsView.setVisibility(VISIBLE);
                rankType = item.roomsubinfoShow;
                updateRank(info.sort, info.num);
            }
        }

        if(!hasBind){
            rankView.setVisibility(GONE);
            creditsView.setVisibility(GONE);
        }
    }

    /**
     * Integer division truncates: with rankType 1, 123456 exceeds 100000 and gives "积分 12w+"; with
     * rankType 2, 25000 gives "人数 2w+", while 9999 stays "人数 9999".
     */
    private void updateCredits(long credits, int maxValue) {
        String creditStr;
        if (credits > maxValue) {
            creditStr = getPreCreditStr() + credits / 10000 + "w+";
        } else {
            creditStr = getPreCreditStr() + credits;
        }
        creditsView.setText(creditStr);
    }

    private String getPreCreditStr(){
        return rankType == 1 ? "积分 " : "人数 ";
    }

    /**
     * The presenter's enabled-flag events end here without changing this view; visibility comes
     * from the int overload in setData and showEntranceList.
     */
    @Override
    public void setVisibility(Boolean visible) {

    }

    @Override
    public void onDestroyView2() {
        if(banner != null){
            // Stops autoplay before the base class tears the layout down.
            banner.stopAutoPlay();
        }
        super.onDestroyView2();
    }
}
