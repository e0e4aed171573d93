/*
 * Shows an activity card with an icon, a title and a text switcher that rotates short activity
 * lines. bindRecyclerView finds the views, loads the local default lines and starts switching
 * every 3000 ms. bindCard then reads the first data item as an ActivityBanner, swaps in the server
 * lines when there are any, and applies the banner's interval and title and loads its icon. A tap
 * on the card opens the banner's router through openRouter, which does nothing for an empty value.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.common.router.RouterHelper;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.hall.hall.viewholder.viewpool.widget.AutoTexSwitcher;
import com.telbenia.app.modules.hall.R;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;

import java.util.List;

import app.trends.ConfigProtos;

/**
 * 活动卡片
 */
public class ActivityCardViewHolder extends HallCardPage {

    private ImageView activityIcon;
    private TextView activityTitle;
    private AutoTexSwitcher textSwitcher;

    /**
     * Holds the banner from the most recent bind that had data. It stays null until such a bind,
     * so taps before then do nothing.
     */
    private ConfigProtos.ActivityBanner activityData;

    /**
     * Starts as the local defaults below. bindCard replaces it with the server list when that list is not empty.
     */
    private String[] activityTexts;

    @Override
    protected int getContentLayoutId() {
        return R.layout.hall_card_activity;
    }

    @Override
    protected void bindRecyclerView(View recyclerView, BaseHallCardFactory.CardViewHolder holder) {

        textSwitcher = recyclerView.findViewById(R.id.hall_card_textswitcher);
        textSwitcher.setFactory(textSwitcher.viewFactory);

        activityIcon = recyclerView.findViewById(R.id.hall_card_actvity_icon);
        activityTitle = recyclerView.findViewById(R.id.hall_card_activity_name);


        // Only an in-animation is set here. The switcher's out-animation is left as it was.
        Animation inAnimation = AnimationUtils.loadAnimation(context, R.anim.visiting_push_in_anim);
        textSwitcher.setInAnimation(inAnimation);
        textSwitcher.startAutoSwitch();
        /*这里写死的文字，当获取不到服务端数据时，展示本地默认的文字*/
        activityTexts = new String[]{
                "新春特别活动，楚舆狂歌套限时出售！",
                "三周年红发效果图放出！",
                "冬至趣味活动开启，一起来吃冬至宴席。"};
        textSwitcher.setTextList(activityTexts);

        // 3000 ms is the rotation period used until bindCard applies the server interval.
        textSwitcher.setInterval(3000);
        textSwitcher.startAutoSwitch();
        // The listener reads activityData at tap time, so it uses the banner from the latest bind.
        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activityData != null) {
                    openRouter(activityData.router);
                }
            }
        });

    }

    /**
     * Trims the value before parsing it as a Uri. Any exception from parsing or routing is
     * reported with its message instead of propagating to the click handler.
     */
    private void openRouter(String routerValue) {
        if (!TextUtils.isEmpty(routerValue)) {
            try {
                // The empty NavCallback means arrival does no extra work here.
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
    protected void bindCard(HallModBean cardData, BaseHallCardFactory.CardViewHolder holder) {
        // With an empty list the card keeps what it showed before, including the local defaults
        // and the 3000 ms interval.
        List<Object> datas = cardData.getData();
        if (datas.size() > 0) {
            // Only the first item is used and any others are ignored. The cast requires the card's
            // data to hold ActivityBanner objects.
            activityData = (ConfigProtos.ActivityBanner) datas.get(0);
            if (activityData.activityText != null && activityData.activityText.length > 0) {
                activityTexts = activityData.activityText;
            }
            // Multiplied by 1000 to match the millisecond value used for the 3000 default, so an
            // interval of 5 becomes 5000.
            textSwitcher.setInterval(activityData.interval * 1000);
            textSwitcher.setTextList(activityTexts);
            // Shows the first text at once instead of after one interval. activityTexts keeps the
            // local defaults when the server sends no text.
            textSwitcher.setCurrentText(activityTexts[0]);
            textSwitcher.startAutoSwitch();
            activityTitle.setText(activityData.title);
            // The icon field is turned into a full URL by ImageUrls.buildImageUrl before loading.
            ImageLoaderHolder.getInstance().loadUrl(activityIcon, ImageUrls.buildImageUrl(activityData.activityIcon));
        }
    }

    @Override
    public BaseHallAdapter createAdapter() {
        // Returns null, so this card supplies no adapter. Its content comes from its own layout.
        return null;
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {

    }
}
