package com.telbenia.app.user.ui.personal.area;

public interface AreaView {
    /**
     * 修改城市信息结束，即将返回上一页
     */
    void finishWithResult();
}
