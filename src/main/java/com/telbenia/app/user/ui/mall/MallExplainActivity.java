/*
 * Shows a static explanation screen for the mall, with two tabs: one for the bijou section and one
 * for points. findView binds the views and hides the title underline, setView sets the title, and
 * setListener wires the back button and the two tab headers. A tab click shows its own underline
 * and content layout, hides the other tab's pair, and bolds only its own label. Which tab is shown
 * first is left to the layout.
 */
package com.telbenia.app.user.ui.mall;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.app.modules.user.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

/**
 * 商城商品说明
 *
 */

public class MallExplainActivity extends MVPBaseActivity {
    private TextView txtTitle;
    private TextView tvBijou;
    private TextView tvPoints;
    private RelativeLayout rlBijou;
    private RelativeLayout rlPoint;
    private ImageView btnBack;

    private View lineBijou;

    private View linePoints;

    private View titleLineView;



    private LinearLayout llBijouLayout;
    private RelativeLayout rlPointLayout;
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because the screen only toggles views and holds no data.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_mall_explain;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setDefaultStatusBar(MallExplainActivity.this);
        tvBijou=findViewById(R.id.tv_bjou);
        tvPoints=findViewById(R.id.tv_points);
        rlPointLayout=findViewById(R.id.rl_point_layout);
        llBijouLayout=findViewById(R.id.ll_bijou_layout);
        titleLineView=findViewById(R.id.title_line_view);
        // The title underline is hidden on this screen only.
        titleLineView.setVisibility(View.GONE);
        rlBijou=findViewById(R.id.rl_bijou);
        btnBack=findViewById(R.id.btnBack);
        txtTitle=findViewById(R.id.txtTitle);
        rlPoint=findViewById(R.id.rl_point);
        lineBijou=findViewById(R.id.line_bijou);
        linePoints=findViewById(R.id.line_points);

    }

    @Override
    public void setView() {
        txtTitle.setText("商城说明");
    }

    @Override
    public void setListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlBijou.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Each tab handler sets all six views, so the result does not depend on which tab
                // was tapped before.
                lineBijou.setVisibility(View.VISIBLE);
                linePoints.setVisibility(View.GONE);
                rlPointLayout.setVisibility(View.GONE);
                llBijouLayout.setVisibility(View.VISIBLE);
                // Bold marks the selected tab's label, and the other label goes back to the
                // default face.
                tvBijou.setTypeface(Typeface.DEFAULT_BOLD);
                tvPoints.setTypeface(Typeface.DEFAULT);
            }
        });
        rlPoint.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                lineBijou.setVisibility(View.GONE);
                linePoints.setVisibility(View.VISIBLE);
                rlPointLayout.setVisibility(View.VISIBLE);
                llBijouLayout.setVisibility(View.GONE);
                tvBijou.setTypeface(Typeface.DEFAULT);
                tvPoints.setTypeface(Typeface.DEFAULT_BOLD);

            }
        });
    }
    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

}
