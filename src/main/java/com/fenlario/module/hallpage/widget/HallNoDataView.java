/*
 * Shows a placeholder image in place of a hall card's content when its module bean has no items.
 * bind stores the bean and the holder whose content area it controls. updateView then either hides
 * that content and shows the empty layout while the placeholder image loads, or does the reverse.
 * The image request captures the bean, so a late result is dropped if the view has been bound to
 * another bean meanwhile.
 */
package com.fenlario.module.hallpage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qualara.module.hallpage.hallimpl.R;
import com.fenlario.module.hallpage.common.HallPageStrings;
import com.fenlario.module.hallpage.card.BaseHallCardFactory.CardViewHolder;
import com.dalvenix.core.util.DensityUtil;
import com.fenlario.module.hallpage.image.callback.BitmapCallback;
import com.fenlario.module.hallpage.image.callback.ImageLoaderProvider;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

public class HallNoDataView extends RelativeLayout {
    HallModBean modBean;
    protected CardViewHolder callback;

    ImageView noDataIv;
    RelativeLayout emptyLayout;

    public HallNoDataView(Context context) { this(context, null); }

    public HallNoDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HallNoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.hall_card_no_data, this, true);
        noDataIv = findViewById(R.id.hall_card_no_data_iv);
        emptyLayout = findViewById(R.id.hall_card_empty_rl);
    }

    public HallModBean getHallModBean() {
        return modBean;
    }

    public void bind(HallModBean hallModBean, CardViewHolder cardViewHolder) {
        modBean = hallModBean;
        callback = cardViewHolder;
        updateView();
    }

    public void updateView() {
        // Visibility switches at once; the image fills in later, when the loader calls back.
        if (modBean.getItems().size() == 0) {
            final HallModBean requestBean = modBean;
            ImageLoaderProvider.getInstance().loadBitmap(HallPageStrings.defaultText + "/" + modBean.getNoDataImage(), Integer.MIN_VALUE, Integer.MIN_VALUE, new BitmapCallback() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    // A null bitmap, or a bean replaced by a later bind, leaves the image as it
                    // was.
                    if (bitmap != null && requestBean == modBean) {
                        ViewGroup.LayoutParams lp = noDataIv.getLayoutParams();
                        // Half the bitmap's pixel size is taken as dp, e.g. 200x120 pixels become
                        // a 100x60 dp image.
                        lp.width = DensityUtil.dp2px(HallNoDataView.this.getContext(), bitmap.getWidth() / 2);
                        lp.height = DensityUtil.dp2px(HallNoDataView.this.getContext(), bitmap.getHeight() / 2);
                        noDataIv.setLayoutParams(lp);
                        noDataIv.setImageBitmap(bitmap);
                    }
                }
            });
            callback.contentLayout.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
        } else {
            emptyLayout.setVisibility(GONE);
            callback.contentLayout.setVisibility(VISIBLE);
        }
    }
}
