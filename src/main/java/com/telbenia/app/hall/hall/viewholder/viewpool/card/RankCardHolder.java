/*
 * Binds ranking panels into cards. Each card shows a panel name, the name of the first entry, a
 * background picked by rank type, an icon, and the entries drawn by RankViewGroup in reverse
 * order. A tap on a panel of rankType 8 opens a web view at WebUrlProvider.getWeekStarUrl(). Any
 * other type is posted as a HallBroadcastEvents.IndexEvent through CoreEvents. initView caches the
 * views that bindData fills.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.hall.hall.viewholder.viewpool.widget.RankViewGroup;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.telbenia.serviceapi.hall.model.HallBroadcastEvents;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;

import app.trends.ConfigProtos.RankPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RankCardHolder extends BaseCardListAdapter {

    public RankCardHolder(Context context) {
        super(context, R.layout.hall_card_rank_item);

        setClickListener(new BaseHallAdapter.OnItemClickListener<RankPanel>() {

            @Override
            public void onItemClick(RankPanel data) {
                // The title, url and a type of 11 are fixed extras. The outer adapter's context is
                // named explicitly because this code runs inside an anonymous listener.
                if (data.rankType == 8) {
                    ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("title", "周星榜")
                            .withString("url", WebUrlProvider.getWeekStarUrl())
                            .withInt("type", 11)
                            .navigation(RankCardHolder.this.context);
                } else {
                    // report the selected rank type
                    CoreEvents.post(new HallBroadcastEvents.IndexEvent(data.rankType));
                }
            }
        });
    }

    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new RankViewHolder(inflateDefaultView());
    }

    class RankViewHolder extends BaseHallViewHolder<RankPanel> {
        TextView rankOwnerText;
        TextView rankNameText;
        ImageView rankIconImage;
        ImageView rankStyleImage;
        RankViewGroup rankGroup;

        public RankViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            rankNameText = view.findViewById(R.id.hall_card_rank_name);
            rankOwnerText = view.findViewById(R.id.hall_card_rank_name_tv);
            rankIconImage = view.findViewById(R.id.hall_card_rank_icon_iv);
            rankStyleImage = view.findViewById(R.id.hall_card_rank_style_iv);
            rankGroup = view.findViewById(R.id.hall_card_rank_viewGroup);
        }

        @Override
        public void bindData(List<RankPanel> list, int position) {
            RankPanel rankPanel = list.get(position);
            rankNameText.setText(rankPanel.rankName);
            // The array is copied into a new ArrayList because Arrays.asList is backed by the
            // array. Reversing that view directly would reverse rankPanel.rankList in place and
            // alter the panel's own data.
            List rankList = new ArrayList(Arrays.asList(rankPanel.rankList));
            // The owner text is read from index 0 before the reversal. For entries [A, B, C] it
            // shows A, while the group receives [C, B, A]. With no entries, the text is left
            // unchanged.
            if (rankPanel.rankList.length > 0) {
                rankOwnerText.setText(rankPanel.rankList[0].name);
            }
            Collections.reverse(rankList);
            rankGroup.setRankItemList(rankList);
            // Type 8 gets the yellow background and type 7 the red one; type 2 and every other
            // type share the purple one.
            if (rankPanel.rankType == 8) {
                rankStyleImage.setImageResource(R.drawable.discover_bg_yellow);
            } else if (rankPanel.rankType == 7) {
                rankStyleImage.setImageResource(R.drawable.discover_bg_red);
            } else if (rankPanel.rankType == 2) {
                rankStyleImage.setImageResource(R.drawable.discover_bg_purple);
            } else {
                rankStyleImage.setImageResource(R.drawable.discover_bg_purple);
            }
            // The icon path is turned into a full URL by ImageUrls.buildImageUrl before loading.
            ImageLoaderHolder.getInstance().loadUrl(rankIconImage, ImageUrls.buildImageUrl(rankPanel.rankIcon));
        }
    }
}
