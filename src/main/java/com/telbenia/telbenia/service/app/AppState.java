/*
 * Plain mutable holder for a label, a description and an enabled flag that starts true; only the
 * label can be read back here.
 */
package com.telbenia.telbenia.service.app;

public class AppState {
    private String desc;
    private String label;
    private boolean enabled = true;

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDesc(String describe) {
        this.desc = describe;
    }
}
