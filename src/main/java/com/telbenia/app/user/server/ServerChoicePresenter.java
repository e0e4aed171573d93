/*
 * On attach, the presenter reads CoreEnv's current environment and pushes its display name to the
 * view. The activity also calls getServerName after a switch.
 */
package com.telbenia.app.user.server;

import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.BasePresenter;

public class ServerChoicePresenter extends BasePresenter {
    private String tag = ServerChoicePresenter.class.getName();

    @Override
    public void attachView(Object view) {
        // The cast means attaching any object that is not a ServerChoiceView throws
        // ClassCastException.
        this.attachServerView((ServerChoiceView) view);
    }

    public void attachServerView(ServerChoiceView view) {
        super.attachView(view);
        this.refreshServerName();
    }

    private void refreshServerName() {
        // If no view is attached, the presenter logs an error and the label is not set.
        if (!this.hasView()) {
            Logger.error(this.tag, "emptyView");
        } else {
            CoreEnv.Environment2 env = CoreEnv.getEnvironment();
            ServerChoiceView mView = (ServerChoiceView) this.getView();
            mView.showServerChoice(this.getServerName(env));
        }
    }

    public String getServerName(CoreEnv.Environment2 env) {
        // Product and Test get their own labels. Any other value, including Debug or null, falls
        // through to the third label.
        return CoreEnv.Environment2.Product.equals(env) ? "正式服" : (CoreEnv.Environment2.Test.equals(env) ? "测试服" : "内网");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    private boolean hasView() {
        return this.getView() != null;
    }
}
