/*
 * Fills an egg ranking list and the current user's own rank row from a main-thread EventBus event.
 * opType 0 replaces the daily list and 1 replaces the weekly list, and either one is handed to the
 * adapter. The own-rank row is then filled from myRank.
 */
package com.telbenia.app.egg.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.egg.R;
import com.telbenia.app.egg.serviceapi.EggBeans;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.utils.NumberFormatUtil;
import com.telbenia.app.widgets.base.BindingAdapter;
import com.dalvenix.core.CoreEvents;

import app.room.RoomMessages;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 砸蛋排行榜
 */
public class EggRankView {
    private TextView valueText;
    private ImageView avatarView;
    private TextView nameText;
    private TextView rankText;
    private Context context;
    private List<RoomMessages.RankItem> dailyRanks;
    private List<RoomMessages.RankItem> weeklyRanks;
    public BindingAdapter<RoomMessages.RankItem> adapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEggRankData(EggBeans.EggInfoHolder info) {
        // Without a context the string lookup and avatar loading below cannot run, so the event is
        // ignored.
        if (this.context == null) {
            return;
        }
        RoomMessages.RankItem[] list = info.getInfo().list;
        // A null or empty list leaves every view unchanged, including the own-rank row.
        if (list != null && list.length > 0) {
            // An opType other than 0 or 1 updates neither list but still refreshes the own-rank
            // row.
            if (info.getInfo().opType == 0) {
                this.dailyRanks.clear();
                this.dailyRanks.addAll(Arrays.asList(list));
                adapter.setItems(this.dailyRanks);
            } else if (info.getInfo().opType == 1) {
                this.weeklyRanks.clear();
                this.weeklyRanks.addAll(Arrays.asList(list));
                adapter.setItems(this.weeklyRanks);
            }
            RoomMessages.RankItem myRank = info.getInfo().myRank;
            // An index of 0 or below shows the not-in-rank text at 12 sp. A real position shows
            // its number at 15 sp.
            rankText.setText(myRank.index <= 0 ? this.context.getString(R.string.has_not_in_rank) : String.valueOf(myRank.index));
            rankText.setTextSize(myRank.index <= 0 ? 12 : 15);
            IconLoader.loadAvatar(this.context, myRank.icon, avatarView, false);
            nameText.setText(myRank.name);
            int value = myRank.value;
            valueText.setText(NumberFormatUtil.INSTANCE.formatCount(value));
        }
    }


    public void registerEventBus() {
        CoreEvents.removeSticky(this);
    }
}
