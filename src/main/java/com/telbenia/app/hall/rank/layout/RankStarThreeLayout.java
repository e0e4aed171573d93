package com.telbenia.app.hall.rank.layout;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

/**
 * Its fields are filled only through RankStarThreeLayout_ViewBinding. The sole constructor passes
 * a null Context to the superclass.
 */
public class RankStarThreeLayout extends ConstraintLayout {
    @BindView
    ImageView mHeadImage;
    @BindView
    ImageView mChampionImage;
    @BindView
    ImageView mStarImage;
    @BindView
    TextView mNameText;
    @BindView
    TextView text_desc;
    @BindView
    ImageView iv_bottom;
    @BindView
    ImageView iv_online;
    @BindView
    ImageView iv_online_bg;
    @BindView
    TextView text_value;

    protected RankStarThreeLayout() {
        super(null);
    }
}
