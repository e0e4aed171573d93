/*
 * Shows the first-place slot of RoomCharmAdapter's podium header, filled either by showNoData for
 * an empty slot or by bindData for an entry. It inflates room_charm_rank_top_one_head_item with no
 * parent, adds it as a child, and keeps references to its avatar, sex, type, name and value views.
 * Unlike RoomCharmRankLayout it has no place badge.
 */
package com.telbenia.app.room.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit.EnterOptions;
import com.telbenia.app.room.util.NumberFormatter;
import com.telbenia.app.utils.LevelImageUtil;
import com.dalvenix.core.CoreEvents;

import app.room.EffectGroup.RoomRank;

public class RoomCharmRankTopOneLayout extends LinearLayout {
    private Context context;
    ImageView headImage;
    TextView nameText;
    private ImageView sexImage;
    private String userName = "";
    private long userId = 0;
    private ImageView typeImage;
    private TextView valueText;

    public RoomCharmRankTopOneLayout(Context context) {
        super(context);
        // Stored before initView runs, because initView inflates with this field rather than with
        // getContext().
        this.context = context;
        initView();
    }

    public RoomCharmRankTopOneLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initView();
    }

    private void initView() {
        View inflate = View.inflate(this.context, R.layout.room_charm_rank_top_one_head_item, null);
        this.sexImage = inflate.findViewById(R.id.iv_sex);
        this.typeImage = inflate.findViewById(R.id.iv_type);
        this.headImage = inflate.findViewById(R.id.head_image);
        this.nameText = inflate.findViewById(R.id.name_text);
        this.valueText = inflate.findViewById(R.id.tv_value);
        addView(inflate);
        ButterKnife.bind(this, inflate);
    }

    public void showNoData() {
        IconLoader.loadRoundedResource(getContext(), R.drawable.skin_ic_default_round_head, this.headImage);
        // Clearing the listener stops an emptied slot from posting the previous entry's id.
        this.headImage.setOnClickListener(null);
        this.nameText.setText(getContext().getString(R.string.room_rank_no_data));
        this.sexImage.setVisibility(View.GONE);
        this.typeImage.setVisibility(View.GONE);
        this.valueText.setVisibility(View.GONE);
    }

    /**
     * i is the rank type, since RoomCharmAdapter passes its rankType here. roomRank and its name
     * must be non-null.
     */
    public void bindData(final RoomRank roomRank, int i) {
        this.userId = roomRank.id;
        this.userName = roomRank.name;
        IconLoader.loadSmallAvatar(getContext(), roomRank.icon, this.headImage, true);
        // Any sex value other than 1 shows the girl image.
        this.sexImage.setImageResource(roomRank.sex == 1 ? R.drawable.gender_man : R.drawable.gender_girl);
        this.sexImage.setVisibility(View.VISIBLE);
        // Type 2 loads a charm level icon and type 1 a wealth level icon, and both are hidden at
        // level 0. Type 4 hides the icon, and any other value leaves it as it was.
        if (i == 2) {
            if (roomRank.level == 0) {
                this.typeImage.setVisibility(View.GONE);
            } else {
                this.typeImage.setVisibility(View.VISIBLE);
                IconLoader.loadImageUrl(LevelImageUtil.charmThumbUrl(roomRank.level), this.typeImage, 0);
            }
        } else if (i == 1) {
            if (roomRank.level == 0) {
                this.typeImage.setVisibility(View.GONE);
            } else {
                this.typeImage.setVisibility(View.VISIBLE);
                IconLoader.loadImageUrl(LevelImageUtil.wealthThumbUrl(roomRank.level), this.typeImage, 0);
            }
        } else if (i == 4) {
            this.typeImage.setVisibility(View.GONE);
        }
        // Rebuilt on each bind, so a tap posts the id of the entry now shown.
        this.headImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CoreEvents.post(new EnterOptions(roomRank.id, false));
            }
        });
        // For example "abcdefghij" shows as "abcdefgh...", while names of up to 8 chars show
        // unchanged.
        if (roomRank.name.length() > 8) {
            this.nameText.setText(roomRank.name.substring(0, 8) + "...");
        } else {
            this.nameText.setText(roomRank.name);
        }
        // Made visible again because showNoData hides it.
        this.valueText.setVisibility(View.VISIBLE);
        this.valueText.setText(NumberFormatter.INSTANCE.format(roomRank.value));
    }
}
