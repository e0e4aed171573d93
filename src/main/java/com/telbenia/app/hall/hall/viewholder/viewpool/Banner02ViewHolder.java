/*
 * Reuses all of BannerViewHolder's behavior and changes only the layout, to hall_card_banner02.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import com.telbenia.app.modules.hall.R;

public class Banner02ViewHolder extends BannerViewHolder {

    @Override
    protected int getBannerLayoutId() {
        return R.layout.hall_card_banner02;
    }
}
