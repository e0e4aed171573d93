/*
 * Shows a draggable floating panel holding a web page and a top image for one room activity,
 * driven by RoomLiveFloatingPresenter through LiveFloatingView. setView prepares the web view
 * (cache and cookies cleared, JS bridge registered, user agent tagged, transparent background,
 * clients set). showActivityInfo then picks the first entry whose activityState is 0, and
 * onActivitySwitch later swaps or hides it; both share activityId. Touches are kept from the
 * parent, and each move shifts the panel by translation, clamped using the screen size read in
 * initDelegate and the on-screen position captured at the first size change.
 */
package com.telbenia.app.room.plugin.live;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.activitys.webview.LiveApi;
import com.telbenia.app.modules.room.R;
import com.lansabex.bridge.JSBridge;
import com.lansabex.core.TaskExecutor;
import com.lansabex.widget.HWebChromeClient;
import com.lansabex.widget.HWebView;
import com.lansabex.widget.HWebViewClient;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup;
import com.dalvenix.core.util.DensityUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.util.HashMap;

import app.room.ActivityProto;
import app.room.ActivityProtos;

public final class RoomLiveFloatingGroup extends MVPBaseViewGroup implements LiveFloatingView {
    private int initialHeight;
    /**
     * Raw screen coordinates of the previous touch event, rewritten after every event so each move
     * applies only the delta since the one before.
     */
    private int lastRawX;
    private int lastRawY;
    /**
     * Screen size in pixels, read once in initDelegate and used as the outer limit when clamping a
     * drag.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Id of the activity now loaded; while the panel is visible, onActivitySwitch ignores events
     * carrying any other id.
     */
    private long activityId;

    /**
     * Lazily created map from view id to view, filled by findCachedViewById.
     */
    private HashMap viewCache;
    private boolean firstLayout = true;

    /**
     * On-screen x and y of the panel, taken once at the first size change and never refreshed, so
     * drag limits are measured from that spot.
     */
    private int[] screenLocation = new int[2];

    /**
     * Supplies the presenter returned by createPresenter, a new instance on each call.
     */
    protected RoomLiveFloatingPresenter onRoomReset() {
        return new RoomLiveFloatingPresenter();
    }


    public RoomLiveFloatingGroup(Context context) {
        super(context);
    }

