/*
 * Mutable order state with a level, an active flag and a count; level and active can be set but
 * not read here, and only count has a getter.
 */
package com.telbenia.app.order.bean;

public class OrderState {
    private int level;
    private boolean active;
    private int count;

    public OrderState() {
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
