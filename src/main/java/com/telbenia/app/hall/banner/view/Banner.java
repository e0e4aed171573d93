/*
 * Builds one ImageView page per image in start(), serves them through a ViewPager adapter, and
 * turns to the next page every delayTime milliseconds by reposting turnPage on the handler. The
 * setters only store values, so images, loader, style and delay take effect at the next start().
 * Page changes update the dots and are forwarded to the listener given by setOnPageChangeListener;
 * a page tap reports its index to the PageIndexCallback. Detaching from the window stops the
 * turning until start() runs again.
 */
package com.telbenia.app.hall.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telbenia.app.hall.banner.WeakHandler2;
import com.telbenia.app.hall.banner.imageloader.ImageLoader2;
import com.telbenia.app.hall.banner.listener.PageIndexCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of pictures that turns by itself: the image loader fills one page per image, a tap on a
 * page reaches the PageIndexCallback, and with the circle style dots show the current page.
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
    /** Banner style with a dot per page. */
    public static final int CIRCLE_INDICATOR = 1;

    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    private final WeakHandler2 handler = new WeakHandler2();
    private final List<View> pages = new ArrayList<>();
    /**
     * Held as given, not copied; read only in start().
     */
    private List<?> images = new ArrayList<>();
    private ImageLoader2 imageLoader;
    private PageIndexCallback pageIndexCallback;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private int bannerStyle;
    /**
     * Milliseconds between automatic page turns.
     */
    private int delayTime = 2000;
    private boolean autoPlay = true;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // Stops reposting when autoPlay is off or there is one page or none, so
            // setAutoPlay(false) ends the loop at its next run.
            if (pages.size() > 1 && autoPlay) {
                // Wraps round: with three pages, page 2 goes on to page 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
                handler.postDelayed(turnPage, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        // These FrameLayout params are what setIndicatorGravity casts and edits later.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(this);
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setImageLoader(ImageLoader2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    /**
     * The page animation, one of the PageTransformers classes.
     */
    public void setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The class needs a public no-argument constructor; true draws pages from last to
            // first.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            // Reflection failures come out as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException("banner animation " + transformer, e);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setPageIndexCallback(PageIndexCallback pageIndexCallback) {
        this.pageIndexCallback = pageIndexCallback;
    }

    /**
     * Where the dots sit along the bottom, a Gravity value.
     */
    public void setIndicatorGravity(int gravity) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * Builds a page per image and starts turning them.
     */
    @SuppressWarnings("unchecked")
    public void start() {
        // Drops a pending turn so calling start() again does not run two loops.
        handler.removeCallbacks(turnPage);
        pages.clear();
        indicator.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            // Copied to a final so each click listener reports its own index.
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                // Without a loader the pages stay blank.
                imageLoader.load(getContext(), images.get(i), page);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageIndexCallback != null) {
                        pageIndexCallback.onPageSelected(position);
                    }
                }
            });
            pages.add(page);
            // Dots are made only for CIRCLE_INDICATOR; other styles leave the indicator empty.
            if (bannerStyle == CIRCLE_INDICATOR) {
                View dot = new View(getContext());
                // Dots are 6 dp squares with 3 dp side margins and 6 dp above and below.
                int size = (int) (6 * getResources().getDisplayMetrics().density);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(size / 2, size, size / 2, size);
                dot.setBackgroundColor(0xFFFFFFFF);
                indicator.addView(dot, params);
            }
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are their own keys, as instantiateItem returns the view itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page view is built once and reused; destroyItem removes it so it can be
                // added again, as a view takes one parent.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Lights the first dot; showDot dims every other to 0.4.
        showDot(0);
        if (autoPlay) {
            handler.postDelayed(turnPage, delayTime);
        }
    }

    private void showDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // The current dot is opaque, the rest at 40% alpha; with no dots the loop does
            // nothing.
            indicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Dots first, then the outside listener, which sees each event as the pager sends it.
        showDot(position);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the pending turn; start() must run again to resume.
        handler.removeCallbacks(turnPage);
    }
}
