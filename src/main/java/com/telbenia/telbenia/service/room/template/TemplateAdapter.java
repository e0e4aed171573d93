package com.telbenia.telbenia.service.room.template;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 房间模板Adapter接口，每个房间模板样式需要实现此接口
 * add*方法返回false时，该区域由标准模板补充
 */
public interface TemplateAdapter {

    /**
     * 类型标识
     */
    int getType();

    /**
     * 模板的背景层
     */
    void addBackground(FrameLayout parent);

    /**
     * 模板的顶部栏区域
     */
    boolean addTopBar(LinearLayout parent);

    /**
     * 模板的侧边栏区域
     */
    boolean addSide(LinearLayout parent);

    /**
     * 模板的中间栏区域
     */
    boolean addMiddle(LinearLayout parent);

    /**
     * 模板的底部区域
     */
    boolean addBottom(LinearLayout parent);

    /**
     * 模板的前景层
     */
    void addForeground(FrameLayout parent);
}
