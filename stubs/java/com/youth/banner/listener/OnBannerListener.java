// Stands in for Banner 1.x (com.youth.banner), which no registry serves: the click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
