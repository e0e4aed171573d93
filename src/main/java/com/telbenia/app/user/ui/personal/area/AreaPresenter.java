package com.telbenia.app.user.ui.personal.area;

import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.app.modules.user.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AreaPresenter extends BasePresenter<AreaView> {

    //===========================以下是请求消息的响应==========================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyAreaRsp(UserEvents.SimpleFlagEvent event) {

        if (event != null) {
            if (event.getEnabled()) {
                //~~~设置信息并保存成功~~~
                ToastUtil.showToast(BaseApp.gContext.getString(R.string.personal_modify_success));

                if (getView() != null) {
                    getView().finishWithResult();
                }
            } else {
                //~~~操作失败，保存失败~~~
                ToastUtil.showToast(BaseApp.gContext.getString(R.string.personal_modify_failed));
            }
        } else {
            //~~~操作失败，保存失败~~~
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.personal_modify_failed));
        }
    }
}
