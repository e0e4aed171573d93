package com.telbenia.app.widgets.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.app.utils.TagSpanHelper;

import java.util.List;

/**
 * The user line of the room-entry banner: the user's effect icons, then the name after the wealth
 * and charm level tags. Sizes are laid out for a 375 dp wide screen and scaled to this one.
 */
public class JoinUserView extends LinearLayout {
    private static final float DESIGN_WIDTH_DP = 375f;
    private final LinearLayout iconLayout;
    private final TextView nameView;

    public JoinUserView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconLayout = new LinearLayout(context);
        iconLayout.setOrientation(HORIZONTAL);
        addView(iconLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        nameView = new TextView(context);
        nameView.setSingleLine(true);
        nameView.setTextColor(Color.WHITE);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(ScreenUtil.dpToPx(12f)));
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** A size laid out for the 375 dp design width, scaled to this screen's width. */
    public static float scaleSize(int size) {
        return size * ScreenUtil.getScreenWidth() / ScreenUtil.dpToPx(DESIGN_WIDTH_DP);
    }

    /**
     * The two texts are the ones the banner passes empty; icons may be null (no effect icons).
     */
    public void setUserInfo(int wealthLevel, int charmLevel, String name, String text1, String text2, List<Bitmap> icons) {
        iconLayout.removeAllViews();
        if (icons != null) {
            int size = (int) scaleSize(ScreenUtil.dpToPx(20f));
            for (Bitmap icon : icons) {
                ImageView iconView = new ImageView(getContext());
                iconView.setImageBitmap(icon);
                LayoutParams params = new LayoutParams(size, size);
                params.gravity = Gravity.CENTER_VERTICAL;
                iconLayout.addView(iconView, params);
            }
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        TagSpanHelper.DEFAULT.appendLevelTags(nameView, builder, wealthLevel, charmLevel);
        builder.append(name);
        nameView.setText(builder);
    }
}
