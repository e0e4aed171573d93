/*
 * Builds a hall list cell from the hall_dynamic_view layout and keeps references to its quality
 * label, head container, recommend icon, room number and invitation text; no data is bound to
 * those views in this class.
 */
package com.telbenia.app.hall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.modules.hall.R;

public class HallDynamicView extends FrameLayout {

    private TextView highQuality;
    private FrameLayout headLayout;
    private ImageView recommendIcon;
    private TextView roomNumber;
    private TextView invitingDesc;

    public HallDynamicView(Context context) {
        this(context, null);
    }

    public HallDynamicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews must come after inflation, because the child views exist only once the layout is
     * attached to this view.
     */
    public HallDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.hall_dynamic_view, this, true);
        initViews();
    }

    /**
     * findViewById returns null for any id the layout lacks, leaving that field null.
     */
    private void initViews() {
        highQuality = findViewById(R.id.tv_hight_quality);
        headLayout = findViewById(R.id.flt_head);
        recommendIcon = findViewById(R.id.iv_recommand);
        roomNumber = findViewById(R.id.tv_room_number);
        invitingDesc = findViewById(R.id.tv_room_inviting_desc);
    }


}
