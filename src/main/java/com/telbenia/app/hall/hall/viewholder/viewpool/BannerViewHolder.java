/*
 * Shows a hall card holding an auto-playing image banner built from the card data.
 * bindRecyclerView finds the banner views once, and each bindCard rebuilds the banner list and
 * reconfigures the banner before starting it. The banner's page index callback leads to click
 * reporting and routing. Page selection reports a show event only while the banner is visible.
 * Subclasses change only the layout, through getBannerLayoutId.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.app.common.router.RouterHelper;
import com.telbenia.app.common.util.ViewUtils;
import com.telbenia.app.hall.banner.PageTransformers;
import com.telbenia.app.hall.banner.listener.PageIndexCallback;
import com.telbenia.app.hall.banner.view.Banner;
import com.telbenia.app.hall.banner.view.BannerViewPager;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.hall.view.HallBannerImageLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.serviceapi.hall.bean.AdPrctrueBean;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalvenix.core.CoreEvents;

import java.util.List;

public class BannerViewHolder extends HallCardPage {
    Banner banner;
    BannerViewPager bannerPager;

    /**
     * Shared by the click handler and the page listener. It is replaced on every bind, so both
     * index the latest list by the page position they receive.
     */
    List<AdPrctrueBean> bannerList;

    @Override
    protected int getContentLayoutId() {
        // Delegates to getBannerLayoutId so subclasses can swap the layout without touching the
        // binding code.
        return getBannerLayoutId();
    }

    @Override
    protected void bindRecyclerView(View recyclerView, BaseHallCardFactory.CardViewHolder holder) {
        banner = recyclerView.findViewById(R.id.banner);
        bannerPager = recyclerView.findViewById(R.id.bannerViewPager);
    }

    @Override
    protected void bindCard(HallModBean cardData, BaseHallCardFactory.CardViewHolder holder) {
        initBanner(cardData);
    }

    private void initBanner(HallModBean cardData) {
        // Converts the raw card data into banner beans. Later lookups use bannerList.get with page
        // positions from the banner.
        bannerList = AdPrctrueBean.toBannerList(cardData.getData());
        banner.setBannerStyle(1);
        banner.setImageLoader(new HallBannerImageLoader());
        banner.setImages(bannerList); // 图片集合
        banner.setBannerAnimation(PageTransformers.transformer1);
        banner.setAutoPlay(true);
        // Pages advance every 3000 ms while auto-play is on.
        banner.setDelayTime(3000);
        // This callback's onPageSelected is routed to onBannerClick, so the page index callback is
        // what triggers click handling.
        banner.setPageIndexCallback(new PageIndexCallback() {
            @Override
            public void onPageSelected(int page) {
                onBannerClick(page);
            }
        });
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skips the show report while the banner is off screen, so only pages that can be
                // seen are counted.
                if (!ViewUtils.isViewVisible(banner)) {
                    return;
                }
                if (bannerList == null || bannerList.size() == 0 || context == null) {
                    return;
                }
                // Reports the selected page's banner name as a show event.
                AdPrctrueBean adPrctrueBean = bannerList.get(position);
                ReportTracker.INSTANCE.showBannerHp(adPrctrueBean.getName());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reports the click for the page's banner name before checking its link, so clicks on banners
     * with no target URL are still counted. An empty URL then ends the method.
     */
    public void onBannerClick(int page) {
        if (bannerList == null || bannerList.size() == 0 || context == null) {
            return;
        }
        AdPrctrueBean adPrctrueBean = bannerList.get(page);
        ReportTracker.INSTANCE.reportBannerClick(adPrctrueBean.getName());
        if (TextUtils.isEmpty(adPrctrueBean.getTranUrl())) {
            return;
        }
        try {
            // Trims the URL before parsing. Routing errors are reported with their message rather
            // than thrown.
            RouterHelper.openUriWithoutTitle(Uri.parse(adPrctrueBean.getTranUrl().trim()), context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }
            });
        } catch (Exception e) {
            CoreEvents.reportError(e.getMessage());
        }

    }

    /**
     * Default layout, which Banner02ViewHolder overrides with hall_card_banner02.
     */
    protected int getBannerLayoutId() {
        return R.layout.hall_card_banner;
    }

    @Override
    public BaseHallAdapter createAdapter() {
        // Returns null, so the banner card supplies no adapter.
        return null;
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {

    }
}
