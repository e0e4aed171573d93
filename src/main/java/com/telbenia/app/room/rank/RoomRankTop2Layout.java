/*
 * Custom ConstraintLayout that inflates room_rank_head_item once, keeps its head, name,
 * description and champion views, and adds the inflated tree as its child. setWithOutData puts a
 * ranking slot into its no-data state: default round head, the no-data text and both description
 * lines hidden.
 */
package com.telbenia.app.room.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;

/**
 * 房间排行榜名次头像UI
 */
public class RoomRankTop2Layout extends ConstraintLayout {

    private long roomId = 0L;
    private String roomName = "";
    private ImageView championImage;
    private ImageView headImage;
    private TextView nameText;
    private TextView descText;
    private TextView descTextSecond;

    public RoomRankTop2Layout(Context context) {
        super(context);
        initViews(context);
    }

    public RoomRankTop2Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with a null root drops the layout params of the inflated root, so addView
        // attaches it with this layout's default params.
        View view = View.inflate(context, R.layout.room_rank_head_item, null);
        headImage = view.findViewById(R.id.head_image);
        nameText = view.findViewById(R.id.name_text);
        descText = view.findViewById(R.id.tvDesc);
        descTextSecond = view.findViewById(R.id.tvDesc2);
        championImage = view.findViewById(R.id.champion_image);
        addView(view);
    }

    /**
     * Rank 2 and rank 3 get their own champion background. Rank 1, and any other value, leaves
     * championImage with whatever it already shows.
     */
    public void setWithOutData( int rank) {
        IconLoader.loadRoundedResource(getContext(), R.drawable.skin_ic_default_round_head, headImage);
        nameText.setText(getContext().getString(R.string.room_rank_no_data));
        // Both description lines are GONE, not INVISIBLE, so they take no space under the name.
        descText.setVisibility(GONE);
        descTextSecond.setVisibility(GONE);
        switch (rank){
            case 1:
                break;
            case 2:
                championImage.setImageResource(R.drawable.rank_headbg_no2);
                break;
            case 3:
                championImage.setImageResource(R.drawable.rank_headbg_no3);
                break;
        }

    }
}
