/*
 * General message dialog on the common_dialog layout. bindView writes the title, content and
 * button labels, and buttonMode then picks which buttons show and get click handlers. Three
 * helpers follow: applyTextColors, applyBackground and applyIconLayout. The optional icon,
 * background and text colours use 0 to mean unset, and each helper skips a value while it is 0.
 * Every button notifies the optional Listener and then dismisses.
 */
package com.telbenia.app.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalsarel.DisplayUtils;

public class MessageDialog extends BaseDialog2 {

    private CharSequence title = "提示";
    private CharSequence content;
    private CharSequence positiveText = "确定";
    private CharSequence negativeText = "取消";
    /**
     * Zero means unset here; because 0 is also fully transparent black, a transparent colour
     * cannot be applied through these fields.
     */
    private int iconRes;
    private int bgColor;
    private int titleColor;
    private int contentColor;
    private int buttonMode = 3; // 1: negative, 2: positive 3:negative & positive
    private Listener listener;

    /**
     * Without a listener and with buttonMode left at 3, both buttons show and only dismiss.
     */
    public MessageDialog(Context context) {
        super(context);
    }

    public MessageDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        // With a null listener the mode becomes 0, so no buttons show unless setButtonMode is
        // called afterwards.
        if (this.listener == null) {
            buttonMode = 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog;
    }

    @Override
    public void bindView(ViewHolder holder) {
        holder.setText3(R.id.tvTitle, title);
        holder.setText3(R.id.tvContent, content);
        holder.setText3(R.id.btnPositive, negativeText);
        holder.setText3(R.id.btnNegative, positiveText);

        // Mode 0 hides the whole button group and attaches no click handlers.
        if (buttonMode == 0) {
            holder.setVisibility2(R.id.llBtnGroup, View.GONE);
        } else if (buttonMode == 1) {
            holder.setVisibility2(R.id.divider, View.GONE);
            holder.setVisibility2(R.id.btnPositive, View.GONE);
            holder.setBackground2(R.id.btnNegative, getContext().getResources().getDrawable(R.drawable.sel_def_gray));
            holder.setOnClickListener2(R.id.btnNegative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNegativeClick();
                    }
                    MessageDialog.this.dismiss();
                }
            });
        } else if (buttonMode == 2) {
            holder.setVisibility2(R.id.divider, View.GONE);
            holder.setVisibility2(R.id.btnNegative, View.GONE);
            holder.setBackground2(R.id.btnPositive, getContext().getResources().getDrawable(R.drawable.sel_def_gray));
            holder.setOnClickListener2(R.id.btnPositive, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPositiveClick();
                    }
                    MessageDialog.this.dismiss();
                }
            });
        } else {
            holder.setOnClickListener2(R.id.btnPositive, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPositiveClick();
                    }
                    MessageDialog.this.dismiss();
                }
            });
            holder.setOnClickListener2(R.id.btnNegative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNegativeClick();
                    }
                    MessageDialog.this.dismiss();
                }
            });
        }
        // The icon is applied as the background of ivContent, not as its image source.
        if (iconRes != 0) {
            holder.setBackgroundRes(R.id.ivContent, iconRes);
        }
        applyTextColors();
        applyBackground(holder);
        applyIconLayout();
    }

    /**
     * Reads views through contentHolder from BaseDialog2 rather than through the holder passed to
     * bindView.
     */
    private void applyTextColors() {
        if (titleColor != 0) {
            contentHolder.setTextColor2(R.id.tvTitle, titleColor);
        }
        if (contentColor != 0) {
            contentHolder.setTextColor2(R.id.tvContent, contentColor);
        }

    }

    private void applyBackground(ViewHolder holder) {
        if (bgColor == 0) {
            return;
        }
        // Outer radii come in x,y pairs per corner, starting at the top-left and going clockwise,
        // so the first four values round the top two corners with the 6 dp radius and the bottom
        // corners stay square. A null inset makes the shape a solid fill.
        int cornerRadius = DisplayUtils.dp2px(6.0F);
        float[] outerRadius = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0};
        RoundRectShape rr = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(rr);
        shapeDrawable.getPaint().setColor(bgColor);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        holder.setBackground2(R.id.llBkg, shapeDrawable);
    }

    private void applyIconLayout() {
        // Four cases: with icon and text, the text sits at the bottom over the icon on a
        // translucent black strip; with text alone, gravity is dropped and the icon is hidden;
        // with the icon alone, the text is hidden; with neither, visibility stays as the layout
        // set it.
        boolean iconFlag = iconRes != 0;
        boolean textFlag = !TextUtils.isEmpty(content);
        ImageView iconView = contentHolder.getView(R.id.ivContent);
        TextView textView = contentHolder.getView(R.id.tvContent);

        if (iconFlag && textFlag) {
            // The cast requires tvContent's parent to be a FrameLayout; otherwise it throws
            // ClassCastException.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) textView.getLayoutParams();
            lp.gravity = Gravity.BOTTOM;
            textView.setLayoutParams(lp);
            textView.setBackgroundColor(Color.BLACK);
            // Alpha 40 out of 255 makes the black strip about 16 percent opaque.
            textView.getBackground().setAlpha(40);
            textView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
        } else if (textFlag) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) textView.getLayoutParams();
            lp.gravity = Gravity.NO_GRAVITY;
            textView.setLayoutParams(lp);
            iconView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        } else if (iconFlag) {
            textView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Setters store values only and return this for chaining; they must run before show.
     */
    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(CharSequence msg) {
        this.content = msg;
        return this;
    }

    public MessageDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public MessageDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public MessageDialog setButtonMode(int mode) {
        this.buttonMode = mode;
        return this;
    }

    public interface Listener {
        void onNegativeClick();

        void onPositiveClick();
    }
}
