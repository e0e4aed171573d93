/*
 * Full-screen pager preview of the current intimate relation's backgrounds, with one page per
 * GoodsBundle. The pages come from ShopService.getCurrentIntimateInfo, so that info must be
 * present with a non-null background array when the activity starts. pos selects the first page,
 * and the arrow buttons and swipes then move currentIndex. Swipes update it through
 * onPageSelected, so both arrows step from the page actually shown. The close button finishes the
 * activity. CoreEvents registration spans onCreate to onDestroy.
 */
package com.telbenia.app.shop.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.shopkit.api.service.shop.core.ShopService;
import com.telbenia.app.shop.R;
import com.telbenia.app.shop.ui.adapter.ViewPagerAdapter;
import com.telbenia.app.shop.ui.model.PageItem;
import com.telbenia.app.shop.ui.view.ShopPreviewView;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.baseview.SupportActivity;

import app.room.RoomMessages2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 弹框的大图预览界面
 */
public class ShopPreviewActivity extends SupportActivity {
    /**
     * Package-private so the ARouter injector can set them. Only pos affects this screen.
     */
    long goodsId;
    int pos;

    private ViewPager viewPager/*滑动图片*/;
    private ViewPagerAdapter pagerAdapter;
    private List<PageItem> pagerItems;
    private List<RoomMessages2.GoodsItem> shopItems = new ArrayList<>();
    private int currentIndex = 0;
    private ImageView previewImg/*左边图片箭头*/, nextImg/*右边图片箭头*/;
    private List<RoomMessages2.GoodsBundle> backgroundList = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the layout draws under a transparent status bar instead of a
        // translucent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//沉浸式内容显示
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.shop_preview_layout);
        butterknife.ButterKnife.bind(this);//Called to inject the butterknife-annotated fields in the target object.
        CoreEvents.register(this);

        viewPager = findViewById(R.id.view_pager);
        previewImg = findViewById(R.id.preview_img);
        nextImg = findViewById(R.id.next_img);

        pagerItems = new ArrayList<>();
        pagerItems.clear();
        shopItems.clear();

        backgroundList.clear();
        ShopService service = ServiceHelper.getService(ShopService.class);
        // No request is made here; the pages reflect whatever intimate info the shop service
        // currently holds.
        RoomMessages2.GoodsBundle[] background = service.getCurrentIntimateInfo().background;
        if (background.length > 0) {
            backgroundList.addAll(Arrays.asList(background));
        }
        //添加滑动图片
        for (int i = 0; i < backgroundList.size(); i++) {
            // Each page gets its own new ShopPreviewView bound to one background.
            pagerItems.add(new PageItem(new ShopPreviewView(this), backgroundList.get(i)));
        }
        previewImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first page. Otherwise it steps back one page with a smooth scroll.
                if (currentIndex == 0)
                    return;
                --currentIndex;
                viewPager.setCurrentItem(currentIndex, true);
            }
        });
        nextImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last page, whose index is size minus one.
                if (currentIndex == pagerItems.size() - 1)
                    return;
                ++currentIndex;
                viewPager.setCurrentItem(currentIndex, true);
            }
        });
        pagerAdapter = new ViewPagerAdapter(pagerItems);
        viewPager.setAdapter(pagerAdapter);
        // ViewPager clamps an out-of-range pos into its page range. Reading the current item back
        // keeps currentIndex equal to the page actually shown, so with 3 pages a pos of 7 opens
        // page 2.
        viewPager.setCurrentItem(pos);
        currentIndex = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex in step with swipes, so the arrows move from the page on
                // screen.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //退出预览大图
        findViewById(R.id.exit_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        CoreEvents.unregister(this);
        super.onDestroy();
    }
}
