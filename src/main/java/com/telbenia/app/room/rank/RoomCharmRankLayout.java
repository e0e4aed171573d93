/*
 * Shows one podium slot, which holds second or third place in RoomCharmAdapter's header, as a
 * ConstraintLayout containing an inflated room_charm_rank_head_item. initView runs in each
 * constructor so the view fields exist. After that the caller picks either setWithOutData for an
 * empty slot or bindData for an entry. setWithOutData hides the sex, type and value views and
 * bindData shows sex and value again, so the two calls can alternate on the same view.
 */
package com.telbenia.app.room.rank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit.EnterOptions;
import com.telbenia.app.room.util.NumberFormatter;
import com.telbenia.app.utils.LevelImageUtil;
import com.dalvenix.core.CoreEvents;

import app.room.EffectGroup.RoomRank;

public class RoomCharmRankLayout extends ConstraintLayout {
    private ImageView championImage;
    private ImageView headImage;
    private TextView nameText;
    private ImageView sexImage;
    private ImageView typeImage;
    private String userName = "";
    private long userId = 0;
    private TextView valueText;

    public RoomCharmRankLayout(Context context) {
        super(context);
        initView(context);
    }

    public RoomCharmRankLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent and then added as a child of this layout, so the views found
        // here live inside that child.
        View itemView = View.inflate(context, R.layout.room_charm_rank_head_item, null);
        this.headImage = itemView.findViewById(R.id.head_image);
        this.sexImage = itemView.findViewById(R.id.iv_sex);
        this.typeImage = itemView.findViewById(R.id.iv_type);
        this.nameText = itemView.findViewById(R.id.name_text);
        this.valueText = itemView.findViewById(R.id.tv_value);
        this.championImage = itemView.findViewById(R.id.champion_image);
        addView(itemView);
    }

    /**
     * For place 1 the badge stays as it was, and for 2 or 3 the matching badge is set.
     */
    public void setWithOutData(int place) {
        if (place != 1) {
            if (place == 2) {
                this.championImage.setImageResource(R.drawable.rank_headbg_no2);
            } else if (place == 3) {
                this.championImage.setImageResource(R.drawable.rank_headbg_no3);
            }
        }
        // Resets the avatar to the default round head and drops the click listener, so an emptied
        // slot no longer opens a previous entry.
        IconLoader.loadRoundedResource(getContext(), R.drawable.skin_ic_default_round_head, this.headImage);
        this.headImage.setOnClickListener(null);
        this.nameText.setText(getContext().getString(R.string.room_rank_no_data));
        this.sexImage.setVisibility(View.GONE);
        this.typeImage.setVisibility(View.GONE);
        this.valueText.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(final RoomRank roomRank, int rankType, int place) {
        // roomRank and its name must be non-null, because the name's length is read below.
        this.userId = roomRank.id;
        this.userName = roomRank.name;
        IconLoader.loadSmallAvatar(getContext(), roomRank.icon, this.headImage, true);
        // Any sex value other than 1 shows the girl image.
        this.sexImage.setImageResource(roomRank.sex == 1 ? R.drawable.gender_man : R.drawable.gender_girl);
        this.sexImage.setVisibility(View.VISIBLE);
        // Level 0 hides the icon for types 1 and 2, and type 4 always hides it. Any other type
        // leaves the icon's visibility and image as they were.
        if (rankType == 2) {
            if (roomRank.level == 0) {
                this.typeImage.setVisibility(View.GONE);
            } else {
                this.typeImage.setVisibility(View.VISIBLE);
                IconLoader.loadImageUrl(LevelImageUtil.charmThumbUrl(roomRank.level), this.typeImage, 0);
            }
        } else if (rankType == 1) {
            if (roomRank.level == 0) {
                this.typeImage.setVisibility(View.GONE);
            } else {
                this.typeImage.setVisibility(View.VISIBLE);
                IconLoader.loadImageUrl(LevelImageUtil.wealthThumbUrl(roomRank.level), this.typeImage, 0);
            }
        } else if (rankType == 4) {
            this.typeImage.setVisibility(View.GONE);
        }
        // Captures roomRank so a tap posts this entry's id, replacing any listener set by an
        // earlier bind.
        this.headImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CoreEvents.post(new EnterOptions(roomRank.id, false));
            }
        });
        // Names longer than 8 chars are cut. A 10-char name keeps its first 8 chars plus "...",
        // giving 11 characters, while 8 or fewer show in full.
        if (roomRank.name.length() > 8) {
            this.nameText.setText(roomRank.name.substring(0, 8) + "...");
        } else {
            this.nameText.setText(roomRank.name);
        }
        this.valueText.setVisibility(View.VISIBLE);
        this.valueText.setText(NumberFormatter.INSTANCE.format(roomRank.value));
        // Place 1 keeps whatever badge the layout already has.
        if (place == 1) {
            return;
        }
        if (place == 2) {
            this.championImage.setImageResource(R.drawable.rank_headbg_no2);
        } else if (place == 3) {
            this.championImage.setImageResource(R.drawable.rank_headbg_no3);
        }
    }
}
