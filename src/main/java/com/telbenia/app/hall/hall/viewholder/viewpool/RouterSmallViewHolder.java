/*
 * Shows a small router card whose image comes from the first FeatureBanner's backgroundImg and
 * whose tap opens that banner's router. bindCard loads the image only when the value ends in .png
 * or .jpg, with default_router_small as the placeholder. It sets the click listener whenever
 * routerData is set, including when routerData was set by an earlier bind. onShow and onHide only
 * defer to the base class.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

import java.util.List;

import app.trends.ConfigProtos;

public class RouterSmallViewHolder extends HallCardPage {

    ImageView icon;
    ConfigProtos.FeatureBanner routerData;

    @Override
    protected int getContentLayoutId() {
        return R.layout.hall_card_router_small;
    }

    @Override
    protected void bindRecyclerView(View recyclerView, BaseHallCardFactory.CardViewHolder holder) {
        icon = recyclerView.findViewById(R.id.ivRouterSmall);
    }

    @Override
    protected void bindCard(HallModBean cardData, BaseHallCardFactory.CardViewHolder holder) {
        List<Object> datas = cardData.getData();
        if (datas.size() > 0) {
            routerData = (ConfigProtos.FeatureBanner) datas.get(0);
            // Other image formats leave the icon as it was. For example, a .webp value loads
            // nothing.
            if (isImageUrl(routerData.backgroundImg)) {
                String url = ImageUrls.buildImageUrl(routerData.backgroundImg);
                Logger.debug("BaseHallCardFactory", "bindContentData url: " + url);
                ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(icon, url, R.drawable.default_router_small);
            }
        }

        // routerData keeps the banner from an earlier bind when this data is empty, so the
        // listener can still be set for that older banner.
        if (routerData == null) {
            return;
        }
        Logger.debug("BaseHallCardFactory", "router: " + routerData.router);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRouter(routerData.router);
            }
        });
    }

    private boolean isImageUrl(String url) {
        // A case-sensitive suffix check: a.png passes, but a.PNG and a.jpeg do not.
        return url.endsWith(".png") || url.endsWith(".jpg");
    }

    /**
     * Trims and parses the router value. Exceptions are reported with their message rather than
     * thrown.
     */
    private void openRouter(String routerValue) {
        if (!TextUtils.isEmpty(routerValue)) {
            try {
                RouterHelper.openUriWithoutTitle(Uri.parse(routerValue.trim()), context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                    }
                });
            } catch (Exception e) {
                CoreEvents.reportError(e.getMessage());
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onHide() {
        super.onHide();
    }

    @Override
    public BaseHallAdapter createAdapter() {
        return null;
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {

    }
}
