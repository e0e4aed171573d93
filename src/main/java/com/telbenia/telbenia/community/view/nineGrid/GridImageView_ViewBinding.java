/*
 * ButterKnife binder for GridImageView. The constructor finds four child views by id under the
 * given root and writes them into the target's public fields. unbind clears those fields and drops
 * its own target reference.
 */
package com.telbenia.telbenia.community.view.nineGrid;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;
import com.telbenia.app.common.RoundImageView;

public final class GridImageView_ViewBinding implements Unbinder {
    private GridImageView target;

    public GridImageView_ViewBinding(GridImageView gridImageView, View view) {
        this.target = gridImageView;
        // findRequiredViewAsType throws if an id is absent or the view has another class, so a
        // layout change surfaces here during construction.
        gridImageView.mImageView = Utils.findRequiredViewAsType(view, R.id.trend_grid_iv, "field 'mImageView'", RoundImageView.class);
        gridImageView.mPlaceIv = Utils.findRequiredViewAsType(view, R.id.trend_grid_place_iv, "field 'mPlaceIv'", ImageView.class);
        gridImageView.mGridParentRl = Utils.findRequiredViewAsType(view, R.id.trend_grid_parent_rl, "field 'mGridParentRl'", RelativeLayout.class);
        gridImageView.mGifIconIv = Utils.findRequiredViewAsType(view, R.id.trend_grid_gif_iv, "field 'mGifIconIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        GridImageView gridImageView = this.target;
        if (gridImageView == null) {
            // A second unbind fails here, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        gridImageView.mImageView = null;
        gridImageView.mPlaceIv = null;
        gridImageView.mGridParentRl = null;
        gridImageView.mGifIconIv = null;
    }
}
