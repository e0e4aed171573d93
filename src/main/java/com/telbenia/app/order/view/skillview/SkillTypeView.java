/*
 * Compound view that inflates a category layout holding a title and an icon. It also stores a
 * skill id and a list position for whoever builds it. setText and getSkillName write and read the
 * same title text, so the returned name is whatever is currently displayed.
 */
package com.telbenia.app.order.view.skillview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.app.order.R;

public class SkillTypeView extends RelativeLayout {
    private TextView titleView;
    private ImageView iconView;
    private boolean needSelectIcon = true;
    private int skillId;

    private int position;

    public SkillTypeView(Context context) {
        super(context);
        initView();
    }

    public SkillTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SkillTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attached with this view as parent, so the layout's children become children of this
        // RelativeLayout. Every constructor runs this before any setter can touch titleView.
        LayoutInflater.from(getContext()).inflate(R.layout.order_view_category, this, true);
        titleView = findViewById(R.id.order_category_name_tv);
        iconView = findViewById(R.id.order_category_select_iv);
        // Default title, shown until setText replaces it.
        titleView.setText("游戏");
    }

    public void setNeedSelectIv(boolean needSelectIcon) {
        this.needSelectIcon = needSelectIcon;
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public int getSkillId() {
        return skillId;
    }

    public void setSkillId(int skillId) {
        this.skillId = skillId;
    }

    public String getSkillName() {
        return titleView.getText().toString();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
