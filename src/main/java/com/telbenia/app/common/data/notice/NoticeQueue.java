package com.telbenia.app.common.data.notice;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalsarel.KerryEnvironment;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Description :小飞屏
 */
public class NoticeQueue {

    private ViewGroup container;
    private NoticeDisplay display;

    private LinkedBlockingQueue<NoticeBean> queue;

    public NoticeQueue(ViewGroup container) {
        this.container = container;

        if (queue == null) {
            queue = new LinkedBlockingQueue<>();

        }
        ensureDisplay();
    }

    public void enqueue(NoticeBean data) {
        queue.add(data);
        showNext();
    }

    public void showNext() {
        NoticeBean peek = queue.peek();
        boolean b = display.hasChildren();//列表里是否已有子view
        if (peek != null && !b) {
            peek = queue.poll();
            if (peek != null) {
                display.show(peek);
            }
        }
    }

    private void ensureDisplay() {
        if (display == null) {
            Context context = container.getContext();
            LinearLayout listView = createContainer();
            container.addView(listView, createLayoutParams());

            display = new NoticeDisplay(listView, context);

        }

    }

    private LinearLayout createContainer() {
        LinearLayout linearLayout = new LinearLayout(container.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.bottomMargin = KerryEnvironment.dip2px(220);

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    private FrameLayout.LayoutParams createLayoutParams() {

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }
}
