/*
 * Shows a hat image above a seat, or hides it, depending on a level number and a second selector
 * passed to setHatStyle. The layout is inflated once in onCreate2, which every constructor calls
 * after super. Child views are then looked up through findCachedViewById, which keeps a lazily
 * created id-to-view map so repeated style updates skip findViewById.
 */
package com.talrelin.miya.module.cp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.talrelin.miya.module.cp.R;
import com.dalvenix.core.ui.baseview.LifecycleLinearLayout;

import java.util.HashMap;

public final class CpHatView extends LifecycleLinearLayout {
    private HashMap viewCache87;

    public CpHatView(Context context) {
        super(context);
        onCreate2();
    }

    public CpHatView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        onCreate2();
    }

    public CpHatView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        onCreate2();
    }

    @Override // com.dalvenix.core.ui.baseview.LifecycleLinearLayout
    public void onCreate2() {
        super.onCreate2();
        LayoutInflater.from(getContext()).inflate(R.layout.cp_hat_view, this);
    }

    /**
     * A null or zero num sets INVISIBLE rather than GONE, so the hat keeps its layout space. When
     * i is 1 the image comes from the nan set, otherwise from the nv set. num 1 and 2 pick image 1
     * and 2, and any other nonzero value picks image 3. For example num=5, i=1 gives
     * cp_heat_nan_3.
     */
    public final void setHatStyle(Integer num, int i) {
        if (num != null && num.intValue() != 0) {
            setVisibility(View.VISIBLE);
            ((ImageView) findCachedViewById(R.id.ivHatL1)).setImageResource(i == 1 ? num.intValue() == 1 ? R.drawable.cp_heat_nan_1 : num.intValue() == 2 ? R.drawable.cp_heat_nan_2 : R.drawable.cp_heat_nan_3 : num.intValue() == 1 ? R.drawable.cp_heat_nv_1 : num.intValue() == 2 ? R.drawable.cp_heat_nv_2 : R.drawable.cp_heat_nv_3);
            return;
        }
        setVisibility(View.INVISIBLE);
    }

    @Override // com.dalvenix.core.ui.baseview.LifecycleLinearLayout
    public View findCachedViewById(int i) {
        if (this.viewCache87 == null) {
            this.viewCache87 = new HashMap();
        }
        View view = (View) this.viewCache87.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache87.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
