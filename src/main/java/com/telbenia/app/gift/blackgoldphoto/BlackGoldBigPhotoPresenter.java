/*
 * Presenter for the black-gold picture screen. Its only work is a single report when it is
 * created: it looks up gift 108 in GiftService2 and, if the gift is found, sends a gift0512 report
 * entry carrying the gift's id, name and category.
 */
package com.telbenia.app.gift.blackgoldphoto;

import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * Description ：黑金大图保存
 */

public class BlackGoldBigPhotoPresenter extends BasePresenter<Object> {
    @Override
    public void onCreate() {
        super.onCreate();
        reportGiftEntry();
    }

    private void reportGiftEntry() {
        // Nothing is reported when the service has no gift for that id.
        GiftsBean item = ServiceHelper.getService(GiftService2.class).getIdGiftBean(108);
        if (item != null) {
            ReportEntry rp = new ReportEntry("gift0512");
            // Int params k2 and k4 hold the gift and category ids; string param k3 holds the name.
            rp.addIntParam("k2", item.getGiftId()).addParam("k3", item.getName()).addIntParam("k4", item.getCategoryId());
            ServiceHelper.getService(ReportProvider.class).reportEntry(rp);
        }
    }
}
