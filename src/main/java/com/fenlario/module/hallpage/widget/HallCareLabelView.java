/*
 * Renders the title row above a hall card and drives the card's content area, which it reaches
 * through a CardViewHolder. bind stores the module bean and holder, then either shows the label
 * with its title, remotely loaded icon and margins, or hides the label and sets only the content
 * margin. For style 15 with info type 4 the icon also serves as a collapse arrow. Tapping the more
 * area notifies an optional listener and, for info type 4, flips the content visibility and the
 * arrow. previousStyleId must be set before bind to affect the label margin.
 */
package com.fenlario.module.hallpage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualara.module.hallpage.hallimpl.R;
import com.fenlario.module.hallpage.card.BaseHallCardFactory.CardViewHolder;
import com.fenlario.module.hallpage.image.callback.BitmapCallback;
import com.fenlario.module.hallpage.image.callback.ImageLoaderProvider;
import com.fenlario.module.hallpage.common.HallPageStrings;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.DensityUtil;

public class HallCareLabelView extends RelativeLayout {
    private OnMoreClickedListener moreClickListener;
    public RelativeLayout labelLayout;
    public ImageView iconView;
    public TextView titleView;
    public LinearLayout moreLayout;
    /**
     * Style id of the preceding card; read only by updateMargins, where 1 or 2 shrinks the label's
     * top margin.
     */
    public int previousStyleId;

    /**
     * Both are set by bind, and every private update method reads them, so none of those may run
     * before the first bind.
     */
    HallModBean modBean;
    CardViewHolder callback;

    public HallCareLabelView(Context context) {
        this(context, null);
    }

