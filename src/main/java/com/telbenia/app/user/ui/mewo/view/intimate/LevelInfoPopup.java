/*
 * Transparent popup showing a user's wealth and charm levels as icons, with their raw values as
 * text. The constructor sizes it and then calls initView. initView inflates the layout and fills
 * it once from the UserInfo passed in. If the inflater is missing, no content view is set. If the
 * UserInfo is null, the layout keeps its default icons and text.
 */
package com.telbenia.app.user.ui.mewo.view.intimate;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.app.common.BadgeIconHelper;
import com.telbenia.app.common.popup.AnchorPopupWindow;
import com.telbenia.app.modules.user.R;
import com.dalvenix.core.util.DensityUtil;

public class LevelInfoPopup extends AnchorPopupWindow {
    private UserInfo userInfo;

    public LevelInfoPopup(Context context, UserInfo userInfo) {
        super(context);
        // The popup is the screen width less a 14dp margin on each side. On a 1080px screen at
        // density 3 that is 1080 - 2*42 = 996px wide.
        setWidth(DensityUtil.getScreenWidth(context) - (DensityUtil.dip2px(context, 14.0f) * 2));
        setHeight(DensityUtil.dip2px(context, 80.0f));
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        this.userInfo = userInfo;
        initView(context);
    }

    private void initView(Context context) {
        View contentView = createView(context);
        if (contentView != null) {
            setContentView(contentView);
            setFocusable(true);
            if (this.userInfo != null) {
                ImageView wealthIcon = contentView.findViewById(R.id.iv_level_wealth);
                ImageView charmIcon = contentView.findViewById(R.id.iv_level_charm);
                TextView wealthValue = contentView.findViewById(R.id.tv_level_wealth_value);
                TextView charmValue = contentView.findViewById(R.id.tv_level_charm_value);
                // Charm uses BadgeIconHelper.getLevelIcon while wealth uses getWealthIcon. Each
                // level number is mapped to a drawable resource id by the helper.
                charmIcon.setImageResource(BadgeIconHelper.getLevelIcon(this.userInfo.getCharmLevel()));
                wealthIcon.setImageResource(BadgeIconHelper.getWealthIcon(this.userInfo.getWealthLevel()));
                wealthValue.setText(String.valueOf(this.userInfo.getWealth()));
                charmValue.setText(String.valueOf(this.userInfo.getCharm()));
            }
        }
    }

    private View createView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        // getSystemService may return null. In that case initView sets no content.
        if (layoutInflater == null) {
            return null;
        }
        View view = layoutInflater.inflate(R.layout.user_zone_icon_showing_info, null);
        return view;
    }
}
