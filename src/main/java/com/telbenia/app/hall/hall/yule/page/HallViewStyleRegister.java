/*
 * Maps hall view type numbers to the card factory classes that render them, for registration with
 * HallStyleManager. Each getStyles call builds a new SparseArray from a fixed table. It then
 * copies in every style the community host supplies, so a community type with the same number
 * replaces the built-in class. A number that is in neither the table nor the community set, such
 * as 3, gets no class from this register.
 */
package com.telbenia.app.hall.hall.yule.page;

import android.util.SparseArray;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.app.hall.hall.viewholder.viewpool.ActivityCardViewHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.Banner02ViewHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.BannerViewHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.BroadCastInsertHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.BroadCastScrollHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.BroadcastDanmuViewHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.EmptyCardViewHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.GridCardViewHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.HallBanner2ColumnViewHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.HallBannerMatrixViewHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.ImSendListHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.LargeGapGridPoolHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.LinearCardViewHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.NearbyEmptyViewPool;
import com.telbenia.app.hall.hall.viewholder.viewpool.NearbyListViewPool;
import com.telbenia.app.hall.hall.viewholder.viewpool.NoDataFooterViewHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.PlainListViewPool;
import com.telbenia.app.hall.hall.viewholder.viewpool.RouterCardViewPool;
import com.telbenia.app.hall.hall.viewholder.viewpool.RouterSearchViewHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.RouterSmallViewHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.SimpleListViewPool;
import com.telbenia.app.hall.hall.viewholder.viewpool.SimplePoolHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.SlideCardViewPool;
import com.telbenia.app.hall.hall.viewholder.viewpool.SmallGridPoolHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.StaggeredCardViewHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.StaggeredVoiceStopHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.ThreeColumnCardHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.ThreeColumnSmallGapHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.ThreeColumnVoiceStopHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.TransparentDivider10ViewPool;
import com.telbenia.app.hall.hall.viewholder.viewpool.TransparentDivider20ViewPool;
import com.telbenia.app.hall.hall.viewholder.viewpool.TwoColumnCardHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.TwoColumnGridHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.TwoColumnVoiceStopHolder;
import com.telbenia.app.hall.hall.viewholder.viewpool.ViewPoolHolder;
import com.fenlario.module.hallpage.card.BaseHallCardFactory;
import com.fenlario.module.hallpage.style.HallStyleRegister;
import com.dalvenix.core.service.ServiceHelper;

public final class HallViewStyleRegister implements HallStyleRegister {
    @Override
    public SparseArray<Class<? extends BaseHallCardFactory>> getStyles() {
        // The array is raw, so values are not type-checked when stored. Whatever the community
        // host returns is kept as is and only treated as a factory class by the declared return
        // type.
        SparseArray styles = new SparseArray();
        // 加入新样式

        styles.put(0, EmptyCardViewHolder.class);//空占位样式
        styles.put(1, BannerViewHolder.class); //Banner
        styles.put(2, Banner02ViewHolder.class); //Banner2
        styles.put(4, StaggeredCardViewHolder.class);
        styles.put(5, LargeGapGridPoolHolder.class);
        styles.put(6, PlainListViewPool.class);
        styles.put(11, TwoColumnGridHolder.class);    //两列的grid样式
        styles.put(9, ThreeColumnSmallGapHolder.class);   //三列的小间距样式
        styles.put(10, ThreeColumnCardHolder.class);
        styles.put(14, ImSendListHolder.class);
        styles.put(13, BroadCastScrollHolder.class);
        // Insertion order does not matter. SparseArray keeps its keys sorted, so 43 and 99 end up
        // after 42 wherever they are put.
        styles.put(43, BroadCastInsertHolder.class);
        styles.put(12, BroadcastDanmuViewHolder.class);
        styles.put(15, SimplePoolHolder.class);
        styles.put(16, ViewPoolHolder.class);
        styles.put(7, TransparentDivider10ViewPool.class);   //透明10像素分割线样式
        styles.put(8, TransparentDivider20ViewPool.class);   //透明20像素分割线样式
        styles.put(99, NoDataFooterViewHolder.class);   //没有更多数据底部样式
        // 17, 27 and 42 are the voice-stop styles whose more action HallCardPage routes to the
        // ordering list. Renumbering them here needs the same change in that check.
        styles.put(17, StaggeredVoiceStopHolder.class);
        styles.put(18, LinearCardViewHolder.class);
        // 19, 22 and 41 are the router card styles: a full card, a small card and a search box.
        styles.put(19, RouterCardViewPool.class);
        styles.put(22, RouterSmallViewHolder.class);
        styles.put(41, RouterSearchViewHolder.class); // 搜索框
        styles.put(20, ActivityCardViewHolder.class);
        styles.put(21, SimpleListViewPool.class);
        styles.put(23, TwoColumnCardHolder.class);
        // HallCardPage also checks 24, to open the nearby screen.
        styles.put(24, NearbyListViewPool.class); // 附近样式
        styles.put(25, SmallGridPoolHolder.class);
        // 26 is the empty layout shown for the nearby list, distinct from the general empty
        // placeholder at 0.
        styles.put(26, NearbyEmptyViewPool.class); // 附近空布局
        styles.put(27, ThreeColumnVoiceStopHolder.class);
        styles.put(42, TwoColumnVoiceStopHolder.class);
        styles.put(37, HallBannerMatrixViewHolder.class);
        styles.put(38, GridCardViewHolder.class);
        styles.put(39, HallBanner2ColumnViewHolder.class); // 2列banner轮播
        styles.put(40, SlideCardViewPool.class);
        // 注册community 插件
        SparseArray style = ServiceHelper.getService(CommunityHost.class).getCommunityStyle().getPageClasses();
        // Copied by key with keyAt and get, so each community entry is visited once. A key already
        // in the table is overwritten by the community class.
        int size = style.size();
        for (int i = 0; i < size; i++) {
            final int viewType = style.keyAt(i);
            styles.put(viewType, style.get(viewType));
        }
        // The returned array is new on each call, so changes by the caller do not affect later
        // calls.
        return styles;
    }
}