    public RoomLiveFloatingGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RoomLiveFloatingGroup(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected void initDelegate() {
        screenWidth = DensityUtil.getScreenWidth(getContext());
        screenHeight = DensityUtil.getScreenHeight(getContext());
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void setView() {
        // Cache and every cookie are cleared before the bridge, user agent and clients are set up,
        // so the page starts with no cookies from earlier sessions.
        clearWebCache((HWebView) findCachedViewById(R.id.webView));
        JSBridge.registJSBridgeClient(LiveApi.class);

        HWebView webView = (HWebView) findCachedViewById(R.id.webView);
        WebSettings settings;
        if (webView != null) {
            settings = webView.getSettings();
        } else {
            settings = null;
        }
        if (settings != null) {
            // Appends a space, CoreEnv.tag and a slash to the existing user agent, so the loaded
            // page sees the app tag on its requests.
            settings.setUserAgentString(settings.getUserAgentString() + " " + CoreEnv.tag + "/");
        }
        final HWebView webView2 = (HWebView) findCachedViewById(R.id.webView);
        if (webView2 != null) {
            // A zero background colour plus zero alpha on the background drawable make the web
            // view transparent over the panel.
            webView2.setBackgroundColor(0);
        }
        final HWebView webView3 = (HWebView) findCachedViewById(R.id.webView);
        if (webView3 != null) {
            final Drawable mutate = webView3.getBackground();
            if (mutate != null) {
                mutate.setAlpha(0);
            }
        }
        final HWebView webView4 = (HWebView) findCachedViewById(R.id.webView);
        if (webView4 != null) {
            webView4.setWebViewClient(new PageWebViewClient());
        }
        final HWebView webView5 = (HWebView) findCachedViewById(R.id.webView);
        if (webView5 != null) {
            webView5.setWebChromeClient(new TitleWebChromeClient());
        }
    }

    @Override
    public void showActivityInfo(final ActivityProtos.ActivityList activityInfoRes) {
        // Example: states [1, 0, 0] hide the panel for the first entry, then show it with the
        // second and stop; the third is never read. If every state is nonzero the panel ends
        // hidden, and an empty list leaves visibility unchanged.
        for (final ActivityProtos.ActivityEntry activityEntry : activityInfoRes.activityInfo) {
            if (activityEntry.activityState != 0) {
                this.setVisibility(View.GONE);
            } else {
                this.setVisibility(View.VISIBLE);
                // The URL load is posted to the UI thread through TaskExecutor; the runnable
                // catches and prints any exception from loadUrl.
                TaskExecutor.runTaskOnUiThread(new LoadUrlRunnable(activityEntry, this));
                ImageLoaderHolder.getInstance().loadUrl((ImageView) findCachedViewById(R.id.topImage), ImageUrls.buildImageUrl(activityEntry.topPicUrl));
                // Stored so later switch events can be matched against this activity.
                this.activityId = activityEntry.activityId;
                break;
            }
        }
    }

    @Override
    public void onActivitySwitch(final ActivityProto.IdentificationInfo event) {
        // Example: visible with id 5, an event for id 7 is dropped; an event for id 5 with switch_
        // false hides the panel; once hidden, an event for id 7 with switch_ true shows it and
        // makes 7 the current id.
        if (this.getVisibility() == View.VISIBLE && event.identificationId != this.activityId) {
            return;
        }
        if (event.switch_) {
            this.setVisibility(View.VISIBLE);
            TaskExecutor.runTaskOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        final HWebView webView = (HWebView) RoomLiveFloatingGroup.this.findCachedViewById(R.id.webView);
                        if (webView != null) {
                            webView.loadUrl(event.url);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ImageLoaderHolder.getInstance().loadUrl((ImageView) findCachedViewById(R.id.topImage), ImageUrls.buildImageUrl(event.topPicUrl));
            this.activityId = event.identificationId;
        } else {
            this.setVisibility(View.GONE);
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.group_room_live_floating;
    }

    /**
     * Creates the CookieSyncManager instance first so the getInstance call in the pre-21 branch
     * has one to return.
     */
    private final void clearWebCache(final HWebView webView) {
        CookieSyncManager.createInstance(BaseApp.gContext);
        if (webView != null) {
            webView.clearCache(true);
        }
        final CookieManager instance = CookieManager.getInstance();
        instance.removeSessionCookies(null);
        instance.removeAllCookie();
        // From API 21 flush writes cookie changes out; older versions use CookieSyncManager.sync
        // instead.
        if (Build.VERSION.SDK_INT >= 21) {
            instance.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before children see the event, so a scrolling parent cannot take over a drag of
        // this panel.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public BasePresenter createPresenter() {
        return onRoomReset();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size change records the position and height; later resizes keep the first
        // values.
        if (this.firstLayout) {
            this.getLocationOnScreen(this.screenLocation);
            this.initialHeight = this.getMeasuredHeight();
            this.firstLayout = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are screen-based, so deltas are not skewed by the panel's own
        // translation as it moves.
        final int x = (int)event.getRawX();
        final int y = (int)event.getRawY();
        switch (event.getAction()) {
            // ACTION_DOWN only records the start position below, so the first move uses the delta
            // from the press, not from an earlier gesture.
            case 0: {
                break;
            }
            // ACTION_MOVE: adds the finger delta to the current translation, then clamps x and y.
            case 2: {
                int n = x - this.lastRawX;
                int n2 = y - this.lastRawY;
                final int n3 = (int)(com.nineoldandroids.view.ViewHelper.getTranslationX((View)this) + n);
                final int n4 = (int)(com.nineoldandroids.view.ViewHelper.getTranslationY((View)this) + n2);
                n = n3;
                // Horizontal clamp keeps the panel on screen. Example: screenLocation x 100, width
                // 300, screen 1080 gives a range of -100 to 680; a translation of 650 moved by 50
                // becomes 700 and is cut to 680, putting the right edge at 1080.
                if (n3 < -this.screenLocation[0]) {
                    n = -this.screenLocation[0];
                }
                n2 = n;
                if (n > this.screenWidth - this.screenLocation[0] - this.getMeasuredWidth()) {
                    n2 = this.screenWidth - this.screenLocation[0] - this.getMeasuredWidth();
                }
                // Lower limit for y. Example at density 3 (55dp = 165 px, 200dp = 600 px),
                // screenLocation y 1000, height 450: -1000 + 165 + 450 - 600 = -985; a smaller y
                // is raised to it.
                n = -this.screenLocation[1] + DensityUtil.dip2px(this.getContext(), 55.0f) + this.getMeasuredHeight() - DensityUtil.dip2px(this.getContext(), 200.0f);
                if (n4 < n) {
                    n = n;
                }
                else {
                    n = n4;
                }
                // Upper limit for y; with the numbers above and screen height 1920, 1920 - 1000 -
                // 600 = 320.
                final int n5 = this.screenHeight - this.screenLocation[1] - DensityUtil.dip2px(this.getContext(), 200.0f);
                int n6;
                if (n > n5) {
                    n6 = n5;
                }
                else {
                    n6 = n;
                }
                com.nineoldandroids.view.ViewHelper.setTranslationX((View) this, (float) n2);
                com.nineoldandroids.view.ViewHelper.setTranslationY((View) this, (float) n6);
                break;
            }
        }
        this.lastRawX = x;
        this.lastRawY = y;
        // Every event is consumed, so the panel keeps receiving the rest of the gesture after the
        // down.
        return true;
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View v;
        if ((v = (View) this.viewCache.get(id)) == null) {
            v = this.findViewById(id);
            this.viewCache.put(id, v);
        }
        return v;
    }

    /**
     * Static holder for the entry and panel, so the posted task loads the entry's URL into the
     * panel's web view on the UI thread.
     */
    private final static class LoadUrlRunnable implements Runnable
    {
        final ActivityProtos.ActivityEntry entry;
        final RoomLiveFloatingGroup group;

        @Override
        public final void run() {
            try {
                final HWebView webView = (HWebView) this.group.findCachedViewById(R.id.webView);
                if (webView != null) {
                    webView.loadUrl(this.entry.url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LoadUrlRunnable(final ActivityProtos.ActivityEntry entry, final RoomLiveFloatingGroup group) {
            this.entry = entry;
            this.group = group;
        }
    }

    /**
     * Both client classes only delegate to the HWebView base classes.
     */
    private final class TitleWebChromeClient extends HWebChromeClient
    {
        @Override
        public void onReceivedTitle(final WebView webView, final String s) {
            super.onReceivedTitle(webView, s);
        }
    }

    private final class PageWebViewClient extends HWebViewClient
    {
        @Override
        public void onPageFinished(final WebView webView, final String s) {
            super.onPageFinished(webView, s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
            return super.shouldOverrideUrlLoading(webView, s);
        }
    }
}
