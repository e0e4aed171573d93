/*
 * Popup picker with three rows, all, boy and girl, that reports a tap as 1, 2 or 3 to a listener.
 * toggle shows it against an anchor view and dims the host activity's window to half alpha, and
 * dismiss restores full alpha, so the two stay paired. initView stores the context as the activity
 * that is later used for the window and for resources.
 */
package com.telbenia.app.hall.hall.yule.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.popup.PickerDialog;
import com.dalvenix.core.util.DensityUtil;

public class SexSelectPopup extends PickerDialog {
    private RelativeLayout allLayout;
    private RelativeLayout boyLayout;
    private RelativeLayout girlLayout;
    /**
     * May stay null, in which case taps do nothing. A tap does not dismiss the popup; the popup
     * passes itself so the listener can dismiss it.
     */
    SexSelectListener listener;
    Activity activity;

    public SexSelectPopup(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        // The context must be an Activity, or this cast throws.
        activity = (Activity) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater nothing is inflated, and the row fields stay null.
        if (inflater == null) {
            return;
        }
        setContentView(inflater.inflate(R.layout.community_dialog_sexy, null));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height is fixed at 164 dp converted to pixels, and width follows the content.
        setHeight(DensityUtil.dp2px(context, 164));
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        allLayout = getContentView().findViewById(R.id.community_all_layout);
        boyLayout = getContentView().findViewById(R.id.community_boy_layout);
        girlLayout = getContentView().findViewById(R.id.community_girl_layout);
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onSexSelected(SexSelectPopup.this, 1);
                }

            }
        });
        boyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onSexSelected(SexSelectPopup.this, 2);
                }

            }
        });
        girlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSexSelected(SexSelectPopup.this, 3);
                }
            }
        });
    }

    public void setListener(SexSelectListener selectListener) {
        listener = selectListener;
    }

    public void toggle(View view) {
        // A finishing activity gets neither the popup nor the dimming.
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            // The last two arguments are 0 dp and 10 dp converted to pixels for the anchor's
            // context.
            showAt(view, 2, 4,
                    DensityUtil.dp2px(view.getContext(), 0),
                    DensityUtil.dp2px(view.getContext(), 10));
            setWindowAlpha(0.5f);
        } else {
            dismiss();
        }
    }

    /**
     * Sets the highlight background on the row that matches the codes the listener receives: 1
     * all, 2 boy, 3 girl. Other rows keep their backgrounds, and any other value changes nothing.
     */
    public void highlightSex(int index) {
        Drawable selectBg = activity.getResources().getDrawable(R.drawable.community_dialog_sex_item_bg);
        if (index == 2) {
            boyLayout.setBackground(selectBg);
        } else if (index == 1) {
            allLayout.setBackground(selectBg);
        } else if (index == 3) {
            girlLayout.setBackground(selectBg);
        }
    }

    public interface SexSelectListener {
        public void onSexSelected(PickerDialog pickerDialog, int position);
    }

    /**
     * Restores full window alpha after the popup closes, undoing the dimming from toggle.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1f);
    }

    /**
     * The alpha applies to the whole activity window; 0.5 dims it while the popup is shown.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }
}
