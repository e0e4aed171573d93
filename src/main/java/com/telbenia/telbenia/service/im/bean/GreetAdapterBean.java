package com.telbenia.telbenia.service.im.bean;

/**
 * One row of the greet picker: the text, the id the server keeps it under (custom greets; -1 for
 * a placeholder) and the colour the row is drawn in.
 */
public class GreetAdapterBean {
    private String content;
    private int id;
    private int color;

    public GreetAdapterBean(String content, int id, int color) {
        this.content = content;
        this.id = id;
        this.color = color;
    }

    public GreetAdapterBean(String content, int color) {
        this.content = content;
        this.color = color;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
