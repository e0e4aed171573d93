/*
 * Click listener bound to one tab that switches the given ViewPager to that tab's position.
 * DefaultHallTabFactory creates one for each tab view.
 */
package com.fenlario.module.hallpage.tab;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

final class TabClickListener implements View.OnClickListener {

    final ViewPager pager;
    final int position;

    @Override
    public final void onClick(View view) {
        pager.setCurrentItem(position);
    }

    TabClickListener(ViewPager pager, int position) {
        this.pager = pager;
        this.position = position;
    }

}
