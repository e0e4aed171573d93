/*
 * Holds a file name and an integer type, set through two setters.
 */
package com.telbenia.app.widgets.d.model;

public final class ImageMeta {

    private String name;

    private int type;

    public final void setName(String fileName) {
        this.name = fileName;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
