/*
 * Shows the gifts won from a crack as a three-column grid inside a centered dialog that fills the
 * window, and offers to crack again. The constructor stores the gift list and the crack count.
 * createContentView inflates the layout and keeps its root in contentView3, and onShowPrepare then
 * looks up the buttons and the grid in that root, so onShowPrepare needs createContentView to have
 * run first. The inner GiftAdapter turns each GiftsBean into a cell with an icon, an award name
 * and an award count. One button dismisses the dialog and posts an EggCounter event with the same
 * crack count, and the other button only dismisses it.
 */
package com.telbenia.app.egg.ui;

import android.view.Gravity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.egg.R;
import com.telbenia.app.egg.serviceapi.EggBeans;
import com.telbenia.app.widgets.MaxHeightRecyclerView;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.app.widgets.dialog.CenterDialogBase;
import com.telbenia.app.widgets.animation.BaseAnimator;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.util.DensityUtil;

import app.room.RoomMessages;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class EggResultDialog extends CenterDialogBase<EggResultDialog> {

    /**
     * Number of eggs cracked for this result; it picks the button image in onShowPrepare and is
     * sent back in the crack-again event.
     */
    private int crackCount;
    /**
     * Root of the inflated layout, set in createContentView and read by onShowPrepare; it stays
     * null until inflation.
     */
    private View contentView3;
    /**
     * Gifts for the grid, handed unchanged to the adapter; bindHolder checks each entry for null
     * before reading it.
     */
    private ArrayList<GiftsBean> gifts;

    public EggResultDialog(Context context, ArrayList<GiftsBean> arrayList, int crackCount) {
        super(context);
        // The Kotlin intrinsic checks throw at once if the context or the gift list is null.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(arrayList, "beans");
        this.gifts = arrayList;
        this.crackCount = crackCount;
    }

    public final int getCrackCount() {
        return this.crackCount;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, and the transparent ColorDrawable(0)
            // removes the default window background so only the layout's own drawing shows.
            window.setLayout(-1, -1);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public View createContentView() {
        // Inflating with a null root means the layout's root keeps no parent layout params; the
        // dialog size is set separately through the ratio and max-height calls in onShowPrepare.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_egg_result, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont….dialog_egg_result, null)");
        contentView3 = inflate;

        View view = this.contentView3;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        return view;
    }

    @Override
    protected BaseAnimator createShowAnimator() {
        return null;
    }

    @Override
    protected BaseAnimator createHideAnimator() {
        return null;
    }

    @Override
    public void onShowPrepare() {

        // The 422 dp cap is converted to pixels for the screen density, for example about 1266 px
        // at density 3.0; width is set to 78% and height to 100%.
        setMaxHeight(DensityUtil.dip2px(getContext(), (float) 422));
        setWidthRatio(0.78f);
        setHeightRatio(1.0f);
        final ImageView  crackAgainView  = contentView3.findViewById(R.id.ivCrackAgain);
        ImageView crackAgainView2 = contentView3.findViewById(R.id.ivKnow);
        // Only a count of exactly 50 gets the 50 image; any other value, such as 10 or 300, falls
        // to the 10 image.
        if (this.crackCount == 50) {
            crackAgainView.setImageResource(R.drawable.egg_crack_50);
        } else {
            crackAgainView.setImageResource(R.drawable.egg_crack_10);
        }

        MaxHeightRecyclerView giftLayout = contentView3.findViewById(R.id.giftRecycler);
        RecyclerView giftRecycler = giftLayout;
        Intrinsics.checkExpressionValueIsNotNull(giftRecycler, "giftLayout");
        // Three columns, so seven gifts fill three rows and the last row holds one.
        giftRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        GiftAdapter adapter = new GiftAdapter(context);
        adapter.setItems(this.gifts);
        giftRecycler.setAdapter(adapter);

        // Closes the result and asks for another crack with the same count
        crackAgainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EggResultDialog.this.dismiss();
                CoreEvents.post(new EggBeans.EggCounter(EggResultDialog.this.getCrackCount()));
            }
        });
        ImageView ivKnow = crackAgainView2;
        ivKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EggResultDialog.this.dismiss();
            }
        });
    }

    /**
     * An inner, non-static class, so it can reach the dialog's context when it inflates cells.
     */
    public final class GiftAdapter extends SimpleRecyclerAdapter {
        public GiftAdapter(Context context) {
            super(context);
            Intrinsics.checkParameterIsNotNull(context, "context");
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return createGiftHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createItemViewHolder only ever returns GiftViewHolder through
            // createGiftHolder.
            bindHolder((GiftViewHolder) holder, position);
        }

        /**
         * Reads the item at position once per field; a null item or a null award leaves the name
         * empty and passes null to resourceUrl for the icon.
         */
        public void bindHolder(GiftViewHolder holder, int position) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
            GiftsBean iconBean = (GiftsBean) getItem(position);
            imageLoader.loadUrl(holder.getIcon(), ImageUrls.resourceUrl(iconBean != null ? iconBean.getGiftIcon() : null));
            TextView nameView = holder.getNameView();
            Intrinsics.checkExpressionValueIsNotNull(nameView, "holder.tvName");
            GiftsBean nameBean = (GiftsBean) getItem(position);
            RoomMessages.Award award;
            String giftName;
            if (nameBean != null && (award = nameBean.getAward()) != null) {
                giftName = award.giftName;
            } else {
                giftName = null;
            }
            nameView.setText(giftName);
            TextView countView = holder.getCountView();
            Intrinsics.checkExpressionValueIsNotNull(countView, "holder.tvCount");

            GiftsBean countBean = (GiftsBean) getItem(position);
            Integer giftNum = null;
            if (countBean != null) {
                RoomMessages.Award award2 = countBean.getAward();
                if (award2 != null) {
                    giftNum = award2.giftNum;
                }
            }
            // Prefixes the count with x, so a giftNum of 3 shows as x3.
            countView.setText(new StringBuilder().append('x')
                    .append(giftNum).toString());


        }

        public GiftViewHolder createGiftHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the cell RecyclerView layout params
            // while leaving the attaching to RecyclerView.
            View inflate = LayoutInflater.from(EggResultDialog.this.getContext()).inflate(R.layout.item_egg_result_gift, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "inflate");
            return new GiftViewHolder(inflate);
        }


        /**
         * Looks up the three views once when the holder is built, so each bind reuses them instead
         * of searching the cell again.
         */
        public final class GiftViewHolder extends RecyclerView.ViewHolder {
            private ImageView icon;
            private TextView nameView;
            private TextView countView;

            public final ImageView getIcon() {
                return this.icon;
            }

            public final TextView getNameView() {
                return this.nameView;
            }


            public final TextView getCountView() {
                return this.countView;
            }

            public GiftViewHolder(View view) {
                super(view);
                Intrinsics.checkParameterIsNotNull(view, "view");
                this.icon = view.findViewById(R.id.ivGift);
                this.nameView = view.findViewById(R.id.tvName);
                this.countView = view.findViewById(R.id.tvCount);
            }
        }

    }
}
