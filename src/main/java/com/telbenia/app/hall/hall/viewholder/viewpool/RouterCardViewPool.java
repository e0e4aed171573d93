/*
 * Shows a single feature banner card. The first FeatureBanner in the mod's data supplies a title,
 * a count text, a label icon and a background, and tapping the wrap layout opens the banner's
 * router URL. Each image loads as a still picture when its address ends in .png or .jpg, and is
 * otherwise parsed and looped as an SVGA animation. bindRecyclerView must run before bindCard,
 * since it creates the throttle and finds the views. onShow and onHide then restart and stop both
 * animations as the card appears or leaves.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.common.router.RouterHelper;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.modules.hall.R;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.image2.ImageLoaderHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.util.ThrottleHelper;

import app.trends.ConfigProtos;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class RouterCardViewPool extends HallCardPage {

    ThrottleHelper clickThrottle;
    SVGAImageView labelIcon;
    SVGAImageView routerIcon;
    TextView routerText;
    TextView numText;
    LinearLayout svgaWrapLayout;

    /**
     * The banner bound last; the click listener reads it at tap time, so a tap after rebinding
     * opens the newest banner's router.
     */
    ConfigProtos.FeatureBanner currentItem;

    @Override
    protected int getContentLayoutId() {
        return R.layout.hall_card_router;
    }

    @Override
    protected void bindRecyclerView(View itemView, BaseHallCardFactory.CardViewHolder holder) {
        clickThrottle = new ThrottleHelper();
        routerText = itemView.findViewById(R.id.hall_card_router_tv);
        numText = itemView.findViewById(R.id.hall_card_num_tv);
        labelIcon = itemView.findViewById(R.id.hall_card_label_icon_iv);
        routerIcon = itemView.findViewById(R.id.hall_card_router_iv);
        // Keeps the current frame on screen when onHide stops the animation, instead of clearing
        // the view.
        labelIcon.setClearsAfterStop(false);
        routerIcon.setClearsAfterStop(false);
        svgaWrapLayout = itemView.findViewById(R.id.svga_warp_ll);
    }

    @Override
    protected void bindCard(HallModBean hallModBean, BaseHallCardFactory.CardViewHolder holder) {
        List<Object> list = hallModBean.getDataList();
        // An empty data list leaves every view showing whatever it held before. Only entry 0 is
        // ever used, and it must be a FeatureBanner or the cast throws.
        if (list.size() > 0) {
            currentItem = (ConfigProtos.FeatureBanner) list.get(0);
            routerText.setText(currentItem.title);
            numText.setText(currentItem.featureText);
            // Static images load directly, anything else is played as an SVGA animation
            if (isImageUrl(currentItem.featureImg)) {
                ImageLoaderHolder.getInstance().loadUrl(labelIcon, ImageUrls.buildImageUrl(currentItem.featureImg));
            } else {
                loadSvga(labelIcon, currentItem.featureImg);
            }
            if (isImageUrl(currentItem.backgroundImg)) {
                ImageLoaderHolder.getInstance().loadUrl(routerIcon, ImageUrls.buildImageUrl(currentItem.backgroundImg));
            } else {
                loadSvga(routerIcon, currentItem.backgroundImg);
            }
            svgaWrapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within 1000 ms of the last accepted one are dropped.
                    if (clickThrottle.isThrottled(this, 1000)) return;
                    openRouterUrl(currentItem.router);
                }
            });
        }
    }

    private boolean isImageUrl(String url) {
        // The check is case-sensitive and looks only at the suffix: a.png counts as an image,
        // while a.PNG or a.webp goes to SVGA.
        return url.endsWith(".png") || url.endsWith(".jpg");
    }

    private void loadSvga(SVGAImageView view, String url) {
        SVGAParser parser = new SVGAParser(context);
        URL place = null;
        try {
            place = new URL(ImageUrls.buildImageUrl(url));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        parser.parse(place, new SVGAParser.ParseCallback() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                view.setImageDrawable(drawable);
                // Loops effectively forever; onHide stops it and onShow starts it again.
                view.setLoops(Integer.MAX_VALUE);
                view.startAnimation();
            }

            // Parse failures are ignored, leaving the view as it was.
            @Override
            public void onError() {

            }
        });

    }

    private void openRouterUrl(String url) {
        // A null or empty route does nothing. Otherwise the route is trimmed before parsing, and
        // any exception while opening it is reported through CoreEvents instead of being thrown
        // on.
        if (!TextUtils.isEmpty(url)) {
            try {
                RouterHelper.openUriWithoutTitle(Uri.parse(url.trim()), context,
                        new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                            }
                        });
            } catch (Exception e) {
                CoreEvents.reportError(e.getMessage(), new Object[0]);
            }

        }

    }

    @Override
    public void onShow() {
        super.onShow();
        // Resumes the animations that onHide stopped.
        routerIcon.startAnimation();
        labelIcon.startAnimation();
    }

    @Override
    public void onHide() {
        super.onHide();
        labelIcon.stopAnimation(false);
        routerIcon.stopAnimation(false);
    }

    /**
     * No adapter: this card is a fixed layout, not a list.
     */
    @Override
    public BaseHallAdapter createAdapter() {
        return null;
    }

    @Override
    public void onRecyclerReady(RecyclerView rv) {
    }
}
