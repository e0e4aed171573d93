/*
 * Small anchored popup whose whole content works as one delete button. A tap dismisses it and
 * posts an IntimateBase.IntimateMember event through CoreEvents. The event carries the id and name
 * stored by setMember and the member type fixed in the constructor. Because an id of 0 or an empty
 * name suppresses the event, setMember must be called before the popup can be tapped.
 */
package com.telbenia.app.user.ui.mewo.view.intimate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.telbenia.telbenia.service.intimate.IntimateBase;
import com.telbenia.app.common.popup.AnchorPopupWindow;
import com.telbenia.app.modules.user.R;
import com.lansabex.utils.TextUtil;
import com.dalsarel.DisplayUtils;
import com.dalvenix.core.CoreEvents;

public class IntimateDeletePopup extends AnchorPopupWindow {
    private long memberId;
    private String memberName;
    private int memberType;

    public IntimateDeletePopup(Context context, int memberType) {
        super(context);
        this.memberType = memberType;
        initView(context);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup takes the size of the inflated
        // layout in both directions.
        setHeight(-2);
        setWidth(-2);
    }

    private void initView(Context context) {
        View contentView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.user_dialog_delete_friend, null);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first and on every tap, so it closes even when the member
                // check below fails and no event is posted.
                IntimateDeletePopup.this.dismiss();
                if (IntimateDeletePopup.this.memberId != 0L && !TextUtil.isEmpty(IntimateDeletePopup.this.memberName)) {
                    CoreEvents.post(new IntimateBase.IntimateMember(IntimateDeletePopup.this.memberId, IntimateDeletePopup.this.memberName, IntimateDeletePopup.this.memberType));
                }
            }
        });
        setContentView(contentView);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_bg_white_corner_15));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Moves the requested point 116dp left and 8dp down. At density 3, a call with x=500 and
        // y=200 shows the popup at 152, 224 in pixels.
        super.showAtLocation(parent, gravity, x - DisplayUtils.dp2px(116.0f), y + DisplayUtils.dp2px(8.0f));
    }

    /**
     * Stores the member that the next tap reports. Calling it again lets one popup instance serve
     * a different member.
     */
    public void setMember(long memberId, String memberName) {
        this.memberId = memberId;
        this.memberName = memberName;
    }
}
