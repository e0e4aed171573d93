/*
 * Feeds a ListView with room rank rows. getView binds the list given at construction or by
 * setRankList, one row at a time. Each of the three setters stores its value and calls
 * notifyDataSetChanged, so the visible rows bind again. A tap on a row posts an EnterOptions event
 * with that row's id on the core event bus.
 */
package com.telbenia.app.room.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit.EnterOptions;
import com.telbenia.app.room.util.NumberFormatter;
import com.telbenia.app.utils.LevelImageUtil;
import com.dalvenix.core.CoreEvents;

import java.util.List;

import app.room.EffectGroup.RoomRank;

/**
 * 房间贡献榜列表（RoomRankView 的 ListView）：名次、头像、昵称、性别、等级图标和数值。rankType 1 财富，2 魅力；
 * rankFlag 是统计周期（2 日、3 周、4 总）。
 */
public class RoomRankAdapter extends BaseAdapter {
    private final Context context;
    private List<RoomRank> rankList;
    private int rankType = 1;
    private int rankFlag = 2;

    /**
     * Keeps the list reference as given; a null list is allowed and counts as zero rows.
     */
    public RoomRankAdapter(List<RoomRank> rankList, Context context) {
        this.rankList = rankList;
        this.context = context;
    }

    public void setRankList(List<RoomRank> rankList) {
        this.rankList = rankList;
        notifyDataSetChanged();
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
        notifyDataSetChanged();
    }

    public void setRankFlag(int rankFlag) {
        this.rankFlag = rankFlag;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the ListView draws nothing instead of failing on
        // size().
        return rankList == null ? 0 : rankList.size();
    }

    @Override
    public RoomRank getItem(int position) {
        // No bounds or null check here; the ListView only asks for positions below getCount.
        return rankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The ListView passes back a recycled row when it has one, so the layout is inflated only
        // when none is given; attachToRoot is false because the ListView adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.room_charm_rank_item, parent, false);
        }
        final RoomRank roomRank = getItem(position);
        ((TextView) convertView.findViewById(R.id.rankIndex)).setText(String.valueOf(position + 1));
        ((TextView) convertView.findViewById(R.id.rankName)).setText(roomRank.name);
        ((TextView) convertView.findViewById(R.id.tv_value)).setText(NumberFormatter.INSTANCE.format(roomRank.value));
        ImageView typeIcon = convertView.findViewById(R.id.iv_type);
        // Any rankType other than 2, including the default 1, shows the wealth level icon.
        if (rankType == 2) {
            IconLoader.loadImageUrl(LevelImageUtil.charmThumbUrl(roomRank.level), typeIcon, 0);
        } else {
            IconLoader.loadImageUrl(LevelImageUtil.wealthThumbUrl(roomRank.level), typeIcon, 0);
        }
        ((ImageView) convertView.findViewById(R.id.rankSex)).setImageResource(roomRank.sex == 1 ? R.drawable.gender_man : R.drawable.gender_girl);
        IconLoader.loadAvatar(context, roomRank.icon, convertView.findViewById(R.id.rankImgHead), true);
        // The listener is set again on every bind because a recycled row would otherwise keep the
        // previous row's id; roomRank is final so the inner class can capture it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoreEvents.post(new EnterOptions(roomRank.id, false));
            }
        });
        return convertView;
    }
}
