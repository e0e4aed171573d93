/*
 * Plain mutable holder for two strings, a toast text and the checked content, each with a getter
 * and setter; both stay null until set, and no setter checks its input.
 */
package com.telbenia.telbenia.community.bean;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 审核内容
 */
@DontProguardClass
public final class ContentSensitiveCheckBean {
    private String toast_text;
    private String checked_content;

    public final String getToast_text() {
        return toast_text;
    }

    public final void setToast_text(String toast_text) {
        this.toast_text = toast_text;
    }

    public final String getChecked_content() {
        return this.checked_content;
    }

    public final void setChecked_content(String checked_content) {
        this.checked_content = checked_content;
    }
}
