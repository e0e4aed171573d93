/*
 * Declares five empty marker classes whose type alone is the signal, plus three holders that carry
 * a text string, a gift animation bean or a boolean, each set once in its constructor.
 */
package com.telbenia.app.gift.service;

import com.telbenia.telbenia.service.gift.data.GiftAnimBean;

/**
 * 礼物相关事件
 */
public class GiftServiceEvents {
    /**
     * These five classes carry no data and differ only by type.
     */
    public static class RefreshEvent {
    }

    public static class ClearEvent {
    }

    public static class ShowEvent {
    }

    public static class HideEvent {
    }

    public static class ResetEvent {
    }

    // 文本事件持有类
    public static class TextHolder {
        // 文本
        private String text;

        public TextHolder(String text) {
            this.text = text;
        }

        // 获取文本
        public String getText() {
            return text;
        }
    }

    // 礼物数据持有类
    public static class AnimBeanHolder {
        private GiftAnimBean animBean;

        public AnimBeanHolder(GiftAnimBean bean) {
            this.animBean = bean;
        }

        public GiftAnimBean getAnimBean() {
            return animBean;
        }
    }

    // 布尔量
    public static class BoolFlagHolder {

        /**
         * The flag is assigned here even though the field is declared below; Java field order does
         * not affect constructor assignment.
         */
        public BoolFlagHolder(boolean flag) {
            this.flag = flag;
        }

        private boolean flag;
        public boolean getFlag() {
            return flag;
        }
    }
}
