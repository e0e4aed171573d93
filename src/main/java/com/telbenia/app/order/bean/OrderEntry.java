/*
 * Immutable pair of a name and a count, both set once in the constructor.
 */
package com.telbenia.app.order.bean;

public class OrderEntry {
    private String name;
    private int count;

    public OrderEntry(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
