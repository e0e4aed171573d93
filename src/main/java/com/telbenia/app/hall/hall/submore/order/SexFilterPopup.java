/*
 * Shows a small pop-up with three options and reports the tapped one to a listener as an int code:
 * boyTv gives 2, girlTv 3 and allTv 1. init builds the content, sizes the window and wires the
 * clicks. show toggles the pop-up and dims the host activity window to half alpha, and dismiss
 * restores full alpha. highlightSex marks the option that matches a code.
 */
package com.telbenia.app.hall.hall.submore.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.popup.PickerDialog;
import com.dalsarel.DisplayUtil;

public class SexFilterPopup extends PickerDialog {

    TextView boyTv;
    TextView girlTv;
    TextView allTv;

    Activity activity;
    OnSexSelectedListener listener;

    public SexFilterPopup(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException; it is kept for
        // the finishing check and the window alpha changes.
        activity = (Activity) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Without an inflater the method returns before any content, size or click handler is set.
        if (null == inflater) return;
        View view = inflater.inflate(R.layout.hall_order_dialog_sexy, null);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width follows the content, while height is fixed at 140 dp converted to pixels.
        setHeight(DisplayUtil.dip2px(140));
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(com.telbenia.app.R.color.transparent));
        setBackgroundDrawable(dw);

        boyTv = getContentView().findViewById(R.id.order_boy_tv);
        girlTv = getContentView().findViewById(R.id.order_girl_tv);
        allTv = getContentView().findViewById(R.id.order_all_tv);
        // No option dismisses the pop-up itself; the listener receives the pop-up and can do so.
        boyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSexSelected(SexFilterPopup.this, 2);
                }
            }
        });
        girlTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSexSelected(SexFilterPopup.this, 3);
                }
            }
        });
        allTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSexSelected(SexFilterPopup.this, 1);
                }
            }
        });
    }

    public void setListener(OnSexSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Works as a toggle: a call while showing dismisses instead. It does nothing while the
     * activity is finishing.
     */
    public void show(View parent) {
        if (activity.isFinishing()) return;

        if (!isShowing()) {
            showAt(parent, 2, 0);
            setWindowAlpha(0.5f);
        } else {
            dismiss();
        }
    }

    /**
     * Resets all three options to colorG, then gives colorB to the one matching the code; e.g.
     * highlightSex(3) colors only girlTv, and a code outside 1 to 3 highlights none.
     */
    public void highlightSex(int sex) {
        int colorB = activity.getResources().getColor(R.color.color_967dfc);
        int colorG = activity.getResources().getColor(R.color.FF8A8A8A);
        boyTv.setTextColor(colorG);
        girlTv.setTextColor(colorG);
        allTv.setTextColor(colorG);
        if (sex == 2) {
            boyTv.setTextColor(colorB);
        } else if (sex == 1) {
            allTv.setTextColor(colorB);
        } else if (sex == 3) {
            girlTv.setTextColor(colorB);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1f);
    }

    /**
     * Alpha is applied to the whole activity window, not to the pop-up, and only takes effect once
     * the attributes are set back.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface OnSexSelectedListener {
        void onSexSelected(PickerDialog popup, int sex);
    }
}
