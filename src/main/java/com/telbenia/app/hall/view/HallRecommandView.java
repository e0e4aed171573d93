/*
 * Builds a recommended-room cell from the hall_recommand_item layout, looks up its labels, icons
 * and badge views, and sizes the item container to one third of the screen width minus 48dp, so
 * cells placed three to a row get a height that follows the screen width. No room data is bound
 * here.
 */
package com.telbenia.app.hall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.app.modules.hall.R;
import com.telbenia.app.utils.ScreenUtil;
import com.dalsarel.KerryEnvironment;

public class HallRecommandView extends FrameLayout {

    private FrameLayout itemLayout;
    private LinearLayout headLayout;
    private ImageView recommendIcon;
    private TextView roomNumber;
    private TextView roomDesc;
    private TextView highQuality;
    private View guardAngelView;
    private View angelView;
    private ImageView weekStarIcon;

    public HallRecommandView(Context context) {
        this(context, null);
    }

    public HallRecommandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must finish before initViews, because both the view lookups and the resize depend
     * on the inflated children.
     */
    public HallRecommandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.hall_recommand_item, this, true);
        initViews();
    }

    private void initViews() {
        headLayout = findViewById(R.id.ll_head);
        itemLayout = findViewById(R.id.fl_item);
        recommendIcon = findViewById(R.id.iv_recommand);
        roomNumber = findViewById(R.id.tv_room_number);
        highQuality = findViewById(R.id.tv_hight_quality);
        roomDesc = findViewById(R.id.tv_room_desc);
        guardAngelView = findViewById(R.id.guard_angel);
        angelView = findViewById(R.id.angel);
        weekStarIcon = findViewById(R.id.imageview_weekstar);
        // The item container must sit inside a LinearLayout in the layout, otherwise this cast
        // throws a ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
        // Example: a 720 px screen at density 2 gives 48dp = 96 px and a height of (720 - 96) / 3
        // = 208 px, with any remainder dropped.
        layoutParams.height = (ScreenUtil.getScreenWidth() - KerryEnvironment.dp2px(48f)) / 3;
        // Reassigning the params applies the computed height and requests a new layout pass.
        itemLayout.setLayoutParams(layoutParams);
    }
}
