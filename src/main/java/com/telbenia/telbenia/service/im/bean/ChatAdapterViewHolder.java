/*
 * Holds the view references of one chat row, grouped by left and right side, plus the send-status
 * indicator, system-message and sender text, and the receiver hint and greet image.
 * CustomMessage.showMessage and showGreetMessage write into these fields directly.
 */
package com.telbenia.telbenia.service.im.bean;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 对话布局
 */

public class ChatAdapterViewHolder {

    public RelativeLayout leftMessage;
    //左边头像控件
    public ImageView leftAvatar;
    //左边是否未阅读的提示小圆点
    public View leftUnRead;
    public RelativeLayout leftPanel;

    public TextView rightDesc;
    //右边消息布局

    public RelativeLayout rightMessage;
    //右边头像控件
    public ImageView rightAvatar;
    public RelativeLayout rightPanel;

    //发送状态
    public FrameLayout sendLayout;
    public ProgressBar sending;
    public ImageView error;
    public TextView errorMsg;
    //系统消息
    public TextView systemMessage;

    //发送者
    public TextView sender;

    public RelativeLayout rightImgMessage;
    public RelativeLayout leftImgMessage;

    //接收人提示
    public TextView receiverInfoText;

    //打招呼图片
    public ImageView greetMessageImg;

}
