/*
 * Shows the final step of group creation, step 3, with the new group's name and photo taken from
 * the launching intent. Both close paths, the back icon and the confirm button, go through finish,
 * which plays the down_out exit animation. The confirm button also posts an EmptyMarker event
 * after closing. Views are looked up through a cache keyed by id.
 */
package com.telbenia.telbenia.community.ui.group.create;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.app.CommonBaseActivity;
import com.telbenia.app.widgets.button.GradientButton;
import com.lansabex.utils.StatusBarUtil;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.HashMap;

public final class GroupCreateSuccessActivity extends CommonBaseActivity {

    private HashMap _$_findViewCache;

    /**
     * Set from the intent by the ARouter injector, not by this class; it becomes null if the extra
     * is missing.
     */
    public String groupPhotoPath = "";

    public String groupName = "";

    @Override
    public BasePresenter createPresenter() {
        return createSuccessPresenter();
    }

    @Override
    public void findView() {
    }

    @Override
    public void setListener() {
        ((ImageView) _$_findCachedViewById(R.id.iv_back)).setOnClickListener(
                new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        ((GradientButton) _$_findCachedViewById(R.id.gb_sure)).setOnClickListener(
                new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
                // Posted after finish is requested; finish only schedules the close, so this line
                // still runs.
                CoreEvents.post(new CommunityDataModels.EmptyMarker());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entry uses up_in here; finish supplies the matching down_out exit.
        overridePendingTransition(R.anim.up_in, 0);
    }

    protected GroupCreateSuccessPresenter createSuccessPresenter() {
        return new GroupCreateSuccessPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.group_create_success_activity;
    }

    @Override
    public void setView() {
        StatusBarUtil.setTransparentForImageView((Activity) this, (ConstraintLayout) _$_findCachedViewById(
                R.id.cl_content));
        StatusBarUtil.setLightMode((Activity) this);
        ((ImageView) _$_findCachedViewById(R.id.iv_back)).setImageResource(R.drawable.group_icon_close);
        ((TextView) _$_findCachedViewById(R.id.tv_step_num)).setTextColor(
                getResources().getColor(R.color.COLOR_T6));
        TextView textView_step_num = (TextView) _$_findCachedViewById(R.id.tv_step_num);
        textView_step_num.setText("3");
        ((TextView) _$_findCachedViewById(R.id.tv_step)).setTextColor(
                getResources().getColor(R.color.group_create_step_num_white_bg));
        // The font is read from the app assets on every setView call and applied to both step
        // labels.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/din-bold.otf");
        TextView textView_step_num2 = (TextView) _$_findCachedViewById(R.id.tv_step_num);
        textView_step_num2.setTypeface(typeface);
        TextView textView_step2 = (TextView) _$_findCachedViewById(R.id.tv_step);
        textView_step2.setTypeface(typeface);
        // TextUtils.isEmpty also covers a null path from a missing extra. With no photo, both
        // image views are left untouched and only the name is set.
        if (!TextUtils.isEmpty(groupPhotoPath)) {
            ImageView imageView_bg = (ImageView) _$_findCachedViewById(R.id.iv_bg);
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((View) imageView_bg, this.groupPhotoPath,
                    R.drawable.skin_ic_default_rectangle_dark_placeholder);
            ImageView imageView_bg_small = (ImageView) _$_findCachedViewById(R.id.iv_bg_small);
            ImageLoaderHolder.getInstance().loadSizedImage(imageView_bg_small, 5,
                    R.drawable.skin_ic_default_rectangle_dark_placeholder, groupPhotoPath);
        }
        TextView textView_group_name = (TextView) _$_findCachedViewById(R.id.tv_group_name);
        textView_group_name.setText(this.groupName);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so this exit animation replaces the default transition.
        overridePendingTransition(0, R.anim.down_out);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            // Only empties the cache; the map object is kept for reuse.
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created lazily on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null result from findViewById is stored too, but get then returns null, so that id is
        // looked up again on the next call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
