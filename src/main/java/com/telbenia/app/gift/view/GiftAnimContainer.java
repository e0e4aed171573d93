/*
 * Hosts the gift animation layers. On construction it inflates gift_anim_container_layout into
 * itself and caches one frame for large animations, four linear rows and one row for gem gifts.
 * The getters hand these out so callers can add their animation views into them.
 */
package com.telbenia.app.gift.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telbenia.app.gift.R;

public class GiftAnimContainer extends FrameLayout {
    private FrameLayout bigAnimContainer;
    private LinearLayout giftContainer1;
    private LinearLayout giftContainer2;
    private LinearLayout giftContainer3;
    private LinearLayout giftContainer4;
    private LinearLayout gemGiftContainer;

    /**
     * Only the Context constructor exists, so this view is created in code; inflating it from XML
     * would need the (Context, AttributeSet) constructor.
     */
    public GiftAnimContainer(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gift_anim_container_layout, this);

        // findViewById returns null for an id the layout lacks, and the matching getter then
        // returns null.
        bigAnimContainer = findViewById(R.id.llt_big_gift_contianer);
        giftContainer1 = findViewById(R.id.llt_gift_con1);
        giftContainer2 = findViewById(R.id.llt_gift_con2);
        giftContainer3 = findViewById(R.id.llt_gift_con3);
        giftContainer4 = findViewById(R.id.llt_gift_con4);
        gemGiftContainer = findViewById(R.id.ll_gem_gift_con);
    }

    public FrameLayout getBigAnimContianerLayout() {
        return bigAnimContainer;
    }

    public LinearLayout getGiftContianer1Layout() {
        return giftContainer1;
    }

    public LinearLayout getGiftContianer2Layout() {
        return giftContainer2;
    }

    public LinearLayout getGiftContianer3Layout() {
        return giftContainer3;
    }

    public LinearLayout getGiftContianer4Layout() {
        return giftContainer4;
    }

    public LinearLayout getGemGiftContainerLayout() {
        return gemGiftContainer;
    }

}
