/*
 * Shows a list of effects with name, icon and expiry, and lets the profile owner select one row to
 * preview it and decorate or undecorate it. Binding records the indexes of the decorated and
 * selected rows in fields. A row tap flips that row's selection, clears the earlier selection, and
 * rebinds all rows. The selected row shows the user's avatar, plays an SVGA animation when its
 * show or icon URL names one, and has a button that sends a decorate request through EffectApi for
 * the selected index. applyDecorate writes a decorate result into the items' flags, and detaching
 * stops the last animation.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.telbenia.service.effect.bean.EffectBean;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.TimeUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.util.FileUtil2;
import com.dalvenix.core.util.StringUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public final class EffectAdapter extends BaseUserAdapter<EffectBean> {

    /**
     * Only the last view handed an SVGA to play is kept, so releaseSvga can stop that one when the
     * adapter leaves its RecyclerView.
     */
    private SVGAImageView svgaView;

    /**
     * Set from items.indexOf while binding, so it reflects only rows bound so far; applyDecorate
     * reads it to clear the old decorated flag.
     */
    private int decoratedPosition;//已经装扮的特效index

    /**
     * Set while binding the selected row; row taps read it to clear the old selection, and the
     * decorate button uses it as the target index.
     */
    private int selectedPosition;//选中特效的index

    private String userIconUrl;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EffectBean effectBean = getItem(position);
        if (effectBean == null) return;
        bindEffect(holder, effectBean);
    }

    private void bindEffect(RecyclerView.ViewHolder holder, final EffectBean effectBean) {
        final View itemView = holder.itemView;
        TextView effectNameView = holder.itemView.findViewById(R.id.tv_name);
        TextView effectTimeView = holder.itemView.findViewById(R.id.tv_time);
        TextView effectDecorateView = holder.itemView.findViewById(R.id.tv_decorate);
        ImageView effectIconView = holder.itemView.findViewById(R.id.iv_effect);
        ImageView headerIconView = holder.itemView.findViewById(R.id.iv_header);
        FrameLayout decorateView = holder.itemView.findViewById(R.id.decorate_view);
        LinearLayout effectNameLayout = holder.itemView.findViewById(R.id.ll_effect_name);
        GradientButton decorButton = holder.itemView.findViewById(R.id.btn_decorate);
        SVGAImageView svgaImageView = holder.itemView.findViewById(R.id.svga_bg_url);

        // An empty icon URL skips loading and leaves the image view as it was; disk caching is off
        // for these icons.
        if (effectBean.getIconUrl().length() > 0) {
            Glide.with(context).load(effectBean.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).into(effectIconView);
        }
        effectNameView.setText(effectBean.getName());
        // An end time of -1 or 2147443200 goes to the else branch and shows the forever text; a
        // time type other than 0 or 1 leaves the time text unchanged.
        if (effectBean.getEndTime() != -1 && effectBean.getEndTime() != 2147443200L) {
            if (effectBean.getTimeType() == 0) {
                //0，绝对时间
                String timeDay = TimeUtils.formatSecondsWithPattern(effectBean.getEndTime(), "yyyy-MM-dd");
                effectTimeView.setText(context.getString(R.string.user_zone_last_day, timeDay));
            } else if (effectBean.getTimeType() == 1) {
                //1，相对时间
                int day = (int) (effectBean.getEndTime() / 60);
                effectTimeView.setText(context.getString(R.string.user_zone_remaining_time, day));
            }
        } else {
            effectTimeView.setText(context.getString(R.string.user_zone_forever_header_effect));
        }

        if (effectBean.isDecorate()) {
            decoratedPosition = items.indexOf(effectBean);
            effectDecorateView.setVisibility(View.VISIBLE);
        } else {
            effectDecorateView.setVisibility(View.INVISIBLE);
        }

        // Only the owner gets the selected layout; for anyone else a row flagged selected still
        // uses the unselected layout.
        if (effectBean.isSelected() && isSelf()) {
            effectNameLayout.setVisibility(View.GONE);

            headerIconView.setVisibility(View.VISIBLE);

            decorateView.setVisibility(View.VISIBLE);

            selectedPosition = items.indexOf(effectBean);
            itemView.setBackgroundResource(R.drawable.user_zone_header_effect_selected_bg);

            // The avatar comes from userIconUrl, with the default round head drawable as
            // placeholder.
            ImageLoaderHolder.getInstance().loadImageUrl(headerIconView, ImageUrls.buildImageUrl(userIconUrl, 0), R.drawable.skin_ic_default_round_head);

            playShowMedia(effectBean, effectIconView, svgaImageView);
            styleDecorateButton(effectBean.isDecorate(), decorButton);
        } else {//非选中状态
            // A recycled view may still be playing an earlier animation, so it is stopped and the
            // static icon shown again.
            effectIconView.setVisibility(View.VISIBLE);
            svgaImageView.stopAnimation();

            svgaImageView.setVisibility(View.GONE);

            headerIconView.setVisibility(View.GONE);

            effectNameLayout.setVisibility(View.VISIBLE);

            decorateView.setVisibility(View.GONE);

            itemView.setBackgroundResource(0);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Taps from anyone but the owner are ignored.
                if (!isSelf()) return;
                // Tapping a different row first deselects the old one, so one selection shows;
                // tapping the selected row again only deselects it. Example: selectedPosition 2,
                // tap row 4: row 2 becomes false, row 4 true, and the rebind sets selectedPosition
                // to 4.
                if (selectedPosition != -1 && selectedPosition < items.size()) {
                    if (!effectBean.isSelected()) {
                        EffectBean preEffectBean = getItem(selectedPosition);
                        if (preEffectBean != null) {
                            preEffectBean.setSelected(false);
                        }
                    }
                }

                effectBean.setSelected(!effectBean.isSelected());
                // A full rebind redraws both the old and the new selected row.
                notifyDataSetChanged();
            }
        });

        decorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Uses selectedPosition rather than this row's position; the button sits in the
                // decorate view, which only the selected row shows.
                toggleDecorate(selectedPosition);
            }
        });
    }

    /**
     * Each state gets its own label and a start and end gradient color pair; both ColorStateLists
     * hold only the enabled state, and the second gradient argument is null.
     */
    private void styleDecorateButton(boolean decorated, GradientButton decorButton) {
        if (decorated) {
            if (decorButton != null) decorButton.setText("取消装扮");
            final int[] startColor = {Color.parseColor("#BABABA")};
            final int[] endColor = {Color.parseColor("#D3D3D3")};
            if (decorButton != null)
                decorButton.setGradientColors(new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, startColor), null, new ColorStateList(
                        new int[][]{new int[]{android.R.attr.state_enabled}}, endColor));
        } else {
            if (decorButton != null) decorButton.setText("装扮");
            final int[] startColor = {Color.parseColor("#987EFF")};
            final int[] endColor = {Color.parseColor("#D59AFF")};
            if (decorButton != null)
                decorButton.setGradientColors(new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, startColor)
                        , null, new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, endColor));
        }
    }


    /**
     * The show URL is preferred over the icon URL. Only a URL containing "svga" is animated;
     * otherwise the icon view's visibility is left as it was.
     */
    private void playShowMedia(EffectBean effect, ImageView effectIconView, SVGAImageView svgaImageView) {
        String url = "";
        if (StringUtils.isNotEmpty(effect.getShowUrl())) {
            url = effect.getShowUrl();
        } else if (StringUtils.isNotEmpty(effect.getIconUrl())) {
            url = effect.getIconUrl();
        }

        if (url.length() > 0 && url.contains("svga")) {
            effectIconView.setVisibility(View.GONE);
            svgaView = svgaImageView;
            svgaImageView.setVisibility(View.VISIBLE);
            loadSvga(svgaImageView, url);
        }
    }

    /**
     * Sends decorateType 1 when the item is not decorated and 0 when it is; the item's flags are
     * not changed here.
     */
    private void toggleDecorate(int position) {
        final EffectBean effectBean = getItem(position);
        if (effectBean == null) return;
        if (!effectBean.isDecorate()) {
            //装扮
            Integer effectId = Integer.valueOf(effectBean.getId());
            requestDecorate(effectId.intValue(), 1, position);
        } else {
            //取消装扮
            Integer effectId = Integer.valueOf(effectBean.getId());
            requestDecorate(effectId.intValue(), 0, position);
        }
    }

    private void loadSvga(SVGAImageView svgaImageView, String showUrl) {
        SVGAParser parser = new SVGAParser(context);
        try {
            // A remote showUrl is fetched over the network; any other value is opened as a local
            // file path. If it cannot be opened the static icon is shown again.
            if (showUrl.startsWith("http")) {
                parser.parse(new URL(showUrl), new SvgaLoadCallback(svgaImageView));
                return;
            }
            InputStream stream = new FileInputStream(showUrl);
            String fileName = FileUtil2.getFileName(showUrl);
            parser.parse(stream, fileName, new SvgaLoadCallback(svgaImageView), true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showStaticIcon(svgaImageView);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            showStaticIcon(svgaImageView);
        }
    }

    /**
     * Walks up the ancestors until one has an iv_effect view in its subtree, which is normally
     * this row, and shows it; the walk ends once a parent is not a View.
     */
    private void showStaticIcon(SVGAImageView svgaImageView) {
        svgaImageView.setVisibility(View.GONE);
        ViewParent parent = svgaImageView.getParent();
        while (parent instanceof View) {
            View icon = ((View) parent).findViewById(R.id.iv_effect);
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
                return;
            }
            parent = parent.getParent();
        }
    }


    /**
     * 请求装扮或取消装扮
     *
     * @param effectId     特效Id
     * @param decorateType 0 取消装扮 1 装扮
     */
    private void requestDecorate(int effectId, int decorateType, int selectPos) {
        // The row index goes out with the request; no adapter state is changed here.
        SC.get(EffectApi.class).decorateEffect(effectId, decorateType, selectPos);
    }

    /**
     * Type 1 clears the flag on the row last recorded as decorated and sets this row; type 0
     * clears this row; other values change no decorate flag. The selection is cleared in every
     * case. Example: decoratedPosition 1, applyDecorate(1, 3): row 1 false, row 3 true, and the
     * rebind moves decoratedPosition to 3.
     */
    public final void applyDecorate(int decorateType, int selectedPos) {
        EffectBean item = getItem(selectedPos);
        if (item == null) return;
        if (decorateType == 1) {
            if (decoratedPosition != -1) {
                EffectBean decorateItem = getItem(decoratedPosition);
                if (decorateItem != null) decorateItem.setDecorate(false);
            }
            item.setDecorate(true);
        } else if (decorateType == 0) {
            item.setDecorate(false);
        }
        item.setSelected(false);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        releaseSvga();
    }

    /**
     * Affects only the view last stored by playShowMedia.
     */
    private void releaseSvga() {
        SVGAImageView sVGAImageView = this.svgaView;
        if (sVGAImageView != null)
            sVGAImageView.stopAnimation();
        SVGAImageView sVGAImageView2 = this.svgaView;
        if (sVGAImageView2 != null)
            sVGAImageView2.setVisibility(View.GONE);
    }

    public EffectAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int viewType, long userId) {
        super(context, layoutHelper, layoutId, viewType, userId);
    }
}
