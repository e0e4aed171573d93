package com.telbenia.app.hall.tab;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModParam;

import java.util.List;

/**
 * View side of TabSimplePresenter. The presenter's event handlers call it on the main thread. The
 * reflection exceptions declared by showModels and appendModels pass straight up through those
 * handlers.
 */
public interface TabSimpleView {

    /**
     * 设置子分类
     */
    void setSubClassify(int classify);

    /**
     * 显示首页模块数据
     *
     * @param models 模块数据列表
     */
    void showModels(List<HallModBean> models) throws IllegalAccessException, InstantiationException;

    /**
     * 请求失败或者发生错误等异常的时候，显示错误视图
     *
     * @param errorText 错误文案
     */
    void showError(String errorText);

    /**
     * 显示首页模块参数
     *
     * @param param 模块参数
     */
    void showModParam(HallModParam param);

    /**
     * 当具体某个模块请求完更多的数据时，通知更多
     *
     * @param models 列表数据
     */
    void appendModels(List<HallModBean> models) throws IllegalAccessException, InstantiationException;

    /**
     * 当具体某个模块没有更多的数据时，通知没有更多
     */
    void showNoMore();

    /**
     * 刷新视图
     */
    void refreshView();

    /**
     * 当前页面是否可见
     */
    boolean isPageVisible();
}
