/*
 * When the view is created, reads the cached ad from the app session and hands it to the view, or
 * closes the view when there is none, then marks the session as no longer showing.
 */
package com.telbenia.app.adver;

import com.telbenia.telbenia.service.app.AppProvider;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.ApiMessages;

public class AdverPresenter extends BasePresenter<AdverView> {


    @Override
    public void onCreateView() {
        super.onCreateView();
        loadAdver();
        // Runs after loadAdver, whether the ad was shown or closed.
        ServiceHelper.getService(AppProvider.class).getAppSession().setShowing(false);
    }

    private void loadAdver(){
        // Without an attached view, nothing is shown or closed.
        if(hasView()){
            ApiMessages.ShareContent content = ServiceHelper.getService(AppProvider.class).getAppSession().getAppAdData();
            if (content==null){
                getView().close();
                return;
            }
            getView().showAdver(content);
        }
    }


    private boolean hasView() {
        return getView() != null;
    }
}