    public HallCareLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HallCareLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.hall_card_common_label, this, true);

        labelLayout = findViewById(R.id.hall_label_rl);
        iconView = findViewById(R.id.hall_card_label_iv);
        titleView = findViewById(R.id.hall_card_label_tv);
        moreLayout = findViewById(R.id.hall_card_label_more_ll);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public HallModBean getHallModBean() {
        return modBean;
    }

    public void bind(HallModBean hallModBean, CardViewHolder cardViewHolder) {
        modBean = hallModBean;
        callback = cardViewHolder;
        updateViews();
    }

    public int getPreviousStyleId() {
        return previousStyleId;
    }

    public void setPreviousStyleId(int styleId) {
        this.previousStyleId = styleId;
    }

    /**
     * updateIconState runs last so that, for the collapsible style, its content visibility
     * overrides the VISIBLE set by bindLabel.
     */
    private void updateViews() {
        if (modBean.hasLabel()) {
            bindLabel();
            updateMargins();
            updateIconState();
        } else {
            bindNoLabel();
        }
    }

    /**
     * 设置标题
     */
    private void bindLabel() {
        callback.contentLayout.setVisibility(VISIBLE);
        labelLayout.setVisibility(modBean.isLabelVisible() ? VISIBLE : GONE);
        titleView.setText(modBean.getTitle());
        Log.d("getTitle", String.valueOf(modBean.getTitle()));
        if (modBean.hasIcon()) {
            iconView.setVisibility(VISIBLE);
            String url = HallPageStrings.defaultText + "/" + modBean.getIconPath();
            Logger.debug("caremoreview", "icon url :%s  titile: %s", url, TextUtils.isEmpty(modBean.getTitle()) ? "no titile": modBean.getTitle());
            // Captures the bean for this request so a late callback can tell whether the view was
            // bound to another bean meanwhile.
            final HallModBean requestBean = modBean;
            ImageLoaderProvider.getInstance().loadBitmap(url, Integer.MIN_VALUE, Integer.MIN_VALUE, new BitmapCallback() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    // Ignores a failed load, and a result that arrives after a later bind replaced
                    // the bean.
                    if (bitmap != null && requestBean == modBean) {
                        ViewGroup.LayoutParams lp = iconView.getLayoutParams();
                        // Half the bitmap's pixel size is taken as dp and then converted back to
                        // pixels, e.g. a 96x48 bitmap gives a 48x24 dp icon.
                        lp.width = DensityUtil.dp2px(HallCareLabelView.this.getContext(), bitmap.getWidth() / 2);
                        lp.height = DensityUtil.dp2px(HallCareLabelView.this.getContext(), bitmap.getHeight() / 2);
                        iconView.setLayoutParams(lp);
                        iconView.setImageBitmap(bitmap);
                        // Reapplies the arrow state, because setImageBitmap above replaced any
                        // arrow resource set earlier.
                        updateIconState();
                    }
                }
            });
        } else {
            iconView.setVisibility(INVISIBLE);
        }

        moreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClick();
            }
        });
    }

    /**
     * 没有标题的时候，动态调整上边距
     */
    private void bindNoLabel() {
        // Hides only the label row; the content stays visible with a 10 dp top margin whatever the
        // position.
        labelLayout.setVisibility(GONE);
        callback.contentLayout.setVisibility(View.VISIBLE);

        if (modBean.getPosition() == 0) {
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) callback.contentLayout.getLayoutParams();
            contentParams.topMargin = DensityUtil.dp2px(getContext(),10f);
            callback.contentLayout.setLayoutParams(contentParams);
        } else {
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) callback.contentLayout.getLayoutParams();
            contentParams.topMargin = DensityUtil.dp2px(getContext(),10f);
            callback.contentLayout.setLayoutParams(contentParams);
        }
    }

    /**
     * Only for style 15 with info type 4: more than five items starts collapsed with the rotated
     * arrow, zero items hides the icon, and one to five shows the content with the normal arrow.
     */
    private void updateIconState() {
        if (modBean.getStyleId() == 15
                && modBean.getInfoType() == 4
        ) {
            if (modBean.getItems().size() > 5) {
                callback.contentLayout.setVisibility(GONE);
                iconView.setImageResource(R.drawable.my_collection_icon_expand_rotate);
            } else if (modBean.getItems().size() == 0) {
                iconView.setVisibility(GONE);
            } else {
                callback.contentLayout.setVisibility(VISIBLE);
                iconView.setImageResource(R.drawable.my_collection_icon_expand);
            }
        }
    }

    private void updateMargins() {
        // Content always sits 10 dp below the label row.
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) callback.contentLayout.getLayoutParams();
        contentParams.topMargin = DensityUtil.dp2px(getContext(),10f);
        callback.contentLayout.setLayoutParams(contentParams);


        // The label gets 15 dp above it in either branch, and that is reduced to 5 dp when the
        // previous card had style 1 or 2, e.g. previousStyleId 2 gives 5 dp.
        RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) labelLayout.getLayoutParams();
        if (modBean.getPosition() == 0) {
            labelParams.topMargin = DensityUtil.dp2px(getContext(),15f);
        } else {
            labelParams.topMargin = DensityUtil.dp2px(getContext(),15f);
        }
        labelLayout.setLayoutParams(labelParams);

        if (previousStyleId == 1
                || previousStyleId == 2) {
            labelParams.topMargin = DensityUtil.dp2px(getContext(),5f);
            labelLayout.setLayoutParams(labelParams);
        }
    }

    public interface OnMoreClickedListener {
        void onMoreClick(HallModBean bean);
    }

    public void setMoreClickedListener(OnMoreClickedListener listener) {
        this.moreClickListener = listener;
    }

    /**
     * The listener is told first; then an info type 4 card also toggles itself, whatever its
     * style.
     */
    protected void onMoreClick() {
        Logger.info("HallCareMoreView", "onMoreClick ---- " + moreClickListener);
        if (this.moreClickListener != null) {
            this.moreClickListener.onMoreClick(modBean);
        }

        if (modBean.getInfoType() == 4) {
            toggleMore();
        }
    }

    /**
     * Switches between collapsed and expanded by the content's visibility and sets the arrow image
     * to match; INVISIBLE counts as collapsed and becomes VISIBLE.
     */
    public void toggleMore() {
        if (callback.contentLayout.getVisibility() == VISIBLE) {
            callback.contentLayout.setVisibility(GONE);
            iconView.setImageResource(R.drawable.my_collection_icon_expand_rotate);
        } else {
            callback.contentLayout.setVisibility(VISIBLE);
            iconView.setImageResource(R.drawable.my_collection_icon_expand);
        }
    }
}
